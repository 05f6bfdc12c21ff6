/*
 * Describes one operator entry with seven string fields and one int flag, filled through setters.
 * The getters return the stored values unchanged. No field is derived from another, so each must
 * be set on its own.
 */
package com.norvalia.BeansLib;

/**
 * Operator (service) row of the local table sqtable_OperatorList.
 */
public class OperatorListGeSe {

    /**
     * The string fields start null until set.
     */
    private String serviceId;
    private String serviceName;
    private String smsCode;
    private String serviceType;
    private String servicemode;
    private String oprID;
    /**
     * The plans link is held as plain text, and nothing here checks its form.
     */
    private String plansLink;
    /**
     * This is the only numeric field; it reads 0 until setUBFlag stores a value.
     */
    private int ubFlag;

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    /**
     * The accessor is named SMSCode but reads and writes the smsCode field.
     */
    public String getSMSCode() {
        return smsCode;
    }

    public void setSMSCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setServicemode(String servicemode) {
        this.servicemode = servicemode;
    }

    public String getOprID() {
        return oprID;
    }

    public void setOprID(String oprID) {
        this.oprID = oprID;
    }

    public String getPlansLink() {
        return plansLink;
    }

    public void setPlansLink(String plansLink) {
        this.plansLink = plansLink;
    }

    public void setUBFlag(int ubFlag) {
        this.ubFlag = ubFlag;
    }
}
