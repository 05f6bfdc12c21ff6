/*
 * Drives the app's report screens end to end under Robolectric. Each test first writes rows
 * straight into the server state through op and its wrappers (recharges, top-up transfers and
 * requests, bill payments), then logs in, taps a home or report tile and follows the started
 * activity. It then checks row counts, shown texts, toasts and the XML the app sent. Shared
 * helpers drive pickers and dialogs: range and date set days relative to today, wallet and
 * chooseMember answer selection dialogs, and filter opens a screen's filter dialog. Setup data
 * must exist before a screen opens or a filter is applied, since those are the moments the screens
 * fetch.
 */
package com.ralrarix;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.Filterable;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.OperatorListGeSe;
import com.ralrarix.adapter.AdapterHomeIcon;
import com.ralrarix.beans.listview_data;
import com.ralrarix.fragment.ReportFragment;
import com.ralrarix.reports.*;
import com.ralrarix.standin.ServiceState;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The report jobs, from the launcher, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ReportJobsTest extends AppTestBase {
    /**
     * RET and DIST are the mobiles the retailer and distributor log in with; LATE and NONE are the
     * exact toasts shown for a from date after the to date and for an empty result.
     */
    static final String RET = "9000000001", DIST = "9000000010", LATE = "From date should not be greater than to date", NONE = "No record found";
    /**
     * Day, month and year joined by slashes with no zero padding, e.g. day 5 of month 3 gives
     * "5/3/" then the year; the screens' default requests must format dates the same way for the
     * contains checks below to pass.
     */
    static final String TODAY = LocalDate.now().getDayOfMonth() + "/" + LocalDate.now().getMonthValue() + "/" + LocalDate.now().getYear();

    /** A server operation as the member makes it (rows that other screens record). */
    Map<String, Object> op(String op, String mobile, String... tagsAndValues) {
        // The member's mobile and pin come from the server's own record, so each request carries
        // the credentials the server expects.
        ServiceState.Member m = server.member(mobile);
        StringBuilder sb = new StringBuilder("<MRREQ><MOBILENO>" + m.mobile + "</MOBILENO><SMSPWD>" + m.pin + "</SMSPWD>");
        // Each even index is a tag and the next one its value, so an odd number of varargs throws
        // ArrayIndexOutOfBoundsException; values go in as given, with no escaping.
        for (int i = 0; i < tagsAndValues.length; i += 2) sb.append('<').append(tagsAndValues[i]).append('>').append(tagsAndValues[i + 1]).append("</").append(tagsAndValues[i]).append('>');
        // The request is handled directly by the server state and never passes through the app, so
        // these rows exist before any screen asks for them.
        Map<String, Object> r = server.state().handle(op, sb + "</MRREQ>");
        // Every setup operation must succeed with STCODE 0; the whole reply map is the failure
        // message, so a failed setup shows the server's answer.
        assertEquals(r.toString(), "0", r.get("STCODE"));
        return r;
    }

    String recharge(String opr, String cust, String amount) {
        // Recharges from wallet 1; the text after the last space of the reply message is taken as
        // the transaction number, which transactionStatusByNumber later types into the status
        // screen.
        String msg = (String) op("MobileRecharge", RET, "CUSTMOBILE", cust, "AMOUNT", amount, "WALLET", "1", "MSGTYPE", "0", "OPRCODE", opr).get("STMSG");
        return msg.substring(msg.lastIndexOf(' ') + 1);
    }

    /**
     * A 300 DTH recharge, which adds a second service to the by-service tabs and raises the
     * earnings total from 150.00 to 450.00.
     */
    void dthRecharge() { op("DTHRecharge", RET, "CUSTMOBILE", "3012345678", "AMOUNT", "300", "WALLET", "1", "MSGTYPE", "0", "OPRCODE", "DT"); }
    /**
     * A top-up from the distributor to a member code; the 300 and 200 transfers in the tests sum
     * to the 500.00 outstanding that TopupList shows.
     */
    void transfer(String code, String amount) { op("DoTopupTransfer", DIST, "MEMBERCODE", code, "AMOUNT", amount, "WALLET", "1", "REMARKS", ""); }
    /**
     * A top-up request from the given member with reference R1, left for the distributor to accept
     * or reject.
     */
    void request(String mobile, String amount) {
        op("DoTopupRequest", mobile, "TO", "2", "PAYMENTMODE", "1", "BANKNAME", "", "AMOUNT", amount, "REFNO", "R1", "REMARKS", "", "WALLET", "1");
    }

    HomePage retailer() { return loginToHome(RET, "ret123"); }
    /**
     * The body of the last request the app sent for op; the tests expect null when none was sent,
     * which proves a refused input never reached the server.
     */
    String last(String op) { return server.lastRequest(op); }
    /**
     * setup() takes the activity through create, start, resume and visible, for screens the tests
     * open directly rather than through a tile.
     */
    static <T extends Activity> T start(Class<T> c) { return Robolectric.buildActivity(c).setup().get(); }

    HomePage distributorHome() {
        HomePage home = loginToHome(DIST, "dist123");
        // Waits until BasePage's GetList holds at least two members, since the member list,
        // pickers and outstanding screens read that table.
        waitFor("the member table", () -> new BasePage().GetList(home).size() >= 2);
        return home;
    }

    /**
     * Runs everything queued on the main looper, so work a click posted (list refresh, dialog
     * dismissal) is done before the next assertion.
     */
    static void idle() { shadowOf(android.os.Looper.getMainLooper()).idle(); }
    static View root(Activity a) { return a.getWindow().getDecorView(); }
    static LocalDate ago(int days) { return LocalDate.now().minusDays(days); }
    static String text(Activity a, int id) { return ((TextView) a.findViewById(id)).getText().toString(); }
    /**
     * A list with no adapter, or one that is not VISIBLE, counts as 0 rows, so an empty result
     * that hides the list reads as empty even if the adapter still holds old rows.
     */
    static int count(RecyclerView rv) { return rv.getAdapter() == null || rv.getVisibility() != View.VISIBLE ? 0 : rv.getAdapter().getItemCount(); }
    static void waitToast(String t) { waitFor(t, () -> t.equals(toast())); }
    /**
     * Taps the floating filter button and returns the newest dialog, which is expected to be the
     * filter it opened.
     */
    static Dialog filter(Activity a) { a.findViewById(R.id.fab_filter).performClick(); return latestDialog(); }
    /**
     * Idles after the selection because a Spinner reports a new selection through a posted
     * callback.
     */
    static void select(Spinner s, int position) { s.setSelection(position); idle(); }

    static void shows(View root, String... parts) {
        // All texts under root are gathered once, and each part must appear somewhere in them; a
        // failure names the part and the whole text.
        String s = texts(root);
        for (String p : parts) assertTrue(p + " in " + s, s.contains(p));
    }

    /**
     * More than one operator must be loaded before a screen builds its operator spinner, because
     * operatorIndex reads the same table.
     */
    static void waitForOperators(Activity a) { waitFor("the operator table", () -> new BasePage().getAllOPeratorList(a).size() > 1); }

    /**
     * Returns the position of the operator whose SMS code matches, e.g. RJ, used directly as the
     * operator spinner's position; a missing code fails the test instead of returning -1.
     */
    static int operatorIndex(ArrayList<OperatorListGeSe> l, String sms) {
        for (int i = 0; i < l.size(); i++) if (l.get(i).getSMSCode().equals(sms)) return i;
        throw new AssertionError("no operator " + sms);
    }

    /** Taps the view that opens the range picker, picks from/to (days ago) and taps OK. */
    static void range(Activity a, View opener, int fromAgo, int toAgo) {
        opener.performClick();
        // The range picker is a platform DialogFragment found by its tag, so the helper waits for
        // the fragment before reading its dialog.
        waitFor("the range picker", () -> a.getFragmentManager().findFragmentByTag("Datepickerdialog") != null);
        AlertDialog d = (AlertDialog) ((DialogFragment) a.getFragmentManager().findFragmentByTag("Datepickerdialog")).getDialog();
        ArrayList<DatePicker> p = new ArrayList<>();
        // Collected depth first, so the first picker is the from date and the second the to date.
        pickers(d.getWindow().getDecorView(), p);
        // LocalDate months run 1 to 12 but DatePicker months from 0, hence minus one; fromAgo 3
        // sets the first picker to three days before today.
        p.get(0).updateDate(ago(fromAgo).getYear(), ago(fromAgo).getMonthValue() - 1, ago(fromAgo).getDayOfMonth());
        p.get(1).updateDate(ago(toAgo).getYear(), ago(toAgo).getMonthValue() - 1, ago(toAgo).getDayOfMonth());
        // Confirming applies both dates; idle then lets the screen react, such as showing the LATE
        // toast or starting its fetch.
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Appends each DatePicker in child order while walking the view tree depth first, which is
     * what puts the from picker ahead of the to picker.
     */
    static void pickers(View v, ArrayList<DatePicker> out) {
        if (v instanceof DatePicker) out.add((DatePicker) v);
        else if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) pickers(((ViewGroup) v).getChildAt(i), out);
    }

    /** Taps the view that opens a framework date picker, picks the day (days ago) and taps OK. */
    static void date(View opener, int daysAgo) {
        opener.performClick();
        // The newest dialog is taken to be the DatePickerDialog the opener showed; the cast fails
        // the test if anything else opened.
        android.app.DatePickerDialog dlg = (android.app.DatePickerDialog) latestDialog();
        // A negative daysAgo sets a day after today, as discountLedger does with -1.
        dlg.updateDate(ago(daysAgo).getYear(), ago(daysAgo).getMonthValue() - 1, ago(daysAgo).getDayOfMonth());
        dlg.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    // ------ transaction status and reports

    @Test
    public void transactionStatusByNumber() {
        // Both recharges go to the same customer, so a search by transaction number must return
        // only this first one, the 10.00 recharge.
        String txn = recharge("RA", "9876543210", "10");
        recharge("RJ", "9876543210", "20");
        tap(root(retailer()), "Transaction Status");
        TransactionStatus ts = follow(TransactionStatus.class);
        ((EditText) ts.findViewById(R.id.trnno)).setText(txn);
        ts.findViewById(R.id.btn_trnstatus).performClick();
        TransactionStatusReport rep = follow(TransactionStatusReport.class);
        assertEquals(1, count(rep.findViewById(R.id.listTrnReport)));
        shows(root(rep), txn, "10.00", "Success", "AIRTEL");
        // The request carries the typed number and an empty customer mobile, proving the lookup
        // was by number alone.
        assertTrue(last("GetTransactionStatus").contains("<TRNNO>" + txn + "</TRNNO><CUSTMOBILE></CUSTMOBILE>"));
    }

    /**
     * Exactly one of the two fields must be filled: none, both, an unknown number, then the mobile
     * alone, which matches both recharges.
     */
    @Test
    public void transactionStatusNeedsExactlyOneFieldUnknownNumberAndSeveralRows() {
        recharge("RA", "9876543210", "10");
        recharge("RJ", "9876543210", "20");
        tap(root(retailer()), "Transaction Status");
        TransactionStatus ts = follow(TransactionStatus.class);
        EditText no = ts.findViewById(R.id.trnno), mob = ts.findViewById(R.id.trn_custMob);
        ts.findViewById(R.id.btn_trnstatus).performClick();
        // With neither field filled the screen refuses with a toast before any request.
        assertEquals(ts.getString(R.string.plsenteranyone), toast());
        no.setText("100001");
        mob.setText("9876543210");
        ts.findViewById(R.id.btn_trnstatus).performClick();
        assertEquals(ts.getString(R.string.plsenterone), toast());
        // Neither refusal sent a status request.
        assertNull(last("GetTransactionStatus"));
        no.setText("999999");
        mob.setText("");
        ts.findViewById(R.id.btn_trnstatus).performClick();
        // An unknown number does reach the server; the not-found toast follows its reply, so the
        // test waits for it.
        waitToast(ts.getString(R.string.trnnotfound));
        no.setText("");
        mob.setText("9876543210");
        ts.findViewById(R.id.btn_trnstatus).performClick();
        // Searching by the shared customer mobile returns both recharges.
        assertEquals(2, count(follow(TransactionStatusReport.class).findViewById(R.id.listTrnReport)));
    }

    @Test
    public void transactionReportWithFilters() {
        recharge("RA", "9876543210", "10");
        recharge("RJ", "9876543211", "20");
        recharge("RJ", "9876543212", "30");
        // Marks the third recorded transaction, the 30 recharge, Pending while holding the state's
        // monitor; the filtered report must then leave it out.
        synchronized (server.state()) { server.state().transactions.get(2).status = "Pending"; }
        HomePage home = retailer();
        waitForOperators(home);
        tap(root(home), "Transaction Report");
        TransactionReportInput tr = follow(TransactionReportInput.class);
        RecyclerView rv = tr.findViewById(R.id.trnreport);
        // The screen fetches today's report on opening, with all three rows.
        waitFor("today's report", () -> count(rv) == 3);
        // The default request covers today only, with empty operator and status.
        assertTrue(last("GetTransactionReport").contains("<FROMDATE>" + TODAY + "</FROMDATE><TODATE>" + TODAY + "</TODATE><OPRCODE></OPRCODE><STATUS></STATUS>"));
        Dialog f = filter(tr);
        // Filters on operator RJ and status position 1, from three days ago to today.
        select(f.findViewById(R.id.trn_operator), operatorIndex(new BasePage().getAllOPeratorList(tr), "RJ"));
        select(f.findViewById(R.id.trn_status), 1);
        range(tr, f.findViewById(R.id.setTrndate), 3, 0);
        f.findViewById(R.id.btn_trnreport).performClick();
        // Only the 20 recharge matches: it is RJ and not Pending, while the 30 one is Pending.
        waitFor("the filtered report", () -> count(rv) == 1);
        assertTrue(last("GetTransactionReport").contains("<OPRCODE>RJ</OPRCODE><STATUS>1</STATUS>"));
        shows(root(tr), "9876543211", "20.00");
        // The 30.00 row is gone and the search closed the filter dialog.
        assertFalse(texts(root(tr)).contains("30.00") || f.isShowing());
    }

    @Test
    public void transactionReportDateCheckAndEmptyResult() {
        recharge("RA", "9876543210", "10");
        HomePage home = retailer();
        waitForOperators(home);
        tap(root(home), "Transaction Report");
        TransactionReportInput tr = follow(TransactionReportInput.class);
        RecyclerView rv = tr.findViewById(R.id.trnreport);
        waitFor("today's report", () -> count(rv) == 1);
        Dialog f = filter(tr);
        // From today to yesterday, which must be refused.
        range(tr, f.findViewById(R.id.setTrndate), 0, 1);
        // The request count before the tap; an unchanged count afterwards proves the date check
        // stopped the search locally.
        int sent = server.requests().size();
        f.findViewById(R.id.btn_trnreport).performClick();
        assertEquals(LATE, toast());
        assertEquals(sent, server.requests().size());
        range(tr, f.findViewById(R.id.setTrndate), 0, 0);
        // A valid one-day range with operator RV, which has no recharge, so the server answers
        // with no rows and the list is hidden.
        select(f.findViewById(R.id.trn_operator), operatorIndex(new BasePage().getAllOPeratorList(tr), "RV"));
        f.findViewById(R.id.btn_trnreport).performClick();
        waitToast(tr.getString(R.string.trnnotfound));
        assertEquals(View.GONE, rv.getVisibility());
    }

    @Test
    public void reportByServiceTabs() {
        recharge("RA", "9876543210", "10");
        recharge("RJ", "9876543211", "20");
        dthRecharge();
        waitForOperators(retailer());
        // Opens the by-service range screen directly, after the retailer login has loaded the
        // operators.
        TransactionReport tr = start(TransactionReport.class);
        range(tr, tr.findViewById(R.id.setTrndate), 0, 1);
        tr.findViewById(R.id.btn_trnreport).performClick();
        assertEquals(LATE, toast());
        // Yesterday to today is valid and starts the results screen.
        range(tr, tr.findViewById(R.id.setTrndate), 1, 0);
        tr.findViewById(R.id.btn_trnreport).performClick();
        RechargeReport rr = follow(RechargeReport.class);
        // The results screen learns which report it shows from the tag extra.
        assertEquals("Transaction Report", rr.getIntent().getStringExtra("tag"));
        // The first page lists the two mobile recharges.
        assertEquals(2, count(tab(rr, 0).findViewById(com.norvalia.R.id.utilityservice_list)));
        ((androidx.viewpager.widget.ViewPager) rr.findViewById(R.id.pager)).setCurrentItem(2);
        // A ViewPager keeps the page next to the current one, so after moving to page 2 the pages
        // 1 and 2 both have views to inspect.
        idle();
        // Page 1 holds the single DTH recharge, while page 2 has no rows and shows its not-found
        // view.
        assertEquals(1, count(tab(rr, 1).findViewById(com.norvalia.R.id.utilityservice_list)));
        shows(tab(rr, 1), "3012345678");
        assertEquals(View.VISIBLE, tab(rr, 2).findViewById(com.norvalia.R.id.service_not_found).getVisibility());
    }

    /**
     * Matches a page by the position argument its fragment carries; -1 is the default when the
     * argument is absent and matches no page, and fragments with no view yet are skipped.
     */
    static View tab(RechargeReport rr, int position) {
        for (Fragment fr : rr.getSupportFragmentManager().getFragments())
            if (fr.getArguments() != null && fr.getArguments().getInt("position", -1) == position && fr.getView() != null) return fr.getView();
        throw new AssertionError("no tab " + position);
    }

    // ------ ledger, top-ups received, daily and utility reports

    /** Picks a row of the wallet selection dialog and taps OK. */
    static void wallet(int row) {
        // Waits until the newest dialog is a showing AlertDialog with a list, which is how the
        // wallet choice is offered.
        waitFor("the wallet selection", () -> latestDialog() instanceof AlertDialog && latestDialog().isShowing() && ((AlertDialog) latestDialog()).getListView() != null);
        AlertDialog d = (AlertDialog) latestDialog();
        // Clicks the row as a tap would, so the dialog's choice listener records it; row is passed
        // as both position and id.
        d.getListView().performItemClick(null, row, row);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void myLedgerPerWalletAndRange() {
        recharge("RA", "9876543210", "10");
        HomePage home = retailer();
        tap(root(home), "My Ledger");
        MyLedger ml = follow(MyLedger.class);
        RecyclerView rv = ml.findViewById(R.id.ledgerreport);
        // Row 1 is sent as WALLET 2, and that wallet's ledger has a single 2000.00 row.
        wallet(1);
        waitFor("the DMR ledger", () -> count(rv) == 1);
        // The first ledger request covers today only, with no member code, since a member reads
        // its own ledger.
        assertTrue(last("GetMemberLedger").contains("<FROMDATE>" + TODAY + "</FROMDATE><TODATE>" + TODAY + "</TODATE><MEMBERCODE></MEMBERCODE><WALLET>2</WALLET>"));
        shows(root(ml), "2000.00");
        // On this screen the filter button opens the range picker directly; after it the wallet
        // dialog is asked again.
        range(ml, ml.findViewById(R.id.fab_filter), 2, 0);
        // Row 0, the main wallet, has an opening balance row and the recharge row, ending at
        // 4990.00 after the 10 recharge.
        wallet(0);
        waitFor("the main ledger", () -> count(rv) == 2);
        shows(root(ml), "Opening balance", "Recharge 9876543210 AIRTEL", "4990.00");
        // The ledger opens over home without finishing it.
        assertFalse(home.isFinishing());
    }

    @Test
    public void myLedgerDateCheckAndEmpty() {
        // A second retailer with no recharges; its ledger still returns one row.
        tap(root(loginToHome("9000000002", "ret234")), "My Ledger");
        MyLedger ml = follow(MyLedger.class);
        RecyclerView rv = ml.findViewById(R.id.ledgerreport);
        waitFor("the ledger", () -> count(rv) == 1);
        int sent = server.requests().size();
        // From today to yesterday shows LATE as soon as OK is tapped, with no request sent.
        range(ml, ml.findViewById(R.id.fab_filter), 0, 1);
        assertEquals(LATE, toast());
        assertEquals(sent, server.requests().size());
        // Nine to five days ago holds no entries, so the NONE toast shows, the no-data view
        // appears and the list hides.
        range(ml, ml.findViewById(R.id.fab_filter), 9, 5);
        waitToast(NONE);
        assertEquals(View.VISIBLE, ml.findViewById(R.id.tv_no_data).getVisibility());
        assertEquals(View.GONE, rv.getVisibility());
    }

    @Test
    public void topupsReceivedWithStatus() {
        // A pending request from the retailer and a transfer from the distributor, shown as one
        // Pending and one Accepted row.
        request(RET, "500");
        transfer("R0001", "300");
        tap(root(retailer()), "Topup Received");
        TopupReceiveList tl = follow(TopupReceiveList.class);
        RecyclerView rv = tl.findViewById(R.id.topuprcvreport);
        waitFor("today's top-ups", () -> count(rv) == 2);
        shows(root(tl), "Dinesh Traders", "Accepted", "Pending");
        Dialog f = filter(tl);
        // Status position 3 is sent as STATUS 0 and leaves only the 500 request.
        select(f.findViewById(R.id.trn_status), 3);
        range(tl, f.findViewById(R.id.setTrndate), 1, 0);
        f.findViewById(R.id.btn_trnreport).performClick();
        waitFor("the pending top-ups", () -> count(rv) == 1);
        assertTrue(last("GetTopupReceiveList").contains("<STATUS>0</STATUS>"));
        shows(root(tl), "500.00");
        f = filter(tl);
        // From today to yesterday must be refused on tapping search.
        range(tl, f.findViewById(R.id.setTrndate), 0, 1);
        f.findViewById(R.id.btn_trnreport).performClick();
        assertEquals(LATE, toast());
        range(tl, f.findViewById(R.id.setTrndate), 0, 0);
        // Today with status position 2 matches neither row, so NONE shows and the list hides.
        select(f.findViewById(R.id.trn_status), 2);
        f.findViewById(R.id.btn_trnreport).performClick();
        waitToast(NONE);
        assertEquals(View.GONE, rv.getVisibility());
    }

    @Test
    public void dailyReportIsComingSoon() {
        HomePage home = retailer();
        tap(root(home), "Daily Report");
        // The Daily Report tile only shows a toast; it starts no activity and leaves home open.
        assertEquals("Coming Soon", toast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(home.isFinishing());
    }

    @Test
    public void utilityServiceReport() {
        // Two bill payments and then a mobile recharge; the utility report lists only the two
        // payments.
        op("UB_BillPayment", RET, "SID", "1401", "DATA", "14011|100200300$14013|540");
        op("UB_BillPayment", RET, "SID", "1701", "DATA", "17011|3300445566$17013|650");
        recharge("RA", "9876543210", "10");
        HomePage home = retailer();
        waitForOperators(home);
        tap(root(home), "Utility Service Report");
        OSerRptInput os = follow(OSerRptInput.class);
        RecyclerView rv = os.findViewById(R.id.listTrnReport);
        waitFor("today's bill payments", () -> count(rv) == 2);
        shows(root(os), "Amit Kumar");
        Dialog f = filter(os);
        // The framework pickers set from today and to yesterday, which must be refused without a
        // request.
        date(f.findViewById(R.id.setTrnFromdate), 0);
        date(f.findViewById(R.id.setTrnTodate), 1);
        int sent = server.requests().size();
        f.findViewById(R.id.btn_trnreport).performClick();
        assertEquals(LATE, toast());
        assertEquals(sent, server.requests().size());
        date(f.findViewById(R.id.setTrnFromdate), 1);
        date(f.findViewById(R.id.setTrnTodate), 0);
        // Positions here come from the utility services list, not the recharge operators, and BGM
        // picks the gas payment.
        select(f.findViewById(R.id.trn_operator), operatorIndex(new BasePage().getUtilityServices(os, true), "BGM"));
        f.findViewById(R.id.btn_trnreport).performClick();
        waitFor("the gas payments", () -> count(rv) == 1);
        // The operator code goes out with an empty status, and only the 650.00 gas payment
        // remains.
        assertTrue(last("GetOfflineTransactionReport").contains("<OPRCODE>BGM</OPRCODE><STATUS></STATUS>"));
        shows(root(os), "METRO GAS", "650.00");
        assertFalse(texts(root(os)).contains("Amit Kumar"));
        f = filter(os);
        // Status position 3 leaves no gas payment, so NONE shows and the list hides.
        select(f.findViewById(R.id.trn_status), 3);
        f.findViewById(R.id.btn_trnreport).performClick();
        waitToast(NONE);
        assertEquals(View.GONE, rv.getVisibility());
    }

    // ------ discounts, earnings, last recharges

    @Test
    public void discountMatrixFromBothHomes() {
        HomePage home = retailer();
        tap(root(home), "My Commission");
        DiscountMatrix dm = follow(DiscountMatrix.class);
        // From the retailer's home, My Commission finishes home, while the distributor's Discount
        // Matrix tile below leaves home open.
        assertTrue(home.isFinishing());
        // The matrix is the content view's first child, reached by position since it has no id.
        ListView lv = (ListView) ((ViewGroup) dm.findViewById(android.R.id.content)).getChildAt(0);
        waitFor("the matrix", () -> lv.getAdapter() != null);
        // One row for each operator the server knows.
        assertEquals(server.state().operators.size(), lv.getAdapter().getCount());
        shows(root(dm), "AIRTEL", "2.00 %");
        HomePage dist = loginToHome(DIST, "dist123");
        tap(root(dist), "Discount Matrix");
        follow(DiscountMatrix.class);
        assertFalse(dist.isFinishing());
    }

    @Test
    public void discountLedger() {
        // Recharges of 100 and 50, each giving a discount row.
        recharge("RA", "9876543210", "100");
        recharge("RJ", "9876543211", "50");
        tap(root(retailer()), "Discount Ledger");
        MemberDiscLedgerReportInput dl = follow(MemberDiscLedgerReportInput.class);
        RecyclerView rv = dl.findViewById(R.id.listTrnReport);
        // From tomorrow to today is refused, and no ledger request is sent.
        date(dl.findViewById(R.id.setLedgerFromdate), -1);
        dl.findViewById(R.id.btn).performClick();
        assertEquals(LATE, toast());
        assertNull(last("GetDiscountLedger"));
        date(dl.findViewById(R.id.setLedgerFromdate), 1);
        dl.findViewById(R.id.btn).performClick();
        // From yesterday to today shows both discount rows.
        waitFor("the discount ledger", () -> count(rv) == 2);
        assertTrue(last("GetDiscountLedger").contains("<MEMBERCODE></MEMBERCODE>"));
        shows(root(dl), "Discount on Txn", "2.00");
        // The server's commission total for the retailer is 3.00 across both recharges, while 2.00
        // is a single row's figure.
        assertEquals("3.00", server.commissionOf(RET));
        // Nine to five days ago has no entries; the NONE toast shows and the count is 0.
        date(dl.findViewById(R.id.setLedgerFromdate), 9);
        date(dl.findViewById(R.id.setLedgerTodate), 5);
        dl.findViewById(R.id.btn).performClick();
        waitToast(NONE);
        assertEquals(0, count(rv));
    }

    /** Taps a label of the home's tile adapter that no tile shows (a dormant branch), as a tile of its own. */
    static void tapLabel(HomePage home, int label) {
        // A one-item tile list holding only this label, so the adapter's click handling for it can
        // run.
        ArrayList<listview_data> l = new ArrayList<>();
        l.add(new listview_data(0, home.getString(label)));
        RecyclerView rv = new RecyclerView(home);
        rv.setLayoutManager(new LinearLayoutManager(home));
        rv.setAdapter(new AdapterHomeIcon(home, l));
        // Measuring and laying out at 480 by 480 makes the RecyclerView create and bind its one
        // child; without a layout pass getChildAt(0) would be null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 480);
        rv.getChildAt(0).performClick();
    }

    @Test
    public void earningsReportOneRowAndSeveral() {
        recharge("RA", "9876543210", "100");
        recharge("RJ", "9876543211", "50");
        HomePage home = retailer();
        // Both mobile recharges fall under one service, so the report has one row totalling 100
        // plus 50, 150.00, with 3.00 discount.
        tapLabel(home, R.string.earning_report);
        EarningsReport er = follow(EarningsReport.class);
        RecyclerView rv = er.findViewById(R.id.rv_rpt);
        waitFor("the earnings", () -> count(rv) == 1);
        assertEquals("150.00", text(er, R.id.totamt));
        assertEquals("3.00", text(er, R.id.totdisc));
        // The request uses FD and TD for today's dates.
        assertTrue(last("GetEarningReport").contains("<FD>" + TODAY + "</FD><TD>" + TODAY + "</TD>"));
        // Adding the 300 DTH recharge and searching again gives two services and 150 plus 300,
        // 450.00, in all.
        dthRecharge();
        er.findViewById(R.id.imgsearch).performClick();
        waitFor("two services", () -> count(rv) == 2);
        assertEquals("450.00", text(er, R.id.totamt));
        assertFalse(home.isFinishing());
        // Nine to five days ago has no earnings, so NONE shows and the list hides.
        date(er.findViewById(R.id.setTrnFromdate), 9);
        date(er.findViewById(R.id.setTrnTodate), 5);
        er.findViewById(R.id.imgsearch).performClick();
        waitToast(NONE);
        assertEquals(View.GONE, rv.getVisibility());
        // a reply without JSON shows the generic error
        server.answerNext("GetEarningReport", "Server Error");
        // The canned reply makes the screen show its generic error toast.
        er.findViewById(R.id.imgsearch).performClick();
        waitToast(er.getString(com.norvalia.R.string.error_occured));
    }

    @Test
    public void lastRecharges() {
        HomePage home = retailer();
        tapLabel(home, R.string.last_recharge);
        // With no recharges yet the tile only shows NONE and leaves home open.
        waitToast(NONE);
        assertFalse(home.isFinishing());
        recharge("RA", "9876543210", "10");
        recharge("RV", "9876543211", "20");
        // After two recharges the same tile opens the list and finishes home.
        tapLabel(home, R.string.last_recharge);
        LastRecharge lr = follow(LastRecharge.class);
        assertEquals(2, ((ListView) lr.findViewById(R.id.listLastRecharge)).getAdapter().getCount());
        idle();
        String shown = texts(root(lr));
        // The later RV recharge's operator name comes before the earlier one's, so the newest
        // recharge is listed first.
        assertTrue(shown, shown.indexOf("VI") < shown.indexOf("AIRTEL") && shown.contains("20.00"));
        assertTrue(home.isFinishing());
        // back opens home and leaves this screen
        lr.onBackPressed();
        // Back starts the home screen again.
        follow(HomePage.class);
        assertTrue(lr.isFinishing());
    }

    // ------ the distributor's reports (D0001)

    /** Types into a member field and takes the first suggestion, as a tap on it does (the field then shows its firm). */
    static void chooseMember(AutoCompleteTextView v, String typed) {
        // Setting the text starts the adapter's filtering, whose results arrive later.
        v.setText(typed);
        waitFor("suggestions for " + typed, () -> v.getAdapter().getCount() > 0);
        // Puts the first suggestion's text in with filtering off, so no new filtering pass
        // replaces the results the listener will read.
        v.setText(((Filterable) v.getAdapter()).getFilter().convertResultToString(v.getAdapter().getItem(0)), false);
        // Calls the item click listener directly for position 0 with null views, as a tap on the
        // first suggestion would.
        v.getOnItemClickListener().onItemClick(null, null, 0, 0);
    }

    @Test
    public void memberListSearchAndRefresh() {
        tap(root(distributorHome()), "Member List");
        MemberList ml = follow(MemberList.class);
        RecyclerView rv = ml.findViewById(R.id.listMemberlist);
        // The distributor's two members are listed on opening.
        assertEquals(2, count(rv));
        EditText search = ml.findViewById(R.id.dialog_et_member);
        // Lower-case search text matches one firm.
        search.setText("sita");
        idle();
        assertEquals(1, count(rv));
        shows(root(ml), "Sita Stores");
        search.setText("zzz");
        // Text that matches nothing gives a toast containing Not Found.
        assertTrue(toast(), toast().contains("Not Found"));
        search.setText("");
        assertEquals(2, count(rv));
        // Registers a third member under the distributor; only the refresh button reloads the list
        // to three.
        op("DoRegistration", DIST, "MTYPE", "3", "FNAME", "Kiran", "FIRM", "Kiran Telecom", "MOBILE", "9000000003");
        ml.findViewById(R.id.btnReferesh).performClick();
        waitFor("the refreshed list", () -> count(rv) == 3);
    }

    @Test
    public void topupListPerMemberAndRange() {
        transfer("R0001", "300");
        transfer("R0002", "200");
        tap(root(distributorHome()), "Topup List");
        TopupList tl = follow(TopupList.class);
        RecyclerView rv = tl.findViewById(R.id.topuprcvreport);
        waitFor("today's top-ups", () -> count(rv) == 2);
        // The 300 and 200 transfers sum to 500.00 outstanding.
        assertEquals("500.00", text(tl, R.id.txt_outstanding));
        Dialog f = filter(tl);
        // The range picker opens from the from-date field; from today to yesterday is refused.
        range(tl, f.findViewById(R.id.setLedgerFromdate), 0, 1);
        f.findViewById(R.id.btn).performClick();
        assertEquals(LATE, toast());
        chooseMember(f.findViewById(R.id.autoCompleteTextView1), "SITA");
        range(tl, f.findViewById(R.id.setLedgerFromdate), 1, 0);
        f.findViewById(R.id.btn).performClick();
        waitFor("Sita's top-ups", () -> count(rv) == 1);
        // The chosen member's code goes out, and that member's outstanding is the 200 transfer
        // alone.
        assertTrue(last("GetTopupList").contains("<MEMBERCODE>R0002</MEMBERCODE>"));
        assertEquals("200.00", text(tl, R.id.txt_outstanding));
        shows(root(tl), "Sita Stores");
        // the member field emptied: every member's top-ups again
        f = filter(tl);
        ((AutoCompleteTextView) f.findViewById(R.id.autoCompleteTextView1)).setText("");
        // An emptied member field sends an empty member code, bringing back both rows.
        f.findViewById(R.id.btn).performClick();
        waitFor("every member's top-ups", () -> count(rv) == 2);
        assertTrue(last("GetTopupList").contains("<MEMBERCODE></MEMBERCODE>"));
        f = filter(tl);
        // Nine to five days ago has no top-ups, so NONE shows and the list hides.
        range(tl, f.findViewById(R.id.setLedgerFromdate), 9, 5);
        f.findViewById(R.id.btn).performClick();
        waitToast(NONE);
        assertEquals(View.GONE, rv.getVisibility());
    }

    @Test
    public void memberLedgerOnlyForThePickedMember() {
        tap(root(distributorHome()), "Member Ledger");
        MemberLedger ml = follow(MemberLedger.class);
        Dialog f = latestDialog();
        AutoCompleteTextView member = f.findViewById(R.id.autoCompleteTextView1);
        // Text typed without choosing a suggestion is refused.
        member.setText("SITA");
        f.findViewById(R.id.btn).performClick();
        assertEquals(ml.getString(R.string.plsenterfirm), toast());
        chooseMember(member, "SITA");
        // Choosing a member and then typing another name is refused too, and no ledger request
        // goes out.
        member.setText("RAVI");
        f.findViewById(R.id.btn).performClick();
        assertEquals(ml.getString(R.string.plsenterfirm), toast());
        assertNull(last("GetMemberLedger"));
    }

    @Test
    public void memberLedger() {
        // A 200 transfer that the chosen member's ledger must show.
        transfer("R0002", "200");
        tap(root(distributorHome()), "Member Ledger");
        MemberLedger ml = follow(MemberLedger.class);
        RecyclerView rv = ml.findViewById(R.id.ledgerreport);
        Dialog f = latestDialog();
        assertTrue(f.isShowing());
        // The member dialog is open on arrival, and tapping OK with no member is refused.
        f.findViewById(R.id.btn).performClick();
        assertEquals(ml.getString(R.string.plsenterfirm), toast());
        chooseMember(f.findViewById(R.id.autoCompleteTextView1), "SITA");
        // Two ledger rows on wallet 1 for the chosen member, including the distributor's top-up;
        // the dialog closes.
        f.findViewById(R.id.btn).performClick();
        waitFor("Sita's ledger", () -> count(rv) == 2);
        assertTrue(last("GetMemberLedger").contains("<MEMBERCODE>R0002</MEMBERCODE><WALLET>1</WALLET>"));
        shows(root(ml), "Topup from Dinesh Traders", "1200.00");
        assertFalse(f.isShowing());
        f = filter(ml);
        int sent = server.requests().size();
        // From today to yesterday is refused with no request.
        range(ml, f.findViewById(R.id.setLedgerFromdate), 0, 1);
        assertEquals(LATE, toast());
        assertEquals(sent, server.requests().size());
    }

    @Test
    public void approveAndRejectTopupRequests() {
        request(RET, "500");
        request("9000000002", "200");
        tap(root(distributorHome()), "Topup Request List");
        TopupRequestList tl = follow(TopupRequestList.class);
        ExpandableListView el = tl.findViewById(R.id.exp_list);
        assertEquals(2, el.getExpandableListAdapter().getGroupCount());
        // Accepting the 500 request moves 500 from the distributor to the retailer, leaving
        // 49500.00 and 5500.00.
        answer(tl, el, "R0001", R.id.btnAccept, "ok");
        waitFor("the reloaded list", () -> el.getExpandableListAdapter().getGroupCount() == 1);
        assertEquals("49500.00", server.balanceOf(DIST));
        assertEquals("5500.00", server.balanceOf(RET));
        // Rejecting leaves the second member's balance at 1000.00 and stores the status and remark
        // on that top-up.
        answer(tl, el, "R0002", R.id.btnReject, "no proof");
        waitFor("the emptied list", () -> el.getExpandableListAdapter().getGroupCount() == 0);
        assertEquals("1000.00", server.balanceOf("9000000002"));
        assertEquals(9, server.state().topups.get(1).status);
        assertEquals("no proof", server.state().topups.get(1).remarks);
    }

    @Test
    public void topupRequestDialogOutlivesRecreation() {
        request(RET, "500");
        tap(root(distributorHome()), "Topup Request List");
        TopupRequestList tl = follow(TopupRequestList.class);
        ((ExpandableListView) tl.findViewById(R.id.exp_list)).expandGroup(0);
        idle();
        // Tapping the member code opens the request dialog, a DialogFragment tagged dialog.
        tap(root(tl), "R0001");
        waitFor("the request dialog", () -> tl.getFragmentManager().findFragmentByTag("dialog") != null);
        Bundle saved = new Bundle();
        // Saving state and rebuilding with the same intent and bundle recreates the dialog
        // fragment in the new activity.
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(tl, saved);
        TopupRequestList again = Robolectric.buildActivity(TopupRequestList.class, tl.getIntent()).setup(saved).get();
        Dialog d = ((DialogFragment) again.getFragmentManager().findFragmentByTag("dialog")).getDialog();
        shows(d.getWindow().getDecorView(), "500");
        // Clears earlier toasts so the wait below sees only the answer's toast.
        ShadowToast.reset();
        d.findViewById(R.id.btnAccept).performClick();
        waitFor("the answer", () -> toast() != null);
        // Accepting from the recreated dialog still credits the retailer with the 500.
        assertEquals("5500.00", server.balanceOf(RET));
    }

    /** Opens this member's request, types a remark, taps accept or reject and confirms the answer. */
    static void answer(Activity tl, ExpandableListView el, String mcode, int button, String remark) {
        // Expands the first group so the member's row is on screen to be tapped.
        el.expandGroup(0);
        idle();
        tap(root(tl), mcode);
        waitFor("the request dialog", () -> tl.getFragmentManager().findFragmentByTag("dialog") != null);
        Dialog d = ((DialogFragment) tl.getFragmentManager().findFragmentByTag("dialog")).getDialog();
        ((EditText) d.findViewById(R.id.remarks)).setText(remark);
        // Clears earlier toasts so the wait below sees only this answer's toast.
        ShadowToast.reset();
        d.findViewById(button).performClick();
        waitFor("the answer", () -> toast() != null);
        // The toast must say accepted or rejected to match the tapped button; the confirmation
        // dialog is then closed.
        assertTrue(toast(), toast().contains(button == R.id.btnAccept ? "accepted" : "rejected"));
        ((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void memberOutstanding() {
        transfer("R0001", "300");
        // A 300 transfer less a 100 voucher leaves 200.00 outstanding, in two rows.
        op("DoVoucherEntry", DIST, "MEMBERCODE", "R0001", "VDATE", "", "AMOUNT", "100", "REFNO", "V1", "REMARKS", "");
        HomePage home = distributorHome();
        tap(root(home), "Member Outstanding");
        MemberOutstanding mo = follow(MemberOutstanding.class);
        assertEquals("200.00", text(mo, R.id.txt_ttloutstanding));
        assertEquals(2, ((ListView) mo.findViewById(R.id.listMoutstanding)).getAdapter().getCount());
        shows(root(mo), "Ravi Mobile Shop", "300.00", "100.00");
        // Opening the outstanding screen finishes home.
        assertTrue(home.isFinishing());
    }

    // ------ the report menu and result screens

    @Test
    public void reportFragmentInAHostActivity() {
        // Hosts the report fragment in a bare AppCompatActivity after a distributor login; it
        // shows seven report tiles for that member.
        distributorHome();
        AppCompatActivity host = start(AppCompatActivity.class);
        // commitNow adds the fragment at once, so its views exist before idle.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ReportFragment()).commitNow();
        idle();
        assertEquals(7, count(host.findViewById(R.id.report_recycler_view)));
        shows(root(host), "Transaction Status", "My Ledger", "Topup Received", "Member Ledger", "Member List", "Member Outstanding", "Topup List");
        tap(root(host), "Member List");
        follow(MemberList.class);
        tap(root(host), "Member Outstanding");
        // Tiles still start their screens from the bare host.
        assertEquals(2, ((ListView) follow(MemberOutstanding.class).findViewById(R.id.listMoutstanding)).getAdapter().getCount());
    }

    static Menu menuOf(Activity a) {
        // A PopupMenu's empty menu gives onCreateOptionsMenu somewhere to inflate into.
        Menu m = new PopupMenu(a, root(a)).getMenu();
        a.onCreateOptionsMenu(m);
        return m;
    }

    static void backTo(Activity a, Class<?> expected) {
        a.onBackPressed();
        // The next started activity must be the expected screen, or null when none started, and
        // the screen must be finishing.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(expected.getName(), next == null ? null : next.getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void reportResultScreensAsCallersLeaveThem() {
        transfer("R0001", "300");
        tap(root(distributorHome()), "Topup List");
        TopupList tl = follow(TopupList.class);
        waitFor("today's top-ups", () -> count(tl.findViewById(R.id.topuprcvreport)) == 1);
        // Started on its own after the list has loaded, the result screen still shows the 300.00
        // outstanding.
        TopupListReport tr = start(TopupListReport.class);
        assertEquals("300.00", text(tr, R.id.txt_outstanding));
        // Its menu offers sign-out but no recharge status.
        assertNotNull(menuOf(tr).findItem(com.norvalia.R.id.action_signout));
        assertNull(menuOf(tr).findItem(com.norvalia.R.id.action_recharge_status));
        backTo(tr, TopupList.class);
        TopupReceiveListReport rr = start(TopupReceiveListReport.class);
        // The received-list result screen hides the outstanding area.
        assertEquals(View.GONE, rr.findViewById(R.id.outstandinglayout).getVisibility());
        backTo(rr, TopupReceiveList.class);
        MemberLedgerReport mr = start(MemberLedgerReport.class);
        assertTrue(mr.findViewById(R.id.listmLedger) instanceof ListView);
        assertNotNull(menuOf(mr).findItem(com.norvalia.R.id.action_signout));
        backTo(mr, MemberLedger.class);
        MyLedgerReport my = start(MyLedgerReport.class);
        assertTrue(my.findViewById(R.id.listLedger) instanceof ListView);
        assertNotNull(menuOf(my).findItem(com.norvalia.R.id.action_signout));
        // The utility result screen is checked after a retailer login; its menu offers recharge
        // status, and back only finishes it.
        retailer();
        OSerReport os = start(OSerReport.class);
        assertNotNull(os.findViewById(R.id.listTrnReport));
        assertNotNull(menuOf(os).findItem(com.norvalia.R.id.action_recharge_status));
        os.onBackPressed();
        assertTrue(os.isFinishing());
    }
}
