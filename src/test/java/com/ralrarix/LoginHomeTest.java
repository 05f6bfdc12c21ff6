package com.ralrarix;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J01, J03, J09: from the launcher to each member type's home page. */
@RunWith(RobolectricTestRunner.class)
public class LoginHomeTest extends AppTestBase {

    @Test
    public void retailerLogsInThroughOtpAndSeesRechargeHome() {
        HomePage home = loginToHome("9000000001", "ret123");
        String shown = texts(home.getWindow().getDecorView());
        assertTrue(shown, shown.contains("5000.00"));
        assertTrue(shown, shown.contains("2000.00"));
        for (String tile : new String[]{"Prepaid", "DTH", "Postpaid", "Electricity", "Transaction Status", "Add Money"}) {
            assertNotNull(tile + " in " + shown, find(home.getWindow().getDecorView(), tile));
        }
    }

    @Test
    public void distributorSeesRegistrationAndReportsHome() {
        HomePage home = loginToHome("9000000010", "dist123");
        String shown = texts(home.getWindow().getDecorView());
        assertTrue(shown, shown.contains("50000.00"));
        assertNotNull(shown, find(home.getWindow().getDecorView(), home.getString(com.norvalia.R.string.txt_Registration)));
        assertNull(shown, find(home.getWindow().getDecorView(), "Prepaid"));
    }
}
