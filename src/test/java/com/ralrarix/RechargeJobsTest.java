/*
 * Drives the retailer's app end to end under Robolectric: each test logs in, taps a home tile,
 * follows the started activities, fills forms and checks the toasts, dialogs and requests that
 * come back. Balances and transactions are then read from the in-process server's state. Helpers
 * reach the home page, open an operator's form through the OperatorGrid, and wait for a toast or a
 * new AlertDialog. A test that runs several steps on one screen must reset the toast or note the
 * latest dialog before each tap, so a stale message from an earlier step cannot satisfy the wait.
 * The retailer starts with a balance of 5000.00, and each expected balance is that figure less the
 * debit.
 */
package com.ralrarix;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BeansLib.ResponseString;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.OSerDynamicDetail;
import com.novitytech.ntdmoneytransfer.NTDMTReport;
import com.ralrarix.recharge.DTH;
import com.ralrarix.recharge.DTHActivation_connection;
import com.ralrarix.recharge.OperatorGrid;
import com.ralrarix.recharge.Postpaid;
import com.ralrarix.reports.TopupRequestList;
import com.ralrarix.standin.ServiceState;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Recharges, bills, add money, top-up request and KYC, each from the retailer's home tile. */
@RunWith(RobolectricTestRunner.class)
public class RechargeJobsTest extends AppTestBase {
    /**
     * The retailer's mobile number, used as the login, as the key for server balances and
     * requests, and inside the UPI address the Add Money page builds.
     */
    static final String RET = "9000000001";

    /**
     * The decor view covers the whole window, so text searches also reach views outside the
     * content layout.
     */
    static View root(Activity a) { return a.getWindow().getDecorView(); }

    /**
     * Casts without checking, so an id that is not an EditText throws ClassCastException.
     */
    static void set(Activity a, int id, String text) { ((EditText) a.findViewById(id)).setText(text); }

    /** The retailer's home, once its start-up sync has filled the local operator table. */
    HomePage home() {
        HomePage h = loginToHome(RET, "ret123");
        // Later taps open an OperatorGrid, which lists operators from this local table; tapping
        // before the sync has filled it would find no operator cells.
        waitFor("the operator list", () -> {
            // A fresh helper is opened on every poll and closed in the finally, along with its
            // cursor, so no connection is left open while the sync writes.
            DatabaseHelper db = new DatabaseHelper(h);
            android.database.Cursor c = db.getRecordList(DatabaseHelper.sqtable_OperatorList);
            try { return c.getCount() > 0; } finally { c.close(); db.close(); }
        });
        return h;
    }

    /** Login, home tile, then the operator of that tile's grid. */
    <T extends Activity> T open(String tile, String operator, Class<T> cls) {
        // Each step waits for its activity through follow(), so the operator is only tapped once
        // the grid has been started from the tile.
        tap(root(home()), tile);
        tap(root(follow(OperatorGrid.class)), operator);
        return follow(cls);
    }

    /** Taps and returns the toast it shows at once (a local check) or after the server answers. */
    static String toastAfter(View button) {
        // Clearing old toasts first means the wait cannot be satisfied by a message left over from
        // an earlier tap in the same test.
        ShadowToast.reset();
        button.performClick();
        waitForToast("a message");
        return toast();
    }

    /** Taps and waits for a new AlertDialog (or a toast, then null). */
    static AlertDialog alertOn(Runnable tap) {
        // The dialog that was latest before the tap is kept, so the wait ends only on a different
        // dialog, compared by identity.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        ShadowToast.reset();
        tap.run();
        // A toast also ends the wait, because failing checks answer with a toast instead of a
        // dialog; the null return then tells the caller no dialog appeared.
        waitFor("a dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != before || toast() != null);
        return ShadowAlertDialog.getLatestAlertDialog() == before ? null : ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * On a null dialog the toast text is returned with a prefix, so a failing assertion shows what
     * came up instead.
     */
    static String msg(AlertDialog d) { return d == null ? "toast: " + toast() : shadowOf(d).getMessage().toString(); }

    static void ok(AlertDialog d) {
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the work posted by the button's listener, such as starting
        // the next activity, run before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the clock run so Picasso's batched results reach the views. */
    static void settle() throws InterruptedException {
        // Background loading threads need real time, hence the sleep, while callbacks posted to
        // the paused main looper need its virtual clock moved on; ten rounds give 500 ms of real
        // time and 2.5 s of looper time.
        for (int i = 0; i < 10; i++) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250)); }
    }

    static String logo(ImageView v) {
        // Robolectric describes a bitmap by where it came from, for example a resource name or its
        // size, which lets the tests tell a bundled logo from a decoded file; a drawable that is
        // not a BitmapDrawable throws ClassCastException.
        return shadowOf(((BitmapDrawable) v.getDrawable()).getBitmap()).getDescription();
    }

    ServiceState.Txn lastTxn() {
        // Reads under the state object's lock. With no transactions the index is -1 and the call
        // throws.
        synchronized (server.state()) { return server.state().transactions.get(server.state().transactions.size() - 1); }
    }

    /**
     * A successful prepaid recharge: confirmation, result, debit and the transaction record. The
     * wallet goes from 5000.00 to 4801.00 after 199, and the transaction stores the amount as
     * 19900, that is, 199 times 100.
     */
    @Test
    public void prepaidRechargeDebitsWalletAndRecordsTransaction() {
        PrepaidActivity p = open("Prepaid", "JIO", PrepaidActivity.class);
        set(p, R.id.pCustomermobile, "9876543210");
        set(p, R.id.pAmount, "199");
        set(p, R.id.pAmount2, "199");
        set(p, R.id.pPin, "1234");
        AlertDialog confirm = alertOn(() -> p.findViewById(R.id.button4).performClick());
        assertEquals("Operator : JIO\nType : Topup\nMobile No : 9876543210\nAmount : 199", msg(confirm));
        AlertDialog result = alertOn(() -> confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick());
        assertTrue(msg(result), msg(result).startsWith("Recharge of Rs 199.00 for 9876543210 on JIO successful"));
        assertEquals("4801.00", server.balanceOf(RET));
        // The app's cached balance pair updates its first part to the new wallet figure, while its
        // second part stays at 2000.00, the figure the money transfer page also shows.
        assertEquals("4801.00|2000.00", ResponseString.getBal());
        ServiceState.Txn t = lastTxn();
        assertEquals("9876543210 JIO 19900 Success", t.cust + " " + t.op.name + " " + t.amount + " " + t.status);
        ok(result);
        // Confirming the result returns to the operator grid with the tile's tag.
        assertEquals("Prepaid", follow(OperatorGrid.class).getIntent().getStringExtra("TAG"));
    }

    /**
     * Checks run in a fixed order, and each one is passed in turn by filling in one more field.
     * With the confirm amount empty the message is still "Please enter amount"; a different
     * confirm amount gives "Please enter confirm amount"; zero gives "Please enter correct
     * amount".
     */
    @Test
    public void prepaidChecksOnNumberAmountPinAndTooSmallBalance() {
        PrepaidActivity p = open("Prepaid", "AIRTEL", PrepaidActivity.class);
        View submit = p.findViewById(R.id.button4);
        assertEquals("Please enter mobile number", toastAfter(submit));
        set(p, R.id.pCustomermobile, "98765");
        assertEquals("Please enter 10 digit mobile number", toastAfter(submit));
        set(p, R.id.pCustomermobile, "9876543210");
        assertEquals("Please enter amount", toastAfter(submit));
        set(p, R.id.pAmount, "100");
        assertEquals("Please enter amount", toastAfter(submit));
        set(p, R.id.pAmount2, "150");
        assertEquals("Please enter confirm amount", toastAfter(submit));
        set(p, R.id.pAmount, "0");
        set(p, R.id.pAmount2, "0");
        assertEquals("Please enter correct amount", toastAfter(submit));
        set(p, R.id.pAmount, "6000");
        set(p, R.id.pAmount2, "6000");
        // 6000 passes the local amount checks, so the next complaint is the missing PIN; the
        // amount only fails at the server, which rejects it against the 5000.00 balance.
        assertEquals("Please enter SMS PIN", toastAfter(submit));
        set(p, R.id.pPin, "9999");
        assertEquals("Please enter correct SMS PIN", toastAfter(submit));
        // All checks so far, including the wrong PIN, are settled on the phone: no recharge
        // request has reached the server.
        assertNull(server.lastRequest("MobileRecharge"));
        set(p, R.id.pPin, "1234");
        AlertDialog confirm = alertOn(submit::performClick);
        // After confirmation the server answers with a toast and no result dialog; nothing is
        // debited, no transaction is recorded, and the submit button can be used again.
        assertNull(alertOn(() -> confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()));
        assertEquals("Insufficient balance", toast());
        assertEquals("5000.00", server.balanceOf(RET));
        assertTrue(server.state().transactions.isEmpty());
        assertTrue("submit usable again", submit.isClickable());
    }

    /**
     * Tapping the offers button with a number starting with 5 gives the same message as an empty
     * number and sends no request. A valid number opens a list dialog, and picking row 1 copies
     * the offer's amount, 299, into the amount field and closes the dialog.
     */
    @Test
    public void rOffersOfTheNumberFillTheAmount() {
        PrepaidActivity p = open("Prepaid", "AIRTEL", PrepaidActivity.class);
        set(p, R.id.pCustomermobile, "5876543210");
        assertEquals("Please enter mobile number", toastAfter(p.findViewById(R.id.btnRoffer)));
        assertNull(server.lastRequest("GetPrepaidROffer_Dynamic"));
        set(p, R.id.pCustomermobile, "9876543210");
        p.findViewById(R.id.btnRoffer).performClick();
        // The dialog counts as the offers list only once it contains the list view, since other
        // dialogs may be the latest one while the request is in flight.
        waitFor("the offers", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(com.norvalia.R.id.product_listview) != null);
        Dialog offers = ShadowDialog.getLatestDialog();
        String shown = texts(offers.getWindow().getDecorView());
        assertTrue(shown, shown.contains("299\nDescription\n2 GB per day, unlimited calls, 28 days"));
        shadowOf((ListView) offers.findViewById(com.norvalia.R.id.product_listview)).performItemClick(1);
        assertEquals("299", ((EditText) p.findViewById(R.id.pAmount)).getText().toString());
        assertFalse(offers.isShowing());
        // an empty answer: the spinner goes and the error is shown
        server.answerNext("GetPrepaidROffer_Dynamic", "");
        assertEquals("Error occurred", toastAfter(p.findViewById(R.id.btnRoffer)));
        assertFalse(latestDialog().isShowing());
    }

    /**
     * The plans button opens a web page whose URL carries the operator's code as its op parameter.
     */
    @Test
    public void viewPlansOpensTheOperatorsPlansPage() {
        PrepaidActivity p = open("Prepaid", "BSNL", PrepaidActivity.class);
        p.findViewById(R.id.viewPlans).performClick();
        ViewPlans plans = follow(ViewPlans.class);
        assertEquals("https://www.recharge-portal.example/mRechargeWSA/Plans.aspx?op=RB",
                shadowOf((android.webkit.WebView) plans.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    /**
     * A DTH recharge follows the prepaid flow, with a customer ID in place of a mobile number.
     * 5000.00 less 300 leaves 4700.00, and the fifth field of the customer's record on the server
     * reads 450.00 after the recharge.
     */
    @Test
    public void dthRechargeAndItsChecks() {
        DTH d = open("DTH", "TATA PLAY", DTH.class);
        View submit = d.findViewById(R.id.button4);
        assertEquals("Please enter customer ID", toastAfter(submit));
        set(d, R.id.pCustomermobile, "1012345678");
        assertEquals("Please enter amount", toastAfter(submit));
        set(d, R.id.pAmount, "300");
        set(d, R.id.pPin, "4321");
        assertEquals("Please enter correct SMS PIN", toastAfter(submit));
        set(d, R.id.pPin, "1234");
        AlertDialog confirm = alertOn(submit::performClick);
        assertEquals("Operator : TATA PLAY\nType : Topup\nCustomer ID : 1012345678\nAmount : 300", msg(confirm));
        AlertDialog result = alertOn(() -> confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick());
        assertTrue(msg(result), msg(result).startsWith("Recharge of Rs 300.00 for 1012345678 on TATA PLAY successful"));
        assertEquals("4700.00", server.balanceOf(RET));
        // The customer record is keyed by a prefix, a bar and the customer ID.
        assertEquals("450.00", server.state().dthCustomers.get("DT|1012345678")[4]);
        ok(result);
        assertEquals("DTH Recharge", follow(OperatorGrid.class).getIntent().getStringExtra("TAG"));
    }

    @Test
    public void dthCustomerInfoAndUnknownCustomer() {
        DTH d = open("DTH", "DISH TV", DTH.class);
        View info = d.findViewById(R.id.info_btn);
        assertEquals("Please Enter Customer Number", toastAfter(info));
        set(d, R.id.pCustomermobile, "2012345678");
        AlertDialog shown = alertOn(info::performClick);
        assertEquals("Customer Name: Meena Joshi\nBalance: Rs 20.00\nPlan: Family Pack\nDue Date: 05/11/2026\nStatus: Active\nOperator: DISH TV", msg(shown));
        shown.dismiss();
        set(d, R.id.pCustomermobile, "1012345678");
        assertEquals("Customer 1012345678 not found on DISH TV", toastAfter(info));
    }

    /**
     * A postpaid bill uses button2 and keeps the 10-digit check. 5000.00 less 450 leaves 4550.00,
     * and the recorded transaction's operator has type 3.
     */
    @Test
    public void postpaidBillPaidFromWallet() {
        Postpaid p = open("Postpaid", "JIO POSTPAID", Postpaid.class);
        set(p, R.id.pCustomermobile, "987654321");
        set(p, R.id.pAmount, "450");
        set(p, R.id.pPin, "1234");
        assertEquals("Please enter 10 digit mobile number", toastAfter(p.findViewById(R.id.button2)));
        set(p, R.id.pCustomermobile, "9876543210");
        AlertDialog confirm = alertOn(() -> p.findViewById(R.id.button2).performClick());
        AlertDialog result = alertOn(() -> confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick());
        assertTrue(msg(result), msg(result).startsWith("Recharge of Rs 450.00 for 9876543210 on JIO POSTPAID successful"));
        assertEquals("4550.00", server.balanceOf(RET));
        assertEquals(3, lastTxn().op.type);
    }

    /**
     * A booking multiplies the selected pack by the chosen connection count. Worked example: the
     * radio labelled two with a 1999.00 pack and a 200.00 discount debits 2 × (1999 − 200) =
     * 3598.00, which leaves 5000.00 − 3598.00 = 1402.00.
     */
    @Test
    public void dthActivationBooksConnections() {
        tap(root(home()), "DTH Activation");
        DTHActivation_connection a = follow(DTHActivation_connection.class);
        // The amount and discount fields are only set once the offer packs have loaded into the
        // spinner.
        waitFor("the offer packs", () -> ((Spinner) a.findViewById(R.id.offerPack)).getCount() > 0);
        assertEquals("1999.00 / 200.00", ((TextView) a.findViewById(R.id.oamount)).getText() + " / " + ((TextView) a.findViewById(R.id.odisc)).getText());
        ((android.widget.RadioButton) a.findViewById(R.id.two)).setChecked(true);
        set(a, R.id.fname, "Anil");
        set(a, R.id.lname, "Rao");
        set(a, R.id.mobile, "9876500000");
        set(a, R.id.address, "12 Main Road");
        set(a, R.id.city, "Pune");
        set(a, R.id.pincode, "411001");
        // The state spinner starts on an entry that counts as no selection; with everything else
        // filled in, that is the only check left to fail.
        assertEquals("Please select state", toastAfter(a.findViewById(R.id.btn_submit)));
        ((Spinner) a.findViewById(R.id.state)).setSelection(1);
        assertEquals("DTH activation booked for Anil Rao: 2 x Hindi Smart Pack 1 month on TATA PLAY, Rs 3598.00 debited. Booking No 100001",
                toastAfter(a.findViewById(R.id.btn_submit)));
        assertEquals("1402.00", server.balanceOf(RET));
        // the home page shows the new balance
        awaitAnswers();
        a.onBackPressed();
        assertEquals("1402.00", ((TextView) follow(HomePage.class).findViewById(R.id.txt_mainwallet)).getText().toString());
    }

    /**
     * An electricity bill: the form is built from the server's field list. Tags are "FIELD" plus
     * the field id for text fields, "spinner" plus the id for list fields, and "FIELDPIN" for the
     * PIN.
     */
    @Test
    public void electricityBillWithMasterListVerifiedAndPaid() {
        OSerDynamicDetail d = open("Electricity", "STATE ELECTRICITY BOARD", OSerDynamicDetail.class);
        LinearLayout form = d.findViewById(com.norvalia.R.id.detail_container);
        // The billing-unit spinner exists before its entries arrive, so the wait also requires all
        // four of its entries.
        waitFor("the billing units", () -> form.findViewWithTag("spinner14024") != null && ((Spinner) form.findViewWithTag("spinner14024")).getCount() == 4);
        assertEquals("Consumer No", ((EditText) form.findViewWithTag("FIELD14021")).getHint().toString());
        assertTrue(texts(form), texts(form).contains("Billing Unit\n--- Select ---"));
        View verify = d.findViewById(com.norvalia.R.id.btninfo), pay = d.findViewById(com.norvalia.R.id.btnSubmit);
        ((EditText) form.findViewWithTag("FIELD14021")).setText("400500601");
        assertEquals("Invalid consumer number 400500601 for STATE ELECTRICITY BOARD", toastAfter(verify));
        ((EditText) form.findViewWithTag("FIELD14021")).setText("400500600");
        // Verifying a known consumer shows the bill in a dialog and copies the amount and customer
        // name into their fields; the name is later stored on the transaction.
        AlertDialog bill = alertOn(verify::performClick);
        assertEquals("Customer Name : Prakash Jha\nBill Date : 03/10/2026\nDue Date : 23/10/2026\nBill No : ES1001\n", msg(bill));
        bill.dismiss();
        assertEquals("875.00", ((EditText) form.findViewWithTag("FIELD14023")).getText().toString());
        assertEquals("Prakash Jha", ((EditText) form.findViewWithTag("FIELD14022")).getText().toString());
        // Leaving the billing unit on "--- Select ---" blocks payment even though verification
        // succeeded.
        assertEquals("Select Billing Unit", toastAfter(pay));
        ((Spinner) form.findViewWithTag("spinner14024")).setSelection(2);
        ((EditText) form.findViewWithTag("FIELDPIN")).setText("1111");
        assertEquals("Please enter correct SMS PIN", toastAfter(pay));
        ((EditText) form.findViewWithTag("FIELDPIN")).setText("1234");
        AlertDialog paid = alertOn(pay::performClick);
        assertTrue(msg(paid), msg(paid).startsWith("Bill payment of Rs 875.00 for consumer 400500600 on STATE ELECTRICITY BOARD successful"));
        // The payment request sends each field as its id, a bar and its value, with $ between
        // fields; for the billing unit the value sent belongs to the chosen entry, not its label.
        // Paying 875 leaves 5000.00 − 875.00 = 4125.00.
        assertTrue(server.lastRequest("UB_BillPayment"), server.lastRequest("UB_BillPayment").contains("14024|4602$"));
        assertEquals("4125.00", server.balanceOf(RET));
        assertEquals("Prakash Jha", lastTxn().custName);
        ok(paid);
        // The intent is taken from the application and resolved through the package manager, so
        // the target class is known however the intent names it.
        Intent back = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ResolveInfo to = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(back, 0);
        assertEquals(OperatorGrid.class.getName(), to.activityInfo.name);
        assertEquals("Electricity", back.getStringExtra("TAG"));
    }

    /**
     * The water board's form is built from its own field list. The form's menu signs out with
     * exactly one logout request carrying the retailer's number, and then the login screen opens.
     */
    @Test
    public void waterBillTileOpensTheBillFormAndItsMenuSignsOut() {
        OSerDynamicDetail d = open("Water Bill", "CITY WATER BOARD", OSerDynamicDetail.class);
        LinearLayout form = d.findViewById(com.norvalia.R.id.detail_container);
        waitFor("the fields", () -> form.findViewWithTag("FIELDPIN") != null);
        assertNotNull(form.findViewWithTag("FIELD19011"));
        // the menu's sign out: one DoLogout, then the launcher
        shadowOf(d).clickMenuItem(com.norvalia.R.id.action_signout);
        follow(LoginActivity.class);
        assertEquals(1, server.requests().stream().filter(r -> r[0].equals("DoLogout")).count());
        assertTrue(server.lastRequest("DoLogout").contains("<MOBILENO>" + RET + "</MOBILENO>"));
    }

    /** A field list reply: each field "id|name|type|ISPF|ISAF", all mandatory. */
    static String fieldList(String... fields) {
        // Builds the JSON reply of a field list; every field gets a MAXLEN of 20 and a mandatory
        // flag of 1. For example, "14021|Consumer No|Text|1|0" becomes
        // {"FLDID":"14021","FLDNAME":"Consumer
        // No","FLDTYPE":"Text","MAXLEN":20,"ISPF":1,"ISAF":0,"ISMND":1}.
        StringBuilder sb = new StringBuilder();
        for (String f : fields) {
            // The bar is escaped because split takes a regular expression; a field name that
            // contains a bar would shift the parts.
            String[] p = f.split("\\|");
            // A comma is added only before fields after the first. The flag parts go in unquoted,
            // so they must be numbers for the JSON to parse.
            sb.append(sb.length() == 0 ? "" : ",").append("{\"FLDID\":\"" + p[0] + "\",\"FLDNAME\":\"" + p[1] + "\",\"FLDTYPE\":\"" + p[2]
                    + "\",\"MAXLEN\":20,\"ISPF\":" + p[3] + ",\"ISAF\":" + p[4] + ",\"ISMND\":1}");
        }
        return "{\"MRRESP\":{\"STCODE\":0,\"STMSG\":[" + sb + "],\"ISVBE\":1}}";
    }

    /** The board's bill form, its field list answered with two lists: the board's billing units and the hospital's wards. */
    LinearLayout twoListForm() {
        // Only the next field-list request gets this reply; the form then has two list fields, and
        // each one's entries are loaded separately.
        server.answerNext("UB_GetFieldList", fieldList("14021|Consumer No|Text|1|0", "14024|Billing Unit|master|0|0", "28014|Ward|master|0|0", "14023|Amount|Numeric|0|1"));
        OSerDynamicDetail d = open("Electricity", "STATE ELECTRICITY BOARD", OSerDynamicDetail.class);
        LinearLayout form = d.findViewById(com.norvalia.R.id.detail_container);
        // Both spinners must exist and be filled before the form is returned, since the two lists
        // may arrive in either order.
        waitFor("both lists", () -> form.findViewWithTag("spinner28014") != null && ((Spinner) form.findViewWithTag("spinner14024")).getCount() > 0
                && ((Spinner) form.findViewWithTag("spinner28014")).getCount() > 0);
        return form;
    }

    /**
     * Each list keeps its own entries: 4 billing units and 3 wards. The payment request carries
     * every field in form order, each with the value of its own list's selection, so lists mixed
     * up with each other would fail the exact substring.
     */
    @Test
    public void billFormWithTwoListsShowsAndSendsEachListsOwnValues() {
        LinearLayout form = twoListForm();
        assertEquals(4, ((Spinner) form.findViewWithTag("spinner14024")).getCount());
        assertEquals(3, ((Spinner) form.findViewWithTag("spinner28014")).getCount());
        assertTrue(texts(form), texts(form).contains("Billing Unit\n--- Select ---\nWard\n--- Select ---"));
        ((EditText) form.findViewWithTag("FIELD14021")).setText("400500600");
        ((Spinner) form.findViewWithTag("spinner14024")).setSelection(2);
        ((Spinner) form.findViewWithTag("spinner28014")).setSelection(1);
        ((EditText) form.findViewWithTag("FIELD14023")).setText("875");
        ((EditText) form.findViewWithTag("FIELDPIN")).setText("1234");
        AlertDialog paid = alertOn(form.getRootView().findViewById(com.norvalia.R.id.btnSubmit)::performClick);
        assertTrue(msg(paid), msg(paid).startsWith("Bill payment of Rs 875.00 for consumer 400500600"));
        assertTrue(server.lastRequest("UB_BillPayment"), server.lastRequest("UB_BillPayment").contains("14024|4602$28014|6901$14023|875"));
    }

    /**
     * Without an amount field, verification still shows the bill and fills the name field.
     */
    @Test
    public void billFormWithoutAmountFieldShowsTheVerifiedBill() {
        server.answerNext("UB_GetFieldList", fieldList("14021|Consumer No|Text|1|0", "14022|Customer Name|Text|0|0"));
        OSerDynamicDetail d = open("Electricity", "STATE ELECTRICITY BOARD", OSerDynamicDetail.class);
        LinearLayout form = d.findViewById(com.norvalia.R.id.detail_container);
        waitFor("the fields", () -> form.findViewWithTag("FIELD14022") != null);
        ((EditText) form.findViewWithTag("FIELD14021")).setText("400500600");
        AlertDialog bill = alertOn(d.findViewById(com.norvalia.R.id.btninfo)::performClick);
        assertTrue(msg(bill), msg(bill).startsWith("Customer Name : Prakash Jha\n"));
        assertEquals("Prakash Jha", ((EditText) form.findViewWithTag("FIELD14022")).getText().toString());
    }

    /** The board's bill form with its consumer number filled in. */
    OSerDynamicDetail boardForm() {
        OSerDynamicDetail d = open("Electricity", "STATE ELECTRICITY BOARD", OSerDynamicDetail.class);
        LinearLayout form = d.findViewById(com.norvalia.R.id.detail_container);
        waitFor("the billing units", () -> form.findViewWithTag("spinner14024") != null && ((Spinner) form.findViewWithTag("spinner14024")).getCount() == 4);
        ((EditText) form.findViewWithTag("FIELD14021")).setText("400500600");
        return d;
    }

    /**
     * A null reply ends in "Error occurred" and a reply that is not JSON ends in "Data Parsing
     * Error". After each, the progress dialog must be down again, or the next request would start
     * with it still up.
     */
    @Test
    public void billVerifyFailingOnTheNetworkOrWithoutJsonSaysSo() {
        OSerDynamicDetail d = boardForm();
        server.answerNext("UB_VerifyBill", null);
        assertEquals("Error occurred", toastAfter(d.findViewById(com.norvalia.R.id.btninfo)));
        assertFalse(com.norvalia.BasePage.showProgressDialogrunng());
        server.answerNext("UB_VerifyBill", "Server Error");
        assertEquals("Data Parsing Error", toastAfter(d.findViewById(com.norvalia.R.id.btninfo)));
        assertFalse(com.norvalia.BasePage.showProgressDialogrunng());
    }

    /**
     * A network failure on payment gives the same error toast and also takes the progress dialog
     * down.
     */
    @Test
    public void billPaymentFailingOnTheNetworkSaysSo() {
        OSerDynamicDetail d = boardForm();
        LinearLayout form = d.findViewById(com.norvalia.R.id.detail_container);
        ((Spinner) form.findViewWithTag("spinner14024")).setSelection(2);
        ((EditText) form.findViewWithTag("FIELD14023")).setText("875");
        ((EditText) form.findViewWithTag("FIELDPIN")).setText("1234");
        server.answerNext("UB_BillPayment", null);
        assertEquals("Error occurred", toastAfter(d.findViewById(com.norvalia.R.id.btnSubmit)));
        assertFalse(com.norvalia.BasePage.showProgressDialogrunng());
    }

    /**
     * A failed field-list request gives the error toast while the form opens, and leaves no
     * progress dialog running.
     */
    @Test
    public void billFormFieldListFailingOnTheNetworkSaysSo() {
        server.answerNext("UB_GetFieldList", null);
        open("Electricity", "STATE ELECTRICITY BOARD", OSerDynamicDetail.class);
        waitFor("the error", () -> "Error occurred".equals(toast()));
        assertFalse(com.norvalia.BasePage.showProgressDialogrunng());
    }

    /**
     * A reply that is not JSON shows no toast, so the test waits for the progress dialog to end
     * and then finds no fields built.
     */
    @Test
    public void billFormFieldListAnsweredWithoutJsonLeavesTheFormEmpty() {
        server.answerNext("UB_GetFieldList", "Server Error");
        OSerDynamicDetail d = open("Electricity", "STATE ELECTRICITY BOARD", OSerDynamicDetail.class);
        waitFor("the answer", () -> !com.norvalia.BasePage.showProgressDialogrunng());
        assertEquals(0, ((LinearLayout) d.findViewById(com.norvalia.R.id.detail_container)).getChildCount());
    }


    /**
     * Prepaid's first operator shows a logo bundled as a drawable. Electricity's first operator
     * has none: the placeholder is shown while the server's logo is fetched and saved as 1401.jpg
     * in an app-named folder under DCIM, and the next visit shows that 64-pixel file.
     */
    @Test
    public void logosBundledOrDownloadedAndShownNextTime() throws Exception {
        tap(root(home()), "Prepaid");
        OperatorGrid grid = follow(OperatorGrid.class);
        settle();
        RecyclerView list = grid.findViewById(R.id.recycler_view);
        assertTrue(logo(list.getChildAt(0).findViewById(R.id.item_image)).startsWith("Bitmap for resource:com.ralrarix:drawable/pr1 "));
        grid.onBackPressed();
        // no bundled logo: the placeholder while the server's logo is fetched and saved
        tap(root(follow(HomePage.class)), "Electricity");
        grid = follow(OperatorGrid.class);
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                com.norvalia.BeansLib.CommonSettingGeSe.getAppName() + "/1401.jpg");
        // The file is written after the placeholder is set, so the grid now open keeps the
        // placeholder until it is opened again.
        waitFor("the saved logo", saved::exists);
        settle();
        list = grid.findViewById(R.id.recycler_view);
        assertTrue(logo(list.getChildAt(0).findViewById(R.id.item_image)).startsWith("Bitmap for resource:com.ralrarix:drawable/imagenotavailable "));
        assertEquals(64, android.graphics.BitmapFactory.decodeFile(saved.getPath()).getWidth());
        grid.onBackPressed();
        tap(root(follow(HomePage.class)), "Electricity");
        grid = follow(OperatorGrid.class);
        settle();
        list = grid.findViewById(R.id.recycler_view);
        // the next time the grid opens it shows the saved logo, 64 pixels a side
        assertTrue(logo(list.getChildAt(0).findViewById(R.id.item_image)).contains("with width 64 and height 64"));
    }

    /**
     * The cell is fetched before the search text is typed, so its click comes from the grid as it
     * stood before the search result took its place; the click must start nothing and leave the
     * grid open.
     */
    @Test
    public void operatorTappedAsTheSearchReplacesTheGridDoesNothing() {
        tap(root(home()), "Prepaid");
        OperatorGrid grid = follow(OperatorGrid.class);
        View cell = ((RecyclerView) grid.findViewById(R.id.recycler_view)).getChildAt(0);
        set(grid, R.id.dialog_et_operator, "AIRTEL");
        cell.performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(grid.isFinishing());
    }

    /**
     * The money transfer tile opens the module's home page, which asks for the balance;
     * ResponseString keeps the status of the last reply, so "0" there together with a recorded
     * GetBalance means the answer has been read. button1 opens the module's report.
     */
    @Test
    public void moneyTransferTileOpensModuleStandIn() {
        tap(root(home()), "Money Transfer");
        NTDMTHomePage mt = follow(NTDMTHomePage.class);
        waitFor("the balance", () -> server.lastRequest("GetBalance") != null && ResponseString.getStcode().equals("0"));
        assertEquals("2000.00", ((TextView) mt.findViewById(R.id.dmr_bal)).getText().toString());
        mt.findViewById(R.id.button1).performClick();
        follow(NTDMTReport.class);
    }

    /**
     * The report opened from its own tile carries "home" in the extra of the same name.
     */
    @Test
    public void moneyTransferReportTileOpensModuleReport() {
        tap(root(home()), "Money Transfer Report");
        NTDMTReport r = follow(NTDMTReport.class);
        assertEquals("home", r.getIntent().getStringExtra("home"));
    }

    /**
     * Add Money shows the account, draws a QR code and checks the amount against 10 and 50000,
     * with one message for both limits. A valid amount starts a chooser for result that wraps a
     * UPI pay URI with the retailer's address, shop name, amount and INR.
     */
    @Test
    public void addMoneyShowsQrCodeAccountAndAmountLimits() {
        tap(root(home()), "Add Money");
        IcIcIUPI u = follow(IcIcIUPI.class);
        waitFor("the account", () -> ((TextView) u.findViewById(R.id.accountno)).getText().length() > 0);
        assertEquals("Portal Virtual Bank 77999000000001 PVBK0000101", ((TextView) u.findViewById(R.id.bankname)).getText() + " "
                + ((TextView) u.findViewById(R.id.accountno)).getText() + " " + ((TextView) u.findViewById(R.id.ifsc)).getText());
        Bitmap qr = ((BitmapDrawable) ((ImageView) u.findViewById(R.id.iv_qrcode)).getDrawable()).getBitmap();
        assertTrue(qr.getWidth() > 20);
        View pay = u.findViewById(R.id.btnupipayment);
        assertEquals("Please enter amount", toastAfter(pay));
        set(u, R.id.et_amount, "9");
        assertEquals("Please Enter The Amount 10.0 Min  and 50000.0 Max ", toastAfter(pay));
        set(u, R.id.et_amount, "99999999999");
        assertEquals("Please Enter The Amount 10.0 Min  and 50000.0 Max ", toastAfter(pay));
        set(u, R.id.et_amount, "500");
        pay.performClick();
        Intent chooser = shadowOf(u).getNextStartedActivityForResult().intent;
        Intent upi = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("upi://pay?pa=9000000001@rechargeportal&pn=Ravi%20Mobile%20Shop&am=500&cu=INR", upi.getDataString());
    }

    /**
     * Points shared storage at the parent of the public directory, so DCIM lies under the storage
     * root. An activity that accepts ACTION_SEND for image types is registered so the share has a
     * target; the shared QR code must then arrive as a content URI whose stream decodes to an
     * image wider than 20 pixels.
     */
    @Test
    public void addMoneySharesTheSavedQrCodeAsContent() throws Exception {
        // shared storage as on a phone: its DCIM folder under the storage root
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath());
        tap(root(home()), "Add Money");
        IcIcIUPI u = follow(IcIcIUPI.class);
        waitFor("the QR code", () -> ((ImageView) u.findViewById(R.id.iv_qrcode)).getDrawable() instanceof BitmapDrawable);
        ComponentName share = new ComponentName("com.whatsapp", "com.whatsapp.Share");
        IntentFilter images = new IntentFilter(Intent.ACTION_SEND);
        images.addCategory(Intent.CATEGORY_DEFAULT);
        images.addDataType("image/*");
        shadowOf(u.getPackageManager()).addActivityIfNotPresent(share);
        shadowOf(u.getPackageManager()).addIntentFilterForActivity(share, images);
        u.findViewById(R.id.btnshare).performClick();
        Uri sent = shadowOf(u).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", sent.getScheme());
        assertTrue(android.graphics.BitmapFactory.decodeStream(u.getContentResolver().openInputStream(sent)).getWidth() > 20);
    }

    /**
     * The bank spinner fills with the parent's one bank, whose account and IFSC appear beside it.
     * Payment option 3 leads to a confirmation dialog, and confirming sends request 2001. Logging
     * in as the parent then shows it in the request list with the retailer's name and 700.00.
     */
    @Test
    public void topupRequestShowsInParentsRequestList() {
        tap(root(home()), "Topup Request");
        TopupRequest t = follow(TopupRequest.class);
        Spinner bank = t.findViewById(R.id.bankOption);
        waitFor("the parent's banks", () -> bank.getCount() == 1);
        assertEquals("555566667777 / TRDB0000456", ((TextView) t.findViewById(R.id.txtbankOption)).getText().toString());
        set(t, R.id.amount, "700");
        assertEquals("Please select payment method", toastAfter(t.findViewById(R.id.btnSubmit)));
        ((Spinner) t.findViewById(R.id.paymentOption)).setSelection(3);
        AlertDialog wallet = alertOn(() -> t.findViewById(R.id.btnSubmit).performClick());
        // Cleared before confirming, so the wait below only accepts the toast from this request's
        // answer.
        ShadowToast.reset();
        wallet.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast("the request's answer");
        assertEquals("Top-up request 2001 of Rs 700.00 sent to Dinesh Traders", toast());
        tap(root(loginToHome("9000000010", "dist123")), "Topup Request List");
        String shown = texts(root(follow(TopupRequestList.class)));
        assertTrue(shown, shown.contains("Ravi Mobile Shop\nOrder ID\n2001\nOrder amount\n700.00"));
    }

    /**
     * Another retailer's home has no KYC Upload tile. For this retailer the ID number and then a
     * picture are required; a 4×4 PNG written to the cache is returned as the picker's result, and
     * the server then stores the PAN number and a non-empty image under R0001.
     */
    @Test
    public void kycUploadOnlyForTheNamedMember() throws Exception {
        assertNull(find(root(loginToHome("9000000002", "ret234")), "KYC Upload"));
        tap(root(home()), "KYC Upload");
        New_KYCUpload k = follow(New_KYCUpload.class);
        assertEquals("Please enter ID number", toastAfter(k.findViewById(R.id.submitBtn)));
        set(k, R.id.proof_pancard_no, "CCCPR3333C");
        assertEquals("Please upload PAN picture", toastAfter(k.findViewById(R.id.submitBtn)));
        File f = new File(k.getCacheDir(), "pan.png");
        try (FileOutputStream o = new FileOutputStream(f)) { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, o); }
        k.findViewById(R.id.proof_pancard_image).performClick();
        // The picker intent is taken from the activity and answered with RESULT_OK and the file
        // URI, as if a picture had been chosen.
        shadowOf(k).receiveResult(shadowOf(k).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        assertEquals("KYC documents received for R0001: PAN", toastAfter(k.findViewById(R.id.submitBtn)));
        assertEquals("CCCPR3333C", server.state().kyc.get("R0001").get("PANNO"));
        assertFalse(server.state().kyc.get("R0001").get("PANIMG").isEmpty());
    }
}
