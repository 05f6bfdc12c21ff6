/*
 * Builds a ledger request from the date range, member code and wallet, and sends it under a
 * progress dialog. Each STMSG row is mapped to a LedgerGeSe using keys given by the caller, and
 * the list goes both to ledgerArray and to the callback.
 */
package com.norvalia.AsyncLib;

import android.content.Context;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.LedgerGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.InterfaceLib.LedgerCallback;
import com.norvalia.sRequestClass;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Fetches the ledger of a chosen member (one wallet, one date range) into ledgerArray.
 */
public class AsynctaskLedger {

    /**
     * Replaced on every fetch rather than cleared; empty when STCODE is not 0.
     */
    public static ArrayList<LedgerGeSe> ledgerArray = new ArrayList<LedgerGeSe>();
    private Context context;
    private LedgerCallback call;
    private String fromDate, toDate, memberCode;
    /**
     * Sent as its decimal text; for example, 1 becomes "1".
     */
    private int wallet;
    private String trnDateTag, particularsTag, creditTag, debitTag, balanceTag;

    public AsynctaskLedger(Context context, String fromdate, String todate, LedgerCallback call, String membercode, int wall,
                           String trndatetag, String particularstag, String credittag, String debittag, String balancetag) {
        this.context = context;
        this.call = call;
        fromDate = fromdate;
        toDate = todate;
        memberCode = membercode;
        wallet = wall;
        trnDateTag = trndatetag;
        particularsTag = particularstag;
        creditTag = credittag;
        debitTag = debittag;
        balanceTag = balancetag;
    }

    public void onPreExecute(String methodName) {
        BasePage.showProgressDialog(context);
        // The field is reset to this new list before sending, so it reads empty until the reply
        // arrives.
        final ArrayList<LedgerGeSe> list = ledgerArray = new ArrayList<LedgerGeSe>();
        // Four tag/value pairs follow the REQTYPE, in the order mrreq receives them.
        String req = sRequestClass.mrreq("GMLD", "FROMDATE", fromDate, "TODATE", toDate, "MEMBERCODE", memberCode, "WALLET", String.valueOf(wallet));
        AsyncTaskCommon.send(context, methodName, req, "314", new AsyncTaskCommon.Reply() {
            public void run(JSONObject mrresp) {
                // A non-zero STCODE still closes the dialog and calls back, with no rows.
                if (ResponseString.getStcode().equals("0")) {
                    for (JSONObject row : AsyncTaskCommon.rows(mrresp)) {
                        LedgerGeSe ledger = new LedgerGeSe();
                        ledger.setTrnDate(row.optString(trnDateTag));
                        ledger.setParticulars(row.optString(particularsTag));
                        ledger.setCredit(row.optString(creditTag));
                        ledger.setDebit(row.optString(debitTag));
                        ledger.setBalance(row.optString(balanceTag));
                        list.add(ledger);
                    }
                }
                // The dialog is closed here on the reply path; on failures, send closes it
                // instead.
                BasePage.closeProgressDialog();
                call.run(list);
            }
        });
    }
}
