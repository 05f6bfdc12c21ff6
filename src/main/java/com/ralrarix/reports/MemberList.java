/*
 * Lists the child members stored in the local database and filters them as the user types.
 * onCreate loads the full list into mlistArray through GetList and shows it. Typing three or more
 * characters runs a LIKE query over mobile number, member code, firm name and member name, and
 * shows the matches in a new adapter. Clearing the field shows mlistArray again. The refresh
 * button runs AsynctaskMemberList with the column names, and its callback rereads the list through
 * GetList and rebinds the adapter.
 */
package com.ralrarix.reports;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AsyncLib.AsynctaskMemberList;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.MemebrListGeSe;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.InterfaceLib.MemberListCallback;
import com.ralrarix.BaseActivity;
import com.ralrarix.HomePage;
import com.ralrarix.R;
import com.ralrarix.adapter.AdapterMemberList;

import java.util.ArrayList;

public class MemberList extends BaseActivity {

    /**
     * A new helper is opened on each qualifying keystroke and closed in that keystroke's finally
     * block.
     */
    DatabaseHelper dbHelper;
    RecyclerView rechargeList;
    /**
     * A fresh object is assigned for every cursor row, so each list entry is its own instance.
     */
    MemebrListGeSe mlistSetterGetter;
    /**
     * The full list, kept apart from search results so that clearing the search can restore it. It
     * is reloaded on every refresh.
     */
    ArrayList<MemebrListGeSe> mlistArray;
    EditText search_member;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.memberlist);
        Updatetollfrg(getResources().getString(R.string.lbl_memberlst));
        mlistArray = new ArrayList<>();
        Button refreshList = (Button) findViewById(R.id.btnReferesh);
        rechargeList = (RecyclerView) findViewById(R.id.listMemberlist);
        search_member = (EditText) findViewById(R.id.dialog_et_member);
        search_member.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence query, int start, int before, int count) {
                String userInput = query.toString();
                Log.d("text", "" + userInput);
                int numLength = userInput.length();
                Cursor cur = null;
                // Fewer than three characters leaves the current list on screen. For example,
                // typing "ab" runs nothing, and "abc" runs the query.
                if (mlistArray != null && numLength >= 3) {
                    try {
                        dbHelper = new DatabaseHelper(MemberList.this);
                        // Quotes are doubled so the search text stays inside the SQL literals
                        String escapedInput = userInput.replace("'", "''");
                        // The escaped text is matched as a substring in all four columns with OR.
                        // For example, the input A'B becomes A''B inside each '%...%' pattern.
                        String strSQL = "select * from " + DatabaseHelper.sqtable_ChildUserInfo +
                                " where MobileNumber like '%" + escapedInput + "%' OR MemberCode like '%" + escapedInput + "%' OR FirmName like '%" + escapedInput + "%' OR MemberName like '%" + escapedInput + "%'" ;

                        cur = dbHelper.getData(strSQL, DatabaseHelper.sqtable_ChildUserInfo);

                        ArrayList<MemebrListGeSe> memberList = new ArrayList<>();

                        // When no row matches, a toast is shown and the previous adapter stays in
                        // place.
                        if (cur != null && cur.getCount() > 0) {
                            cur.moveToFirst();
                            do {
                                // Columns are looked up by name on every row, so these names must
                                // match the table's column names.
                                final String sqMemberName = cur.getString(cur.getColumnIndex("MemberName"));
                                final String sqMemberCode = cur.getString(cur.getColumnIndex("MemberCode"));
                                final String sqMemberId = cur.getString(cur.getColumnIndex("MemberId"));
                                final String sqFirmName = cur.getString(cur.getColumnIndex("FirmName"));
                                final String sqMobileNo = cur.getString(cur.getColumnIndex("MobileNumber"));
                                final String sqCommision = cur.getString(cur.getColumnIndex("Commision"));
                                final String sqBalance = cur.getString(cur.getColumnIndex("Balance"));
                                final String sqDMRBal = cur.getString(cur.getColumnIndex("DMRBal"));




                                mlistSetterGetter = new MemebrListGeSe();
                                mlistSetterGetter.setMemebrName(sqMemberName);
                                mlistSetterGetter.setMemberCode(sqMemberCode);
                                mlistSetterGetter.setMemberId(sqMemberId);
                                mlistSetterGetter.setFirmName(sqFirmName);
                                mlistSetterGetter.setMobileNo(sqMobileNo);
                                mlistSetterGetter.setCommision(sqCommision);
                                mlistSetterGetter.setBalance(sqBalance);
                                mlistSetterGetter.setDMRBal(sqDMRBal);
                                memberList.add(mlistSetterGetter);

                            } while (cur.moveToNext());


                        // A new adapter and layout manager replace the current ones for each query
                        // result.
                        AdapterMemberList adapter = new AdapterMemberList(MemberList.this, memberList, R.layout.memberlist_custom_row, "memberlist");
                        RecyclerView.LayoutManager mLayoutManage = new LinearLayoutManager(MemberList.this);
                        rechargeList.setLayoutManager(mLayoutManage);
                        rechargeList.setItemAnimator(new DefaultItemAnimator());
                        rechargeList.setAdapter(adapter);

                    } else {
                        BasePage.toastValidationMessage(MemberList.this, "Operator Not Found,Please try after sometime or Invalid Operator Character", com.norvalia.R.drawable.error);

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // The cursor and the helper are closed whether the query succeeded or threw.
                    if (cur != null) {
                        cur.close();
                    }
                    dbHelper.close();
                }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                search_member.setFocusable(true);
            }
            @Override
            public void afterTextChanged(Editable s) {

                // onTextChanged ignores lengths under three, so this empty-text check is the only
                // path back to the full list.
                if (search_member.getText().toString().equals("")) {
                    try {
                        AdapterMemberList adapter = new AdapterMemberList(MemberList.this, mlistArray, R.layout.memberlist_custom_row, "memberlist");
                        RecyclerView.LayoutManager mLayoutManage = new LinearLayoutManager(MemberList.this);
                        rechargeList.setLayoutManager(mLayoutManage);
                        rechargeList.setItemAnimator(new DefaultItemAnimator());
                        rechargeList.setAdapter(adapter);
                        rechargeList.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        try {

            // GetList is inherited from BaseActivity and supplies the stored members shown when
            // the screen opens.
            mlistArray = GetList(MemberList.this);

            AdapterMemberList adapter = new AdapterMemberList(MemberList.this, mlistArray, R.layout.memberlist_custom_row, "memberlist");
            RecyclerView.LayoutManager mLayoutManage = new LinearLayoutManager(MemberList.this);
            rechargeList.setLayoutManager(mLayoutManage);
            rechargeList.setItemAnimator(new DefaultItemAnimator());
            rechargeList.setAdapter(adapter);
            rechargeList.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
         refreshList.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    new AsynctaskMemberList(MemberList.this, new MemberListCallback() {
                        @Override
                        public void run(ArrayList<MemebrListGeSe> result) {
                            // The callback's result argument is not used. mlistArray is reread
                            // instead, so a later cleared search shows the refreshed list.
                            mlistArray = GetList(MemberList.this);
                            rechargeList.setAdapter(new AdapterMemberList(MemberList.this, mlistArray, R.layout.memberlist_custom_row, "memberlist"));
                        }
                    }, "FIRMNAME", "MEMBERNAME", "MOBILENO", "COMMISSION", "BALANCE", "MEMBERID", "MEMBERCODE", "DMRBAL").onPreExecute("GetMemberList");
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }
    /**
     * Finishes this screen and returns to HomePage, clearing the activities above it.
     */
    public void onBackPressed()    {
            finish();
            Intent homeintent = new Intent(MemberList.this, HomePage.class);
            homeintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(homeintent);
            overridePendingTransition(com.norvalia.R.anim.pull_in_left, com.norvalia.R.anim.push_out_right);

    }

    protected void onPause() {
        super.onPause();
        closeProgressDialog();
    }
}
