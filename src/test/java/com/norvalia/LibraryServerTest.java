package com.norvalia;

import static org.junit.Assert.*;

import com.norvalia.AsyncLib.AsynctaskMemberList;
import com.norvalia.AsyncLib.AsynctaskgetBalance;
import com.norvalia.BeansLib.MemebrListGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.ralrarix.AppTestBase;
import com.ralrarix.LoginActivity;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The library's own login, balance and list code against the stand-in server (after the launcher configured it). */
@RunWith(RobolectricTestRunner.class)
public class LibraryServerTest extends AppTestBase {

    /** Logs in through LoginLib as LoginActivity does; returns the STCODE the callback got. */
    static String login(LoginActivity ctx, String user, String pwd, int appVer, int otpFlag) {
        String[] status = new String[1];
        new LoginLib(ctx).callData("LoginLib", "DoLogin", user, pwd,
                sRequestClass.getLoginRequest(user, pwd, "Robolectric", "35", appVer, otpFlag), s -> status[0] = s);
        waitFor("the login answer", () -> status[0] != null);
        return status[0];
    }

    @Test
    public void loginFillsTheSessionOrRefuses() {
        LoginActivity ctx = launch();
        assertEquals("1", login(ctx, "9000000002", "wrong", 31, 1));
        assertEquals("Invalid User ID or Password", ResponseString.getStmsg());
        assertEquals("2", login(ctx, "9000000002", "ret234", 30, 1));
        assertEquals("0", login(ctx, "9000000002", "ret234", 31, 1));
        assertEquals("9000000002", ResponseString.getMobno());
        assertEquals("4321", ResponseString.getSmspwd());
        assertEquals("3", ResponseString.getMemberType());
        assertEquals("3", ResponseString.getRTLevel());
        assertEquals("1000.00", ResponseString.getBal());
        assertEquals(1, ResponseString.getDMR());
        assertEquals(0, ResponseString.getOTPStatus());
        // OTP status: asked for and on for this member, then not asked for
        assertEquals("0", login(ctx, "9000000001", "ret123", 31, 1));
        assertEquals(1, ResponseString.getOTPStatus());
        assertNotNull(server.lastOtp("9000000001"));
        assertEquals("5000.00|2000.00", ResponseString.getBal());
        assertEquals(2, ResponseString.getDMR());
        assertEquals("0", login(ctx, "9000000001", "ret123", 31, 0));
        assertEquals(0, ResponseString.getOTPStatus());
    }

    @Test
    public void balanceTaskReadsBalanceAndDiscount() {
        LoginActivity ctx = launch();
        assertEquals("0", login(ctx, "9000000001", "ret123", 31, 0));
        server.state().handle("MobileRecharge", "<MRREQ><MOBILENO>9000000001</MOBILENO><SMSPWD>1234</SMSPWD><CUSTMOBILE>9876543210</CUSTMOBILE>"
                + "<AMOUNT>100</AMOUNT><WALLET>1</WALLET><MSGTYPE>0</MSGTYPE><OPRCODE>RA</OPRCODE></MRREQ>");
        String[] msg = new String[1];
        new AsynctaskgetBalance(ctx, s -> msg[0] = s, "", 0.0, 0, "", "", "BALANCE", "DISCOUNT", "FALSE").onPreExecute("GetBalance");
        waitFor("the balance", () -> msg[0] != null);
        assertEquals("0", ResponseString.getStcode());
        assertEquals("4900.00|2000.00", ResponseString.getBal());
        assertEquals("2.00", ResponseString.getCommision());
        assertTrue(server.lastRequest("GetBalance").contains("<REQTYPE>GB</REQTYPE>"));
        ResponseString.setSmspwd("0000");
        msg[0] = null;
        new AsynctaskgetBalance(ctx, s -> msg[0] = s, "", 0.0, 0, "", "", "BALANCE", "DISCOUNT", "FALSE").onPreExecute("GetBalance");
        waitFor("the refusal", () -> msg[0] != null);
        assertEquals("1", ResponseString.getStcode());
        assertEquals("Invalid mobile number or SMS PIN", msg[0]);
        assertEquals("4900.00|2000.00", ResponseString.getBal());
    }

    /** Members below the caller: one (an object in STMSG) for the admin, two (an array) for the distributor. */
    @Test
    public void listTaskReadsOneRowAndSeveral() {
        LoginActivity ctx = launch();
        assertEquals("0", login(ctx, "9000000000", "admin123", 31, 0));
        assertEquals(1, members(ctx).size());
        assertEquals("Dinesh Traders", new BasePage().GetList(ctx).get(0).getFirmName());
        assertEquals("0", login(ctx, "9000000010", "dist123", 31, 0));
        ArrayList<MemebrListGeSe> two = members(ctx);
        assertEquals(2, two.size());
        assertEquals("R0002", two.get(1).getMemberCode());
        assertEquals("1000.00", two.get(1).getBalance());
        assertEquals(2, new BasePage().GetList(ctx).size());
    }

    static ArrayList<MemebrListGeSe> members(LoginActivity ctx) {
        ArrayList<ArrayList<MemebrListGeSe>> got = new ArrayList<>();
        new AsynctaskMemberList(ctx, got::add, "FIRMNAME", "MEMBERNAME", "MOBILENO", "COMMISSION", "BALANCE", "MEMBERID", "MEMBERCODE", "DMRBAL")
                .onPreExecute("GetMemberList");
        waitFor("the member list", () -> !got.isEmpty());
        return got.get(0);
    }
}
