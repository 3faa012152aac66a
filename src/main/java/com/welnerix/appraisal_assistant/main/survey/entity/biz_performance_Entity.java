/*
 * Holds one record's data as a single header object, one summary object and four lists, each built
 * from a nested static class declared below. Nothing is computed anywhere: every method either
 * returns one field or replaces it, so values come out exactly as they went in. No call order is
 * required. Reading a field before its setter runs gives null for object, wrapper and list fields
 * and 0 for int fields. The outer object shares nothing with its parts except the references it
 * stores, so several entities may point at the same part object or list.
 */
package com.welnerix.appraisal_assistant.main.survey.entity;

import java.util.List;

/**
 * Declares no constructor, so only the implicit no-argument one exists and all six fields start as
 * null. Callers must set each part before reading it, or check the getter result for null.
 */
public class biz_performance_Entity {

    /**
     * A single header object rather than a list; replacing it through setModel drops the previous
     * reference entirely.
     */
    private ModelDTO model;
    /**
     * Field name starts with a capital letter, but the accessors below are getBusiness_performance
     * and setBusiness_performance, so JavaBean introspection reports the property as
     * business_performance.
     */
    private BusinessPerformanceDTO Business_performance;
    /**
     * Stored by reference: setIncome keeps the caller's list object itself, so later adds or
     * removes on that list are visible through getIncome without another setter call.
     */
    private List<IncomeDTO> Income;
    /**
     * Same reference rule as the income list; an empty list and a null field are both possible and
     * are different states, because no setter here turns one into the other.
     */
    private List<ExpenditureDTO> Expenditure;
    /**
     * Elements are not checked for duplicates or nulls, since nothing here inspects the list
     * contents and the nested classes define no equals or hashCode.
     */
    private List<AchievementsDTO> Achievements;
    /**
     * The accessors for this field are getAppraiser and setAppraiser, so code that works through
     * JavaBean properties sees the name appraiser while code that reads fields directly sees
     * Appraiserlist.
     */
    private List<AppraiserDTO> Appraiserlist;

    /**
     * Returns the stored header reference, not a copy, so changing its fields through this result
     * changes the data this entity holds.
     */
    public ModelDTO getModel() {
        return model;
    }

    public void setModel(ModelDTO model) {
        this.model = model;
    }

    /**
     * Returns the live list; a caller that sorts or clears it changes what every later getIncome
     * call returns.
     */
    public List<IncomeDTO> getIncome() {
        return Income;
    }

    /**
     * Assigns to the capitalised field directly. The parameter name differs only in case, so no
     * this qualifier is needed to tell the two apart.
     */
    public void setIncome(List<IncomeDTO> income) {
        Income = income;
    }

    /**
     * Returns the same list object that was last passed to setExpenditure, or null if no list was
     * ever set.
     */
    public List<ExpenditureDTO> getExpenditure() {
        return Expenditure;
    }

    /**
     * Accepts null without complaint, which resets the expenditure part to its unset state.
     */
    public void setExpenditure(List<ExpenditureDTO> expenditure) {
        Expenditure = expenditure;
    }

    public BusinessPerformanceDTO getBusiness_performance() {
        return Business_performance;
    }

    /**
     * The lowercase parameter and the capitalised field are distinct identifiers, so this
     * assignment does not assign the parameter to itself.
     */
    public void setBusiness_performance(BusinessPerformanceDTO business_performance) {
        Business_performance = business_performance;
    }

    /**
     * Live reference to the achievements list, with the same sharing rule as the other list
     * getters.
     */
    public List<AchievementsDTO> getAchievements() {
        return Achievements;
    }

    public void setAchievements(List<AchievementsDTO> achievements) {
        Achievements = achievements;
    }

    /**
     * Getter name does not match the field name; renaming either one alone keeps compiling but
     * changes what property-based tools see.
     */
    public List<AppraiserDTO> getAppraiser() {
        return Appraiserlist;
    }

    /**
     * Keeps the passed list by reference, so the caller and this entity share one mutable list
     * from then on.
     */
    public void setAppraiser(List<AppraiserDTO> appraiserDTO) {
        this.Appraiserlist = appraiserDTO;
    }

    /**
     * Static nested class, so it can be created as new biz_performance_Entity.ModelDTO() without
     * an outer instance and holds no link back to the entity that stores it. Setters accept any
     * value with no range or format check.
     */
    public static class ModelDTO {

        /**
         * Primitive int, so an unset index reads as 0 and cannot be told apart from an index that
         * was set to 0.
         */
        private int Index;
        private String account_mgr;
        private String account_mgr_tel;
        private int archive_user_id;
        /**
         * Wrapper Double, unlike the int fields, so it can be null; unboxing a null result into a
         * double throws NullPointerException.
         */
        private Double assess_result;
        private int audit_user_id;
        private String bank_name;
        private String biz_source;
        private int biz_type_id;
        private String biz_type_name;
        private String borrower;
        private String cjr;
        private int cjr_id;
        private int cjr_type;
        private String cpy_name;
        private String create_by;
        /**
         * Timestamps here are plain strings; no parsing or format check happens, so any text,
         * including an empty string, is accepted.
         */
        private String create_time;
        /**
         * Wrapper Boolean with three states: true, false and null when never set. Using the getter
         * directly in an if condition unboxes it and fails on null.
         */
        private Boolean del_flag;
        private Double discount_rate;
        private String djr;
        private int djr_id;
        private int edition_num;
        private String file_number;
        /**
         * Primitive int identifier: 0 both when unset and when set to 0, so a check for whether an
         * id was assigned cannot rely on this field alone.
         */
        private int id;
        private String id_card_no;
        private String invoice_account;
        private String invoice_addr;
        private String invoice_bank;
        private Double invoice_money;
        private String invoice_name;
        private String invoice_num;
        private String invoice_tel;
        private Boolean is_business_issue;
        private Boolean is_electronic_stamp;
        private Boolean is_fee;
        /**
         * Unlike the Boolean flags around it, this is an int, so it defaults to 0 and can carry
         * values other than 0 and 1.
         */
        private int is_invoice;
        private String is_invoice_name;
        private Boolean is_only_out_comment;
        private Boolean is_technical_reports;
        private Boolean is_technology_issue;
        /**
         * Typed Object, so it may hold a string, number, map or any other type; callers must test
         * the runtime type before casting, or a ClassCastException follows.
         */
        private Object Issue_time;
        private String loan_account;
        /**
         * Numeric-looking values such as this one are kept as strings; converting with
         * Double.parseDouble throws NumberFormatException on null or non-numeric text, so parse
         * defensively.
         */
        private String loan_percent;
        private String loan_type;
        private Double net_value_result;
        private Double paid_money;
        private String pg_type1;
        private int pg_type1_id;
        private String pg_type2;
        private int pg_type2_id;
        private String pg_type3;
        private int pg_type3_id;
        private String pj_name;
        private String pj_no;
        /**
         * Stored as an ordinary string next to pj_no; nothing here derives one from the other or
         * keeps them consistent when either setter runs.
         */
        private String pj_no_md5;
        private String positive_no;
        private String preview_no;
        private String recv_address;
        private String remark;
        private int report_user_id;
        /**
         * Held as a string while standard_fee_id is an int, so the two can disagree: setting one
         * never updates the other.
         */
        private String standard_fee;
        private int standard_fee_id;
        private String standard_fee_name;
        private int status;
        /**
         * Object-typed like Issue_time, so its shape is whatever the setter last received.
         */
        private Object survey_user_ids;
        /**
         * Both area totals are nullable Double values, so arithmetic on them needs a null check
         * first, e.g. adding a null total to 12.5 after unboxing throws instead of yielding 12.5.
         */
        private Double total_assess_building_area;
        private Double total_assess_land_area;
        private String update_by;
        private String update_time;
        private String worth_time;
        private int wtlx;
        private String wtr;
        private String wtr_job;
        private String wtr_tel;
        /**
         * The six audit user ids below are independent primitive ints, each 0 until set; nothing
         * enforces that they differ from each other or from audit_user_id.
         */
        private int yu_chu_audit_user_id;
        private int yu_fu_audit_user_id;
        private int yu_zhong_audit_user_id;
        private int zheng_chu_audit_user_id;
        private int zheng_fu_audit_user_id;
        private int zheng_zhong_audit_user_id;

        /**
         * Bean property name derived from this getter is index, in lower case, even though the
         * field is spelled Index.
         */
        public int getIndex() {
            return Index;
        }

        /**
         * The parameter shadows the field of the same name, so the this qualifier is required;
         * without it the assignment would set the parameter to itself and the field would stay
         * unchanged.
         */
        public void setIndex(int Index) {
            this.Index = Index;
        }

        public String getAccount_mgr() {
            return account_mgr;
        }

        public void setAccount_mgr(String account_mgr) {
            this.account_mgr = account_mgr;
        }

        public String getAccount_mgr_tel() {
            return account_mgr_tel;
        }

        public void setAccount_mgr_tel(String account_mgr_tel) {
            this.account_mgr_tel = account_mgr_tel;
        }

        public int getArchive_user_id() {
            return archive_user_id;
        }

        public void setArchive_user_id(int archive_user_id) {
            this.archive_user_id = archive_user_id;
        }

        /**
         * Returns the wrapper as stored, possibly null; the value is not rounded or scaled on the
         * way out.
         */
        public Double getAssess_result() {
            return assess_result;
        }

        public void setAssess_result(Double assess_result) {
            this.assess_result = assess_result;
        }

        public int getAudit_user_id() {
            return audit_user_id;
        }

        public void setAudit_user_id(int audit_user_id) {
            this.audit_user_id = audit_user_id;
        }

        public String getBank_name() {
            return bank_name;
        }

        public void setBank_name(String bank_name) {
            this.bank_name = bank_name;
        }

        public String getBiz_source() {
            return biz_source;
        }

        public void setBiz_source(String biz_source) {
            this.biz_source = biz_source;
        }

        public int getBiz_type_id() {
            return biz_type_id;
        }

        public void setBiz_type_id(int biz_type_id) {
            this.biz_type_id = biz_type_id;
        }

        public String getBiz_type_name() {
            return biz_type_name;
        }

        public void setBiz_type_name(String biz_type_name) {
            this.biz_type_name = biz_type_name;
        }

        public String getBorrower() {
            return borrower;
        }

        public void setBorrower(String borrower) {
            this.borrower = borrower;
        }

        public String getCjr() {
            return cjr;
        }

        public void setCjr(String cjr) {
            this.cjr = cjr;
        }

        public int getCjr_id() {
            return cjr_id;
        }

        public void setCjr_id(int cjr_id) {
            this.cjr_id = cjr_id;
        }

        public int getCjr_type() {
            return cjr_type;
        }

        public void setCjr_type(int cjr_type) {
            this.cjr_type = cjr_type;
        }

        public String getCpy_name() {
            return cpy_name;
        }

        public void setCpy_name(String cpy_name) {
            this.cpy_name = cpy_name;
        }

        public String getCreate_by() {
            return create_by;
        }

        public void setCreate_by(String create_by) {
            this.create_by = create_by;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        /**
         * Returns the Boolean wrapper, not a primitive; compare with
         * Boolean.TRUE.equals(getDel_flag()) to treat null as false without risking an exception.
         */
        public Boolean getDel_flag() {
            return del_flag;
        }

        public void setDel_flag(Boolean del_flag) {
            this.del_flag = del_flag;
        }

        public Double getDiscount_rate() {
            return discount_rate;
        }

        public void setDiscount_rate(Double discount_rate) {
            this.discount_rate = discount_rate;
        }

        public String getDjr() {
            return djr;
        }

        public void setDjr(String djr) {
            this.djr = djr;
        }

        public int getDjr_id() {
            return djr_id;
        }

        public void setDjr_id(int djr_id) {
            this.djr_id = djr_id;
        }

        public int getEdition_num() {
            return edition_num;
        }

        public void setEdition_num(int edition_num) {
            this.edition_num = edition_num;
        }

        public String getFile_number() {
            return file_number;
        }

        public void setFile_number(String file_number) {
            this.file_number = file_number;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getId_card_no() {
            return id_card_no;
        }

        public void setId_card_no(String id_card_no) {
            this.id_card_no = id_card_no;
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

        public Double getInvoice_money() {
            return invoice_money;
        }

        public void setInvoice_money(Double invoice_money) {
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

        public Boolean getIs_business_issue() {
            return is_business_issue;
        }

        public void setIs_business_issue(Boolean is_business_issue) {
            this.is_business_issue = is_business_issue;
        }

        public Boolean getIs_electronic_stamp() {
            return is_electronic_stamp;
        }

        public void setIs_electronic_stamp(Boolean is_electronic_stamp) {
            this.is_electronic_stamp = is_electronic_stamp;
        }

        public Boolean getIs_fee() {
            return is_fee;
        }

        public void setIs_fee(Boolean is_fee) {
            this.is_fee = is_fee;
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

        public Boolean getIs_only_out_comment() {
            return is_only_out_comment;
        }

        public void setIs_only_out_comment(Boolean is_only_out_comment) {
            this.is_only_out_comment = is_only_out_comment;
        }

        public Boolean getIs_technical_reports() {
            return is_technical_reports;
        }

        public void setIs_technical_reports(Boolean is_technical_reports) {
            this.is_technical_reports = is_technical_reports;
        }

        public Boolean getIs_technology_issue() {
            return is_technology_issue;
        }

        public void setIs_technology_issue(Boolean is_technology_issue) {
            this.is_technology_issue = is_technology_issue;
        }

        /**
         * Returns whatever object was last stored, with no conversion; a caller expecting a String
         * must check instanceof first.
         */
        public Object getIssue_time() {
            return Issue_time;
        }

        /**
         * Same shadowing pattern as setIndex: the this qualifier is what makes the field receive
         * the value.
         */
        public void setIssue_time(Object Issue_time) {
            this.Issue_time = Issue_time;
        }

        public String getLoan_account() {
            return loan_account;
        }

        public void setLoan_account(String loan_account) {
            this.loan_account = loan_account;
        }

        public String getLoan_percent() {
            return loan_percent;
        }

        public void setLoan_percent(String loan_percent) {
            this.loan_percent = loan_percent;
        }

        public String getLoan_type() {
            return loan_type;
        }

        public void setLoan_type(String loan_type) {
            this.loan_type = loan_type;
        }

        public Double getNet_value_result() {
            return net_value_result;
        }

        public void setNet_value_result(Double net_value_result) {
            this.net_value_result = net_value_result;
        }

        public Double getPaid_money() {
            return paid_money;
        }

        public void setPaid_money(Double paid_money) {
            this.paid_money = paid_money;
        }

        public String getPg_type1() {
            return pg_type1;
        }

        public void setPg_type1(String pg_type1) {
            this.pg_type1 = pg_type1;
        }

        public int getPg_type1_id() {
            return pg_type1_id;
        }

        public void setPg_type1_id(int pg_type1_id) {
            this.pg_type1_id = pg_type1_id;
        }

        public String getPg_type2() {
            return pg_type2;
        }

        public void setPg_type2(String pg_type2) {
            this.pg_type2 = pg_type2;
        }

        public int getPg_type2_id() {
            return pg_type2_id;
        }

        public void setPg_type2_id(int pg_type2_id) {
            this.pg_type2_id = pg_type2_id;
        }

        public String getPg_type3() {
            return pg_type3;
        }

        public void setPg_type3(String pg_type3) {
            this.pg_type3 = pg_type3;
        }

        public int getPg_type3_id() {
            return pg_type3_id;
        }

        public void setPg_type3_id(int pg_type3_id) {
            this.pg_type3_id = pg_type3_id;
        }

        public String getPj_name() {
            return pj_name;
        }

        public void setPj_name(String pj_name) {
            this.pj_name = pj_name;
        }

        public String getPj_no() {
            return pj_no;
        }

        public void setPj_no(String pj_no) {
            this.pj_no = pj_no;
        }

        public String getPj_no_md5() {
            return pj_no_md5;
        }

        public void setPj_no_md5(String pj_no_md5) {
            this.pj_no_md5 = pj_no_md5;
        }

        public String getPositive_no() {
            return positive_no;
        }

        public void setPositive_no(String positive_no) {
            this.positive_no = positive_no;
        }

        public String getPreview_no() {
            return preview_no;
        }

        public void setPreview_no(String preview_no) {
            this.preview_no = preview_no;
        }

        public String getRecv_address() {
            return recv_address;
        }

        public void setRecv_address(String recv_address) {
            this.recv_address = recv_address;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getReport_user_id() {
            return report_user_id;
        }

        public void setReport_user_id(int report_user_id) {
            this.report_user_id = report_user_id;
        }

        public String getStandard_fee() {
            return standard_fee;
        }

        public void setStandard_fee(String standard_fee) {
            this.standard_fee = standard_fee;
        }

        public int getStandard_fee_id() {
            return standard_fee_id;
        }

        public void setStandard_fee_id(int standard_fee_id) {
            this.standard_fee_id = standard_fee_id;
        }

        public String getStandard_fee_name() {
            return standard_fee_name;
        }

        public void setStandard_fee_name(String standard_fee_name) {
            this.standard_fee_name = standard_fee_name;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Result may be any type or null, so iterate it only after confirming its runtime type.
         */
        public Object getSurvey_user_ids() {
            return survey_user_ids;
        }

        public void setSurvey_user_ids(Object survey_user_ids) {
            this.survey_user_ids = survey_user_ids;
        }

        public Double getTotal_assess_building_area() {
            return total_assess_building_area;
        }

        public void setTotal_assess_building_area(Double total_assess_building_area) {
            this.total_assess_building_area = total_assess_building_area;
        }

        public Double getTotal_assess_land_area() {
            return total_assess_land_area;
        }

        public void setTotal_assess_land_area(Double total_assess_land_area) {
            this.total_assess_land_area = total_assess_land_area;
        }

        public String getUpdate_by() {
            return update_by;
        }

        public void setUpdate_by(String update_by) {
            this.update_by = update_by;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public String getWorth_time() {
            return worth_time;
        }

        public void setWorth_time(String worth_time) {
            this.worth_time = worth_time;
        }

        public int getWtlx() {
            return wtlx;
        }

        public void setWtlx(int wtlx) {
            this.wtlx = wtlx;
        }

        public String getWtr() {
            return wtr;
        }

        public void setWtr(String wtr) {
            this.wtr = wtr;
        }

        public String getWtr_job() {
            return wtr_job;
        }

        public void setWtr_job(String wtr_job) {
            this.wtr_job = wtr_job;
        }

        public String getWtr_tel() {
            return wtr_tel;
        }

        public void setWtr_tel(String wtr_tel) {
            this.wtr_tel = wtr_tel;
        }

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
    }

    /**
     * Summary part stored once per entity; it keeps two parallel groups of four fields, one under
     * the cjr prefix and one under the djr prefix, and nothing links either group to the
     * same-named fields in ModelDTO.
     */
    public static class BusinessPerformanceDTO {

        private String cjr;
        private int cjr_id;
        /**
         * Held as strings and never parsed or summed here, so values such as "0.6" and "40%" are
         * equally accepted; any arithmetic is the caller's job.
         */
        private String cjrbl;
        private String cjrnum;
        private String djr;
        private int djr_id;
        private String djrbl;
        private String djrnum;

        public String getCjr() {
            return cjr;
        }

        public void setCjr(String cjr) {
            this.cjr = cjr;
        }

        /**
         * Returns 0 when never set, same as an explicit id of 0.
         */
        public int getCjr_id() {
            return cjr_id;
        }

        public void setCjr_id(int cjr_id) {
            this.cjr_id = cjr_id;
        }

        public String getCjrbl() {
            return cjrbl;
        }

        public void setCjrbl(String cjrbl) {
            this.cjrbl = cjrbl;
        }

        public String getCjrnum() {
            return cjrnum;
        }

        public void setCjrnum(String cjrnum) {
            this.cjrnum = cjrnum;
        }

        public String getDjr() {
            return djr;
        }

        public void setDjr(String djr) {
            this.djr = djr;
        }

        /**
         * Primitive id, defaulting to 0 exactly as cjr_id does.
         */
        public int getDjr_id() {
            return djr_id;
        }

        public void setDjr_id(int djr_id) {
            this.djr_id = djr_id;
        }

        public String getDjrbl() {
            return djrbl;
        }

        public void setDjrbl(String djrbl) {
            this.djrbl = djrbl;
        }

        public String getDjrnum() {
            return djrnum;
        }

        public void setDjrnum(String djrnum) {
            this.djrnum = djrnum;
        }
    }

    /**
     * Smallest part: a pair of free strings, with no numeric type and no link to the expenditure
     * or achievement entries.
     */
    public static class IncomeDTO {

        /**
         * Kept as a string, so totalling income entries means parsing each one; for entries "100"
         * and "250.5", Double.parseDouble gives 100.0 and 250.5 for a sum of 350.5, while a null
         * entry throws.
         */
        private String num;
        private String text;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }
    }

    /**
     * Each element of the expenditure list is one of these; entries carry their own status and
     * time, and the list's order is whatever the caller stored, since nothing here sorts it.
     */
    public static class ExpenditureDTO {

        /**
         * Primitive int, so 0 is both its default and a settable value.
         */
        private int biil_id;
        private String num;
        private String reason;
        /**
         * Int status with no allowed-value check; any int, including negatives, is stored as
         * given.
         */
        private int status;
        /**
         * Free text time with no format enforced; sorting entries by this string only matches time
         * order if every value uses the same fixed-width layout.
         */
        private String time;
        private String type;
        private String user;

        public int getBiil_id() {
            return biil_id;
        }

        public void setBiil_id(int biil_id) {
            this.biil_id = biil_id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getUser() {
            return user;
        }

        public void setUser(String user) {
            this.user = user;
        }
    }
    /**
     * Achievement entry: five independent strings with no validation, no numeric fields and no
     * equals override, so two entries with identical text are still distinct list elements.
     */
    public static class AchievementsDTO {

        /**
         * Stored as a string like num, so it needs parsing before any calculation.
         */
        private String bl;
        private String num;
        private String type;
        private String time;
        private String user;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
        /**
         * String field; an empty value and a null value are different states and both pass through
         * unchanged.
         */
        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getBl() {
            return bl;
        }

        public void setBl(String bl) {
            this.bl = bl;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getUser() {
            return user;
        }

        public void setUser(String user) {
            this.user = user;
        }
    }

    /**
     * Attachment entry kept in the list that the outer class exposes through getAppraiser and
     * setAppraiser, mixing file details with a user and an effective date.
     */
    public static class AppraiserDTO {

        /**
         * Same capitalised int as in ModelDTO; the two Index fields are separate and never
         * synchronised.
         */
        private int Index;
        private int attachment_type;
        private String create_by;
        private String create_time;
        private Boolean del_flag;
        /**
         * Plain string date, stored exactly as given without parsing.
         */
        private String effective_date;
        private String file_name;
        private String file_type;
        /**
         * Stored verbatim; no check that it is well-formed or reachable.
         */
        private String file_url;
        private String file_no;
        private int id;
        private int pg_type_id;
        private String pg_type_name;
        private int user_id;
        private String user_name;
        /**
         * Typed Object rather than String, so it can hold text, bytes or any other object; the
         * getter returns it unchanged.
         */
        private Object MD5;

        public int getIndex() {
            return Index;
        }

        public void setIndex(int Index) {
            this.Index = Index;
        }

        public int getAttachment_type() {
            return attachment_type;
        }

        public void setAttachment_type(int attachment_type) {
            this.attachment_type = attachment_type;
        }

        public String getCreate_by() {
            return create_by;
        }

        public void setCreate_by(String create_by) {
            this.create_by = create_by;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public Boolean getDel_flag() {
            return del_flag;
        }

        public void setDel_flag(Boolean del_flag) {
            this.del_flag = del_flag;
        }

        public String getEffective_date() {
            return effective_date;
        }

        public void setEffective_date(String effective_date) {
            this.effective_date = effective_date;
        }

        public String getFile_name() {
            return file_name;
        }

        public void setFile_name(String file_name) {
            this.file_name = file_name;
        }

        public String getFile_type() {
            return file_type;
        }

        public void setFile_type(String file_type) {
            this.file_type = file_type;
        }

        public String getFile_url() {
            return file_url;
        }

        public void setFile_url(String file_url) {
            this.file_url = file_url;
        }

        public String getFile_no() {
            return file_no;
        }

        public void setFile_no(String file_no) {
            this.file_no = file_no;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getPg_type_id() {
            return pg_type_id;
        }

        public void setPg_type_id(int pg_type_id) {
            this.pg_type_id = pg_type_id;
        }

        public String getPg_type_name() {
            return pg_type_name;
        }

        public void setPg_type_name(String pg_type_name) {
            this.pg_type_name = pg_type_name;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        /**
         * Bean introspection derives the property name MD5 from this getter, because a name whose
         * first two letters are both capitals keeps its case.
         */
        public Object getMD5() {
            return MD5;
        }

        /**
         * Assigns through this because the parameter shares the field's name; no type check is
         * done on the value.
         */
        public void setMD5(Object MD5) {
            this.MD5 = MD5;
        }
    }
}
