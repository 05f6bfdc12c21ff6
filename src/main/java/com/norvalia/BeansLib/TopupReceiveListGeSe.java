/*
 * Holds one top-up row as nine string fields with plain accessors. It pairs the order side (date,
 * amount, payment mode) with the top-up side (date, amount, who made it) and a status. Values pass
 * through unchanged, and none is derived from another.
 */
package com.norvalia.BeansLib;

/**
 * Top-up list / top-up received row.
 */
public class TopupReceiveListGeSe {

    /**
     * Every field is null until its setter runs.
     */
    private String firmName;
    private String memberCode;
    private String orderDate;
    /**
     * The ordered amount and the amount actually topped up are kept apart. An order of "500" with
     * a top-up of "450" keeps both values as given.
     */
    private String orderAmt;
    private String paymentMode;
    /**
     * The top-up date is separate from the order date, so a row can carry an order date while the
     * top-up date is still null.
     */
    private String topupDate;
    private String topupAmt;
    private String topupBy;
    /**
     * The status is free text as set; this class does not check it against any list.
     */
    private String status;

    public String getFirmName() {
        return firmName;
    }

    public void setFirmName(String firmName) {
        this.firmName = firmName;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getOrderAmt() {
        return orderAmt;
    }

    public void setOrderAmt(String orderAmt) {
        this.orderAmt = orderAmt;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public String getTopupDate() {
        return topupDate;
    }

    public void setTopupDate(String topupDate) {
        this.topupDate = topupDate;
    }

    public String getTopupAmt() {
        return topupAmt;
    }

    public void setTopupAmt(String topupAmt) {
        this.topupAmt = topupAmt;
    }

    public String getTopupBy() {
        return topupBy;
    }

    public void setTopupBy(String topupBy) {
        this.topupBy = topupBy;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
