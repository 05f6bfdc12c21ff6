/*
 * Each builder returns one XML string. All but the login start from mrreq, which adds the stored
 * mobile number and SMS PIN as credentials.
 */
package com.norvalia;

import com.norvalia.BeansLib.ResponseString;

/**
 * Builds the inner request XML (&lt;MRREQ&gt;) of the server operations.
 */
public class sRequestClass {

    /**
     * REQTYPE, the logged-in member's mobile number and SMS PIN, then each tag with its value;
     * tagsAndValues holds tag, value, tag, value, ...
     */
    public static String mrreq(String reqType, String... tagsAndValues) {
        // Example: mrreq("GPL", "SDDP", "1") writes REQTYPE GPL, MOBILENO, SMSPWD, then an SDDP
        // element holding 1, all inside MRREQ.
        StringBuilder sb = new StringBuilder();
        sb.append("<MRREQ><REQTYPE>").append(reqType).append("</REQTYPE>");
        // A null stored value becomes an empty element, so a request built before login is still
        // well formed.
        sb.append("<MOBILENO>").append(ResponseString.getMobno() == null ? "" : ResponseString.getMobno()).append("</MOBILENO>");
        sb.append("<SMSPWD>").append(ResponseString.getSmspwd() == null ? "" : ResponseString.getSmspwd()).append("</SMSPWD>");
        // Stops at the last full pair; a trailing tag with no value is dropped.
        for (int i = 0; i + 1 < tagsAndValues.length; i += 2) {
            sb.append("<").append(tagsAndValues[i]).append(">").append(tagsAndValues[i + 1]).append("</").append(tagsAndValues[i]).append(">");
        }
        sb.append("</MRREQ>");
        return sb.toString();
    }

    public static String getLoginRequest(String userId, String password, String phoneModel, String androidVersion, int appVersionCode, int otpFlag) {
        // Built without mrreq: the user id and password stand in for the stored credentials, which
        // login has not yet set.
        return "<MRREQ><REQTYPE>LOGIN</REQTYPE><USERID>" + userId + "</USERID><PASSWORD>" + password + "</PASSWORD><PHONEMODEL>" + phoneModel
                + "</PHONEMODEL><ANDROIDVER>" + androidVersion + "</ANDROIDVER><APPVER>" + appVersionCode + "</APPVER><OTPFLAG>" + otpFlag + "</OTPFLAG></MRREQ>";
    }

    public static String getLogout() {
        return mrreq("LOGOUT");
    }

    public static String getPattern(int sddp) {
        return mrreq("GPL", "SDDP", String.valueOf(sddp));
    }

    public static String getOutstanding(String selectedMemberCode, int wallet) {
        return mrreq("GMO", "MEMBERCODE", selectedMemberCode, "WALLET", String.valueOf(wallet));
    }

    public static String getmledger(String fromDate, String toDate, String memberCode, int walletId) {
        return mrreq("GMLD", "FROMDATE", fromDate, "TODATE", toDate, "MEMBERCODE", memberCode, "WALLET", String.valueOf(walletId));
    }
}
