/*
 * Describes one ledger entry with five text fields and also owns one static list of entries shared
 * across the process. Callers fill entries through the instance setters, collect them, and publish
 * the list with setLedgerArray. Readers then get that same list back from getLedgerArray.
 */
package com.norvalia.BeansLib;

import java.util.ArrayList;

/**
 * Ledger row. The ledger last loaded is kept in a static list that the ledger adapter reads back.
 */
public class LedgerGeSe {

    /**
     * Starts as an empty list, so getLedgerArray gives a non-null list until null is passed to
     * setLedgerArray.
     */
    private static ArrayList<LedgerGeSe> ledgerArray = new ArrayList<LedgerGeSe>();

    private String trnDate;
    private String particulars;
    private String credit;
    private String debit;
    private String balance;

    /**
     * Returns the shared list itself, so an add or clear made by one caller shows up for every
     * later reader.
     */
    public static ArrayList<LedgerGeSe> getLedgerArray() {
        return ledgerArray;
    }

    /**
     * Replaces the reference instead of copying the elements, so later changes to the passed list
     * are also seen here.
     */
    public static void setLedgerArray(ArrayList<LedgerGeSe> ledgerArray) {
        LedgerGeSe.ledgerArray = ledgerArray;
    }

    public String getTrnDate() {
        return trnDate;
    }

    public void setTrnDate(String trnDate) {
        this.trnDate = trnDate;
    }

    public String getParticulars() {
        return particulars;
    }

    public void setParticulars(String particulars) {
        this.particulars = particulars;
    }

    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public String getDebit() {
        return debit;
    }

    public void setDebit(String debit) {
        this.debit = debit;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }
}
