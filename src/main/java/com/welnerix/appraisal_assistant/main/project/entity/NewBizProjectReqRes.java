/*
 * Holds one project record as a flat, mutable bean with no behaviour beyond field access. Data
 * enters only through the setters, which store their arguments as given with no validation,
 * conversion or cross-field check, and leaves through the matching getters. Names, dates and some
 * numbers are kept as String, while IDs, amounts, areas and statuses are primitive int and flags
 * are primitive boolean. No field depends on another, so setters may be called in any order, and
 * the object shares no state beyond its own fields. Nothing is synchronized, so concurrent writers
 * need outside coordination.
 */
package com.welnerix.appraisal_assistant.main.project.entity;

/**
 * Has only the implicit no-argument constructor, so a fresh instance starts with every int at 0,
 * every boolean false and every String null until a setter runs.
 */
public class NewBizProjectReqRes {
    /**
     * Unlike the other fields, this name starts with a capital letter. Under JavaBeans naming the
     * getIndex/setIndex pair still exposes it as a property called index, and nothing here reads
     * or writes it except those two accessors.
     */
    private int Index;

    /**
     * Primitive int, so an unset project reads as 0, and this object alone cannot tell an ID that
     * was never set from an explicit 0.
     */
    private int project_id;//项目ID
    private String project_no;//项目编号
    private String project_name;//项目名称
    private String project_undertaker;//项目承办人
    /**
     * This ID is stored independently of the undertaker name above, and setting one never updates
     * the other, so the caller must keep the ID and its display text consistent.
     */
    private int project_undertaker_id;//项目承办人ID
    /**
     * Plain int code with no enum or range check, so any value, negatives included, is accepted
     * and returned unchanged.
     */
    private int undertaker_type;//项目承办人类型
    private String business_source;//业务来源
    private String business_docking;//业务对接
    private int business_docking_id;//业务对接ID

    /**
     * Like the other int codes here, it is accepted without range checks, and a fresh object
     * reports 0.
     */
    private int client_type;//客户类型
    private String client_name;//客户名称
    private String client_code;//客户代码
    private String client_address;//客户地址
    private String client_authorized_representative;//客户授权代表
    private String client_linkman;//客户联系人
    private String client_linkman_tel;//客户联系人电话
    private String client_linkman_job;//客户联系人职位

    /**
     * Appraisal type, value type, bank and outlet each appear twice, as display text and as an int
     * ID. Each pair is two independent fields, so setting one half leaves the other stale until it
     * is set too.
     */
    private String appraisal_type;//评估类型
    private int appraisal_type_id;//评估类型ID
    private String value_type;//价值类型
    private int value_type_id;//价值类型ID
    private String bank_name;//银行名称
    private int bank_name_id;//银行名称ID

    private String bank_outlets;//银行网点
    private int bank_outlets_id;//银行网点ID

    private String account_manager;//客户经理
    private String account_manager_tel;//客户经理电话


    /**
     * Held as String, so leading zeros and separators survive exactly as supplied, unlike
     * loan_account below.
     */
    private String account;//划款账号

    private String borrower;//借款人
    /**
     * Primitive int, so the value must fit between -2,147,483,648 and 2,147,483,647 and leading
     * zeros are not kept; for example, passing Integer.parseInt("00123") stores and returns 123.
     */
    private int loan_account;//借款账号


    /**
     * Kept as text, so a value such as "3" is neither parsed nor checked, and a caller needing a
     * count must convert it and handle non-numeric input.
     */
    private String reports_num;//报告份数
    private String remark;//备注
    /**
     * Int status code that starts at 0 on a new object; this class enforces no transitions or
     * ordering between status values.
     */
    private int project_to_do_status;//项目待办状态

    private String sponsor;//发起人
    private int sponsor_id;//发起人ID
    /**
     * This timestamp, update_time and the date fields below are plain Strings, kept in whatever
     * format the caller supplies and never parsed or compared here.
     */
    private String initial_time;//发起时间


    private String update_by_name;//更新人名称
    private int update_by_id;//更新人ID
    private String update_time;//更新时间
    /**
     * Primitive boolean that defaults to false, so a freshly built object reads as unflagged until
     * setDel_flag(true) is called.
     */
    private boolean del_flag;//删除标记
    /**
     * The field name already starts with is, so its getter becomes isIs_preview; the same doubled
     * prefix applies to is_technical and is_fee.
     */
    private boolean is_preview;//是否预评

    private boolean is_technical;//是否技改
    /**
     * The preview and official numbers are independent strings, and nothing here derives one from
     * the other or from is_preview.
     */
    private String preview_no;//预评编号
    private String official_no;//正式编号
    private String appraisal_date;//评估基准日
    private String report_date;//报告时间
    private String query_code;//查询码
    private int project_type_id;//项目类型ID
    private String project_type;//项目类型

    private String archives_number;//档案号
    private boolean is_fee;//是否计费
    /**
     * This and the other amount and area fields below are ints, so they hold whole numbers only; a
     * fractional figure such as 1234.56 must be rounded or scaled by the caller before it can be
     * stored.
     */
    private int market_value;//市场价值
    private int statutory_priority_compensation;//法定优先受偿权
    private int realization_expenses;//处置费用
    private int evaluation_results;//评估结果

    private int total_land_area;//土地面积
    private  int total_building_area;//建筑面积
    /**
     * standard_fee, discount_rate, receivable_money and paid_money are stored separately and this
     * class computes none of them, so if one value depends on the others the caller must work it
     * out before calling the setters.
     */
    private int standard_fee;//标准费用

    /**
     * Whole-number int with no range enforced here, and this class does not fix the scale it is
     * expressed in.
     */
    private int discount_rate;//折扣

    private int receivable_money;//应收款

    /**
     * setPaid_money accepts any int, including values above receivable_money or below zero, and
     * stores it unchanged.
     */
    private int paid_money;//已缴费用


    private int charging_rules_id;//收费规则ID

    private String charging_rules;//收费规则



    private int author_id;//编写人ID
    private String author;//编写人
    private int reviewer_id;//复核人ID
    private String reviewer;//复核人
    /**
     * Int level with no bounds, and a new object reports 0.
     */
    private int reviewer_layer;//复核层级
    private int archive_user_id;//归档人ID
    private String archive_user;//归档人

    /**
     * Two fixed slots rather than a list, so one object holds at most two appraisers with their
     * certificate numbers, and each name and code is set through its own setter.
     */
    private  String appraiser1_name;//注册评估师1
    private String appraiser1_code;//注册评估师1证书编号
    private  String appraiser2_name;//注册评估师2
    private String appraiser2_code;//注册评估师2证书编号


    /**
     * Returns the capitalised field directly, with no copy or computation.
     */
    public int getIndex() {
        return Index;
    }

    /**
     * Assigns without this. because the parameter index and the field Index differ in case, so the
     * parameter does not shadow the field.
     */
    public void setIndex(int index) {
        Index = index;
    }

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

    public int getBank_name_id() {
        return bank_name_id;
    }

    public void setBank_name_id(int bank_name_id) {
        this.bank_name_id = bank_name_id;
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


    public String getAccount() {
        return account;
    }


    public void setAccount(String account) {
        this.account = account;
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    public boolean isDel_flag() {
        return del_flag;
    }

    public void setDel_flag(boolean del_flag) {
        this.del_flag = del_flag;
    }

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

    /**
     * Returns the stored int as-is, which is 0 if the value was never set.
     */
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
     * Stores the int unchanged, and nothing here recalculates receivable_money or any other amount
     * when the discount changes.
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
     * Overwrites the previous amount instead of adding to it, so a caller that wants a cumulative
     * figure must pass the sum itself.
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

    /**
     * The appraiser accessors are declared code-first and slot 2 before slot 1, unlike the field
     * order, which has no effect on behaviour.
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
}
