/*
 * Holds invoice details for one project id: account, address, bank, amount, name, number and
 * phone, along with an int is_invoice flag and a text is_invoice_name. Setters store values as
 * given with no checks, and nothing links is_invoice to is_invoice_name, so a caller that changes
 * one must set the other itself.
 */
package com.welnerix.appraisal_assistant.request;

public class BizProjectInvoiceReqRes {

    /**
     * Reads 0 until set, so an unset project id cannot be told apart from an explicit 0.
     */
    private int project_id;
    private String invoice_account;
    private String invoice_addr;
    private String invoice_bank;
    /**
     * Kept as a double, so a decimal amount such as 0.1 is held as the nearest binary value rather
     * than exactly.
     */
    private double invoice_money;
    private String invoice_name;
    private String invoice_num;
    private String invoice_tel;
    /**
     * An int rather than a boolean, and nothing here limits it to a fixed set of values.
     */
    private int is_invoice;
    private String is_invoice_name;

    public int getProject_id() {
        return project_id;
    }

    public void setProject_id(int project_id) {
        this.project_id = project_id;
    }

    public String getInvoice_account() {
        return invoice_account;
    }

    public void setInvoice_account(String invoice_account) {
        this.invoice_account = invoice_account;
    }

    public String getInvoice_addr() {
        return invoice_addr;
    }

    public void setInvoice_addr(String invoice_addr) {
        this.invoice_addr = invoice_addr;
    }

    public String getInvoice_bank() {
        return invoice_bank;
    }

    public void setInvoice_bank(String invoice_bank) {
        this.invoice_bank = invoice_bank;
    }

    public double getInvoice_money() {
        return invoice_money;
    }

    public void setInvoice_money(double invoice_money) {
        this.invoice_money = invoice_money;
    }

    public String getInvoice_name() {
        return invoice_name;
    }

    public void setInvoice_name(String invoice_name) {
        this.invoice_name = invoice_name;
    }

    public String getInvoice_num() {
        return invoice_num;
    }

    public void setInvoice_num(String invoice_num) {
        this.invoice_num = invoice_num;
    }

    public String getInvoice_tel() {
        return invoice_tel;
    }

    public void setInvoice_tel(String invoice_tel) {
        this.invoice_tel = invoice_tel;
    }

    public int getIs_invoice() {
        return is_invoice;
    }

    public void setIs_invoice(int is_invoice) {
        this.is_invoice = is_invoice;
    }

    public String getIs_invoice_name() {
        return is_invoice_name;
    }

    public void setIs_invoice_name(String is_invoice_name) {
        this.is_invoice_name = is_invoice_name;
    }
}
