/*
 * Holds the four text values of one suggestion as a plain mutable bean. Each setter only stores
 * its argument, and each getter returns it unchanged, with no trimming or checks.
 */
package com.norvalia.BeansLib;

/**
 * Member suggestion of the member AutoCompleteTextViews: firm, mobile, member code, name.
 */
public class AutocompletetextviewGeSe {

    /**
     * All four fields start as null until their setters run, so a caller must allow for a missing
     * firm, mobile, code or name.
     */
    private String afirm;
    private String amob;
    private String amcode;
    private String aname;

    public String getAfirm() {
        return afirm;
    }

    public void setAfirm(String afirm) {
        this.afirm = afirm;
    }

    public String getAmob() {
        return amob;
    }

    public void setAmob(String amob) {
        this.amob = amob;
    }

    public String getAmcode() {
        return amcode;
    }

    public void setAmcode(String amcode) {
        this.amcode = amcode;
    }

    public String getAname() {
        return aname;
    }

    public void setAname(String aname) {
        this.aname = aname;
    }
}
