/*
 * Carries one pending request as twelve string fields, filled through setters and read back
 * unchanged. Amounts, discounts and dates stay as text. No field is computed from another, so each
 * must be set on its own, and any arithmetic is left to the caller.
 */
package com.norvalia.BeansLib;

/**
 * Pending top-up request addressed to the logged-in member.
 */
public class TRLDefaultGeSe {

    /**
     * All fields start null until their setters run.
     */
    private String firmName;
    private String orderId;
    /**
     * The order amount and the top-up amount are separate values, and setting one never updates
     * the other.
     */
    private String orderAmt;
    private String memberCode;
    private String topupAmt;
    private String bankName;
    private String paymentMode;
    /**
     * The percentage and the rupee discount are stored independently. With orderAmt "1000" and
     * discPer "2", discRs stays null until setDiscRs is called; it is not worked out here.
     */
    private String discPer;
    private String discRs;
    /**
     * The order date is text, so comparing or sorting requests by date needs the caller to parse
     * it.
     */
    private String orderDate;
    private String wt;
    private String wtn;

    public String getFirmName() {
        return firmName;
    }

    public void setFirmName(String firmName) {
        this.firmName = firmName;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderAmt() {
        return orderAmt;
    }

    public void setOrderAmt(String orderAmt) {
        this.orderAmt = orderAmt;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getTopupAmt() {
        return topupAmt;
    }

    public void setTopupAmt(String topupAmt) {
        this.topupAmt = topupAmt;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public String getDiscPer() {
        return discPer;
    }

    public void setDiscPer(String discPer) {
        this.discPer = discPer;
    }

    public String getDiscRs() {
        return discRs;
    }

    public void setDiscRs(String discRs) {
        this.discRs = discRs;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    /**
     * Returns exactly the string last passed to setWT, or null if it was never set.
     */
    public String getWT() {
        return wt;
    }

    public void setWT(String wt) {
        this.wt = wt;
    }

    public String getWTN() {
        return wtn;
    }

    public void setWTN(String wtn) {
        this.wtn = wtn;
    }
}
