/*
 * Represents one report row as seven string fields with plain accessors. Values pass through
 * unchanged, so display and any parsing of amount or date are left to the caller.
 */
package com.norvalia.BeansLib;

/**
 * Bill payment (offline service) report row.
 */
public class OfflineReportGeSe {

    /**
     * Every field is null until its setter runs.
     */
    private String trnNo;
    private String trnDate;
    private String serviceName;
    private String customerNo;
    private String customerName;
    /**
     * The amount is kept as text, so a value such as "250.00" comes back exactly as given rather
     * than as a number.
     */
    private String amount;
    /**
     * The status is the text that was set, not a code; this class does no mapping or comparison on
     * it.
     */
    private String statusText;

    public String getTrnNo() {
        return trnNo;
    }

    public void setTrnNo(String trnNo) {
        this.trnNo = trnNo;
    }

    public String getTrnDate() {
        return trnDate;
    }

    public void setTrnDate(String trnDate) {
        this.trnDate = trnDate;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getCustomerNo() {
        return customerNo;
    }

    public void setCustomerNo(String customerNo) {
        this.customerNo = customerNo;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }
}
