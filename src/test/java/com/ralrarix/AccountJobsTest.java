/*
 * Robolectric tests that log in through the launcher and open each account screen from the home
 * page's settings sheet: contact details, profile view and edit, password, mobile number and SMS
 * PIN. Each change test first submits a wrong or malformed value and checks the message it
 * produces, then submits the right value. It then confirms the result both in the app's state and
 * in the server's member record. The password and mobile tests log in with Remember me, so a later
 * launch can prove the new credentials are prefilled and accepted.
 */
package com.ralrarix;

import static org.junit.Assert.*;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.norvalia.BeansLib.ResponseString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The account screens of the settings sheet, from the launcher, each with a wrong old value. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends AppTestBase {

    /**
     * Replaces a field's text; the view must be an EditText or the cast fails.
     */
    static void set(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    /** Taps the button and returns the message the server's refusal shows. */
    static String refusal(Activity a, int button) {
        // Clearing first means waitForToast only succeeds on a toast raised by this click, not one
        // left from an earlier step.
        ShadowToast.reset();
        a.findViewById(button).performClick();
        waitForToast("the refusal");
        return toast();
    }

    /** Logs in with "Remember me" on. */
    static HomePage rememberLogin(String user, String password) {
        LoginActivity login = launch();
        ((CheckBox) login.findViewById(R.id.chkRem)).setChecked(true);
        submitLogin(login, user, password);
        HomePage home = follow(HomePage.class);
        // Waiting for every answer lets the start-up requests finish before the test taps
        // anything.
        awaitAnswers();
        return home;
    }

    /** The next launch shows the remembered login and it is accepted. */
    static void loginAsRemembered(String user, String password) {
        LoginActivity login = launch();
        // Both fields are compared as one string, so a failure shows user and password together.
        assertEquals(user + " " + password, text(login, R.id.etusername) + " " + text(login, R.id.edtpassword));
        ShadowToast.reset();
        // The click uses the prefilled values unchanged; reaching HomePage is the proof that they
        // were accepted.
        login.findViewById(R.id.btn).performClick();
        follow(HomePage.class);
    }

    @Test
    public void contactUs() {
        HomePage home = loginToHome("9000000002", "ret234");
        tapSetting(home, "Contact Us");
        ContactUs c = follow(ContactUs.class);
        waitFor("the contact details", () -> text(c, R.id.cusite).length() > 0);
        assertEquals("12 Market Road|Pune|Maharashtra|support@rechargeportal.example|9000000099|http://www.rechargeportal.example/",
                String.join("|", text(c, R.id.cuaddress), text(c, R.id.cucity), text(c, R.id.custate), text(c, R.id.cuemail),
                        text(c, R.id.cumobile), text(c, R.id.cusite)));
        // Opening a settings screen from the sheet finishes the home page.
        assertTrue(home.isFinishing());
    }

    @Test
    public void profileIsShownAndEdited() {
        HomePage home = loginToHome("9000000002", "ret234");
        tapSetting(home, "My Details");
        MyProfile p = follow(MyProfile.class);
        waitFor("the profile", () -> text(p, R.id.pro_parent).length() > 0);
        assertEquals("Sita Devi|Sita Stores|R0002|9000000002|sita@mail.example|1000.00|Dinesh Traders (D0001)",
                String.join("|", text(p, R.id.pro_name), text(p, R.id.pro_firm), text(p, R.id.pro_mcode), text(p, R.id.pro_mobile),
                        text(p, R.id.pro_email), text(p, R.id.pro_bal), text(p, R.id.pro_parent)));
        p.findViewById(R.id.btn_myprofile).performClick();
        EditProfile e = follow(EditProfile.class);
        waitFor("the form", () -> text(e, R.id.editpro_fname).length() > 0);
        assertEquals("Devi", text(e, R.id.editpro_lname));
        assertEquals("Maharashtra", ((Spinner) e.findViewById(R.id.sState)).getSelectedItem());
        set(e, R.id.pincode, "4400");
        // A four-digit pincode is refused with the plsenterpincode message; the six-digit one set
        // next passes.
        assertEquals(e.getString(R.string.plsenterpincode), refusal(e, R.id.btn_editpro));
        set(e, R.id.pincode, "440013");
        set(e, R.id.editpro_address1, "21 New Street");
        ((Spinner) e.findViewById(R.id.sState)).setSelection(2);
        // Selection index 2 is expected to be Gujarat, as the stored state checked below shows.
        assertEquals("Profile updated", alertAfter("the update", () -> e.findViewById(R.id.btn_editpro).performClick()));
        assertEquals("21 New Street|440013|Gujarat", String.join("|", server.member("R0002").address, server.member("R0002").pincode,
                server.member("R0002").state));
    }

    @Test
    public void changePassword() {
        HomePage home = rememberLogin("9000000002", "ret234");
        tapSetting(home, "Change Password");
        ChangePwd c = follow(ChangePwd.class);
        set(c, R.id.oldpwd, "ret999");
        set(c, R.id.newpwd, "new pass");
        c.findViewById(R.id.btn_pwd).performClick();
        // A new password with a space is refused at once, so the toast is read without waiting.
        assertEquals(c.getString(R.string.pwd_errormsg), toast());
        set(c, R.id.newpwd, "newpass1");
        // The new password now passes the local check, so the wrong old password reaches the
        // server and is refused there.
        assertEquals("Old password is wrong", refusal(c, R.id.btn_pwd));
        set(c, R.id.oldpwd, "ret234");
        set(c, R.id.newpwd, "newpass1");
        assertEquals("Password changed", alertAfter("the change", () -> c.findViewById(R.id.btn_pwd).performClick()));
        assertEquals("newpass1", server.member("R0002").password);
        loginAsRemembered("9000000002", "newpass1");
    }

    @Test
    public void changeMobileNumber() {
        HomePage home = rememberLogin("9000000002", "ret234");
        tapSetting(home, "Change Mobile No");
        ChangeMobNo c = follow(ChangeMobNo.class);
        set(c, R.id.oldmobno, "9000000003");
        set(c, R.id.newmobno, "9000000077");
        assertEquals("Old mobile number is wrong", refusal(c, R.id.btn_changemobno));
        set(c, R.id.oldmobno, "9000000002");
        assertEquals("Mobile number changed to 9000000077", alertAfter("the change", () -> c.findViewById(R.id.btn_changemobno).performClick()));
        // The session's mobile number is updated, and the server now finds the member under the
        // new number.
        assertEquals("9000000077", ResponseString.getMobno());
        assertEquals("R0002", server.member("9000000077").code);
        // the session goes on under the new number
        c.onBackPressed();
        // Back from this screen starts HomePage again.
        HomePage again = follow(HomePage.class);
        assertTrue(alertAfter("the balance", () -> tapSetting(again, "Balance")).startsWith("Your Current Balance is 1000.00"));
        loginAsRemembered("9000000077", "ret234");
    }

    @Test
    public void changeSmsPin() {
        HomePage home = loginToHome("9000000002", "ret234");
        tapSetting(home, "Change SMS PIN");
        ChangeSmspin c = follow(ChangeSmspin.class);
        set(c, R.id.oldsmspin, "1234");
        set(c, R.id.newsmspin, "55");
        c.findViewById(R.id.btn_smspin).performClick();
        // A two-digit new PIN fails the digit check before any request is made.
        assertEquals(c.getString(com.norvalia.R.string.plsdigitsmspin), toast());
        set(c, R.id.newsmspin, "5555");
        assertEquals("Old SMS PIN is wrong", refusal(c, R.id.btn_smspin));
        set(c, R.id.oldsmspin, "4321");
        set(c, R.id.newsmspin, "5555");
        assertEquals("SMS PIN changed", alertAfter("the change", () -> c.findViewById(R.id.btn_smspin).performClick()));
        // The session keeps the new PIN too, not only the server's record.
        assertEquals("5555", ResponseString.getSmspwd());
        assertEquals("5555", server.member("R0002").pin);
    }
}
