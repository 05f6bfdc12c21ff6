/*
 * Exercises the member-management screens reached from a distributor's home page: registration,
 * member list, top-up transfer, vouchers, member debit and settings. It also covers a retailer's
 * complaint and redeem screens and tiles that only toast. Tests log in, follow started screens,
 * fill fields and tap buttons by their text. They then wait for the toast or alert carrying the
 * server's answer and compare the test server's balances and records. Tiles the home grids never
 * show are reached through dispatch. Server amounts are in hundredths, so 120000 shows as 1200.00.
 */
package com.ralrarix;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.MemebrListGeSe;
import com.norvalia.modulelib.EcommBasePage;
import com.ralrarix.adapter.AdapterHomeIcon;
import com.ralrarix.adapter.settingList;
import com.ralrarix.beans.listview_data;
import com.ralrarix.reports.MemberList;
import com.ralrarix.reports.memberdebit;
import com.ralrarix.standin.ServiceState;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Member management, vouchers, complaints and the dormant tiles. */
@RunWith(RobolectricTestRunner.class)
public class MemberJobsTest extends AppTestBase {

    /**
     * The window's decor view, so searches by text cover the whole screen.
     */
    static View root(Activity a) { return a.getWindow().getDecorView(); }

    static void type(Activity a, int id, String text) { ((EditText) a.findViewById(id)).setText(text); }

    static String dialogText() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // Gives an empty string when no alert was shown or the latest one is closed, so waitFor
        // conditions on its text stay false until a fresh alert is showing.
        return d == null || !d.isShowing() ? "" : String.valueOf(shadowOf(d).getMessage());
    }

    static void ok() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs what the click posted before the next step reads the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the button and returns the message (toast) it gives, at once or from the server. */
    static String press(Activity a, String button) {
        // Clears earlier toasts so the result is this button's message, whether it is given at
        // once or after a server answer.
        ShadowToast.reset();
        tap(root(a), button);
        waitForToast(button + "'s message");
        return toast();
    }

    /** Types into the member field and picks the first suggestion, as from the drop-down. */
    static void pickMember(Activity a, String text) {
        AutoCompleteTextView v = a.findViewById(R.id.autoCompleteTextView1);
        v.setText(text);
        // Waits until the adapter holds suggestions, then calls the item listener for position 0
        // directly, with no parent or view, as choosing the first drop-down row would.
        waitFor("member suggestions", () -> v.getAdapter().getCount() > 0);
        v.getOnItemClickListener().onItemClick(null, null, 0, 0);
    }

    /** A home page's tile adapter handling a tile with this label (labels no home tile shows). */
    static void dispatch(HomePage home, String label) {
        ArrayList<listview_data> tiles = new ArrayList<>();
        // A single tile with icon 0 and the given label, so the adapter's handling is chosen by
        // label alone.
        tiles.add(new listview_data(0, label));
        RecyclerView rv = new RecyclerView(home);
        rv.setLayoutManager(new LinearLayoutManager(home));
        rv.setAdapter(new AdapterHomeIcon(home, tiles));
        // Measuring and laying out in a 400 by 400 box creates and binds the first view holder;
        // without layout, findViewHolderForAdapterPosition would return null.
        rv.measure(0, 0);
        rv.layout(0, 0, 400, 400);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
    }

    HomePage distributorHome() {
        HomePage home = loginToHome("9000000010", "dist123");
        // Waits until the local member table holds the distributor's two members, which the member
        // fields and lists read.
        waitFor("the member list sync", () -> new BasePage().GetList(home).size() == 2);
        return home;
    }

    @Test
    public void registeredMemberShowsInMemberListAndLogsIn() {
        HomePage home = distributorHome();
        tap(root(home), home.getString(com.norvalia.R.string.txt_Registration));
        Registration reg = follow(Registration.class);
        ((RadioButton) reg.findViewById(R.id.radio1)).setChecked(true);
        type(reg, R.id.fname, "Neha");
        type(reg, R.id.lname, "Patil");
        type(reg, R.id.firm, "Neha Mobiles");
        type(reg, R.id.mobile, "9000000055");
        ((Spinner) reg.findViewById(R.id.sState)).setSelection(2);
        tap(root(reg), "Submit");
        // The alert's text, which holds the new member's password, is read once it mentions
        // registration.
        waitFor("the registration answer", () -> dialogText().contains("registered"));
        String msg = dialogText();
        ServiceState.Member n = server.member("9000000055");
        assertEquals("Neha Mobiles", n.firm);
        // The new member is placed under the logged-in distributor D0001, and the radio1 choice is
        // stored as type "3".
        assertEquals("D0001", n.parent);
        assertEquals("3", n.type);
        ok();
        reg.onBackPressed();
        home = follow(HomePage.class);
        tap(root(home), "Member List");
        MemberList list = follow(MemberList.class);
        // Refresh reloads the member table from the server, growing it from two rows to three.
        tap(root(list), "Refresh");
        waitFor("the refreshed member table", () -> new BasePage().GetList(list).size() == 3);
        // Filtering by the name must bring up the new member's row.
        type(list, R.id.dialog_et_member, "Neha");
        waitFor("the new member's row", () -> find(root(list), "9000000055") != null);

        // The regex keeps the shortest run of non-space characters between "password " and the
        // next comma, which is the new password. Logging in with it reaches a home page with
        // retailer tiles.
        HomePage own = loginToHome("9000000055", msg.replaceAll(".*password (\\S+?),.*", "$1"));
        assertNotNull(find(root(own), "Prepaid"));
    }

    @Test
    public void topupTransferMovesBalance() {
        HomePage home = distributorHome();
        tap(root(home), home.getString(com.norvalia.R.string.txt_topup));
        TopupTransfer tt = follow(TopupTransfer.class);
        pickMember(tt, "R0002");
        type(tt, R.id.addbal, "100");
        type(tt, R.id.remarks, "cash");
        tap(root(tt), "Transfer");
        waitFor("the transfer answer", () -> dialogText().contains("transferred"));
        // Transferring 100 takes the distributor from 50000.00 to 49900.00 and R0002 from 1000.00
        // to 1100.00.
        assertEquals("49900.00", server.balanceOf("D0001"));
        assertEquals("1100.00", server.balanceOf("R0002"));
        ok();
        // Confirming the alert clears the amount for the next transfer.
        assertEquals("", ((EditText) tt.findViewById(R.id.addbal)).getText().toString());
        tt.onBackPressed();
        follow(HomePage.class);
    }

    @Test
    public void topupTransferFromMemberListWithWalletChoice() {
        // With the distributor's dmrFlag at 2, Transfer first asks which wallet to credit.
        server.member("D0001").dmrFlag = 2;
        HomePage home = distributorHome();
        tap(root(home), "Member List");
        MemberList list = follow(MemberList.class);
        RecyclerView rows = list.findViewById(R.id.listMemberlist);
        // The first row's top-up button opens TopupTransfer with that member already filled in.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.topuptrans).performClick();
        TopupTransfer tt = follow(TopupTransfer.class);
        assertNotNull(find(root(tt), "RAVI MOBILE SHOP"));
        type(tt, R.id.addbal, "250");
        tap(root(tt), "Transfer");
        AlertDialog wallets = ShadowAlertDialog.getLatestAlertDialog();
        // Item 1 picks the second wallet. R0001's second wallet rises from 2000.00 to 2250.00
        // while its main stays at 5000.00, and the distributor loses 250.
        shadowOf(wallets).clickOnItem(1);
        wallets.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the transfer answer", () -> dialogText().contains("transferred"));
        assertEquals("49750.00", server.balanceOf("D0001"));
        assertEquals("2250.00", server.dmrBalanceOf("R0001"));
        assertEquals("5000.00", server.balanceOf("R0001"));
        // back to the member list it was started from
        ok();
        tt.onBackPressed();
        follow(MemberList.class);
    }

    @Test
    public void voucherEntryThenSummaryAndCancel() {
        HomePage home = distributorHome();
        tap(root(home), home.getString(com.norvalia.R.string.txt_voucher));
        VoucherEntry ve = follow(VoucherEntry.class);
        // the server's figures, not the member table's 1000.00 of the login
        server.member("R0002").main = 700000;
        // Main balance 700000 shows as 7000.00. The outstanding stored for D0001|R0002|1 holds
        // 500000 and 100000, and the asserted 4000.00 equals 500000 minus 100000 in hundredths.
        server.state().outstanding.put("D0001|R0002|1", new long[]{500000, 100000, 0});
        pickMember(ve, "R0002");
        assertNotNull(find(root(ve), "Sita Devi"));
        waitFor("the outstanding", () -> text(ve, R.id.topup_outstanding).equals("4000.00"));
        assertEquals("7000.00", text(ve, R.id.topup_bal1));
        // Clear empties the member field and hides the detail layout, so the member must be picked
        // again.
        tap(root(ve), "Clear");
        assertEquals("", text(ve, R.id.autoCompleteTextView1));
        assertEquals(View.GONE, ve.findViewById(R.id.topup_layout2).getVisibility());
        pickMember(ve, "R0002");
        type(ve, R.id.voucher_amount, "300");
        type(ve, R.id.refno, "CHQ77");
        tap(root(ve), "Generate Voucher");
        waitFor("the voucher answer", () -> dialogText().startsWith("Voucher"));
        assertEquals(1, server.state().vouchers.size());
        // A new voucher is stored as Active.
        assertEquals("Active", server.state().vouchers.get(0).status);
        ok();
        ve.onBackPressed();
        home = follow(HomePage.class);
        tap(root(home), home.getString(com.norvalia.R.string.txt_vouchersummary));
        VoucherReportsInput vr = follow(VoucherReportsInput.class);
        // The summary lists the voucher by its reference CHQ77.
        waitFor("the voucher row", () -> find(root(vr), "CHQ77") != null);
        assertNotNull(find(root(vr), "Active"));
        assertEquals("Voucher 3001 cancelled", press(vr, "Cancel"));
        waitFor("the reloaded row", () -> find(root(vr), "Cancelled") != null);
        assertEquals("Cancelled", server.state().vouchers.get(0).status);
        // A second cancel is refused, with the status unchanged.
        assertEquals("Voucher 3001 is already cancelled", press(vr, "Cancel"));
    }

    @Test
    public void memberDebitMovesBalanceBack() {
        HomePage home = distributorHome();
        // The member debit tile is reached through dispatch.
        dispatch(home, home.getString(com.norvalia.R.string.txt_mdebit));
        memberdebit md = follow(memberdebit.class);
        // The server's 1200.00 replaces the 1000.00 the local member table held at login.
        server.member("R0002").main = 120000;
        pickMember(md, "R0002");
        waitFor("the server's balance", () -> text(md, R.id.topup_bal).equals("1200.00"));
        assertEquals("0.00", text(md, R.id.topup_outstanding));
        type(md, R.id.topup_amnt, "40");
        // 2222 is the PIN accepted here; 9999 is refused in the form-check test.
        type(md, R.id.smspin, "2222");
        type(md, R.id.reason, "excess topup");
        tap(root(md), "Submit");
        waitFor("the debit answer", () -> dialogText().contains("debited"));
        // Debiting 40 takes R0002 from 1200.00 to 1160.00 and returns it to the distributor,
        // 50000.00 to 50040.00.
        assertEquals("1160.00", server.balanceOf("R0002"));
        assertEquals("50040.00", server.balanceOf("D0001"));
    }

    @Test
    public void complaintRegisterThenStatus() {
        HomePage home = loginToHome("9000000001", "ret123");
        tap(root(home), "Complaint Entry");
        ComplaintRegister cr = follow(ComplaintRegister.class);
        // Submitting with no type gives the toast at once, before any server call.
        assertEquals("Please select complaint type", press(cr, "Submit"));
        ((Spinner) cr.findViewById(R.id.compspinner)).setSelection(1);
        type(cr, R.id.compdtls, "Recharge not received");
        tap(root(cr), "Submit");
        waitFor("the complaint answer", () -> dialogText().contains("Complaint ID"));
        assertEquals(1, server.state().complaints.size());
        // Spinner index 1 is stored as type "Recharge".
        assertEquals("Recharge", server.state().complaints.get(0).type);
        ok();
        cr.onBackPressed();
        home = follow(HomePage.class);
        tap(root(home), "Complaint Status");
        ComplaintStatus cs = follow(ComplaintStatus.class);
        tap(root(cs), "Check Status");
        // The status list shows complaint 4001 as Open.
        waitFor("the complaint row", () -> find(root(cs), "4001") != null);
        assertNotNull(find(root(cs), "Open"));
    }

    @Test
    public void redeemMovesCommissionToMain() {
        // A commission of 2500 hundredths shows as 25.00 in the redeem dialog.
        server.member("R0001").comm = 2500;
        HomePage home = loginToHome("9000000001", "ret123");
        dispatch(home, home.getString(com.norvalia.R.string.redeem));
        waitFor("the redeem dialog", () -> home.getFragmentManager().findFragmentByTag("dialog") != null);
        CustomDialogRedeemActivity rd = (CustomDialogRedeemActivity) home.getFragmentManager().findFragmentByTag("dialog");
        View dlg = rd.getDialog().getWindow().getDecorView();
        assertNotNull(find(dlg, "25.00"));
        ShadowToast.reset();
        rd.getDialog().findViewById(R.id.btnSubmit).performClick();
        // An empty amount is refused on the device, so the toast is read without waiting.
        assertEquals("Please enter amount", toast());
        ((EditText) rd.getDialog().findViewById(R.id.et_amount)).setText("100");
        ShadowToast.reset();
        rd.getDialog().findViewById(R.id.btnSubmit).performClick();
        waitForToast("the refusal");
        // 100 exceeds the 25.00 commission, and the server refuses it.
        assertEquals("Insufficient discount balance", toast());
        ((EditText) rd.getDialog().findViewById(R.id.et_amount)).setText("10");
        ShadowToast.reset();
        rd.getDialog().findViewById(R.id.btnSubmit).performClick();
        waitForToast("the redeem answer");
        assertEquals("Rs 10.00 moved to your main balance", toast());
        // Redeeming 10 takes main from 5000.00 to 5010.00 and commission from 25.00 to 15.00.
        assertEquals("5010.00", server.balanceOf("R0001"));
        assertEquals("15.00", server.commissionOf("R0001"));
    }

    @Test
    public void ecommerceTileAndPanAepsToasts() {
        HomePage home = loginToHome("9000000001", "ret123");
        dispatch(home, home.getString(com.norvalia.R.string.ecommerce));
        follow(EcommBasePage.class);
        // The order status tile opens the same EcommBasePage as the ecommerce tile.
        dispatch(home, home.getString(R.string.prod_ord_status));
        follow(EcommBasePage.class);
        dispatch(home, home.getString(com.norvalia.R.string.PANCard));
        // PAN card and the two AEPS tiles start nothing and only toast; the two AEPS texts differ
        // by a space.
        assertEquals("Please Use Website For This Service", toast());
        dispatch(home, home.getString(com.norvalia.R.string.aeps));
        assertEquals("Coming Soon", toast());
        dispatch(home, home.getString(R.string.aeps_settelment));
        assertEquals("ComingSoon", toast());
    }

    @Test
    public void settingListShowsBalanceAndOpensScreens() {
        HomePage home = distributorHome();
        dispatch(home, home.getString(com.norvalia.R.string.setting));
        settingList sl = follow(settingList.class);
        // Opening the setting list finishes the home page.
        assertTrue(home.isFinishing());
        tap(root(sl), sl.getString(com.norvalia.R.string.balance));
        waitFor("the balance dialog", () -> dialogText().contains("50000.00"));
        ok();
        tap(root(sl), sl.getString(R.string.txt_changepwd));
        follow(ChangePwd.class);
        // Opening change password finishes the setting list as well.
        assertTrue(sl.isFinishing());
    }

    @Test
    public void formChecksWrongPinAndTooSmallBalance() {
        HomePage home = distributorHome();
        tap(root(home), home.getString(com.norvalia.R.string.txt_Registration));
        Registration reg = follow(Registration.class);
        // Each press returns the first failing check in order: member type, first name, then
        // state.
        assertEquals("Please select member type", press(reg, "Submit"));
        ((RadioButton) reg.findViewById(R.id.radio1)).setChecked(true);
        assertEquals("Please enter first name", press(reg, "Submit"));
        type(reg, R.id.fname, "Sita");
        type(reg, R.id.firm, "Second Shop");
        // The last name is left empty, yet the next message asks for the state.
        type(reg, R.id.mobile, "9000000002");
        assertEquals("Please select state", press(reg, "Submit"));
        reg.onBackPressed();
        home = follow(HomePage.class);

        tap(root(home), home.getString(com.norvalia.R.string.txt_topup));
        TopupTransfer tt = follow(TopupTransfer.class);
        // With no member picked the amount is not checked yet.
        assertEquals("Please enter firm name", press(tt, "Transfer"));
        pickMember(tt, "R0001");
        assertEquals("Please enter amount", press(tt, "Transfer"));
        tt.onBackPressed();
        home = follow(HomePage.class);

        tap(root(home), home.getString(com.norvalia.R.string.txt_voucher));
        VoucherEntry ve = follow(VoucherEntry.class);
        assertEquals("Please enter firm name", press(ve, "Generate Voucher"));
        pickMember(ve, "R0001");
        assertEquals("Please enter amount", press(ve, "Generate Voucher"));
        ve.onBackPressed();
        home = follow(HomePage.class);

        dispatch(home, home.getString(com.norvalia.R.string.txt_mdebit));
        memberdebit md = follow(memberdebit.class);
        assertEquals("Please enter firm name", press(md, "Submit"));
        pickMember(md, "R0002");
        assertEquals("Please enter amount", press(md, "Submit"));
        type(md, R.id.topup_amnt, "5000");
        // After the amount, the SMS PIN is required and must match.
        assertEquals("Please enter SMS PIN", press(md, "Submit"));
        type(md, R.id.smspin, "9999");
        assertEquals("Please enter correct SMS PIN", press(md, "Submit"));
        type(md, R.id.smspin, "2222");
        type(md, R.id.reason, "excess topup");
        // 5000.00 exceeds R0002's 1000.00, so the server refuses it and the balance stays
        // unchanged.
        assertEquals("Insufficient balance in the member's wallet", press(md, "Submit"));
        assertEquals("1000.00", server.balanceOf("R0002"));
    }
}
