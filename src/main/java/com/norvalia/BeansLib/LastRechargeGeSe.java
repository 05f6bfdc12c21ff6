/*
 * Carries one recharge record as eight string fields, filled through setters and read back through
 * getters without conversion. Amount, date and status stay as text, so any numeric or date
 * handling happens in the caller.
 */
package com.norvalia.BeansLib;

/**
 * Last recharge row.
 */
public class LastRechargeGeSe {

    /**
     * Every field starts null, so a record filled from a partial reply keeps null for whatever was
     * not set.
     */
    private String trnNo;
    private String serName;
    private String custNo;
    /**
     * The amount is kept as the text given: "10.50" is stored and returned as exactly "10.50" and
     * is never parsed or rounded.
     */
    private String amt;
    private String status;
    /**
     * The date is stored as text too, so sorting or comparing records by date needs the caller to
     * parse it first.
     */
    private String trnDate;
    private String oprId;
    private String statusMsg;

    public String getTrnNo() {
        return trnNo;
    }

    public void setTrnNo(String trnNo) {
        this.trnNo = trnNo;
    }

    public String getSerName() {
        return serName;
    }

    public void setSerName(String serName) {
        this.serName = serName;
    }

    public String getCustNo() {
        return custNo;
    }

    public void setCustNo(String custNo) {
        this.custNo = custNo;
    }

    public String getAmt() {
        return amt;
    }

    public void setAmt(String amt) {
        this.amt = amt;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTrnDate() {
        return trnDate;
    }

    public void setTrnDate(String trnDate) {
        this.trnDate = trnDate;
    }

    public String getOprId() {
        return oprId;
    }

    public void setOprId(String oprId) {
        this.oprId = oprId;
    }

    public String getStatusMsg() {
        return statusMsg;
    }

    public void setStatusMsg(String statusMsg) {
        this.statusMsg = statusMsg;
    }

}
