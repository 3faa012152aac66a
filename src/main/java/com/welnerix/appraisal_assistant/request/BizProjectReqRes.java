/*
 * Holds one business project record as a mutable bean. Values sit in fields, all private except
 * one list, and are reached through getters and setters that only read or assign. No method
 * computes, validates or syncs related fields. Values come in one setter at a time, through a
 * title-only constructor, or through a long constructor whose parameters are all Strings and fill
 * display text such as the *_title labels; they go out through the getters. Collection fields
 * start as empty ArrayLists, except the performance summary list, which stays null until set. The
 * nested AppraiserListEntity holds one appraiser's certificate and attachment details and is the
 * element type of the Appraiserlist collection.
 */
package com.welnerix.appraisal_assistant.request;

import com.welnerix.appraisal_assistant.entitys.AppraiserProjectRecordEntity;
import com.welnerix.appraisal_assistant.entitys.NewProjectAttachmentEntity;
import com.welnerix.appraisal_assistant.entitys.ProjectLocationEntity;
import com.welnerix.appraisal_assistant.entitys.bizObjectList;
import com.welnerix.appraisal_assistant.main.project.entity.summaryListEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Instances are plain mutable objects with no locking, so an instance shared between threads needs
 * outside coordination. List getters return the stored list itself, not a copy, so adding to a
 * returned list changes this object. List setters store the caller's reference, so the caller's
 * later changes show up here too. Related pairs, such as a name and its id or an amount and its
 * display title, are stored in separate fields, and no method keeps the two consistent.
 */
public class BizProjectReqRes {

    /**
     * The receiving account's id and display name are independent fields. Setting
     * receiving_account_id to 5 leaves receiving_account unchanged, and an id that was never set
     * reads back as 0.
     */
    private int receiving_account_id;
    private String receiving_account;
    private String payment_account_name;
    /**
     * Money amounts here are doubles that default to 0.0, and no method derives one from another.
     * Setting payment_amount to 1000.0 and taxation to 60.0 leaves net_collection at whatever was
     * last set, not 940.0. Doubles are binary fractions, so a value such as 0.1 is stored only
     * approximately.
     */
    private double payment_amount;
    private double taxation;
    private double marketing_expenses;
    /**
     * Dates in this class are kept as Strings exactly as set. No format is parsed or checked, so
     * an empty or malformed date is stored and returned unchanged.
     */
    private String marketing_date;
    private double marketing_rates;
    private double net_collection;
    private String type_of_invoicing;
    private String title;
    private String remark;
    /**
     * Defaults to true, while the other boolean fields start false. Because the accessor is
     * isSelect, JavaBeans introspection names the property select.
     */
    private boolean select = true;

    /**
     * Fifty-three int fields, select0 through select52, are each explicitly set to 0. That is also
     * the Java default for int fields, so the initializers change nothing at runtime. They are
     * separate fields, not an array, and each has its own getter and setter. Code therefore cannot
     * loop over them by index, and adding one means adding a field plus both accessors.
     */
    private int select0 = 0;
    private int select1 = 0;
    private int select2 = 0;
    private int select3 = 0;
    private int select4 = 0;
    private int select5 = 0;
    private int select6 = 0;
    private int select7 = 0;
    private int select8 = 0;
    private int select9 = 0;
    private int select10 = 0;
    private int select11 = 0;
    private int select12 = 0;
    private int select13 = 0;
    private int select14 = 0;
    private int select15 = 0;
    private int select16 = 0;
    private int select17 = 0;
    private int select18 = 0;
    private int select19 = 0;
    private int select20 = 0;
    private int select21 = 0;
    private int select22 = 0;
    private int select23 = 0;
    private int select24 = 0;
    private int select25 = 0;
    private int select26 = 0;
    private int select27 = 0;
    private int select28 = 0;
    private int select29 = 0;
    private int select30 = 0;
    private int select31 = 0;
    private int select32 = 0;
    private int select33 = 0;
    private int select34 = 0;
    private int select35 = 0;
    private int select36 = 0;
    private int select37 = 0;
    private int select38 = 0;
    private int select39 = 0;
    private int select40 = 0;
    private int select41 = 0;
    private int select42 = 0;
    private int select43 = 0;
    private int select44 = 0;
    private int select45 = 0;
    private int select46 = 0;
    private int select47 = 0;
    private int select48 = 0;
    private int select49 = 0;
    private int select50 = 0;
    private int select51 = 0;
    private int select52 = 0;

    /**
     * The *_title fields are Strings kept apart from the numeric fields with similar names. The
     * long constructor fills only these Strings. A record built that way has, for example,
     * market_value_title set while market_value stays 0.0, so code that reads the double
     * afterwards gets zero.
     */
    private String apportionment_costs_title;//分成费用
    private String archive_title;//档案号
    private String market_value_title;//市场价值
    private String standard_fee_title;//标准收费
    private String receivable_money_title;//应收金额
    private String paid_title;//已收金额
    private String payment_amount_title;// "付款金额"
    private String taxation_title;// "计提税金"
    private String mark_expenses_title;// "销售费用"
    private String mark_rates_title;// "销售比率"
    private String net_title; // "Y 毛利"
    private String taxes_title; //税金
    private String invoice_title; //开票金额
    private String surtax_title;//附加税
    private String total_building_title;//建筑面积
    private String total_land_area_title;//土地面积
    private String net_profit_title; // "Y 毛利"
    /**
     * is_fee is a boolean and is_fee_title a separate String, and the long constructor sets only
     * the String. Because the getter is isIs_fee, JavaBeans introspection strips the is prefix and
     * names the property is_fee, which matches the field.
     */
    private boolean is_fee;
    private String is_fee_title;
    /**
     * Numeric id paired with the type_of_invoicing String. The two are set through separate
     * setters, are never checked against each other, and the long constructor fills only the
     * String.
     */
    private int type_of_invoicing_id;
    private int archive_user_id;
    private String archive_user;

    /**
     * Invoice details are plain Strings with no validation. The long constructor sets invoice_name
     * and invoice_num but leaves invoice_addr, invoice_tel, invoice_account and invoice_bank null
     * until their setters run.
     */
    private String invoice_name;
    private String invoice_num;
    private String invoice_addr;
    private String invoice_tel;
    private String invoice_account;
    private String invoice_bank;
    /**
     * Invoice amounts are independent doubles that default to 0.0. Setting invoice_amount to
     * 1000.0 does not change invoice_taxation, taxes_included or surtax. invoice_money, declared
     * further down, is another separate double that none of these touch.
     */
    private double invoice_amount;
    private double invoice_taxation;
    private double taxes_included;
    private double surtax;

    private String invoice_code;
    private String invoice_date;
    /**
     * apportionment_costs is a double. Its label apportionment_costs_title is the String that the
     * long constructor fills, so after that constructor the amount itself is still 0.0.
     */
    private double apportionment_costs;
    /**
     * The long constructor can set manager, but manager_id is reachable only through its setter. A
     * record built that way can carry a manager name while manager_id reads 0.
     */
    private String manager;
    private int manager_id;
    /**
     * Boolean flag defaulting to false. It is independent of is_electronic_stamp, declared later,
     * and setting one never touches the other.
     */
    private boolean is_seal;

    /**
     * revenue_code is also filled by the long constructor, while revenue_id changes only through
     * its setter. After that constructor the code can be set while the id remains 0.
     */
    private int revenue_id;
    private String revenue_code;
    private String region; //出具报告地点（名称）
    private int region_id;
    private String official_no; //出具报告文号
    private String date_of_payment; //收款日期

    /**
     * Stored as given and never computed from receivable_money, paid_money or the cost fields, so
     * it holds 0.0 until its setter runs.
     */
    private double net_profit_margin; //毛利率
    /**
     * Unlike the other lists, this one has no initializer, so it is null on any new instance. A
     * caller that iterates over getPerformance_summaryList() before setPerformance_summaryList is
     * called gets a NullPointerException.
     */
    private List<summaryListEntity> performance_summaryList;//生产统计
    /**
     * Starts as an empty ArrayList so callers can add records right away.
     * getAppraiser_project_recordList returns this same list, and passing null to its setter
     * replaces it with null.
     */
    private List<AppraiserProjectRecordEntity> appraiser_project_recordList = new ArrayList<>();//评估编号记录表
    private List<ProjectLocationEntity> projectLocationList = new ArrayList<>();//项目地址、物业地址、抵押物
    private List<NewProjectAttachmentEntity> attachmentList = new ArrayList<>();//编辑项目附件信息
    /**
     * The field name starts with a capital letter, but the accessors getAppraiserlist and
     * setAppraiserlist make JavaBeans introspection expose it as appraiserlist. Its elements are
     * the nested AppraiserListEntity.
     */
    private List<AppraiserListEntity> Appraiserlist = new ArrayList<>();//关联评估师
    /**
     * A String, not a number, defaulting to "1". The long constructor overwrites it with its first
     * argument, so passing null there leaves Index null. The accessors getIndex and setIndex give
     * the JavaBeans property name index in lower case, while the field itself is Index.
     */
    private String Index = "1";
    /**
     * Ids here default to 0, which reads the same as an id explicitly set to 0. No field or method
     * marks an id as unset.
     */
    private int project_id;
    private String project_no;
    private String project_name; // 项目名称
    private String project_undertaker; // 项目承办人名称
    private int project_undertaker_id; // 项目承办人id
    /**
     * Integer code stored as given, with no range check. New instances hold 0.
     */
    private int undertaker_type;// 承办人0
    private String business_source; // 业务来源
    private String business_docking; // 业务对接人
    private int business_docking_id;
    private int client_type; // 客户类型
    private String client_name; // 客户名称
    private String client_code; // 客户代码
    private String client_address; // 客户地址
    private String client_authorized_representative; // 客户授权代表
    private String client_linkman; // 客户授权代表联系人
    private String client_linkman_tel; // 客户联系人电话
    private String client_linkman_job; // 客户联系人职务
    private String appraisal_type;// 评估类型
    private int appraisal_type_id;
    private String value_type; // 评估价值类型
    private int value_type_id;
    private String marketing_account;// 营销账户
    private int marketing_account_id;
    private String bank_name; // 开户行
    private String bank_outlets; // 银行网点
    private int bank_outlets_id;
    private String account_manager; // 客户经理
    private String account_manager_tel; // 客户经理电话
    private String land_filing; // 土地备案名称
    private String borrower; // 借款人
    private double loan_account; // 借款金额
    /**
     * Kept as a String rather than a number, so a value such as "3" comes back as text. No method
     * parses or checks it.
     */
    private String reports_num; // 报告份数
    private String project_remark; // 项目备注
    private int project_to_do_status; // 是否有代办事项0
    private String sponsor; // 发起人
    private int sponsor_id; // 发起人
    /**
     * Timestamps are Strings set by callers. No method fills initial_time or update_time
     * automatically when other fields change.
     */
    private String initial_time; // 项目创建时间
    private String update_by_name; // 最后修改人
    private int update_by_id; // 最后修改人
    private String update_time; // 最后修改时间
    /**
     * Primitive boolean defaulting to false, so it can never be null here. The nested
     * AppraiserListEntity uses a boxed Boolean for its own del_flag, which can be null.
     */
    private boolean del_flag;
    /**
     * is_preview, is_technical and preview_no are independent. Setting is_preview to false does
     * not clear preview_no, which the long constructor may already have filled.
     */
    private boolean is_preview;
    private boolean is_technical;
    private String preview_no;
    private String appraisal_date; // 评估基准日
    private String report_date; // 报告出具日
    private String query_code; // 报告查询码
    private int project_type_id;
    private String project_type; // 项目类型
    private String archives_number; // 档案号
    /**
     * Valuation figures are independent doubles starting at 0.0. No method derives
     * evaluation_results from market_value, statutory_priority_compensation or
     * realization_expenses.
     */
    private double market_value; // 市场价值
    private double statutory_priority_compensation; // 法定优先受偿款
    private double realization_expenses; // 实现债权费用
    private double evaluation_results; // 评估结果
    private double total_land_area; // 土地总面积
    private double total_building_area; // 建筑总面积
    /**
     * standard_fee, discount_rate, receivable_money and paid_money are stored separately. For
     * example, setting standard_fee to 10000.0 and discount_rate to 0.2 does not set
     * receivable_money, which stays at its last set value.
     */
    private double standard_fee; // 标准收费
    private double discount_rate; // 优惠比例
    private double receivable_money; // 应收金额
    private double paid_money; // 已付金额
    private int charging_rules_id;
    private String charging_rules; // 收费规则
    private int author_id;
    private String author; // 编写人
    private int reviewer_id;
    private String reviewer; // 审核人
    /**
     * Integer level stored as given, with no bounds check.
     */
    private int reviewer_layer; // 审核人层级
    /**
     * Two fixed appraiser code and name slots. They are separate from the Appraiserlist collection
     * and from the single appraiser String further down, and filling one does not fill the others.
     */
    private String appraiser1_code;
    private String appraiser2_code;
    private String appraiser2_name;
    private String appraiser1_name;
    /**
     * Six audit user ids here, with six name fields below. The long constructor sets only the six
     * names, so after that constructor every one of these ids is 0.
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
    /**
     * Public field that is also exposed through getBizObjectList and setBizObjectList, so callers
     * can replace or change it either directly or through the accessors. JavaBeans introspection
     * names the accessor property bizObjectList, while the field name starts with a capital B.
     */
    public List<bizObjectList> BizObjectList = new ArrayList<>();

    /**
     * Returns the stored list itself. Changes made through the returned reference change this
     * object.
     */
    public List<ProjectLocationEntity> getProjectLocationList() {
        return projectLocationList;
    }

    /**
     * Stores the caller's reference without copying. Passing null replaces the default empty list
     * with null, and later calls to the getter return null.
     */
    public void setProjectLocationList(List<ProjectLocationEntity> projectLocationList) {
        this.projectLocationList = projectLocationList;
    }

    /**
     * Returns the live list, which is non-null unless a caller has set null.
     */
    public List<AppraiserProjectRecordEntity> getAppraiser_project_recordList() {
        return appraiser_project_recordList;
    }

    public List<bizObjectList> getBizObjectList() {
        return BizObjectList;
    }

    /**
     * Assigns straight to the public field, which has the same effect as writing BizObjectList
     * directly.
     */
    public void setBizObjectList(List<bizObjectList> bizObjectList) {
        BizObjectList = bizObjectList;
    }

    public void setAppraiser_project_recordList(List<AppraiserProjectRecordEntity> appraiser_project_recordList) {
        this.appraiser_project_recordList = appraiser_project_recordList;
    }
    public List<NewProjectAttachmentEntity> getAttachmentList() {
        return attachmentList;
    }

    /**
     * Stores the given reference and drops the default empty list. Null is accepted.
     */
    public void setAttachmentList(List<NewProjectAttachmentEntity> attachmentList) {
        this.attachmentList = attachmentList;
    }

    /**
     * Returns null until setPerformance_summaryList has been called with a list.
     */
    public List<summaryListEntity> getPerformance_summaryList() {
        return performance_summaryList;
    }

    public void setPerformance_summaryList(List<summaryListEntity> performance_summaryList) {
        this.performance_summaryList = performance_summaryList;
    }

    public List<AppraiserListEntity> getAppraiserlist() {
        return Appraiserlist;
    }

    /**
     * The parameter is lower-case appraiserlist and the field is Appraiserlist, so the assignment
     * needs no this prefix. A null argument is stored as it is.
     */
    public void setAppraiserlist(List<AppraiserListEntity> appraiserlist) {
        Appraiserlist = appraiserlist;
    }

    /**
     * Needed because the class declares other constructors, and Java supplies a default
     * no-argument constructor only when none is declared. Code that builds the bean empty and
     * fills it through setters depends on it. Field initializers still run, so select is true,
     * Index is "1" and the initialized lists are empty.
     */
    public BizProjectReqRes() {
    }

    /**
     * Sets only title. Every other field keeps its initializer or Java default, so ids are 0,
     * amounts are 0.0 and performance_summaryList is null.
     */
    public BizProjectReqRes(String title) {
        this.title = title;
    }

    /**
     * Fills display-oriented fields in a fixed order. Every parameter is a String, so swapping two
     * arguments, such as project_no and archive_title, still compiles and silently stores each
     * value in the other's field. Fields not listed keep their defaults: every id stays 0, every
     * double amount 0.0, and every flag false except select. Numeric values reach a record built
     * this way only as text in the *_title fields.
     */
    public BizProjectReqRes(String index, String project_no, String archive_title, String revenue_code, String appraisal_type, String value_type, String official_no, String
            project_name, String market_value_title, String region, String date_of_payment,
                            String receiving_account, String payment_account_name, String standard_fee_title, String receivable_money_title, String paid_title,
                            String payment_amount_title, String taxation_title, String marketing_account, String mark_expenses_title, String marketing_date,
                            String mark_rates_title, String net_title, String apportionment_costs_title, String net_profit_title, String type_of_invoicing, String
                                    manager, String invoice_code, String invoice_date,
                            String taxes_title, String invoice_name, String invoice_num, String invoice_title, String surtax_title, String preview_no, String
                                    business_source,
                            String project_undertaker, String business_docking, String client_name, String appraisal_date, String report_date, String
                                    total_building_title,
                            String total_land_area_title, String author, String yu_chu_audit_user_name, String yu_fu_audit_user_name, String yu_zhong_audit_user_name
                            , String
                                    zheng_chu_audit_user_name, String zheng_fu_audit_user_name, String zheng_zhong_audit_user_name, String archive_user , String remark, String is_fee_title) {
        // Overwrites the "1" default, even when index is null.
        this.Index = index;
        this.project_no = project_no;
        this.archive_title = archive_title;
        this.revenue_code = revenue_code;
        this.appraisal_type = appraisal_type;
        this.value_type = value_type;
        this.official_no = official_no;
        this.project_name = project_name;
        this.market_value_title = market_value_title;
        this.region = region;
        this.date_of_payment = date_of_payment;
        this.receiving_account = receiving_account;
        this.payment_account_name = payment_account_name;
        this.standard_fee_title = standard_fee_title;
        this.receivable_money_title = receivable_money_title;
        this.paid_title = paid_title;
        this.payment_amount_title = payment_amount_title;
        this.taxation_title = taxation_title;
        this.marketing_account = marketing_account;
        this.mark_expenses_title = mark_expenses_title;
        this.marketing_date = marketing_date;
        this.mark_rates_title = mark_rates_title;
        this.net_title = net_title;
        this.apportionment_costs_title = apportionment_costs_title;
        this.net_profit_title = net_profit_title;
        this.type_of_invoicing = type_of_invoicing;
        this.manager = manager;
        this.invoice_code = invoice_code;
        this.invoice_date = invoice_date;
        this.taxes_title = taxes_title;
        this.invoice_name = invoice_name;
        this.invoice_num = invoice_num;
        this.invoice_title = invoice_title;
        this.surtax_title = surtax_title;
        this.preview_no = preview_no;
        this.business_source = business_source;
        this.project_undertaker = project_undertaker;
        this.business_docking = business_docking;
        this.client_name = client_name;
        this.appraisal_date = appraisal_date;
        this.report_date = report_date;
        this.total_building_title = total_building_title;
        this.total_land_area_title = total_land_area_title;
        this.author = author;
        this.yu_chu_audit_user_name = yu_chu_audit_user_name;
        this.yu_fu_audit_user_name = yu_fu_audit_user_name;
        this.yu_zhong_audit_user_name = yu_zhong_audit_user_name;
        this.zheng_chu_audit_user_name = zheng_chu_audit_user_name;
        this.zheng_fu_audit_user_name = zheng_fu_audit_user_name;
        this.zheng_zhong_audit_user_name = zheng_zhong_audit_user_name;
        this.archive_user = archive_user;
        this.remark = remark;
        // Only the is_fee_title String is set here, not the boolean is_fee, so isIs_fee returns
        // false after this constructor whatever the text says.
        this.is_fee_title = is_fee_title;
    }

    public String getApportionment_costs_title() {
        return apportionment_costs_title;
    }

    public void setApportionment_costs_title(String apportionment_costs_title) {
        this.apportionment_costs_title = apportionment_costs_title;
    }

    /**
     * Returns 0 when the id was never set, which cannot be told apart from a stored 0.
     */
    public int getType_of_invoicing_id() {
        return type_of_invoicing_id;
    }

    public void setType_of_invoicing_id(int type_of_invoicing_id) {
        this.type_of_invoicing_id = type_of_invoicing_id;
    }

    public String getArchive_title() {
        return archive_title;
    }

    public void setArchive_title(String archive_title) {
        this.archive_title = archive_title;
    }

    public String getMarket_value_title() {
        return market_value_title;
    }

    public void setMarket_value_title(String market_value_title) {
        this.market_value_title = market_value_title;
    }

    public String getStandard_fee_title() {
        return standard_fee_title;
    }

    public void setStandard_fee_title(String standard_fee_title) {
        this.standard_fee_title = standard_fee_title;
    }

    public String getReceivable_money_title() {
        return receivable_money_title;
    }

    public void setReceivable_money_title(String receivable_money_title) {
        this.receivable_money_title = receivable_money_title;
    }

    public String getPaid_title() {
        return paid_title;
    }

    public void setPaid_title(String paid_title) {
        this.paid_title = paid_title;
    }

    public String getPayment_amount_title() {
        return payment_amount_title;
    }

    public void setPayment_amount_title(String payment_amount_title) {
        this.payment_amount_title = payment_amount_title;
    }

    public String getTaxation_title() {
        return taxation_title;
    }

    public void setTaxation_title(String taxation_title) {
        this.taxation_title = taxation_title;
    }

    public String getMark_expenses_title() {
        return mark_expenses_title;
    }

    public void setMark_expenses_title(String mark_expenses_title) {
        this.mark_expenses_title = mark_expenses_title;
    }

    public String getMark_rates_title() {
        return mark_rates_title;
    }

    public void setMark_rates_title(String mark_rates_title) {
        this.mark_rates_title = mark_rates_title;
    }

    public String getNet_title() {
        return net_title;
    }

    public void setNet_title(String net_title) {
        this.net_title = net_title;
    }

    public String getTaxes_title() {
        return taxes_title;
    }

    public void setTaxes_title(String taxes_title) {
        this.taxes_title = taxes_title;
    }

    public String getInvoice_title() {
        return invoice_title;
    }

    public void setInvoice_title(String invoice_title) {
        this.invoice_title = invoice_title;
    }

    public String getSurtax_title() {
        return surtax_title;
    }

    public void setSurtax_title(String surtax_title) {
        this.surtax_title = surtax_title;
    }

    public String getTotal_building_title() {
        return total_building_title;
    }

    public void setTotal_building_title(String total_building_title) {
        this.total_building_title = total_building_title;
    }

    public String getTotal_land_area_title() {
        return total_land_area_title;
    }

    public void setTotal_land_area_title(String total_land_area_title) {
        this.total_land_area_title = total_land_area_title;
    }

    public String getNet_profit_title() {
        return net_profit_title;
    }

    public void setNet_profit_title(String net_profit_title) {
        this.net_profit_title = net_profit_title;
    }

    public String getIs_fee_title() {
        return is_fee_title;
    }

    public void setIs_fee_title(String is_fee_title) {
        this.is_fee_title = is_fee_title;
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

    /**
     * Returns the stored double unchanged; no rounding is applied.
     */
    public double getInvoice_amount() {
        return invoice_amount;
    }

    public void setInvoice_amount(double invoice_amount) {
        this.invoice_amount = invoice_amount;
    }

    public double getInvoice_taxation() {
        return invoice_taxation;
    }

    public void setInvoice_taxation(double invoice_taxation) {
        this.invoice_taxation = invoice_taxation;
    }

    public double getTaxes_included() {
        return taxes_included;
    }

    public void setTaxes_included(double taxes_included) {
        this.taxes_included = taxes_included;
    }

    public double getSurtax() {
        return surtax;
    }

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

    public void setInvoice_date(String invoice_date) {
        this.invoice_date = invoice_date;
    }

    public String getManager() {
        return manager;
    }

    public void setManager(String manager) {
        this.manager = manager;
    }

    /**
     * The manager_id accessors are split around the title accessors. Member order has no effect on
     * behavior in Java.
     */
    public int getManager_id() {
        return manager_id;
    }

    /**
     * Returns the value from the single-argument constructor or setTitle. The long constructor
     * does not set title, so it is null on records built that way.
     */
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setManager_id(int manager_id) {
        this.manager_id = manager_id;
    }

    /**
     * Named isIs_seal because the field is is_seal. JavaBeans introspection strips the is prefix
     * and decapitalizes, which gives the property name is_seal.
     */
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

    public double getApportionment_costs() {
        return apportionment_costs;
    }

    public void setApportionment_costs(double apportionment_costs) {
        this.apportionment_costs = apportionment_costs;
    }

    public double getNet_profit_margin() {
        return net_profit_margin;
    }

    public void setNet_profit_margin(double net_profit_margin) {
        this.net_profit_margin = net_profit_margin;
    }

    /**
     * Returns true on any new instance because of the field initializer, until setSelect(false) is
     * called.
     */
    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * Returns 0 unless setSelect0 has stored another value. The same holds for every numbered
     * select getter below.
     */
    public int getSelect0() {
        return select0;
    }

    public void setSelect0(int select0) {
        this.select0 = select0;
    }

    public int getSelect1() {
        return select1;
    }

    public void setSelect1(int select1) {
        this.select1 = select1;
    }

    public int getSelect2() {
        return select2;
    }

    public void setSelect2(int select2) {
        this.select2 = select2;
    }

    public int getSelect3() {
        return select3;
    }

    public void setSelect3(int select3) {
        this.select3 = select3;
    }

    public int getSelect4() {
        return select4;
    }

    public void setSelect4(int select4) {
        this.select4 = select4;
    }

    public int getSelect5() {
        return select5;
    }

    public void setSelect5(int select5) {
        this.select5 = select5;
    }

    public int getSelect6() {
        return select6;
    }

    public void setSelect6(int select6) {
        this.select6 = select6;
    }

    public int getSelect7() {
        return select7;
    }

    public void setSelect7(int select7) {
        this.select7 = select7;
    }

    public int getSelect8() {
        return select8;
    }

    public void setSelect8(int select8) {
        this.select8 = select8;
    }

    public int getSelect9() {
        return select9;
    }

    public void setSelect9(int select9) {
        this.select9 = select9;
    }

    public int getSelect10() {
        return select10;
    }

    public void setSelect10(int select10) {
        this.select10 = select10;
    }

    public int getSelect11() {
        return select11;
    }

    public void setSelect11(int select11) {
        this.select11 = select11;
    }

    public int getSelect12() {
        return select12;
    }

    public void setSelect12(int select12) {
        this.select12 = select12;
    }

    public int getSelect13() {
        return select13;
    }

    public void setSelect13(int select13) {
        this.select13 = select13;
    }

    public int getSelect14() {
        return select14;
    }

    public void setSelect14(int select14) {
        this.select14 = select14;
    }

    public int getSelect15() {
        return select15;
    }

    public void setSelect15(int select15) {
        this.select15 = select15;
    }

    public int getSelect16() {
        return select16;
    }

    public void setSelect16(int select16) {
        this.select16 = select16;
    }

    public int getSelect17() {
        return select17;
    }

    public void setSelect17(int select17) {
        this.select17 = select17;
    }

    public int getSelect18() {
        return select18;
    }

    public void setSelect18(int select18) {
        this.select18 = select18;
    }

    public int getSelect19() {
        return select19;
    }

    public void setSelect19(int select19) {
        this.select19 = select19;
    }

    public int getSelect20() {
        return select20;
    }

    public void setSelect20(int select20) {
        this.select20 = select20;
    }

    public int getSelect21() {
        return select21;
    }

    public void setSelect21(int select21) {
        this.select21 = select21;
    }

    public int getSelect22() {
        return select22;
    }

    public void setSelect22(int select22) {
        this.select22 = select22;
    }

    public int getSelect23() {
        return select23;
    }

    public void setSelect23(int select23) {
        this.select23 = select23;
    }

    public int getSelect24() {
        return select24;
    }

    public void setSelect24(int select24) {
        this.select24 = select24;
    }

    public int getSelect25() {
        return select25;
    }

    public void setSelect25(int select25) {
        this.select25 = select25;
    }

    public int getSelect26() {
        return select26;
    }

    public void setSelect26(int select26) {
        this.select26 = select26;
    }

    public int getSelect27() {
        return select27;
    }

    public void setSelect27(int select27) {
        this.select27 = select27;
    }

    public int getSelect28() {
        return select28;
    }

    public void setSelect28(int select28) {
        this.select28 = select28;
    }

    public int getSelect29() {
        return select29;
    }

    public void setSelect29(int select29) {
        this.select29 = select29;
    }

    public int getSelect30() {
        return select30;
    }

    public void setSelect30(int select30) {
        this.select30 = select30;
    }

    public int getSelect31() {
        return select31;
    }

    public void setSelect31(int select31) {
        this.select31 = select31;
    }

    public int getSelect32() {
        return select32;
    }

    public void setSelect32(int select32) {
        this.select32 = select32;
    }

    public int getSelect33() {
        return select33;
    }

    public void setSelect33(int select33) {
        this.select33 = select33;
    }

    public int getSelect34() {
        return select34;
    }

    public void setSelect34(int select34) {
        this.select34 = select34;
    }

    public int getSelect35() {
        return select35;
    }

    public void setSelect35(int select35) {
        this.select35 = select35;
    }

    public int getSelect36() {
        return select36;
    }

    public void setSelect36(int select36) {
        this.select36 = select36;
    }

    public int getSelect37() {
        return select37;
    }

    public void setSelect37(int select37) {
        this.select37 = select37;
    }

    public int getSelect38() {
        return select38;
    }

    public void setSelect38(int select38) {
        this.select38 = select38;
    }

    public int getSelect39() {
        return select39;
    }

    public void setSelect39(int select39) {
        this.select39 = select39;
    }

    public int getSelect40() {
        return select40;
    }

    public void setSelect40(int select40) {
        this.select40 = select40;
    }

    public int getSelect41() {
        return select41;
    }

    public void setSelect41(int select41) {
        this.select41 = select41;
    }

    public int getSelect42() {
        return select42;
    }

    public void setSelect42(int select42) {
        this.select42 = select42;
    }

    public int getSelect43() {
        return select43;
    }

    public void setSelect43(int select43) {
        this.select43 = select43;
    }

    public int getSelect44() {
        return select44;
    }

    public void setSelect44(int select44) {
        this.select44 = select44;
    }

    public int getSelect45() {
        return select45;
    }

    public void setSelect45(int select45) {
        this.select45 = select45;
    }

    public int getSelect46() {
        return select46;
    }

    public void setSelect46(int select46) {
        this.select46 = select46;
    }

    public int getSelect47() {
        return select47;
    }

    public void setSelect47(int select47) {
        this.select47 = select47;
    }

    public int getSelect48() {
        return select48;
    }

    public void setSelect48(int select48) {
        this.select48 = select48;
    }

    public int getSelect49() {
        return select49;
    }

    public void setSelect49(int select49) {
        this.select49 = select49;
    }

    public int getSelect50() {
        return select50;
    }

    public void setSelect50(int select50) {
        this.select50 = select50;
    }

    public int getSelect51() {
        return select51;
    }

    public void setSelect51(int select51) {
        this.select51 = select51;
    }

    /**
     * select52 is the last field of the numbered range; there is no select53.
     */
    public int getSelect52() {
        return select52;
    }

    public void setSelect52(int select52) {
        this.select52 = select52;
    }

    /**
     * Returns the name set by the long constructor or by setReceiving_account, regardless of
     * receiving_account_id.
     */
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

    public double getPayment_amount() {
        return payment_amount;
    }

    public void setPayment_amount(double payment_amount) {
        this.payment_amount = payment_amount;
    }

    public double getTaxation() {
        return taxation;
    }

    public void setTaxation(double taxation) {
        this.taxation = taxation;
    }

    public double getMarketing_expenses() {
        return marketing_expenses;
    }

    public void setMarketing_expenses(double marketing_expenses) {
        this.marketing_expenses = marketing_expenses;
    }

    public String getMarketing_date() {
        return marketing_date;
    }

    public void setMarketing_date(String marketing_date) {
        this.marketing_date = marketing_date;
    }

    /**
     * Returned as stored. It is not computed from marketing_expenses or payment_amount.
     */
    public double getMarketing_rates() {
        return marketing_rates;
    }

    public void setMarketing_rates(double marketing_rates) {
        this.marketing_rates = marketing_rates;
    }

    /**
     * Returns whatever was last set. It is not recomputed from payment_amount, taxation or
     * marketing_expenses.
     */
    public double getNet_collection() {
        return net_collection;
    }

    public void setNet_collection(double net_collection) {
        this.net_collection = net_collection;
    }

    public String getType_of_invoicing() {
        return type_of_invoicing;
    }

    public void setType_of_invoicing(String type_of_invoicing) {
        this.type_of_invoicing = type_of_invoicing;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Reads project_ids, which is declared just below; Java lets methods use instance fields
     * declared later in the class. The ids are held as one String, and no method splits or
     * validates it.
     */
    public String getProject_ids() {
        return project_ids;
    }

    public void setProject_ids(String project_ids) {
        this.project_ids = project_ids;
    }

    private String project_ids;

    public String getRevenue_code() {
        return revenue_code;
    }

    public void setRevenue_code(String revenue_code) {
        this.revenue_code = revenue_code;
    }

    /**
     * Returns "1" on a new instance, or whatever the long constructor received as its first
     * argument, which may be null.
     */
    public String getIndex() {
        return Index;
    }

    public void setIndex(String index) {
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

    /**
     * Its position between other fields' accessors has no effect on behavior. Stored as free text,
     * with no allowed values enforced.
     */
    private String calc_type; // 计算方式

    public String getCalc_type() {
        return calc_type;
    }

    public void setCalc_type(String calc_type) {
        this.calc_type = calc_type;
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

    /**
     * Returns an int code, 0 on a new instance. The setter accepts any int without a range check.
     */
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

    public String getMarketing_account() {
        return marketing_account;
    }

    public void setMarketing_account(String marketing_account) {
        this.marketing_account = marketing_account;
    }

    public int getMarketing_account_id() {
        return marketing_account_id;
    }

    public void setMarketing_account_id(int marketing_account_id) {
        this.marketing_account_id = marketing_account_id;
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

    public String getLand_filing() {
        return land_filing;
    }

    public void setLand_filing(String land_filing) {
        this.land_filing = land_filing;
    }

    public String getBorrower() {
        return borrower;
    }

    public void setBorrower(String borrower) {
        this.borrower = borrower;
    }

    public double getLoan_account() {
        return loan_account;
    }

    public void setLoan_account(double loan_account) {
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
     * Primitive flag, so it returns false rather than null when never set.
     */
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

    /**
     * Returns false after the long constructor even when is_fee_title was filled, because that
     * constructor never sets this flag.
     */
    public boolean isIs_fee() {
        return is_fee;
    }

    public void setIs_fee(boolean is_fee) {
        this.is_fee = is_fee;
    }

    public double getMarket_value() {
        return market_value;
    }

    public void setMarket_value(double market_value) {
        this.market_value = market_value;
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

    public double getEvaluation_results() {
        return evaluation_results;
    }

    public void setEvaluation_results(double evaluation_results) {
        this.evaluation_results = evaluation_results;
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

    public double getStandard_fee() {
        return standard_fee;
    }

    public void setStandard_fee(double standard_fee) {
        this.standard_fee = standard_fee;
    }

    /**
     * Returned as stored. This class fixes no scale for the rate and derives no other field from
     * it.
     */
    public double getDiscount_rate() {
        return discount_rate;
    }

    public void setDiscount_rate(double discount_rate) {
        this.discount_rate = discount_rate;
    }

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

    /**
     * charging_rules_id and charging_rules are set separately, and the long constructor sets
     * neither, so both keep their defaults there.
     */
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
     * The long constructor sets none of the appraiser code or name slots, so they stay null until
     * their setters run.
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

    /**
     * Each audit id getter returns 0 until its own setter runs, because the long constructor fills
     * only the matching name fields.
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
     * Name that the long constructor can fill. On a record built that way, the matching id getter
     * above still returns 0.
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

    public void setZheng_zhong_audit_user_name(String zheng_zhong_audit_user_name) {
        this.zheng_zhong_audit_user_name = zheng_zhong_audit_user_name;
    }

    /**
     * A static nested class, so its instances hold no reference to an enclosing BizProjectReqRes
     * and can be created on their own. It declares two constructors and no no-argument
     * constructor, so code using new must pass at least a user name and a certificate number.
     */
    public static class AppraiserListEntity {
        /**
         * An int index defaulting to 0, unlike the outer class, whose Index is a String defaulting
         * to "1".
         */
        private int Index;
        /**
         * id : 单据内码
         * user_id : 评估师id
         * user_name : 评估师姓名
         * file_type : 文件类型
         * file_no : 证书编号
         * file_url : 文件url、附件地址
         * file_name : 文件名称
         * effective_date : 到期时间
         */
        private String user_name;
        private String file_type;
        private String file_no;
        private String file_url;
        private String file_name;
        private String effective_date;
        private int id;
        private int user_id;

        /**
         * Parameter order is user_name, file_name, file_no, user_id. file_name and file_no are
         * both Strings, so passing them swapped compiles and stores each in the other's field.
         * Fields it does not take, such as id, stay 0 and the other Strings null.
         */
        public AppraiserListEntity(String user_name, String file_name, String file_no, int user_id) {
            this.user_name = user_name;
            this.file_name = file_name;
            this.file_no = file_no;
            this.user_id = user_id;
        }

        /**
         * Sets only user_name and file_no. user_id stays 0 and file_name null, and a user_id of 0
         * cannot be told apart from a real user id 0.
         */
        public AppraiserListEntity(String user_name, String file_no) {
            this.user_name = user_name;
            this.file_no = file_no;
        }

        public int getIndex() {
            return Index;
        }

        public void setIndex(int index) {
            Index = index;
        }

        /**
         * Reads attachment_type, which is declared near the end of this nested class. Being an
         * int, it returns 0 when never set.
         */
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

        /**
         * Returns the boxed Boolean, which is null when never set. Assigning the result to a
         * primitive boolean unboxes it and throws NullPointerException in that case.
         */
        public Boolean getDel_flag() {
            return del_flag;
        }

        public void setDel_flag(Boolean del_flag) {
            this.del_flag = del_flag;
        }

        /**
         * The effective date is plain text; no expiry is computed or checked.
         */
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

        /**
         * id is an int defaulting to 0 and separate from user_id. The constructors set user_id but
         * never id.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * pg_type_id and pg_type_name are separate fields with no consistency check between them.
         */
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
         * JavaBeans introspection leaves MD5 unchanged because its first two letters are upper
         * case, so the property name is MD5, not mD5.
         */
        public String getMD5() {
            return MD5;
        }

        public void setMD5(String MD5) {
            this.MD5 = MD5;
        }

        /**
         * Stored as the String given; no method in this class computes or compares it.
         */
        private String MD5;

        /**
         * These fields back the accessors above; Java allows declaring them after the methods that
         * use them.
         */
        private int attachment_type;
        private String create_by;
        private String create_time;
        /**
         * Boxed so it can be null, which the outer class's primitive del_flag cannot be.
         */
        private Boolean del_flag;
        private int pg_type_id;
        private String pg_type_name;
    }

    /**
     * Integer status stored as given and defaulting to 0; no allowed values are enforced.
     */
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Separate from is_technical; setting one leaves the other untouched.
     */
    private boolean is_technical_reports;

    public boolean isIs_technical_reports() {
        return is_technical_reports;
    }

    public void setIs_technical_reports(boolean is_technical_reports) {
        this.is_technical_reports = is_technical_reports;
    }

    /**
     * Id only. The biz_type_name String further down is set independently and never checked
     * against it.
     */
    private int biz_type_id;

    public int getBiz_type_id() {
        return biz_type_id;
    }

    public void setBiz_type_id(int biz_type_id) {
        this.biz_type_id = biz_type_id;
    }

    /**
     * Independent of is_seal; both default to false.
     */
    private boolean is_electronic_stamp;

    public boolean isIs_electronic_stamp() {
        return is_electronic_stamp;
    }

    public void setIs_electronic_stamp(boolean is_electronic_stamp) {
        this.is_electronic_stamp = is_electronic_stamp;
    }

    /**
     * pg_type1_id and the pg_type1 String below are separate fields with separate setters, and no
     * method keeps them in step. The same holds for pg_type2_id and pg_type2.
     */
    private int pg_type1_id;

    public int getPg_type1_id() {
        return pg_type1_id;
    }

    public void setPg_type1_id(int pg_type1_id) {
        this.pg_type1_id = pg_type1_id;
    }

    private int pg_type2_id;

    public int getPg_type2_id() {
        return pg_type2_id;
    }

    public void setPg_type2_id(int pg_type2_id) {
        this.pg_type2_id = pg_type2_id;
    }

    private int pg_type3_id;

    public void setPg_type3_id(int pg_type3_id) {
        this.pg_type3_id = pg_type3_id;
    }

    private String pg_type1;

    public String getPg_type1() {
        return pg_type1;
    }

    public void setPg_type1(String pg_type1) {
        this.pg_type1 = pg_type1;
    }

    private String pg_type2;

    public String getPg_type2() {
        return pg_type2;
    }

    public void setPg_type2(String pg_type2) {
        this.pg_type2 = pg_type2;
    }

    private String pj_no;

    public String getPj_no() {
        return pj_no;
    }

    /**
     * A single appraiser String, separate from appraiser1_name, appraiser2_name and the
     * Appraiserlist collection.
     */
    private String appraiser;

    public String getAppraiser() {
        return appraiser;
    }

    public void setAppraiser(String appraiser) {
        this.appraiser = appraiser;
    }

    /**
     * cjr_id and the cjr String below are independent, as are djr_id and djr. Each id defaults to
     * 0.
     */
    private int cjr_id;

    public int getCjr_id() {
        return cjr_id;
    }

    public void setCjr_id(int cjr_id) {
        this.cjr_id = cjr_id;
    }

    private int djr_id;

    public int getDjr_id() {
        return djr_id;
    }

    public void setDjr_id(int djr_id) {
        this.djr_id = djr_id;
    }

    private String cjr;

    public String getCjr() {
        return cjr;
    }

    public void setCjr(String cjr) {
        this.cjr = cjr;
    }

    private String djr;

    public String getDjr() {
        return djr;
    }

    public void setDjr(String djr) {
        this.djr = djr;
    }

    /**
     * Boolean defaulting to false. Its accessor isIs_only_out_comment gives the property name
     * is_only_out_comment.
     */
    private boolean is_only_out_comment;

    public boolean isIs_only_out_comment() {
        return is_only_out_comment;
    }

    public void setIs_only_out_comment(boolean is_only_out_comment) {
        this.is_only_out_comment = is_only_out_comment;
    }

    /**
     * Unlike the is_ booleans, is_invoice is an int, so its getter uses the get prefix and its
     * value is not limited to two states. is_invoice_name is a separate String that is never
     * derived from it.
     */
    private int is_invoice;

    public int getIs_invoice() {
        return is_invoice;
    }

    public void setIs_invoice(int is_invoice) {
        this.is_invoice = is_invoice;
    }

    private String is_invoice_name;

    public String getIs_invoice_name() {
        return is_invoice_name;
    }

    public void setIs_invoice_name(String is_invoice_name) {
        this.is_invoice_name = is_invoice_name;
    }

    private String positive_no;

    public String getPositive_no() {
        return positive_no;
    }

    /**
     * Integer code stored as given; no range is checked, and new instances hold 0.
     */
    private int wtlx;

    public int getWtlx() {
        return wtlx;
    }

    public void setWtlx(int wtlx) {
        this.wtlx = wtlx;
    }

    private String cpy_name;

    public String getCpy_name() {
        return cpy_name;
    }

    public void setCpy_name(String cpy_name) {
        this.cpy_name = cpy_name;
    }

    /**
     * Stored as text, so leading zeros and letters are kept exactly; no format is checked.
     */
    private String id_card_no;

    public String getId_card_no() {
        return id_card_no;
    }

    public void setId_card_no(String id_card_no) {
        this.id_card_no = id_card_no;
    }

    /**
     * wtr, wtr_tel and wtr_job are stored apart from client_linkman, client_linkman_tel and
     * client_linkman_job. Setting one group leaves the other unchanged.
     */
    private String wtr;

    public String getWtr() {
        return wtr;
    }

    public void setWtr(String wtr) {
        this.wtr = wtr;
    }

    private String wtr_tel;

    public String getWtr_tel() {
        return wtr_tel;
    }

    public void setWtr_tel(String wtr_tel) {
        this.wtr_tel = wtr_tel;
    }

    private String wtr_job;

    public String getWtr_job() {
        return wtr_job;
    }

    public void setWtr_job(String wtr_job) {
        this.wtr_job = wtr_job;
    }

    /**
     * pj_name is separate from project_name. The long constructor fills only project_name, so
     * pj_name stays null there.
     */
    private String pj_name;

    public String getPj_name() {
        return pj_name;
    }

    public void setPj_name(String pj_name) {
        this.pj_name = pj_name;
    }

    /**
     * account_mgr and account_mgr_tel are separate from account_manager and account_manager_tel,
     * and no method copies values between the two pairs.
     */
    private String account_mgr;

    public String getAccount_mgr() {
        return account_mgr;
    }

    public void setAccount_mgr(String account_mgr) {
        this.account_mgr = account_mgr;
    }

    private String account_mgr_tel;

    public String getAccount_mgr_tel() {
        return account_mgr_tel;
    }

    public void setAccount_mgr_tel(String account_mgr_tel) {
        this.account_mgr_tel = account_mgr_tel;
    }

    /**
     * Recipient details are plain Strings with no format check.
     */
    private String recv_man;

    public String getRecv_man() {
        return recv_man;
    }

    public void setRecv_man(String recv_man) {
        this.recv_man = recv_man;
    }

    private String recv_tel;

    public String getRecv_tel() {
        return recv_tel;
    }

    public void setRecv_tel(String recv_tel) {
        this.recv_tel = recv_tel;
    }

    private String recv_address;

    public String getRecv_address() {
        return recv_address;
    }

    public void setRecv_address(String recv_address) {
        this.recv_address = recv_address;
    }

    private String biz_type_name;

    public String getBiz_type_name() {
        return biz_type_name;
    }

    public void setBiz_type_name(String biz_type_name) {
        this.biz_type_name = biz_type_name;
    }

    /**
     * biz_source is kept apart from business_source, which the long constructor fills. biz_source
     * stays null there.
     */
    private String biz_source;

    public String getBiz_source() {
        return biz_source;
    }

    public void setBiz_source(String biz_source) {
        this.biz_source = biz_source;
    }

    private String file_number;

    public String getFile_number() {
        return file_number;
    }

    public void setFile_number(String file_number) {
        this.file_number = file_number;
    }

    private String loan_type;

    public String getLoan_type() {
        return loan_type;
    }

    public void setLoan_type(String loan_type) {
        this.loan_type = loan_type;
    }

    /**
     * Kept as a String, so a percentage comes back exactly as text, with no parsing or range
     * check.
     */
    private String loan_percent;

    public String getLoan_percent() {
        return loan_percent;
    }

    public void setLoan_percent(String loan_percent) {
        this.loan_percent = loan_percent;
    }

    /**
     * send_num is a String while edition_num below is an int. Only the int defaults to 0; the
     * String defaults to null.
     */
    private String send_num;

    public String getSend_num() {
        return send_num;
    }

    public void setSend_num(String send_num) {
        this.send_num = send_num;
    }

    private int edition_num;

    public int getEdition_num() {
        return edition_num;
    }

    public void setEdition_num(int edition_num) {
        this.edition_num = edition_num;
    }

    private int standard_fee_id;

    public void setStandard_fee_id(int standard_fee_id) {
        this.standard_fee_id = standard_fee_id;
    }

    private String standard_fee_name;

    public String getStandard_fee_name() {
        return standard_fee_name;
    }

    public void setStandard_fee_name(String standard_fee_name) {
        this.standard_fee_name = standard_fee_name;
    }

    /**
     * A separate double from invoice_amount; setting one leaves the other unchanged.
     */
    private double invoice_money;

    public double getInvoice_money() {
        return invoice_money;
    }

    public void setInvoice_money(double invoice_money) {
        this.invoice_money = invoice_money;
    }

    /**
     * worth_time and worth_time_str are different fields, as are issue_time and issue_time_str. No
     * method derives the _str value from the other.
     */
    private String worth_time;

    public void setWorth_time(String worth_time) {
        this.worth_time = worth_time;
    }

    private String issue_time;

    public void setIssue_time(String issue_time) {
        this.issue_time = issue_time;
    }

    private String worth_time_str;

    public String getWorth_time_str() {
        return worth_time_str;
    }

    private String issue_time_str;

    public String getIssue_time_str() {
        return issue_time_str;
    }

    /**
     * assess_result, net_value_result and the two total_assess_* areas are separate from
     * evaluation_results, total_land_area and total_building_area. Each defaults to 0.0.
     */
    private double assess_result;

    public double getAssess_result() {
        return assess_result;
    }

    private double net_value_result;

    public double getNet_value_result() {
        return net_value_result;
    }

    private double total_assess_land_area;

    public double getTotal_assess_land_area() {
        return total_assess_land_area;
    }

    private double total_assess_building_area;

    public double getTotal_assess_building_area() {
        return total_assess_building_area;
    }

    /**
     * An integer type code stored independently of cjr and cjr_id, and 0 on a new instance.
     */
    private int cjr_type;

    public int getCjr_type() {
        return cjr_type;
    }

    public void setCjr_type(int cjr_type) {
        this.cjr_type = cjr_type;
    }

    /**
     * Both issue flags default to false. The accessors isIs_business_issue and
     * isIs_technology_issue give the property names is_business_issue and is_technology_issue.
     */
    private boolean is_business_issue;

    public boolean isIs_business_issue() {
        return is_business_issue;
    }

    private boolean is_technology_issue;

    public boolean isIs_technology_issue() {
        return is_technology_issue;
    }

    /**
     * The outer id and create_time are distinct from the nested class's id and create_time, so a
     * value set on an AppraiserListEntity never appears here.
     */
    private int id;
    private String create_time;

    /**
     * Returns 0 on a new instance, since no constructor here assigns id.
     */
    public int getId() {
        return id;
    }

    public String getCreate_time() {
        return create_time;
    }
}
