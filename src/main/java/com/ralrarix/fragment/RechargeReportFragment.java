/*
 * Shows the transaction reports of one service category in a RecyclerView. newInstance puts a tab
 * position into the arguments and a type string into a static field, and onCreate maps that
 * position to a service-type code. onCreateView inflates the layout, finds the list and the
 * not-found text, and calls GetRechargeReports. That builds a BankFilter over
 * AsynctaskTrnReports.trnreportArray, whose constructor filters at once, then either installs a
 * new adapter or shows the not-found text. getUtilityServices reads operator rows from the local
 * database, and getServicesUtility requests images for operators whose image file is not on disk.
 */
package com.ralrarix.fragment;

import android.Manifest;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AdapterLib.AdapterUtilityServices;
import com.norvalia.AsyncLib.AsynctaskTrnReports;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.CommonSettingGeSe;
import com.norvalia.BeansLib.OperatorListGeSe;
import com.norvalia.BeansLib.TrnReportStatusGeSe;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.R;
import com.ralrarix.adapter.AdapterTrnReport;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

public class RechargeReportFragment extends Fragment {
    private static final String ARG_POSITION = "position";
    /**
     * Static, so it is shared by every instance; each newInstance call overwrites it with the
     * latest type.
     */
    static String temp = "0";
    AdapterUtilityServices adapterUtility;
    BasePage baseP;
    /**
     * Prefixed to the error toast text and passed to requestForImageDownload in
     * getServicesUtility.
     */
    final String TAG = "686";
    TextView calendar_date_display, txtServiceNotFound;
    File extBaseDir;
    RecyclerView ubserviceList;
    ArrayList<OperatorListGeSe> oprArray;
    ArrayList<TrnReportStatusGeSe> mData = new ArrayList<>();
    private String frdate, service_type;
    private Calendar currentDate = Calendar.getInstance();

    public RechargeReportFragment() {
        // Empty constructor required for fragment subclasses
    }

    /**
     * Only the position goes into the arguments bundle that onCreate reads; the type goes into the
     * static temp.
     */
    public static RechargeReportFragment newInstance(int position, String type) {
        RechargeReportFragment fragment = new RechargeReportFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, position);
        RechargeReportFragment.temp = type;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the arguments set by newInstance; otherwise getArguments returns null and this
        // throws. Positions 0 to 8 map to codes compared against each report's service type: for
        // example, position 3 gives "14", so only reports of type "14" are listed. Any other
        // position gives "0".
        switch (getArguments().getInt(ARG_POSITION)) {
            case 0:
                service_type = "1";
                break;
            case 1:
                service_type = "2";
                break;
            case 2:
                service_type = "3";
                break;
            case 3:
                service_type = "14";
                break;
            case 4:
                service_type = "17";
                break;
            case 5:
                service_type = "11";
                break;
            case 6:
                service_type = "18";
                break;
            case 7:
                service_type = "26";
                break;
            case 8:
                service_type = "19";
                break;
            default:
                service_type = "0";
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.utilityservices_fragment,
                container,
                false);
        // getServicesUtility uses baseP, so it relies on this method having run first.
        baseP = new BasePage();
        ubserviceList = (RecyclerView) view.findViewById(R.id.utilityservice_list);
        txtServiceNotFound = (TextView) view.findViewById(R.id.service_not_found);
        // Runs only after both views are found, because the filter sets their visibility and
        // adapter directly.
        GetRechargeReports();
        return view;
    }

    /**
     * Returns one OperatorListGeSe per OperatorList row whose ServiceType matches serviceType,
     * turned into a string by concatenation. A null or empty cursor gives an empty list. The
     * cursor and the helper are closed before returning.
     */
    public ArrayList<OperatorListGeSe> getUtilityServices(Context cntx, int serviceType) {
        DatabaseHelper dh = new DatabaseHelper(cntx);
        Cursor cur = dh.getParticularRecord(DatabaseHelper.sqtable_OperatorList, "ServiceType", "" + serviceType);
        ArrayList<OperatorListGeSe> operator = new ArrayList<OperatorListGeSe>();
        if (cur != null && cur.getCount() > 0) {
            // The cursor starts before the first row. The do-while is entered only after the count
            // check, so the first row is always read before moveToNext.
            cur.moveToFirst();
            do {
                String serviceid = cur.getString(cur.getColumnIndex("ServiceID"));
                String ServiceName = cur.getString(cur.getColumnIndex("ServiceName"));
                String smscode = cur.getString(cur.getColumnIndex("SMSCode"));
                String servicemode = cur.getString(cur.getColumnIndex("ServiceMode"));
                int ubservice = cur.getInt(cur.getColumnIndex("UBServices"));
                OperatorListGeSe obj = new OperatorListGeSe();
                obj.setServiceId(serviceid);
                obj.setServiceName(ServiceName);
                obj.setSMSCode(smscode);
                obj.setServicemode(servicemode);
                obj.setUBFlag(ubservice);
                operator.add(obj);
            } while (cur.moveToNext());
        }
        if (cur != null) {
            cur.close();
        }
        dh.close();
        return operator;
    }

    /**
     * If either storage permission is missing, this asks for both with request code 1 and returns;
     * it does not resume by itself after the user answers. Otherwise it uses DCIM on external
     * storage when available, or the data directory, and requests a download for each operator in
     * oprArray that has no image file. A null or empty oprArray does nothing.
     */
    public void getServicesUtility()
    {
        String[] permissionsRequired = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };
        if (!BasePage.hasPermissions(getActivity(), permissionsRequired)) {
            // Need to request permission
            ActivityCompat.requestPermissions(getActivity(), permissionsRequired, 1);
            return;
        }

        if (oprArray != null && oprArray.size() > 0) {
            if (baseP.checkExternalStorage())
                extBaseDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            else
                extBaseDir = Environment.getDataDirectory();

            for (int i = 0; i < oprArray.size(); i++) {
                // For a service id of "12", the path is the chosen directory, then the app name
                // folder, then "12.jpg".
                File opfile = new File(extBaseDir.getAbsoluteFile() + "/" + CommonSettingGeSe.getAppName() + "/" + oprArray.get(i).getServiceId() + ".jpg");
                if (!opfile.exists()) {
                    // The try sits inside the loop, so a failure for one operator shows a toast
                    // and the loop goes on to the next.
                    try {
                        if (BasePage.isInternetConnected(getActivity())) {
                            baseP.requestForImageDownload(getActivity(), oprArray.get(i).getServiceId(), "0", TAG);
                            adapterUtility.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        BasePage.toastValidationMessage(getActivity(), TAG + " - " + getResources().getString(R.string.error_occured), R.drawable.error);
                    }
                }
            }
        }
    }

    /**
     * Filtering happens in the BankFilter constructor on the calling thread, so the list is on
     * screen when onCreateView returns. trnreportArray must already hold a list: copying a null
     * list throws in the constructor.
     */
    public void GetRechargeReports() {
        new BankFilter(AsynctaskTrnReports.trnreportArray);
    }

    /**
     * Only performFiltering is used, called straight from the constructor; publishResults is
     * empty, so the views are updated inside performFiltering.
     */
    class BankFilter extends Filter {
        ArrayList<TrnReportStatusGeSe> originalList;
        ArrayList<TrnReportStatusGeSe> filteredList;
        private Object lock;

        public BankFilter(ArrayList<TrnReportStatusGeSe> list) {
            originalList = list;
            // filteredList is a copy, so clearing it in performFiltering leaves the shared
            // originalList untouched.
            filteredList = new ArrayList<TrnReportStatusGeSe>(originalList);
            performFiltering(service_type);
        }

        @Override
        protected FilterResults performFiltering(CharSequence sequence) {
            filteredList.clear();
            final FilterResults result = new FilterResults();
            // A null or empty pattern shows every report. service_type is set to a non-empty code
            // in every case of onCreate.
            if (sequence == null || sequence.length() == 0) {
                filteredList.addAll(originalList);

            } else {
                // A report matches only when its upper-cased service type equals the pattern
                // exactly: "14" matches "14" but not "140".
                final String filterPattern = sequence.toString().toUpperCase().trim();
                for (TrnReportStatusGeSe report : originalList) {
                    if (report.getServiceType().toUpperCase().equals(filterPattern)) {
                        filteredList.add(report);
                    }
                }
            }
            result.values = filteredList;
            result.count = filteredList.size();

            // An empty result hides the list, shows the not-found text and returns before any
            // adapter is built.
            if (filteredList.size() > 0) {
                ubserviceList.setVisibility(View.VISIBLE);
                txtServiceNotFound.setVisibility(View.GONE);
            } else {
                txtServiceNotFound.setVisibility(View.VISIBLE);
                ubserviceList.setVisibility(View.GONE);
                return result;
            }

            // The adapter holds filteredList itself, not a copy, so a later filtering pass through
            // this filter would change what it shows.
            AdapterTrnReport adapterService = new AdapterTrnReport(getContext(), filteredList, R.layout.trnreport_custom_row); // Create an Adapter object to display data
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            ubserviceList.setLayoutManager(linearLayoutManager);
            ubserviceList.setItemAnimator(new DefaultItemAnimator());
            ubserviceList.setAdapter(adapterService);

            return result;
        }

        /**
         * Left empty because performFiltering already updates the views.
         */
        @Override
        protected void publishResults(CharSequence chars, FilterResults filterResults) {
        }
    }

}
