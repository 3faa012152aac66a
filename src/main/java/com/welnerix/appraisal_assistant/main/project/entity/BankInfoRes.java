/*
 * Holds one bank outlet as read-only data: the bank name, the outlet name and the outlet id, set
 * once in the constructor and exposed only through getters.
 */
package com.welnerix.appraisal_assistant.main.project.entity;

/**
 * One bank outlet from BizProject/GetBankList: bank name, outlet name and the outlet id.
 */
public class BankInfoRes {

    private String bank_name;
    private String bank_outlets;
    private int bank_outlets_id;

    public BankInfoRes(String bank_name, String bank_outlets, int bank_outlets_id) {
        this.bank_name = bank_name;
        this.bank_outlets = bank_outlets;
        this.bank_outlets_id = bank_outlets_id;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getBank_outlets() {
        return bank_outlets;
    }

    public int getBank_outlets_id() {
        return bank_outlets_id;
    }
}
