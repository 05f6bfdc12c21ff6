/*
 * Models one member row as eight string fields, set and read through plain accessors with no
 * parsing. Values are returned exactly as stored, so formatting and numeric work on commission or
 * balances belong to the caller.
 */
package com.norvalia.BeansLib;

/**
 * Member directly below the logged-in member (local table sqtable_ChildUserInfo).
 */
public class MemebrListGeSe {

    /**
     * All fields start null until set, so a row built from an incomplete source keeps null where
     * nothing was filled.
     */
    private String memebrName;
    private String memberCode;
    private String memberId;
    private String firmName;
    private String mobileNo;
    private String commision;
    /**
     * The balance and the DMR balance are independent text fields, and setBalance never touches
     * dmrBal.
     */
    private String balance;
    private String dmrBal;

    public String getMemebrName() {
        return memebrName;
    }

    public void setMemebrName(String memebrName) {
        this.memebrName = memebrName;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getFirmName() {
        return firmName;
    }

    public void setFirmName(String firmName) {
        this.firmName = firmName;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getCommision() {
        return commision;
    }

    public void setCommision(String commision) {
        this.commision = commision;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getDMRBal() {
        return dmrBal;
    }

    /**
     * The accessor names use DMRBal while the field is dmrBal; both accessors read and write the
     * same single value.
     */
    public void setDMRBal(String dmrBal) {
        this.dmrBal = dmrBal;
    }
}
