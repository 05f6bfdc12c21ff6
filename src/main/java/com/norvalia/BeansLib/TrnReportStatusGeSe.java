/*
 * Represents one transaction row as ten string fields, set and read through plain accessors.
 * Service name, id and type are three independent values, so setting one does not fill the others.
 * Amount, date and status are stored as text, leaving parsing and display to the caller.
 */
package com.norvalia.BeansLib;

/**
 * Transaction report / transaction status row.
 */
public class TrnReportStatusGeSe {

    /**
     * All fields start null until set, so a row filled from a partial reply keeps null where
     * nothing arrived.
     */
    private String trnNo;
    private String trnDate;
    private String customerMobile;
    /**
     * The amount is text; "99.00" is returned exactly as "99.00", never as a number.
     */
    private String amount;
    /**
     * The status text and the status message are separate fields, so setting one leaves the other
     * unchanged.
     */
    private String statusText;
    private String serviceName;
    /**
     * The service id is stored alongside the name but not looked up from it, so the two can
     * disagree if the caller sets them from different sources.
     */
    private String serviceId;
    private String serviceType;
    /**
     * The operator id is kept as given, with no format check.
     */
    private String oprId;
    private String statusMsg;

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

    public String getCustomerMobile() {
        return customerMobile;
    }

    public void setCustomerMobile(String customerMobile) {
        this.customerMobile = customerMobile;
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

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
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
