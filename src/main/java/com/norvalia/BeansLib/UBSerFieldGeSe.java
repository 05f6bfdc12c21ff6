/*
 * Mutable holder for one form field, filled through its setters and read through its getters with
 * no checks or conversion. Until a setter runs, the strings are null, the ints 0 and mandatory
 * false, so a reader must treat those values as not given.
 */
package com.norvalia.BeansLib;

/**
 * One input field of a bill (UB) service form, as UB_GetFieldList describes it.
 */
public class UBSerFieldGeSe {

    private String fieldId;
    private String fieldName;
    private String fieldType;
    private int maxlength;
    /**
     * primaryField and amountField are plain ints rather than flags; nothing here limits them to 0
     * or 1.
     */
    private int primaryField;
    private int amountField;
    private boolean mandatory;

    public String getFieldId() {
        return fieldId;
    }

    public void setFieldId(String fieldId) {
        this.fieldId = fieldId;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getFieldType() {
        return fieldType;
    }

    public void setFieldType(String fieldType) {
        this.fieldType = fieldType;
    }

    public void setMaxlength(int maxlength) {
        this.maxlength = maxlength;
    }

    public int getPrimaryField() {
        return primaryField;
    }

    public void setPrimaryField(int primaryField) {
        this.primaryField = primaryField;
    }

    public void setAmountField(int amountField) {
        this.amountField = amountField;
    }

    public boolean isMandatory() {
        return mandatory;
    }

    public void setMandatory(boolean mandatory) {
        this.mandatory = mandatory;
    }
}
