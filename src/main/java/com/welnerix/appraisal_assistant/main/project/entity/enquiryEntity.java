/*
 * Holds one project record as a mutable bean. It carries identifiers, bank and client details,
 * staff names paired with numeric ids, dates kept as text, money amounts and areas as doubles,
 * status flags, and ids and names for six audit slots. Every field is private and has a getter and
 * setter pair that reads or stores it unchanged. No accessor depends on another, so calls may come
 * in any order. Nothing is computed, validated or cross-checked, and a field never set keeps
 * Java's default of false, 0, 0.0 or null.
 */
package com.welnerix.appraisal_assistant.main.project.entity;

/**
 * No constructor is declared, so the compiler supplies a public no-argument one. A new instance
 * therefore starts with every field at its default, and setters are the only way to give it
 * values.
 */
public class enquiryEntity {
    /**
     * A plain boolean starts as false. An instance that never had setDel_flag called reads the
     * same as one explicitly set to false.
     */
    private boolean del_flag;
    /**
     * Text fields accept any String, including null or empty, because the setters store the
     * argument unchanged. Callers that need a value present must check it themselves.
     */
    private String archives_number;
    private String reports_num;
    private String land_filing;
    private String official_no;
    private String preview_no;
    private String business_source;
    private String business_docking;
    /**
     * Int ids like this start at 0 when never set, so 0 cannot be told apart from an unassigned
     * id. The matching name in business_docking is stored separately, and nothing here checks that
     * the two refer to the same record.
     */
    private int business_docking_id;
    private String bank_name;
    private String bank_outlets;
    /**
     * bank_outlets_id and bank_outlets, like the other id and name pairs below, have independent
     * setters. Changing one leaves the other as it was, so a caller switching the outlet must set
     * both.
     */
    private int bank_outlets_id;
    private String borrower;
    private String project_undertaker;
    private int project_undertaker_id;
    private String archive_user;
    private int archive_user_id;
    /**
     * Both appraiser codes are independent Strings. Setting appraiser1_code has no effect on
     * appraiser2_code, and the corresponding names appraiser1_name and appraiser2_name are
     * separate fields declared further down.
     */
    private String appraiser1_code;
    private String appraiser2_code;
    private String query_code;
    /**
     * Dates and times are held as Strings with no parsing or formatting. Whatever text a caller
     * supplies is returned as is, so the format is set entirely by the code that fills the object.
     */
    private String report_date;
    private String appraisal_date;
    private String initial_time;
    private String calc_type;
    private String value_type;
    private String appraisal_type;
    /**
     * Amounts are doubles stored exactly as given. No rounding, sign check or relation among
     * receivable_money, paid_money, standard_fee and discount_rate is applied. For example,
     * setting paid_money to 500.0 with receivable_money at 300.0 is accepted and both read back
     * unchanged.
     */
    private double market_value;
    private double receivable_money;
    private double paid_money;
    private double standard_fee;
    private double discount_rate;
    /**
     * Status is an int with no range enforced here. Any int is accepted, and a record whose status
     * was never set reads 0.
     */
    private int project_to_do_status;
    /**
     * The two areas are independent doubles. total_building_area is not derived from
     * total_land_area or from anything else in the class.
     */
    private double total_land_area;
    private double total_building_area;
    /**
     * The four is_ flags get accessors named isIs_fee and setIs_fee, and so on. Under JavaBeans
     * naming the property read from isIs_fee is is_fee, which matches the field name.
     */
    private boolean is_fee;
    private boolean is_preview;
    private boolean is_seal;
    private boolean is_technical;

    /**
     * The boolean getter uses the is prefix rather than get. A JavaBeans introspector therefore
     * reports a readable property named del_flag from this method.
     */
    public boolean isDel_flag() {
        return del_flag;
    }

    /**
     * Stores the flag without side effects. Nothing else in the object changes when it is set.
     */
    public void setDel_flag(boolean del_flag) {
        this.del_flag = del_flag;
    }

    public String getArchives_number() {
        return archives_number;
    }

    public void setArchives_number(String archives_number) {
        this.archives_number = archives_number;
    }

    public String getReports_num() {
        return reports_num;
    }

    public void setReports_num(String reports_num) {
        this.reports_num = reports_num;
    }

    public String getLand_filing() {
        return land_filing;
    }

    public void setLand_filing(String land_filing) {
        this.land_filing = land_filing;
    }

    public String getOfficial_no() {
        return official_no;
    }

    public void setOfficial_no(String official_no) {
        this.official_no = official_no;
    }

    public String getPreview_no() {
        return preview_no;
    }

    public void setPreview_no(String preview_no) {
        this.preview_no = preview_no;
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

    /**
     * Returns 0 for a record whose business_docking_id was never set, the same value as an
     * explicit 0.
     */
    public int getBusiness_docking_id() {
        return business_docking_id;
    }

    public void setBusiness_docking_id(int business_docking_id) {
        this.business_docking_id = business_docking_id;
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

    public String getBorrower() {
        return borrower;
    }

    public void setBorrower(String borrower) {
        this.borrower = borrower;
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

    public String getArchive_user() {
        return archive_user;
    }

    public void setArchive_user(String archive_user) {
        this.archive_user = archive_user;
    }

    public int getArchive_user_id() {
        return archive_user_id;
    }

    public void setArchive_user_id(int archive_user_id) {
        this.archive_user_id = archive_user_id;
    }

    /**
     * Returns whatever was last passed to setAppraiser1_code, or null if nothing was.
     */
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

    public String getQuery_code() {
        return query_code;
    }

    public void setQuery_code(String query_code) {
        this.query_code = query_code;
    }

    /**
     * Returns the stored text unchanged. No date object is built, so comparing two report dates
     * means comparing Strings unless the caller parses them.
     */
    public String getReport_date() {
        return report_date;
    }

    public void setReport_date(String report_date) {
        this.report_date = report_date;
    }

    public String getAppraisal_date() {
        return appraisal_date;
    }

    public void setAppraisal_date(String appraisal_date) {
        this.appraisal_date = appraisal_date;
    }

    public String getInitial_time() {
        return initial_time;
    }

    public void setInitial_time(String initial_time) {
        this.initial_time = initial_time;
    }

    public String getCalc_type() {
        return calc_type;
    }

    public void setCalc_type(String calc_type) {
        this.calc_type = calc_type;
    }

    public String getValue_type() {
        return value_type;
    }

    public void setValue_type(String value_type) {
        this.value_type = value_type;
    }

    public String getAppraisal_type() {
        return appraisal_type;
    }

    public void setAppraisal_type(String appraisal_type) {
        this.appraisal_type = appraisal_type;
    }

    public double getMarket_value() {
        return market_value;
    }

    public void setMarket_value(double market_value) {
        this.market_value = market_value;
    }

    /**
     * Returns the stored amount. Any outstanding balance is not computed here, so a caller needing
     * receivable minus paid must work it out, e.g. 1000.0 - 400.0 = 600.0.
     */
    public double getReceivable_money() {
        return receivable_money;
    }

    public void setReceivable_money(double receivable_money) {
        this.receivable_money = receivable_money;
    }

    public double getPaid_money() {
        return paid_money;
    }

    public void setPaid_money(double paid_money) {
        this.paid_money = paid_money;
    }

    public double getStandard_fee() {
        return standard_fee;
    }

    public void setStandard_fee(double standard_fee) {
        this.standard_fee = standard_fee;
    }

    public double getDiscount_rate() {
        return discount_rate;
    }

    /**
     * Accepts any double, including negative values or values above 1. The rate is not applied to
     * standard_fee anywhere in this class.
     */
    public void setDiscount_rate(double discount_rate) {
        this.discount_rate = discount_rate;
    }

    public int getProject_to_do_status() {
        return project_to_do_status;
    }

    public void setProject_to_do_status(int project_to_do_status) {
        this.project_to_do_status = project_to_do_status;
    }

    public double getTotal_land_area() {
        return total_land_area;
    }

    public void setTotal_land_area(double total_land_area) {
        this.total_land_area = total_land_area;
    }

    public double getTotal_building_area() {
        return total_building_area;
    }

    public void setTotal_building_area(double total_building_area) {
        this.total_building_area = total_building_area;
    }

    /**
     * Returns false until setIs_fee(true) is called.
     */
    public boolean isIs_fee() {
        return is_fee;
    }

    public void setIs_fee(boolean is_fee) {
        this.is_fee = is_fee;
    }

    public boolean isIs_preview() {
        return is_preview;
    }

    public void setIs_preview(boolean is_preview) {
        this.is_preview = is_preview;
    }

    public boolean isIs_seal() {
        return is_seal;
    }

    public void setIs_seal(boolean is_seal) {
        this.is_seal = is_seal;
    }

    public boolean isIs_technical() {
        return is_technical;
    }

    public void setIs_technical(boolean is_technical) {
        this.is_technical = is_technical;
    }

    public int getIndex() {
        return Index;
    }

    /**
     * No this qualifier is needed because the parameter index and the field Index differ in case.
     * If either were renamed to match the other, this line would assign the parameter to itself
     * and leave the field at 0.
     */
    public void setIndex(int index) {
        Index = index;
    }

    /**
     * project_id is an int separate from project_no, which is a String. The class keeps no link
     * between the numeric id and the textual number.
     */
    public int getProject_id() {
        return project_id;
    }

    public void setProject_id(int project_id) {
        this.project_id = project_id;
    }

    public String getProject_no() {
        return project_no;
    }

    public void setProject_no(String project_no) {
        this.project_no = project_no;
    }

    public String getProject_name() {
        return project_name;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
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

    /**
     * appraisal_type_id and appraisal_type are set independently. The id does not look up or
     * change the text.
     */
    public int getAppraisal_type_id() {
        return appraisal_type_id;
    }

    public void setAppraisal_type_id(int appraisal_type_id) {
        this.appraisal_type_id = appraisal_type_id;
    }

    public int getValue_type_id() {
        return value_type_id;
    }

    public void setValue_type_id(int value_type_id) {
        this.value_type_id = value_type_id;
    }

    /**
     * These fields are declared after the accessors that use them. Java allows members in any
     * order, so the placement has no effect on behaviour.
     */
    private int Index;
    private int project_id;
    private String project_no;
    private String project_name;
    private String account_manager;
    private String account_manager_tel;
    private int appraisal_type_id;
    private int value_type_id;
    /**
     * undertaker_type and client_type are ints with no allowed set of values checked here. Each
     * reads 0 until set.
     */
    private int undertaker_type;
    private int client_type;
    private String client_name;
    private String client_code;
    private String client_address;
    private String client_authorized_representative;
    private String client_linkman;
    private String client_linkman_tel;
    private String client_linkman_job;
    /**
     * loan_account is a double despite its name. It holds a number, not an account identifier, and
     * defaults to 0.0.
     */
    private double loan_account;
    private String project_remark;
    private String sponsor;
    private int sponsor_id;
    /**
     * The update fields are plain values. Setting any field does not stamp update_time or
     * update_by_id, so the caller must set all three when recording a change.
     */
    private String update_by_name;
    private int update_by_id;
    private String update_time;
    private int project_type_id;
    private String project_type;
    /**
     * These three amounts sit side by side with no derived link. evaluation_results is not
     * computed from statutory_priority_compensation or realization_expenses here; whatever value
     * is set is returned.
     */
    private double statutory_priority_compensation;
    private double realization_expenses;
    private double evaluation_results;
    /**
     * charging_rules_id and charging_rules are kept as an id and a text pair with no lookup
     * between them.
     */
    private int charging_rules_id;
    private String charging_rules;
    private int author_id;
    private String author;
    private int reviewer_id;
    private String reviewer;
    /**
     * reviewer_layer is an int with no bounds checked. It is separate from reviewer_id and
     * reviewer.
     */
    private int reviewer_layer;
    private String appraiser1_name;
    private String appraiser2_name;
    /**
     * There are six audit slots, each an int id paired with a name field below
     * (yu_chu_audit_user_id with yu_chu_audit_user_name, and so on). Every pair is set through its
     * own setters and never synchronised, so replacing one slot's user means setting both its id
     * and its name.
     */
    private int yu_chu_audit_user_id;
    private int yu_fu_audit_user_id;
    private int yu_zhong_audit_user_id;
    private int zheng_chu_audit_user_id;
    private int zheng_fu_audit_user_id;
    private int zheng_zhong_audit_user_id;
    /**
     * The names for the six audit slots default to null. They stay null even when the matching id
     * has been set, unless the caller also calls the name setter.
     */
    private String yu_chu_audit_user_name;
    private String yu_fu_audit_user_name;
    private String yu_zhong_audit_user_name;
    private String zheng_chu_audit_user_name;
    private String zheng_fu_audit_user_name;
    private String zheng_zhong_audit_user_name;

    /**
     * Returns the stored type code, or 0 when never set.
     */
    public int getUndertaker_type() {
        return undertaker_type;
    }

    public void setUndertaker_type(int undertaker_type) {
        this.undertaker_type = undertaker_type;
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

    /**
     * Returns the stored double unchanged. No currency or scale is attached.
     */
    public double getLoan_account() {
        return loan_account;
    }

    public void setLoan_account(double loan_account) {
        this.loan_account = loan_account;
    }

    public String getProject_remark() {
        return project_remark;
    }

    public void setProject_remark(String project_remark) {
        this.project_remark = project_remark;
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

    /**
     * Returns the text last stored by setUpdate_time. The class never writes this field on its
     * own.
     */
    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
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

    public double getStatutory_priority_compensation() {
        return statutory_priority_compensation;
    }

    public void setStatutory_priority_compensation(double statutory_priority_compensation) {
        this.statutory_priority_compensation = statutory_priority_compensation;
    }

    public double getRealization_expenses() {
        return realization_expenses;
    }

    public void setRealization_expenses(double realization_expenses) {
        this.realization_expenses = realization_expenses;
    }

    /**
     * Returns exactly the last value set, not a result calculated from the other amounts.
     */
    public double getEvaluation_results() {
        return evaluation_results;
    }

    public void setEvaluation_results(double evaluation_results) {
        this.evaluation_results = evaluation_results;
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

    /**
     * The appraiser2 accessors come before the appraiser1 ones here. Member order has no effect on
     * behaviour.
     */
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
     * Returns 0 for an audit slot that was never assigned. Callers cannot tell that from a user
     * whose id is 0.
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

    /**
     * Returns null until setYu_chu_audit_user_name is called, independent of yu_chu_audit_user_id.
     */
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

    /**
     * The last setter stores the name as given. Like every setter in the class, it returns nothing
     * and changes no other field.
     */
    public void setZheng_zhong_audit_user_name(String zheng_zhong_audit_user_name) {
        this.zheng_zhong_audit_user_name = zheng_zhong_audit_user_name;
    }
}
