/*
 * Groups a bank name with an outlet name and outlet id plus an integer Index, all stored as given
 * through plain getters and setters.
 */
package com.welnerix.appraisal_assistant.request;

public class BankReqRes {

    /**
     * The field name is capitalized but is reached through getIndex and setIndex; it reads 0 until
     * set.
     */
    private int Index;
    private String bank_name;
    private String bank_outlets;
    private int bank_outlets_id;

    public int getIndex() {
        return Index;
    }

    public void setIndex(int Index) {
        this.Index = Index;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getBank_outlets() {
        return bank_outlets;
    }

    public void setBank_outlets(String bank_outlets) {
        this.bank_outlets = bank_outlets;
    }

    public int getBank_outlets_id() {
        return bank_outlets_id;
    }

    public void setBank_outlets_id(int bank_outlets_id) {
        this.bank_outlets_id = bank_outlets_id;
    }
}
