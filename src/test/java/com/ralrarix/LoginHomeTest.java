/*
 * Drives the app from the login screen to each member type's home page and its settings actions.
 * The tests check what the screens show, which screens start and what reaches the test server.
 * Each test logs in through the AppTestBase helpers and acts on views. It then waits for a server
 * answer, toast or dialog before asserting. Started screens are read from the application's shadow
 * queue: nextStarted consumes one entry and started drains the queue, so a check sees only screens
 * started since the previous read. Server state is edited directly between steps so the app sees
 * new news, balances, config or members.
 */
package com.ralrarix;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.HelperLib.SessionManage;
import com.ralrarix.standin.ServiceState;

import java.time.LocalDateTime;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The login area, the home page of each member type and its settings sheet, from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class LoginHomeTest extends AppTestBase {

    @Test
    public void retailerLogsInThroughOtpAndSeesRechargeHome() {
        // Mobile 9000000001 is member R0001, whose main and second wallets start at 5000.00 and
        // 2000.00 on the server.
        HomePage home = loginToHome("9000000001", "ret123");
        String shown = texts(home.getWindow().getDecorView());
        assertTrue(shown, shown.contains("5000.00"));
        assertTrue(shown, shown.contains("2000.00"));
        for (String tile : new String[]{"Prepaid", "DTH", "Postpaid", "Electricity", "Transaction Status", "Add Money"}) {
            assertNotNull(tile + " in " + shown, find(home.getWindow().getDecorView(), tile));
        }
        // Item counts of the four tile grids, joined with spaces: 5 recharge, 17 money-transfer, 7
        // report and 6 other tiles. A change in any menu shows as a different string.
        assertEquals("5 17 7 6", tiles(home, R.id.rechargemenu) + " " + tiles(home, R.id.mtmenu) + " " + tiles(home, R.id.reportmenu) + " " + tiles(home, R.id.menu_other));
        // This retailer's second wallet row is shown; in the distributor test below it is hidden.
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_dmr_wallet).getVisibility());
        // the start-up sync fills the operator table every recharge screen reads
        waitFor("the operator list", () -> count(home, DatabaseHelper.sqtable_OperatorList) == server.state().operators.size());
    }

    /**
     * Reads the count from the grid's adapter, so it counts tiles bound to data rather than views
     * laid out on screen.
     */
    static int tiles(HomePage home, int grid) {
        return ((RecyclerView) home.findViewById(grid)).getAdapter().getItemCount();
    }

    /**
     * Opens a fresh DatabaseHelper on the local tables and closes the cursor before returning, so
     * repeated polls inside waitFor leave no cursor open.
     */
    static int count(android.content.Context c, String table) {
        Cursor cur = new DatabaseHelper(c).getRecordList(table);
        int n = cur.getCount();
        cur.close();
        return n;
    }

    @Test
    public void distributorSeesRegistrationAndReportsHome() {
        HomePage home = loginToHome("9000000010", "dist123");
        String shown = texts(home.getWindow().getDecorView());
        assertTrue(shown, shown.contains("50000.00"));
        // The registration label comes from the library's string resources, so the check follows
        // any change to that text.
        assertNotNull(shown, find(home.getWindow().getDecorView(), home.getString(com.norvalia.R.string.txt_Registration)));
        // Finding no Prepaid tile shows the distributor layout was chosen instead of the retailer
        // one.
        assertNull(shown, find(home.getWindow().getDecorView(), "Prepaid"));
        // The distributor has 5 recharge and 10 money-transfer tiles. The report grid is not
        // counted because its layout is hidden.
        assertEquals("5 10", tiles(home, R.id.rechargemenu) + " " + tiles(home, R.id.mtmenu));
        assertEquals(View.GONE, home.findViewById(R.id.layout_report).getVisibility());
        // one wallet: the DMR row is hidden
        assertEquals(View.GONE, home.findViewById(R.id.ll_dmr_wallet).getVisibility());
        // A single wallet is shown, holding the distributor's 50000.00.
        assertEquals("50000.00", text(home, R.id.txt_mainwallet));
        // the start-up sync fills the table of the members below (R0001, R0002)
        waitFor("the member list", () -> count(home, DatabaseHelper.sqtable_ChildUserInfo) == 2);
    }

    static Intent nextStarted() {
        // getNextStartedActivity removes the intent it returns, so each call moves through the
        // queue of started screens and gives null once the queue is empty.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** How many of the screens started since the last look are of this class. */
    static int started(Class<?> cls) {
        int n = 0;
        // Drains the whole queue and counts intents whose component class matches. Intents with no
        // component, such as an ACTION_VIEW, are skipped instead of failing, and the queue is left
        // empty afterwards.
        for (Intent i; (i = nextStarted()) != null; ) if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) n++;
        return n;
    }

    @Test
    public void transactionStatusTileStartsOneScreen() {
        tap(loginToHome("9000000001", "ret123").getWindow().getDecorView(), "Transaction Status");
        // A count of exactly one would catch a tile that starts its screen twice for one tap.
        assertEquals(1, started(com.ralrarix.reports.TransactionStatus.class));
    }

    @Test
    public void fastagTileStartsOneOperatorGrid() {
        tap(loginToHome("9000000001", "ret123").getWindow().getDecorView(), "FASTag");
        // The FASTag tile must start exactly one OperatorGrid.
        assertEquals(1, started(com.ralrarix.recharge.OperatorGrid.class));
    }

    @Test
    public void memberListTileWithNoMembersSaysSo() {
        // Moves every member whose parent is D0001 under A0001, so the distributor has no members
        // below it. The edit holds the state object's lock.
        synchronized (server.state()) { server.state().members.values().forEach(m -> { if ("D0001".equals(m.parent)) m.parent = "A0001"; }); }
        HomePage home = loginToHome("9000000010", "dist123");
        tap(home.getWindow().getDecorView(), "Member List");
        assertEquals(home.getString(R.string.membernotfound), toast());
        // With no members the tile only shows the toast; MemberList is never started.
        assertEquals(0, started(com.ralrarix.reports.MemberList.class));
    }

    static ListView list(Activity a) {
        // Treats the first child of the content frame as the list, which holds for screens whose
        // whole layout is one ListView.
        return (ListView) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void loginChecksAndWrongPassword() {
        LoginActivity login = launch();
        ((EditText) login.findViewById(R.id.edtpassword)).setText("ret 1");
        // A space in the password is refused while typing, before any submit.
        assertEquals("checked while typing", login.getString(R.string.pwd_errormsg), toast());
        // Each row holds user id, password and the expected toast: empty id, empty password, a
        // quote in the password, and a hyphen in the id.
        String[][] cases = {{"", "ret123", login.getString(R.string.plsenteruseid)}, {"9000000001", "", login.getString(R.string.plsenterpassword)},
                {"9000000001", "ret'123", login.getString(R.string.pwd_errormsg)}, {"9000-00001", "ret123", login.getString(R.string.uid_error)}};
        for (String[] c : cases) {
            submitLogin(login, c[0], c[1]);
            assertEquals(c[0] + " / " + c[1], c[2], toast());
        }
        // All four were refused on the device, so no DoLogin request reached the server.
        assertNull("nothing sent", server.lastRequest("DoLogin"));
        submitLogin(login, "9000000001", "ret124");
        // A well-formed but wrong password does go to the server, and its refusal comes back as a
        // toast.
        waitForToast("the refusal");
        assertEquals("Invalid User ID or Password", toast());
        assertNull(nextStarted());
        // A refused login neither starts a screen nor opens the OTP dialog.
        assertNull(login.getFragmentManager().findFragmentByTag("dialog"));
    }

    @Test
    public void rememberedLoginIsFilledInNextTime() {
        LoginActivity login = launch();
        ((CheckBox) login.findViewById(R.id.chkRem)).setChecked(true);
        // With the remember box checked, a successful login stores the id and password for the
        // next launch.
        submitLogin(login, "9000000002", "ret234");
        follow(HomePage.class);
        LoginActivity again = launch();
        assertEquals("9000000002", text(again, R.id.etusername));
        assertEquals("ret234", text(again, R.id.edtpassword));
        assertTrue(((CheckBox) again.findViewById(R.id.chkRem)).isChecked());
        ((CheckBox) again.findViewById(R.id.chkRem)).setChecked(false);
        // Logging in again with the box unchecked clears what was stored, so the third launch
        // shows an empty id and an unchecked box.
        submitLogin(again, "9000000002", "ret234");
        follow(HomePage.class);
        LoginActivity third = launch();
        assertEquals("", text(third, R.id.etusername));
        assertFalse(((CheckBox) third.findViewById(R.id.chkRem)).isChecked());
    }

    @Test
    public void otpIsAskedOnceAndAWrongOneRefused() {
        LoginActivity login = launch();
        // by member code: the OTP is remembered for what was typed
        submitLogin(login, "R0001", "ret123");
        // The OTP dialog is a fragment tagged "dialog", added after the server answers.
        waitFor("the OTP dialog", () -> login.getFragmentManager().findFragmentByTag("dialog") != null);
        // The first login of this user from this phone asks the server for an OTP with flag 1.
        assertTrue(server.lastRequest("DoLogin").contains("<OTPFLAG>1</OTPFLAG>"));
        Dialog otp = ((LoginOTP) login.getFragmentManager().findFragmentByTag("dialog")).getDialog();
        // The OTP the server issued for the member's mobile, even though the login used the member
        // code.
        String right = server.lastOtp("9000000001");
        ((EditText) otp.findViewById(R.id.otp)).setText(String.format("%06d", (Integer.parseInt(right) + 1) % 1000000));
        // Clearing earlier toasts lets waitForToast see only the refusal that follows.
        ShadowToast.reset();
        otp.findViewById(R.id.btnAccept).performClick();
        waitForToast("the OTP refusal");
        assertEquals("Invalid OTP", toast());
        // peekNextStartedActivity leaves the queue untouched; a refused OTP starts nothing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        ((EditText) otp.findViewById(R.id.otp)).setText(right);
        otp.findViewById(R.id.btnAccept).performClick();
        // The right code leads to the home page.
        follow(HomePage.class);
        // this phone has verified the user: the next login sends OTP flag 0 and goes straight home
        LoginActivity again = launch();
        submitLogin(again, "R0001", "ret123");
        follow(HomePage.class);
        assertTrue(server.lastRequest("DoLogin").contains("<OTPFLAG>0</OTPFLAG>"));
        assertNull(again.getFragmentManager().findFragmentByTag("dialog"));
    }

    @Test
    public void forgottenPasswordIsResetAndWorks() {
        LoginActivity login = launch();
        login.findViewById(R.id.forgot_password).performClick();
        // follow returns the ForgetPwd screen the click started.
        ForgetPwd f = follow(ForgetPwd.class);
        ((EditText) f.findViewById(R.id.mobileno)).setText("9000000002");
        ((EditText) f.findViewById(R.id.email)).setText("sita@mail.example");
        ((EditText) f.findViewById(R.id.smspin)).setText("1111");
        ShadowToast.reset();
        f.findViewById(R.id.btn_forgot).performClick();
        waitForToast("the refusal");
        assertEquals("Mobile number, e-mail or SMS PIN does not match", toast());
        ((EditText) f.findViewById(R.id.smspin)).setText("4321");
        String msg = alertAfter("the new password", () -> f.findViewById(R.id.btn_forgot).performClick());
        assertTrue(msg, msg.startsWith("Your new password is "));
        // "Your new password is " is 21 characters long, so substring(21) is the password alone.
        // It must equal what the server now stores.
        assertEquals(msg.substring(21), server.member("9000000002").password);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the alert returns to the login screen.
        LoginActivity back = follow(LoginActivity.class);
        // Logging in with the new password proves the reset took effect.
        submitLogin(back, "9000000002", msg.substring(21));
        follow(HomePage.class);
    }

    @Test
    public void enquiryIsSentBeforeLogin() {
        LoginActivity login = launch();
        login.findViewById(R.id.enquiry).performClick();
        Enquiry e = follow(Enquiry.class);
        ((android.widget.RadioButton) e.findViewById(com.norvalia.R.id.retailerRadio)).setChecked(true);
        ((EditText) e.findViewById(R.id.membername)).setText("Mohan");
        ((EditText) e.findViewById(R.id.firm)).setText("Mohan Mobiles");
        ((EditText) e.findViewById(R.id.mobile)).setText("9812345678");
        ((EditText) e.findViewById(R.id.city)).setText("Pune");
        ((android.widget.Spinner) e.findViewById(R.id.state)).setSelection(1);
        String msg = alertAfter("the enquiry answer", () -> e.findViewById(R.id.buttonSubmit).performClick());
        // The answer echoes the typed name and mobile and gives enquiry number 1, the first
        // enquiry the server holds.
        assertEquals("Thank you Mohan. Your enquiry number is 1. We will call you on 9812345678", msg);
        // The firm field reaches the server's stored enquiry under FIRM.
        assertEquals("Mohan Mobiles", server.state().enquiries.get(0).get("FIRM"));
        assertEquals("Retailer", server.state().enquiries.get(0).get("MTYPE"));
    }

    @Test
    public void footerOpensTheWebsite() {
        LoginActivity login = launch();
        // The footer shows version name and code. Code 31 is what the MINVER and VERSIONCODE
        // values in the store test are compared with.
        assertEquals("Version: 4.2(31)", text(login, R.id.footer_login));
        login.findViewById(R.id.footer_login).performClick();
        Intent web = nextStarted();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        // The footer tap starts a view intent on the site address.
        assertEquals("http://www.rechargeportal.example/", web.getDataString());
    }

    @Test
    public void oldAppIsSentToTheStore() {
        // A minimum version of 32 is above the installed code 31, so login sends the user to the
        // store instead of the home page.
        server.state().config.put("MINVER", "32");
        LoginActivity login = launch();
        submitLogin(login, "9000000002", "ret234");
        waitFor("the store", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals("market://details?id=com.ralrarix", nextStarted().getDataString());
        // The store intent is the only screen started.
        assertNull(nextStarted());
        // a newer version on the server is offered when the home page opens
        server.state().config.put("MINVER", "31");
        // With MINVER back at 31 login is allowed, and VERSIONCODE 32, being above 31, makes the
        // home page offer the update by its VERSIONNAME.
        server.state().config.put("VERSIONCODE", "32");
        server.state().config.put("VERSIONNAME", "4.3");
        String msg = alertAfter("the update offer", () -> loginToHome("9000000002", "ret234"));
        assertEquals("A new version 4.3 is available. Please update the app.", msg);
        // Accepting the offer opens the same store page.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the store", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals("market://details?id=com.ralrarix", nextStarted().getDataString());
    }

    @Test
    public void pushTokenIsSentAfterLoginAndOnTokenSend() {
        HomePage home = loginToHome("9000000002", "ret234");
        // A fresh SessionManage reads the token and status the app stored.
        SessionManage session = new SessionManage(RuntimeEnvironment.getApplication());
        waitFor("the token on the server", () -> !server.member("9000000002").notifyKey.isEmpty());
        // The login sent this phone's token, and it is marked as sent.
        assertEquals(session.getToken(), server.member("9000000002").notifyKey);
        assertTrue(session.getTokenStatus());
        // the refresh ends with "token_send": the token is sent once and the answer shown once
        server.member("9000000002").notifyKey = "";
        // Counts DoUpdateToken requests so far, so the check below can demand exactly one more
        // from the refresh.
        long sent = server.requests().stream().filter(r -> r[0].equals("DoUpdateToken")).count();
        assertEquals("Token updated", alertAfter("the token answer", () -> tapSetting(home, "Refresh")));
        waitFor("the token on the server", () -> session.getToken().equals(server.member("9000000002").notifyKey));
        // Lets outstanding answers finish before counting, so a second, late update or alert would
        // still be caught.
        awaitAnswers();
        assertEquals(sent + 1, server.requests().stream().filter(r -> r[0].equals("DoUpdateToken")).count());
        // Only one "Token updated" alert may have been shown.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof android.app.AlertDialog
                && "Token updated".equals(String.valueOf(shadowOf((android.app.AlertDialog) d).getMessage()))).count());
        // the server no longer holds this phone's token: the next login sends it again
        server.member("9000000002").notifyKey = "";
        loginToHome("9000000002", "ret234");
        // The repeat login must send the token again.
        waitFor("the token sent again", () -> session.getToken().equals(server.member("9000000002").notifyKey));
    }

    @Test
    public void newsFooterAndFullNews() {
        HomePage home = loginToHome("9000000002", "ret234");
        TextView footer = home.findViewById(R.id.home_foter);
        waitFor("the news", () -> footer.getText().toString().contains("instant"));
        // The footer joins the three news items in the server's order, each followed by two dots.
        assertEquals("Welcome to the recharge portal..Get 2 percent discount on every prepaid recharge..Electricity bill payments are now instant..",
                footer.getText().toString());
        // no news on the server: the tap says so and stays home
        Map<String, String> news = new LinkedHashMap<>(server.state().news);
        server.state().news.clear();
        ShadowToast.reset();
        // The tap fetches the news again instead of reusing the footer text. With none, only a
        // toast appears and the home page stays open.
        footer.performClick();
        waitForToast("no news");
        assertEquals("No record found", toast());
        assertFalse(home.isFinishing());
        // news changed since the home opened: the full list shows the fetch of the tap
        server.state().news.putAll(news);
        // Key 9 adds a fourth item after the three restored ones.
        server.state().news.put("9", "Water bills can now be paid");
        footer.performClick();
        NewsTickerActivity full = follow(NewsTickerActivity.class);
        // Opening the full news finishes the home page.
        assertTrue(home.isFinishing());
        // 4 rows are the 3 restored items plus the new one, which comes last. This shows the list
        // comes from the tap's fetch, not from the footer loaded at opening.
        assertEquals(4, list(full).getAdapter().getCount());
        assertEquals("Water bills can now be paid", list(full).getAdapter().getItem(3));
    }

    @Test
    public void notificationsFromHomeAndSettings() {
        HomePage home = loginToHome("9000000002", "ret234");
        home.findViewById(R.id.txt_dtnotification).performClick();
        NotificationList n = follow(NotificationList.class);
        // The adapter is set only after the fetch answers, so the test waits for it to be
        // non-null.
        waitFor("the notifications", () -> list(n).getAdapter() != null);
        assertEquals(1, list(n).getAdapter().getCount());
        // Each row's text starts with the title, a newline, the message and another newline.
        assertTrue(list(n).getAdapter().getItem(0).toString().startsWith("Welcome\nYour retailer account is active\n"));
        ServiceState.Notification x = new ServiceState.Notification();
        // Adds a notification for member R0002 on the server while the list is open.
        x.id = "99"; x.member = "R0002"; x.title = "Top-up received"; x.message = "Rs 500.00 received"; x.date = LocalDateTime.now();
        server.state().notifications.add(x);
        // Back from the list starts a new home page.
        n.onBackPressed();
        HomePage again = follow(HomePage.class);
        tapSetting(again, "Notifications");
        NotificationList n2 = follow(NotificationList.class);
        waitFor("the notifications", () -> list(n2).getAdapter() != null);
        assertEquals(2, list(n2).getAdapter().getCount());
        // Both notifications now list, with the new one first.
        assertTrue(list(n2).getAdapter().getItem(0).toString().startsWith("Top-up received\nRs 500.00 received\n"));
    }

    @Test
    public void logoutFromSettingsAndByBack() {
        HomePage home = loginToHome("9000000002", "ret234");
        tapSetting(home, "Logout");
        // Waits until the logout has queued the login screen.
        waitFor("the login screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // the whole task is cleared, so Back cannot return to a logged-in screen
        assertNotEquals(0, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
        follow(LoginActivity.class);
        // The logout request names the logged-in mobile.
        assertTrue(server.lastRequest("DoLogout").contains("<MOBILENO>9000000002</MOBILENO>"));
        assertTrue(home.isFinishing());
        // Logging out leaves both BaseActivity flags set.
        assertTrue(BaseActivity.required && BaseActivity.required1);
        HomePage again = loginToHome("9000000002", "ret234");
        // Counts logouts so far, so exiting by Back can be shown to send exactly one more.
        int logouts = (int) server.requests().stream().filter(r -> r[0].equals("DoLogout")).count();
        again.onBackPressed();
        AlertDialog ask = (AlertDialog) latestDialog();
        assertEquals("Do you want to exit?", ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        // Answering no keeps the home page open.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertFalse(again.isFinishing());
        again.onBackPressed();
        ((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        follow(LoginActivity.class);
        assertTrue(again.isFinishing());
        assertEquals(logouts + 1, server.requests().stream().filter(r -> r[0].equals("DoLogout")).count());
    }

    @Test
    public void balanceDialogUpdatesTheHomePage() {
        HomePage home = loginToHome("9000000001", "ret123");
        synchronized (server.state()) {
            // Balances are held in hundredths, so adding 10000 raises 5000.00 to 5100.00.
            server.member("9000000001").main += 10000;
        }
        String msg = alertAfter("the balance", () -> tapSetting(home, "Balance"));
        // The message joins the main and second wallets with a bar, then adds the discount. The
        // home page's wallet fields are updated from the same answer.
        assertEquals("Your Current Balance is 5100.00|2000.00\nYour Discount is 0.00", msg);
        assertEquals("5100.00", text(home, R.id.txt_mainwallet));
        assertEquals("2000.00", text(home, R.id.txt_dmrwalet));
    }

    @Test
    public void refreshReloadsListsAndNews() {
        HomePage home = loginToHome("9000000010", "dist123");
        TextView footer = home.findViewById(R.id.home_foter);
        waitFor("the news", () -> footer.getText().toString().contains("instant"));
        server.state().news.clear();
        // A refresh with no news on the server ends in an alert and hides the footer.
        alertAfter("the end of the refresh", () -> tapSetting(home, "Refresh"));
        waitFor("no news hides the footer", () -> footer.getVisibility() == View.GONE);
        // New news and a pattern row under key 9 are added before the second refresh.
        server.state().news.put("9", "Server maintenance tonight");
        server.state().patterns.put("9", "Festival pattern");
        String msg = alertAfter("the end of the refresh", () -> tapSetting(home, "Refresh"));
        // The refresh ends with the token update's answer.
        assertEquals("Token updated", msg);
        // One news item gives one text with two trailing dots.
        assertEquals("one news item", "Server maintenance tonight..", footer.getText().toString());
        assertEquals(View.VISIBLE, footer.getVisibility());
        // The pattern and group tables are rewritten from the server, so their row counts match
        // its lists.
        assertEquals(server.state().patterns.size(), count(home, DatabaseHelper.sqtable_PatternListInfo));
        assertEquals(server.state().groups.size(), count(home, DatabaseHelper.sqtable_GroupListInfo));
    }

    @Test
    public void clickToCallAsksThenRegisters() {
        HomePage home = loginToHome("9000000002", "ret234");
        // Tapping Call first asks, naming today's request count and the member's mobile.
        String ask = alertAfter("the question", () -> tap(home.getWindow().getDecorView(), "Call"));
        assertEquals("You have requested 0 calls today. Do you want a call back on 9000000002?", ask);
        ShadowToast.reset();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast("the call request");
        assertEquals("Your call back request is registered. We will call you on 9000000002 shortly", toast());
        // Confirming records one call request on the server.
        assertEquals(1, server.state().callRequests.size());
        // A CTCLIMIT of 1 allows one request a day, so the next tap is refused with a toast that
        // gives the count.
        server.state().config.put("CTCLIMIT", "1");
        ShadowToast.reset();
        tap(home.getWindow().getDecorView(), "Call");
        waitForToast("the refusal");
        assertEquals("You have already requested 1 calls today. Please try tomorrow", toast());
    }
}
