/*
 * Holds one member's outstanding figures as text. Every field has a non-null starting value, so a
 * row can still be shown when some setters never run.
 */
package com.norvalia.BeansLib;

/**
 * Member outstanding row. Values the reply leaves empty keep these defaults.
 */
public class MOutstandingGeSe {

    /**
     * Identity fields default to an empty string, not null.
     */
    private String memberId = "";
    private String memberCode = "";
    private String firmName = "";
    /**
     * Amount fields default to "0.00", so an unset refill, received, debit, outstanding or balance
     * reads back as that text. Passing null to a setter replaces the default with null.
     */
    private String refill = "0.00";
    private String received = "0.00";
    private String debit = "0.00";
    /**
     * Outstanding is stored as given and is not worked out from the other amounts. Setting refill
     * to "100.00" leaves outstanding at "0.00" until its own setter runs.
     */
    private String outstanding = "0.00";
    private String balance = "0.00";

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getFirmName() {
        return firmName;
    }

    public void setFirmName(String firmName) {
        this.firmName = firmName;
    }

    public String getRefill() {
        return refill;
    }

    public void setRefill(String refill) {
        this.refill = refill;
    }

    public String getReceived() {
        return received;
    }

    public void setReceived(String received) {
        this.received = received;
    }

    public String getDebit() {
        return debit;
    }

    public void setDebit(String debit) {
        this.debit = debit;
    }

    public String getOutstanding() {
        return outstanding;
    }

    public void setOutstanding(String outstanding) {
        this.outstanding = outstanding;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }
}
