/*
 * Carries one flat set of project, client, bank, review, revenue and invoice values as private
 * fields, each with a getter that returns it and a setter that overwrites it. No method computes,
 * checks or links values. An id and its matching name, or an amount and its tax, are separate
 * fields that agree only if callers set both. Setters may run in any order and any number of
 * times; the last write wins and no input is rejected. Accessor names keep the fields'
 * underscores, so JavaBeans-style property names such as project_id come straight from the getter
 * and setter names.
 */
package com.welnerix.appraisal_assistant.request;

/**
 * With no constructor declared, Java's implicit no-arg constructor leaves int fields at 0, doubles
 * at 0.0, booleans at false and Strings at null until a setter runs. A reader therefore cannot
 * tell an unset number from an explicit zero. No field is volatile and no accessor synchronizes,
 * so an instance written by one thread and read by another needs outside coordination for the
 * reads to see the writes.
 */
public class UpdateInvoiceRes {

    /**
     * Ids are primitive int, so an absent id reads back as 0 rather than null. Code consuming this
     * object would need to treat 0 as its own "not given" case if it must tell the two apart.
     */
    private int project_id;
    private String project_no;
    private String project_name;
    /**
     * The undertaker name and undertaker_id are independent fields. Setting one never changes the
     * other, so nothing here stops a name from belonging to a different id than the one stored.
     */
    private String project_undertaker;
    private int project_undertaker_id;
    /**
     * Type and status codes are bare ints with no enum or range check, so any int, including
     * negatives, is stored as given.
     */
    private int undertaker_type;
    private String business_source;
    private String business_docking;
    private int business_docking_id;
    private int client_type;
    private String client_name;
    private String client_code;
    private String client_address;
    private String client_authorized_representative;
    private String client_linkman;
    /**
     * Phone numbers are Strings, which keeps leading zeros, plus signs and separators that an int
     * would drop. For example, "0571..." as an int would lose its leading 0.
     */
    private String client_linkman_tel;
    private String client_linkman_job;
    /**
     * The appraisal type text and appraisal_type_id, like value_type and value_type_id below, are
     * kept as separate copies. A lookup done elsewhere has to fill both.
     */
    private String appraisal_type;
    private int appraisal_type_id;
    private String value_type;
    private int value_type_id;
    private String bank_name;
    private String bank_outlets;
    private int bank_outlets_id;
    private String account_manager;
    private String account_manager_tel;
    private String borrower;
    /**
     * As an int, loan_account holds only whole values from -2,147,483,648 to 2,147,483,647.
     * Nothing here widens or checks a value before it is stored.
     */
    private int loan_account;
    private String reports_num;
    private String project_remark;
    private int project_to_do_status;
    private String sponsor;
    private int sponsor_id;
    /**
     * Dates and times are plain Strings with no parsing. Whatever format the caller supplies comes
     * back unchanged, and sorting these strings follows time order only if every value uses the
     * same fixed-width, most-significant-first layout.
     */
    private String initial_time;
    private String update_by_name;
    private int update_by_id;
    private String update_time;
    /**
     * Primitive booleans cannot express "unknown"; an instance that never had this set reports
     * false.
     */
    private boolean del_flag;
    /**
     * The getter for this field is isIs_preview. Stripping the "is" prefix and lowering the first
     * letter gives the bean property name is_preview, which matches the field name.
     */
    private boolean is_preview;
    private boolean is_technical;
    private String preview_no;
    private String official_no;
    private String appraisal_date;
    private String report_date;
    private String query_code;
    private int project_type_id;
    private String project_type;
    private String archives_number;
    private boolean is_fee;
    /**
     * These valuation and area figures are ints, so fractional values cannot be stored. A caller
     * holding 123.45 must convert it first, and the cast (int) 123.45 gives 123.
     */
    private int market_value;
    private int statutory_priority_compensation;
    private int realization_expenses;
    private int evaluation_results;
    private int total_land_area;
    private int total_building_area;
    private int standard_fee;
    /**
     * discount_rate is an int, so a fractional rate such as 0.85 cannot be held here as written.
     * The setter stores the int it receives without scaling.
     */
    private int discount_rate;
    /**
     * No relation between receivable_money and paid_money is enforced. For example, paid_money 500
     * with receivable_money 300 is accepted as is.
     */
    private int receivable_money;
    private int paid_money;
    private int charging_rules_id;
    private String charging_rules;
    private int author_id;
    private String author;
    private int reviewer_id;
    private String reviewer;
    private int reviewer_layer;
    private int archive_user_id;
    private String archive_user;
    /**
     * The two appraiser slots each have a code and a name. The names are declared in 2-then-1
     * order, but each accessor pair reads and writes only its own field, so the order changes no
     * behaviour here.
     */
    private String appraiser1_code;
    private String appraiser2_code;
    private String appraiser2_name;
    private String appraiser1_name;
    /**
     * Six audit-user id fields, with six matching name fields declared after them, are stored
     * pairwise by prefix. Updating an id leaves its name untouched, and the reverse is also true.
     */
    private int yu_chu_audit_user_id;
    private int yu_fu_audit_user_id;
    private int yu_zhong_audit_user_id;
    private int zheng_chu_audit_user_id;
    private int zheng_fu_audit_user_id;
    private int zheng_zhong_audit_user_id;
    private String yu_chu_audit_user_name;
    private String yu_fu_audit_user_name;
    private String yu_zhong_audit_user_name;
    private String zheng_chu_audit_user_name;
    private String zheng_fu_audit_user_name;
    private String zheng_zhong_audit_user_name;
    private boolean is_seal;
    private int revenue_id;
    private String revenue_code;
    /**
     * project_ids is held as a single String. This class does not split, parse or validate it, so
     * any structure inside it is left to the code that builds or reads it.
     */
    private String project_ids;
    private String region;
    private int region_id;
    private String date_of_payment;
    private String receiving_account;
    private int receiving_account_id;
    /**
     * The marketing account id is declared before its name, the reverse of the receiving account
     * pair above. The two fields are still unlinked.
     */
    private int marketing_account_id;
    private String marketing_account;
    private String payment_account_name;
    /**
     * payment_amount, taxation and marketing_expenses are ints while marketing_rates and
     * net_collection are doubles. Nothing in this class derives net_collection from the others; it
     * holds whatever value its setter last received.
     */
    private int payment_amount;
    private int taxation;
    private int marketing_expenses;
    /**
     * As a binary double, a rate such as 0.1 is not exact. For example, 0.1 + 0.2 evaluates to
     * 0.30000000000000004, so exact equality tests on these values can fail.
     */
    private double marketing_rates;
    private double net_collection;
    private String remark;
    private String type_of_invoicing;
    private int type_of_invoicing_id;
    private String invoice_name;
    private String invoice_num;
    private String invoice_addr;
    private String invoice_tel;
    private String invoice_account;
    private String invoice_bank;
    /**
     * Invoice amounts and taxes are doubles, unlike the int money fields above. Copying one into
     * an int field needs an explicit cast that drops the fraction.
     */
    private double invoice_amount;
    private double invoice_taxation;
    /**
     * taxes_included is an int, not a boolean, so it accepts any int rather than only two states.
     */
    private int taxes_included;
    private double surtax;
    private String invoice_code;
    private String invoice_date;
    private String manager;
    private int manager_id;
    /**
     * This field is spelled Index with a capital letter, while its accessors getIndex and setIndex
     * give the bean property name index. Tools that match on field names see a different spelling
     * from tools that match on accessor names.
     */
    private int Index;

    public int getIndex() {
        return Index;
    }

    /**
     * The parameter index differs in case from the field Index, so the bare assignment reaches the
     * field without this. If the parameter were renamed Index, it would shadow the field and the
     * line would assign the parameter to itself, leaving the field unchanged.
     */
    public void setIndex(int index) {
        Index = index;
    }

    /**
     * Accessor names keep the underscore, so JavaBeans introspection turns getProject_id into the
     * property project_id, with no camel-case conversion.
     */
    public int getProject_id() {
        return project_id;
    }

    /**
     * The setter stores the value without checks, so 0 and negative ids are kept the same as
     * positive ones.
     */
    public void setProject_id(int project_id) {
        this.project_id = project_id;
    }

    public String getProject_no() {
        return project_no;
    }

    /**
     * String setters store the reference as given, null included. Because String is immutable,
     * later actions by the caller cannot alter the stored text.
     */
    public void setProject_no(String project_no) {
        this.project_no = project_no;
    }

    public String getProject_name() {
        return project_name;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }

    public String getProject_undertaker() {
        return project_undertaker;
    }

    public void setProject_undertaker(String project_undertaker) {
        this.project_undertaker = project_undertaker;
    }

    public int getProject_undertaker_id() {
        return project_undertaker_id;
    }

    public void setProject_undertaker_id(int project_undertaker_id) {
        this.project_undertaker_id = project_undertaker_id;
    }

    public int getUndertaker_type() {
        return undertaker_type;
    }

    public void setUndertaker_type(int undertaker_type) {
        this.undertaker_type = undertaker_type;
    }

    public String getBusiness_source() {
        return business_source;
    }

    public void setBusiness_source(String business_source) {
        this.business_source = business_source;
    }

    public String getBusiness_docking() {
        return business_docking;
    }

    public void setBusiness_docking(String business_docking) {
        this.business_docking = business_docking;
    }

    public int getBusiness_docking_id() {
        return business_docking_id;
    }

    public void setBusiness_docking_id(int business_docking_id) {
        this.business_docking_id = business_docking_id;
    }

    public int getClient_type() {
        return client_type;
    }

    public void setClient_type(int client_type) {
        this.client_type = client_type;
    }

    public String getClient_name() {
        return client_name;
    }

    public void setClient_name(String client_name) {
        this.client_name = client_name;
    }

    public String getClient_code() {
        return client_code;
    }

    public void setClient_code(String client_code) {
        this.client_code = client_code;
    }

    public String getClient_address() {
        return client_address;
    }

    public void setClient_address(String client_address) {
        this.client_address = client_address;
    }

    public String getClient_authorized_representative() {
        return client_authorized_representative;
    }

    public void setClient_authorized_representative(String client_authorized_representative) {
        this.client_authorized_representative = client_authorized_representative;
    }

    public String getClient_linkman() {
        return client_linkman;
    }

    public void setClient_linkman(String client_linkman) {
        this.client_linkman = client_linkman;
    }

    public String getClient_linkman_tel() {
        return client_linkman_tel;
    }

    public void setClient_linkman_tel(String client_linkman_tel) {
        this.client_linkman_tel = client_linkman_tel;
    }

    public String getClient_linkman_job() {
        return client_linkman_job;
    }

    public void setClient_linkman_job(String client_linkman_job) {
        this.client_linkman_job = client_linkman_job;
    }

    public String getAppraisal_type() {
        return appraisal_type;
    }

    public void setAppraisal_type(String appraisal_type) {
        this.appraisal_type = appraisal_type;
    }

    public int getAppraisal_type_id() {
        return appraisal_type_id;
    }

    public void setAppraisal_type_id(int appraisal_type_id) {
        this.appraisal_type_id = appraisal_type_id;
    }

    public String getValue_type() {
        return value_type;
    }

    public void setValue_type(String value_type) {
        this.value_type = value_type;
    }

    public int getValue_type_id() {
        return value_type_id;
    }

    public void setValue_type_id(int value_type_id) {
        this.value_type_id = value_type_id;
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

    public String getAccount_manager() {
        return account_manager;
    }

    public void setAccount_manager(String account_manager) {
        this.account_manager = account_manager;
    }

    public String getAccount_manager_tel() {
        return account_manager_tel;
    }

    public void setAccount_manager_tel(String account_manager_tel) {
        this.account_manager_tel = account_manager_tel;
    }

    public String getBorrower() {
        return borrower;
    }

    public void setBorrower(String borrower) {
        this.borrower = borrower;
    }

    public int getLoan_account() {
        return loan_account;
    }

    public void setLoan_account(int loan_account) {
        this.loan_account = loan_account;
    }

    public String getReports_num() {
        return reports_num;
    }

    public void setReports_num(String reports_num) {
        this.reports_num = reports_num;
    }

    public String getProject_remark() {
        return project_remark;
    }

    public void setProject_remark(String project_remark) {
        this.project_remark = project_remark;
    }

    public int getProject_to_do_status() {
        return project_to_do_status;
    }

    public void setProject_to_do_status(int project_to_do_status) {
        this.project_to_do_status = project_to_do_status;
    }

    public String getSponsor() {
        return sponsor;
    }

    public void setSponsor(String sponsor) {
        this.sponsor = sponsor;
    }

    public int getSponsor_id() {
        return sponsor_id;
    }

    public void setSponsor_id(int sponsor_id) {
        this.sponsor_id = sponsor_id;
    }

    public String getInitial_time() {
        return initial_time;
    }

    public void setInitial_time(String initial_time) {
        this.initial_time = initial_time;
    }

    public String getUpdate_by_name() {
        return update_by_name;
    }

    public void setUpdate_by_name(String update_by_name) {
        this.update_by_name = update_by_name;
    }

    public int getUpdate_by_id() {
        return update_by_id;
    }

    public void setUpdate_by_id(int update_by_id) {
        this.update_by_id = update_by_id;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    /**
     * Boolean fields use the is prefix for their getters. Here isDel_flag maps to the property
     * del_flag, while setDel_flag keeps the set prefix.
     */
    public boolean isDel_flag() {
        return del_flag;
    }

    public void setDel_flag(boolean del_flag) {
        this.del_flag = del_flag;
    }

    /**
     * Because the field already begins with is_, the getter name repeats it as isIs_preview.
     * Introspection still derives the property is_preview from both this getter and setIs_preview.
     */
    public boolean isIs_preview() {
        return is_preview;
    }

    public void setIs_preview(boolean is_preview) {
        this.is_preview = is_preview;
    }

    public boolean isIs_technical() {
        return is_technical;
    }

    public void setIs_technical(boolean is_technical) {
        this.is_technical = is_technical;
    }

    public String getPreview_no() {
        return preview_no;
    }

    public void setPreview_no(String preview_no) {
        this.preview_no = preview_no;
    }

    public String getOfficial_no() {
        return official_no;
    }

    public void setOfficial_no(String official_no) {
        this.official_no = official_no;
    }

    public String getAppraisal_date() {
        return appraisal_date;
    }

    public void setAppraisal_date(String appraisal_date) {
        this.appraisal_date = appraisal_date;
    }

    public String getReport_date() {
        return report_date;
    }

    public void setReport_date(String report_date) {
        this.report_date = report_date;
    }

    public String getQuery_code() {
        return query_code;
    }

    public void setQuery_code(String query_code) {
        this.query_code = query_code;
    }

    public int getProject_type_id() {
        return project_type_id;
    }

    public void setProject_type_id(int project_type_id) {
        this.project_type_id = project_type_id;
    }

    public String getProject_type() {
        return project_type;
    }

    public void setProject_type(String project_type) {
        this.project_type = project_type;
    }

    public String getArchives_number() {
        return archives_number;
    }

    public void setArchives_number(String archives_number) {
        this.archives_number = archives_number;
    }

    public boolean isIs_fee() {
        return is_fee;
    }

    public void setIs_fee(boolean is_fee) {
        this.is_fee = is_fee;
    }

    public int getMarket_value() {
        return market_value;
    }

    public void setMarket_value(int market_value) {
        this.market_value = market_value;
    }

    public int getStatutory_priority_compensation() {
        return statutory_priority_compensation;
    }

    public void setStatutory_priority_compensation(int statutory_priority_compensation) {
        this.statutory_priority_compensation = statutory_priority_compensation;
    }

    public int getRealization_expenses() {
        return realization_expenses;
    }

    public void setRealization_expenses(int realization_expenses) {
        this.realization_expenses = realization_expenses;
    }

    public int getEvaluation_results() {
        return evaluation_results;
    }

    public void setEvaluation_results(int evaluation_results) {
        this.evaluation_results = evaluation_results;
    }

    public int getTotal_land_area() {
        return total_land_area;
    }

    public void setTotal_land_area(int total_land_area) {
        this.total_land_area = total_land_area;
    }

    public int getTotal_building_area() {
        return total_building_area;
    }

    public void setTotal_building_area(int total_building_area) {
        this.total_building_area = total_building_area;
    }

    public int getStandard_fee() {
        return standard_fee;
    }

    public void setStandard_fee(int standard_fee) {
        this.standard_fee = standard_fee;
    }

    public int getDiscount_rate() {
        return discount_rate;
    }

    /**
     * Any int is accepted, including values above 100 or below 0. The class keeps no notion of a
     * valid rate range.
     */
    public void setDiscount_rate(int discount_rate) {
        this.discount_rate = discount_rate;
    }

    public int getReceivable_money() {
        return receivable_money;
    }

    public void setReceivable_money(int receivable_money) {
        this.receivable_money = receivable_money;
    }

    public int getPaid_money() {
        return paid_money;
    }

    /**
     * Overwrites the paid amount outright. Successive calls do not add up, so setting 200 and then
     * 300 leaves 300, not 500.
     */
    public void setPaid_money(int paid_money) {
        this.paid_money = paid_money;
    }

    public int getCharging_rules_id() {
        return charging_rules_id;
    }

    public void setCharging_rules_id(int charging_rules_id) {
        this.charging_rules_id = charging_rules_id;
    }

    public String getCharging_rules() {
        return charging_rules;
    }

    public void setCharging_rules(String charging_rules) {
        this.charging_rules = charging_rules;
    }

    public int getAuthor_id() {
        return author_id;
    }

    public void setAuthor_id(int author_id) {
        this.author_id = author_id;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public int getReviewer_id() {
        return reviewer_id;
    }

    public void setReviewer_id(int reviewer_id) {
        this.reviewer_id = reviewer_id;
    }

    public String getReviewer() {
        return reviewer;
    }

    public void setReviewer(String reviewer) {
        this.reviewer = reviewer;
    }

    public int getReviewer_layer() {
        return reviewer_layer;
    }

    public void setReviewer_layer(int reviewer_layer) {
        this.reviewer_layer = reviewer_layer;
    }

    public int getArchive_user_id() {
        return archive_user_id;
    }

    public void setArchive_user_id(int archive_user_id) {
        this.archive_user_id = archive_user_id;
    }

    public String getArchive_user() {
        return archive_user;
    }

    public void setArchive_user(String archive_user) {
        this.archive_user = archive_user;
    }

    public String getAppraiser1_code() {
        return appraiser1_code;
    }

    public void setAppraiser1_code(String appraiser1_code) {
        this.appraiser1_code = appraiser1_code;
    }

    public String getAppraiser2_code() {
        return appraiser2_code;
    }

    public void setAppraiser2_code(String appraiser2_code) {
        this.appraiser2_code = appraiser2_code;
    }

    public String getAppraiser2_name() {
        return appraiser2_name;
    }

    public void setAppraiser2_name(String appraiser2_name) {
        this.appraiser2_name = appraiser2_name;
    }

    public String getAppraiser1_name() {
        return appraiser1_name;
    }

    public void setAppraiser1_name(String appraiser1_name) {
        this.appraiser1_name = appraiser1_name;
    }

    /**
     * Returns only the id. The matching name is read through its own getter further down and may
     * not correspond if the two were set separately.
     */
    public int getYu_chu_audit_user_id() {
        return yu_chu_audit_user_id;
    }

    public void setYu_chu_audit_user_id(int yu_chu_audit_user_id) {
        this.yu_chu_audit_user_id = yu_chu_audit_user_id;
    }

    public int getYu_fu_audit_user_id() {
        return yu_fu_audit_user_id;
    }

    public void setYu_fu_audit_user_id(int yu_fu_audit_user_id) {
        this.yu_fu_audit_user_id = yu_fu_audit_user_id;
    }

    public int getYu_zhong_audit_user_id() {
        return yu_zhong_audit_user_id;
    }

    public void setYu_zhong_audit_user_id(int yu_zhong_audit_user_id) {
        this.yu_zhong_audit_user_id = yu_zhong_audit_user_id;
    }

    public int getZheng_chu_audit_user_id() {
        return zheng_chu_audit_user_id;
    }

    public void setZheng_chu_audit_user_id(int zheng_chu_audit_user_id) {
        this.zheng_chu_audit_user_id = zheng_chu_audit_user_id;
    }

    public int getZheng_fu_audit_user_id() {
        return zheng_fu_audit_user_id;
    }

    public void setZheng_fu_audit_user_id(int zheng_fu_audit_user_id) {
        this.zheng_fu_audit_user_id = zheng_fu_audit_user_id;
    }

    public int getZheng_zhong_audit_user_id() {
        return zheng_zhong_audit_user_id;
    }

    public void setZheng_zhong_audit_user_id(int zheng_zhong_audit_user_id) {
        this.zheng_zhong_audit_user_id = zheng_zhong_audit_user_id;
    }

    public String getYu_chu_audit_user_name() {
        return yu_chu_audit_user_name;
    }

    public void setYu_chu_audit_user_name(String yu_chu_audit_user_name) {
        this.yu_chu_audit_user_name = yu_chu_audit_user_name;
    }

    public String getYu_fu_audit_user_name() {
        return yu_fu_audit_user_name;
    }

    public void setYu_fu_audit_user_name(String yu_fu_audit_user_name) {
        this.yu_fu_audit_user_name = yu_fu_audit_user_name;
    }

    public String getYu_zhong_audit_user_name() {
        return yu_zhong_audit_user_name;
    }

    public void setYu_zhong_audit_user_name(String yu_zhong_audit_user_name) {
        this.yu_zhong_audit_user_name = yu_zhong_audit_user_name;
    }

    public String getZheng_chu_audit_user_name() {
        return zheng_chu_audit_user_name;
    }

    public void setZheng_chu_audit_user_name(String zheng_chu_audit_user_name) {
        this.zheng_chu_audit_user_name = zheng_chu_audit_user_name;
    }

    public String getZheng_fu_audit_user_name() {
        return zheng_fu_audit_user_name;
    }

    public void setZheng_fu_audit_user_name(String zheng_fu_audit_user_name) {
        this.zheng_fu_audit_user_name = zheng_fu_audit_user_name;
    }

    public String getZheng_zhong_audit_user_name() {
        return zheng_zhong_audit_user_name;
    }

    public void setZheng_zhong_audit_user_name(String zheng_zhong_audit_user_name) {
        this.zheng_zhong_audit_user_name = zheng_zhong_audit_user_name;
    }

    public boolean isIs_seal() {
        return is_seal;
    }

    public void setIs_seal(boolean is_seal) {
        this.is_seal = is_seal;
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

    /**
     * Returns the stored String exactly as set, null if no setter ran. Any splitting into separate
     * ids happens outside this class.
     */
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

    public int getMarketing_account_id() {
        return marketing_account_id;
    }

    public void setMarketing_account_id(int marketing_account_id) {
        this.marketing_account_id = marketing_account_id;
    }

    public String getMarketing_account() {
        return marketing_account;
    }

    public void setMarketing_account(String marketing_account) {
        this.marketing_account = marketing_account;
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

    /**
     * The parameter is an int, so a double amount must be cast before the call. That cast
     * truncates toward zero: (int) 99.99 gives 99 and (int) -1.5 gives -1.
     */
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

    public double getMarketing_rates() {
        return marketing_rates;
    }

    /**
     * Stores the double as passed, including NaN or infinity. No rounding is applied, so the value
     * keeps full binary precision.
     */
    public void setMarketing_rates(double marketing_rates) {
        this.marketing_rates = marketing_rates;
    }

    public double getNet_collection() {
        return net_collection;
    }

    /**
     * The value is taken as given and is not recomputed from payment_amount, taxation or
     * marketing_expenses. Changing those later leaves this field as it was.
     */
    public void setNet_collection(double net_collection) {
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

    public double getInvoice_amount() {
        return invoice_amount;
    }

    /**
     * No link to invoice_taxation or surtax is kept. Setting the amount leaves both untouched, so
     * a caller recomputing tax must set those fields too.
     */
    public void setInvoice_amount(double invoice_amount) {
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

    /**
     * Stores any int. The class does not restrict it to two values, so checks against it depend on
     * how the filler encodes the flag.
     */
    public void setTaxes_included(int taxes_included) {
        this.taxes_included = taxes_included;
    }

    public double getSurtax() {
        return surtax;
    }

    /**
     * Stores the surtax independently of invoice_amount and invoice_taxation, so all three can be
     * changed in any order without affecting each other.
     */
    public void setSurtax(double surtax) {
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

    /**
     * The date is kept as text without parsing. An empty string or malformed date is stored
     * exactly as received.
     */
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

    /**
     * The last setter in the class, pairing with manager above. As with every id here, an unset
     * manager_id reads back as 0.
     */
    public void setManager_id(int manager_id) {
        this.manager_id = manager_id;
    }
}
