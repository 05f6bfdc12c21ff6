/*
 * Keeps the session as static fields, so there is one copy per process and each setter overwrites
 * it for every screen at once. Strings start as empty text rather than null, the ints at 0 and the
 * flags at false. A getter called before anything is set therefore returns these defaults instead
 * of failing. The status code and message hold only the last reply, so the next setter call
 * replaces them and earlier values are lost.
 */
package com.norvalia.BeansLib;

/**
 * State of the logged-in session shared by all screens: the member details of the login reply,
 * the status (STCODE) and message (STMSG) of the last reply, and the last location fix.
 */
public class ResponseString {

    /**
     * With empty-string defaults, an isEmpty check can tell an unset value from a set one, as long
     * as no setter stores null.
     */
    private static String stcode = "";
    private static String stmsg = "";
    private static String mobno = "";
    private static String smspwd = "";
    private static String memberId = "";
    private static String memberCode = "";
    private static String firmName = "";
    private static String memberType = "";
    private static String rtLevel = "";
    private static String bal = "";
    private static String commision = "";
    /**
     * dmr and otpStatus are ints defaulting to 0, so a text reply must be converted before setDMR
     * or setOTPStatus can take it.
     */
    private static int dmr = 0;
    /**
     * Both flags default to false, so code reading them before they are set sees the feature as
     * off.
     */
    private static boolean atsStatus = false;
    private static boolean requiredSmsPin = false;
    /**
     * Unlike the two flags above, this availability value is text, so callers compare strings
     * rather than test a boolean.
     */
    private static String pgAvailable = "";
    private static int otpStatus = 0;
    private static String notifyKey = "";
    /**
     * The location fix is three separate strings. Setting the latitude alone leaves the longitude
     * and accuracy at their earlier values, so all three should be written together to keep one
     * fix consistent.
     */
    private static String latitude = "";
    private static String longitude = "";
    private static String accuracy = "";

    public static String getStcode() {
        return stcode;
    }

    /**
     * Replaces the status for every reader immediately, and no earlier status is kept.
     */
    public static void setStcode(String stcode) {
        ResponseString.stcode = stcode;
    }

    public static String getStmsg() {
        return stmsg;
    }

    public static void setStmsg(String stmsg) {
        ResponseString.stmsg = stmsg;
    }

    public static String getMobno() {
        return mobno;
    }

    public static void setMobno(String mobno) {
        ResponseString.mobno = mobno;
    }

    public static String getSmspwd() {
        return smspwd;
    }

    public static void setSmspwd(String smspwd) {
        ResponseString.smspwd = smspwd;
    }

    public static String getMemberId() {
        return memberId;
    }

    public static void setMemberId(String memberId) {
        ResponseString.memberId = memberId;
    }

    public static String getMemberCode() {
        return memberCode;
    }

    public static void setMemberCode(String memberCode) {
        ResponseString.memberCode = memberCode;
    }

    public static String getFirmName() {
        return firmName;
    }

    public static void setFirmName(String firmName) {
        ResponseString.firmName = firmName;
    }

    public static String getMemberType() {
        return memberType;
    }

    public static void setMemberType(String memberType) {
        ResponseString.memberType = memberType;
    }

    public static String getRTLevel() {
        return rtLevel;
    }

    public static void setRTLevel(String rtLevel) {
        ResponseString.rtLevel = rtLevel;
    }

    public static String getBal() {
        return bal;
    }

    public static void setBal(String bal) {
        ResponseString.bal = bal;
    }

    public static String getCommision() {
        return commision;
    }

    public static void setCommision(String commision) {
        ResponseString.commision = commision;
    }

    /**
     * Returns the stored int directly, or 0 if setDMR was never called.
     */
    public static int getDMR() {
        return dmr;
    }

    public static void setDMR(int dmr) {
        ResponseString.dmr = dmr;
    }

    /**
     * Returns false until setATSStatus stores true.
     */
    public static boolean getATSStatus() {
        return atsStatus;
    }

    public static void setATSStatus(boolean atsStatus) {
        ResponseString.atsStatus = atsStatus;
    }

    public static boolean getRequiredSmsPin() {
        return requiredSmsPin;
    }

    public static void setRequiredSmsPin(boolean requiredSmsPin) {
        ResponseString.requiredSmsPin = requiredSmsPin;
    }

    public static String getPGAvailable() {
        return pgAvailable;
    }

    public static void setPGAvailable(String pgAvailable) {
        ResponseString.pgAvailable = pgAvailable;
    }

    public static int getOTPStatus() {
        return otpStatus;
    }

    public static void setOTPStatus(int otpStatus) {
        ResponseString.otpStatus = otpStatus;
    }

    public static String getNotifyKey() {
        return notifyKey;
    }

    public static void setNotifyKey(String notifyKey) {
        ResponseString.notifyKey = notifyKey;
    }

    public static String getLatitude() {
        return latitude;
    }

    public static void setLatitude(String latitude) {
        ResponseString.latitude = latitude;
    }

    public static String getLongitude() {
        return longitude;
    }

    public static void setLongitude(String longitude) {
        ResponseString.longitude = longitude;
    }

    public static String getAccuracy() {
        return accuracy;
    }

    public static void setAccuracy(String accuracy) {
        ResponseString.accuracy = accuracy;
    }
}
