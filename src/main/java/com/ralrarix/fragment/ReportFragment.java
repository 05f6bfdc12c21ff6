/*
 * Builds the reports menu as a list of name and icon-key entries shown by AdapterReportList in a
 * RecyclerView. onCreateView inflates the layout and reads the localized labels. It then updates
 * the shared Constants.membertype and Constants.rtlevel from ResponseString. The comparison of
 * those two values chooses which entries are added and in what order. onResume and onPause only
 * call through to the superclass.
 */
package com.ralrarix.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BeansLib.ResponseString;
import com.norvalia.Constants;
import com.ralrarix.R;
import com.ralrarix.adapter.AdapterReportList;
import com.ralrarix.beans.listview_data;

import java.util.ArrayList;

public class ReportFragment extends Fragment {


    RecyclerView reportList;
    ArrayList<listview_data> reportArray;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View theView = inflater.inflate(
                R.layout.fragment_report, container, false);

        // The host activity must be an AppCompatActivity, or this cast throws ClassCastException.
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        reportList = theView.findViewById(R.id.report_recycler_view);
        reportArray = new ArrayList<listview_data>();
        // Labels come from both com.ralrarix.R and com.norvalia.R, depending on where each string
        // is defined.
        String myLedger = getActivity().getResources().getString(R.string.lbl_myledger);
        String memberLedger = getActivity().getResources().getString(R.string.lbl_memberledger);
        String topupReceived = getActivity().getResources().getString(R.string.topuprcv);
        String topupList = getActivity().getResources().getString(com.norvalia.R.string.topuplist);
        String memberList = getActivity().getResources().getString(R.string.lbl_memberlst);
        String rechargeReport = getActivity().getResources().getString(R.string.trnreport);
        String miniStatement = getActivity().getResources().getString(com.norvalia.R.string.ministatement);

        String moutstanding = getActivity().getResources().getString(R.string.moutstanding);

        String discount_matrix = getActivity().getResources().getString(R.string.discount_matrix);
        String lblsetting = getActivity().getResources().getString(com.norvalia.R.string.offlineservices);
        String prod_ord_status = getActivity().getResources().getString(R.string.prod_ord_status);
        String lbl_membersetledger = getActivity().getResources().getString(R.string.lbl_memberdiscledger);
        String lbl_txnstatus = getActivity().getResources().getString(com.norvalia.R.string.trnstatus);
        String aeps_report = getResources().getString(R.string.aeps_report);
        String settlement_ledger = getResources().getString(R.string.aeps_settlement);
        String aeps_balance = getResources().getString(R.string.aeps_settlement_account);

        try {
            // Constants change only when both strings are non-empty; otherwise values from earlier
            // runs stay. A parse failure on the second value after the first succeeded leaves the
            // Constants mixed: for member type "3" and level "x", membertype becomes 3 while
            // rtlevel keeps its previous value.
            if (!ResponseString.getMemberType().equalsIgnoreCase("") && !ResponseString.getRTLevel().equalsIgnoreCase("")) {
                Constants.membertype = Integer.parseInt(ResponseString.getMemberType());
                Constants.rtlevel = Integer.parseInt(ResponseString.getRTLevel());
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // Members at or above rtlevel get the transaction entries, including the three AEPS ones;
        // e.g. membertype 5 with rtlevel 5 takes this branch. Lower values get the member ledger, member list,
        // outstanding and top-up list entries instead.
        if (Constants.membertype >= Constants.rtlevel) {
            // Each entry starts as (0, "") and then gets its label and an icon key string such as
            // "ic_ledger". Entries appear in the order they are added.
            listview_data reportData4 = new listview_data(0, "");
            reportData4.setName(lbl_txnstatus);
            reportData4.setSERVICEID("ic_transctionstatus");
            reportArray.add(reportData4);

            listview_data reportData = new listview_data(0, "");
            reportData.setName(rechargeReport);
            reportData.setSERVICEID("ic_rechargereport");
            reportArray.add(reportData);

            listview_data reportData3 = new listview_data(0, "");
            reportData3.setName(miniStatement);
            reportData3.setSERVICEID("ic_lastrecharge");
            reportArray.add(reportData3);

            listview_data reportData2 = new listview_data(0, "");
            reportData2.setName(topupReceived);
            reportData2.setSERVICEID("ic_topuprev");
            reportArray.add(reportData2);

            listview_data reportData1 = new listview_data(0, "");
            reportData1.setName(myLedger);
            reportData1.setSERVICEID("ic_ledger");
            reportArray.add(reportData1);

            listview_data reportData5 = new listview_data(0, "");
            reportData5.setName(prod_ord_status);
            reportData5.setSERVICEID("ic_ecommerce");
            reportArray.add(reportData5);

            listview_data reportData6 = new listview_data(0, "");
            reportData6.setName(discount_matrix);
            reportData6.setSERVICEID("ic_discount_matrix");
            reportArray.add(reportData6);


            // The three AEPS entries reuse icon keys that other entries also use.
            listview_data reportData7 = new listview_data(0, "");
            reportData7.setName(aeps_report);
            reportData7.setSERVICEID("ic_lastrecharge");
            reportArray.add(reportData7);

            listview_data reportData8 = new listview_data(0, "");
            reportData8.setName(settlement_ledger);
            reportData8.setSERVICEID("ic_rechargereport");
            reportArray.add(reportData8);

            listview_data reportData9 = new listview_data(0, "");
            reportData9.setName(aeps_balance);
            reportData9.setSERVICEID("ic_wallet");
            reportArray.add(reportData9);

        }
        else
        {
            // This branch starts with the same transaction status and ledger entries as the other,
            // then adds the member and top-up list entries.
            listview_data reportData4 = new listview_data(0, "");
            reportData4.setName(lbl_txnstatus);
            reportData4.setSERVICEID("ic_transctionstatus");
            reportArray.add(reportData4);

            listview_data reportData1 = new listview_data(0, "");
            reportData1.setName(myLedger);
            reportData1.setSERVICEID("ic_ledger");
            reportArray.add(reportData1);

            // Unlike the other entries, this one also passes its label as the constructor's second
            // argument.
            listview_data reportData2 = new listview_data(0, topupReceived);
            reportData2.setName(topupReceived);
            reportData2.setSERVICEID("ic_topuprev");
            reportArray.add(reportData2);
            listview_data reportData14 = new listview_data(0, "");
            reportData14.setName(memberLedger);
            reportData14.setSERVICEID("ic_ledger");
            reportArray.add(reportData14);

            listview_data reportData15 = new listview_data(0, "");
            reportData15.setName(memberList);
            reportData15.setSERVICEID("ic_team");
            reportArray.add(reportData15);

            listview_data reportData20 = new listview_data(0, "");
            reportData20.setName(moutstanding);
            reportData20.setSERVICEID("ic_list_outstanding");
            reportArray.add(reportData20);

            listview_data reportData21 = new listview_data(0, "");
            reportData21.setName(topupList);
            reportData21.setSERVICEID("ic_wallet");
            reportArray.add(reportData21);

        }
        // The list is rebuilt each time the view is created, so returning to this fragment
        // reflects the current Constants values.
        AdapterReportList adp = new AdapterReportList(getContext(), reportArray);
        reportList.setLayoutManager(new LinearLayoutManager(getContext()));
        reportList.setItemAnimator(new DefaultItemAnimator());
        reportList.setAdapter(adp);
        return theView;
    }
    /**
     * Does no work of its own; the menu is refreshed only when onCreateView runs again.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
