/*
 * Holds one row of the invoice management list: identifiers, payment and tax amounts, invoice
 * company details, manager and a sort index. Money values are primitive ints, except the invoice
 * tax, which is a double, and a separate invoice_money string that has only a getter. Every field
 * goes through plain accessors with no checks or derived values, so sums such as net collection
 * are stored as given rather than computed from the other amounts.
 */
package com.welnerix.appraisal_assistant.entitys;

/**
 * 发票管理列表返回实体
 */
public class InvoiceEntity {
    /**
     * Primitive ints default to 0, so callers cannot tell a missing id from an id of 0.
     */
    private int revenue_id;                 //收入表单(主键)
    private String revenue_code;            //表单号
    private int project_id;                 //项目名ID
    /**
     * Splitting on commas yields the individual ids as strings; they must be parsed before they
     * are compared with project_id.
     */
    private String project_ids;             //项目名ID集合 (逗号隔开 101,102,103)
    private String region;                  //大区(自动获取)
    private int region_id;                  //大区ID(自动获取)
    private String date_of_payment;         //付款日期
    private String receiving_account;       //收款银行账号
    /**
     * Optional, yet an int: when no account is chosen it reads 0 rather than null.
     */
    private int receiving_account_id;       //收款银行账号ID(选填)
    private String payment_account_name;    //付款客户名称
    /**
     * Whole numbers only: a payment of 1000.50 cannot be held and must be rounded before it is
     * stored.
     */
    private int payment_amount;             //付款金额
    private int taxation;                   //税金
    private int marketing_expenses;         //营销费用
    /**
     * A rate held as an int, so any fractional part is lost.
     */
    private int marketing_rates;            //营销费率
    /**
     * Stored on its own; nothing here keeps it consistent with the payment, tax and marketing
     * expense fields.
     */
    private int net_collection;             //净回款
    private String remark;                  //备注(选填)
    private String type_of_invoicing;       //开票类型['增值税普通',"增值税专用"]
    /**
     * The invoicing type text and its id are separate fields, and nothing here keeps them in step;
     * the same holds for manager and manager_id.
     */
    private int type_of_invoicing_id;       //开票类型ID
    private String invoice_name;            //开票公司名称(come from项目表)
    private String invoice_num;             //纳税人识别号
    private String invoice_addr;            //企业地址(选填)
    private String invoice_tel;             //企业电话(选填)
    private String invoice_account;         //企业银行开户账号(选填)
    private String invoice_bank;            //企业开户行(选填)
    private int invoice_amount;             //税金发票不含税金额
    /**
     * The only double among the amounts, so arithmetic that mixes it with the int fields gives a
     * double result.
     */
    private double invoice_taxation;        //开票税金
    private int surtax;                     //附加税
    /**
     * Stored as given; no check ties it to invoice_amount plus invoice_taxation.
     */
    private int taxes_included;             //含税总金额
    private String invoice_code;            //发票编码
    private String invoice_date;            //开票日期
    private String manager;                 //负责人(自动获取)
    private int manager_id;                 //负责人ID(自动获取)
    /**
     * Primitive boolean, so an instance built without a value reports false.
     */
    private boolean del_flag;               //删除标记false
    /**
     * Sort key only; nothing in this class orders instances by it.
     */
    private int Index;                      //用于排序

    public int getIndex() {
        return Index;
    }

    public void setIndex(int index) {
        Index = index;
    }

    public int getRevenue_id() {
        return revenue_id;
    }

    public void setRevenue_id(int revenue_id) {
        this.revenue_id = revenue_id;
    }

    public String getRevenue_code() {
        return revenue_code;
    }

    public void setRevenue_code(String revenue_code) {
        this.revenue_code = revenue_code;
    }

    public int getProject_id() {
        return project_id;
    }

    public void setProject_id(int project_id) {
        this.project_id = project_id;
    }

    public String getProject_ids() {
        return project_ids;
    }

    public void setProject_ids(String project_ids) {
        this.project_ids = project_ids;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public int getRegion_id() {
        return region_id;
    }

    public void setRegion_id(int region_id) {
        this.region_id = region_id;
    }

    public String getDate_of_payment() {
        return date_of_payment;
    }

    public void setDate_of_payment(String date_of_payment) {
        this.date_of_payment = date_of_payment;
    }

    public String getReceiving_account() {
        return receiving_account;
    }

    public void setReceiving_account(String receiving_account) {
        this.receiving_account = receiving_account;
    }

    public int getReceiving_account_id() {
        return receiving_account_id;
    }

    public void setReceiving_account_id(int receiving_account_id) {
        this.receiving_account_id = receiving_account_id;
    }

    public String getPayment_account_name() {
        return payment_account_name;
    }

    public void setPayment_account_name(String payment_account_name) {
        this.payment_account_name = payment_account_name;
    }

    public int getPayment_amount() {
        return payment_amount;
    }

    public void setPayment_amount(int payment_amount) {
        this.payment_amount = payment_amount;
    }

    public int getTaxation() {
        return taxation;
    }

    public void setTaxation(int taxation) {
        this.taxation = taxation;
    }

    public int getMarketing_expenses() {
        return marketing_expenses;
    }

    public void setMarketing_expenses(int marketing_expenses) {
        this.marketing_expenses = marketing_expenses;
    }

    public int getMarketing_rates() {
        return marketing_rates;
    }

    public void setMarketing_rates(int marketing_rates) {
        this.marketing_rates = marketing_rates;
    }

    public int getNet_collection() {
        return net_collection;
    }

    public void setNet_collection(int net_collection) {
        this.net_collection = net_collection;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getType_of_invoicing() {
        return type_of_invoicing;
    }

    public void setType_of_invoicing(String type_of_invoicing) {
        this.type_of_invoicing = type_of_invoicing;
    }

    public int getType_of_invoicing_id() {
        return type_of_invoicing_id;
    }

    public void setType_of_invoicing_id(int type_of_invoicing_id) {
        this.type_of_invoicing_id = type_of_invoicing_id;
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

    public String getInvoice_addr() {
        return invoice_addr;
    }

    public void setInvoice_addr(String invoice_addr) {
        this.invoice_addr = invoice_addr;
    }

    public String getInvoice_tel() {
        return invoice_tel;
    }

    public void setInvoice_tel(String invoice_tel) {
        this.invoice_tel = invoice_tel;
    }

    public String getInvoice_account() {
        return invoice_account;
    }

    public void setInvoice_account(String invoice_account) {
        this.invoice_account = invoice_account;
    }

    public String getInvoice_bank() {
        return invoice_bank;
    }

    public void setInvoice_bank(String invoice_bank) {
        this.invoice_bank = invoice_bank;
    }

    public int getInvoice_amount() {
        return invoice_amount;
    }

    public void setInvoice_amount(int invoice_amount) {
        this.invoice_amount = invoice_amount;
    }

    public double getInvoice_taxation() {
        return invoice_taxation;
    }

    public void setInvoice_taxation(double invoice_taxation) {
        this.invoice_taxation = invoice_taxation;
    }

    public int getTaxes_included() {
        return taxes_included;
    }

    public void setTaxes_included(int taxes_included) {
        this.taxes_included = taxes_included;
    }

    public int getSurtax() {
        return surtax;
    }

    public void setSurtax(int surtax) {
        this.surtax = surtax;
    }

    public String getInvoice_code() {
        return invoice_code;
    }

    public void setInvoice_code(String invoice_code) {
        this.invoice_code = invoice_code;
    }

    public String getInvoice_date() {
        return invoice_date;
    }

    public void setInvoice_date(String invoice_date) {
        this.invoice_date = invoice_date;
    }

    public String getManager() {
        return manager;
    }

    public void setManager(String manager) {
        this.manager = manager;
    }

    public int getManager_id() {
        return manager_id;
    }

    public void setManager_id(int manager_id) {
        this.manager_id = manager_id;
    }

    /**
     * Boolean getters use the is prefix, so the accessor pair is isDel_flag and setDel_flag.
     */
    public boolean isDel_flag() {
        return del_flag;
    }

    public void setDel_flag(boolean del_flag) {
        this.del_flag = del_flag;
    }

    /**
     * Declared after the accessors and given only a getter, so it can be filled only from inside
     * the class or by reflection; otherwise it stays null.
     */
    private String invoice_money;

    public String getInvoice_money() {
        return invoice_money;
    }
}
