/*
 * Holds one project record: money amounts, areas, ids and names of the people involved, bank
 * details, status codes and a set of display title strings, plus a boolean select flag and
 * twenty-one int select counters. Instances come either from the no-argument constructor, which
 * leaves every field at its declared default, or from the 23-argument constructor. That
 * constructor fills the descriptive text and amount fields but none of the ids, status codes,
 * title strings, flags or counters. Every field has a plain getter and setter with no validation.
 */
package com.welnerix.appraisal_assistant.request;

public class HomeBizProjectReqRes {
    /**
     * receivable_money, technical_report and performance are declared first, but they are set by
     * the constructor's last three parameters.
     */
    private double receivable_money;
    private String technical_report;
    private String performance;


    private String table_title;
    /**
     * Index starts as the string "1" for every new instance, under either constructor, until
     * setIndex changes it.
     */
    private String Index="1";
    /**
     * market_value, like the other double amounts, reads 0.0 when left unset.
     */
    private double market_value;
    /**
     * id and project_id are separate ints; the constructor sets neither, so both stay 0 unless
     * set.
     */
    private int id;
    private int project_undertaker_id;
    private String project_undertaker;
    private String client_name;
    private int business_docking_id;
    private String business_docking;
    private String fee_title;
    private String performance_title;
    /**
     * is_fee, is_technical and is_billing are primitive booleans that start false; their getters
     * take the isIs_ prefix formed from the field names.
     */
    private boolean is_fee;
    private int project_id;
    private String project_name;
    private String project_no;
    /**
     * pj_status and status are separate int codes, both 0 until set.
     */
    private int pj_status;

    /**
     * None of these five title strings is set by either constructor, so each stays null until its
     * setter runs.
     */
    private String total_building_area_title;
    private String total_land_area_title;
    private String market_value_title;
    private String receivable_money_title;
    private String commission_title;

    /**
     * pj_time is held as a string, so no date parsing or format check happens here.
     */
    private String pj_time;
    private String official_no;
    private String preview_no;
    private double total_building_area;
    private double total_land_area;
    private int user_id;
    private String user_name;
    private int status;
    /**
     * czr_id and czr_name, like user_id and user_name, are stored independently; setting one does
     * not update the other.
     */
    private int czr_id;
    private String czr_name;
    /**
     * technical_title starts null, like fee_title and performance_title.
     */
    private String technical_title;
    private String appraisal_type;
    private String value_type;
    private int value_type_id;
    /**
     * survey_count and survey_id are independent ints; nothing here ties the count to any list of
     * surveys.
     */
    private int survey_count;
    private int survey_id;
    private String survey_by;
    private double commission;
    private String bank_name;
    private String bank_outlets;
    private boolean is_technical;
    private boolean is_billing;

    /**
     * select defaults to true, unlike the twenty-one int counters below, which all start at 0.
     */
    private boolean select=true;
    /**
     * select1 through select21 are unbounded int counters, so any int value, including a negative
     * one, is accepted.
     */
    private int select1=0;
    private int select2=0;
    private int select3=0;
    private int select4=0;
    private int select5=0;
    private int select6=0;
    private int select7=0;
    private int select8=0;
    private int select9=0;
    private int select10=0;
    private int select11=0;
    private int select12=0;
    private int select13=0;
    private int select14=0;
    private int select15=0;
    private int select16=0;
    private int select17=0;
    private int select18=0;
    private int select19=0;
    private int select20=0;
    private int select21=0;

    /**
     * Leaves every field at its default: numbers at 0 or 0.0, booleans false except select, and
     * strings null except Index.
     */
    public HomeBizProjectReqRes(){}

    /**
     * The parameter order differs from the field order: commission comes second, then the two
     * areas and market_value, then eighteen strings, and receivable_money comes last. Callers must
     * follow this list exactly, because neighbouring parameters often share a type. For example,
     * swapping total_building_area and total_land_area still compiles, since both are double, but
     * stores each value in the wrong field.
     */
    public HomeBizProjectReqRes(String table_title, double commission, double total_building_area, double total_land_area, double market_value, String project_undertaker, String client_name, String business_docking, String project_name, String project_no, String pj_time, String official_no, String preview_no, String user_name, String czr_name, String appraisal_type, String value_type, String survey_by, String bank_name, String bank_outlets,String technical_report, String performance, double receivable_money) {
        // Each assignment writes a different field, so the order of these lines has no effect on
        // the result.
        this.table_title = table_title;
        this.market_value = market_value;
        this.project_undertaker = project_undertaker;
        this.client_name = client_name;
        this.business_docking = business_docking;
        this.project_name = project_name;
        this.project_no = project_no;
        this.pj_time = pj_time;
        this.official_no = official_no;
        this.preview_no = preview_no;
        this.total_building_area = total_building_area;
        this.total_land_area = total_land_area;
        this.user_name = user_name;
        this.czr_name = czr_name;
        this.appraisal_type = appraisal_type;
        this.value_type = value_type;
        this.survey_by = survey_by;
        this.commission = commission;
        this.bank_name = bank_name;
        this.bank_outlets = bank_outlets;
        this.technical_report=technical_report;
        this.performance=performance;
        // After this constructor, the ids, pj_status, status, value_type_id, survey_count,
        // survey_id, the title strings and all boolean flags keep their defaults.
        this.receivable_money=receivable_money;
    }

    public double getReceivable_money() {
        return receivable_money;
    }

    public void setReceivable_money(double receivable_money) {
        this.receivable_money = receivable_money;
    }

    public String getTechnical_report() {
        return technical_report;
    }

    public void setTechnical_report(String technical_report) {
        this.technical_report = technical_report;
    }

    public String getPerformance() {
        return performance;
    }

    public void setPerformance(String performance) {
        this.performance = performance;
    }

    public String getTable_title() {
        return table_title;
    }

    public void setTable_title(String table_title) {
        this.table_title = table_title;
    }

    /**
     * Returns Index as a string, "1" unless changed, so callers needing arithmetic must parse it.
     */
    public String getIndex() {
        return Index;
    }

    /**
     * Assigns the capitalised field directly, so a null argument replaces the "1" default with
     * null.
     */
    public void setIndex(String index) {
        Index = index;
    }

    public double getMarket_value() {
        return market_value;
    }

    public void setMarket_value(double market_value) {
        this.market_value = market_value;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getProject_undertaker_id() {
        return project_undertaker_id;
    }

    /**
     * project_undertaker_id and project_undertaker are stored independently, so the caller keeps
     * the id and the name consistent.
     */
    public void setProject_undertaker_id(int project_undertaker_id) {
        this.project_undertaker_id = project_undertaker_id;
    }

    public String getProject_undertaker() {
        return project_undertaker;
    }

    public void setProject_undertaker(String project_undertaker) {
        this.project_undertaker = project_undertaker;
    }

    public String getClient_name() {
        return client_name;
    }

    public void setClient_name(String client_name) {
        this.client_name = client_name;
    }

    public int getBusiness_docking_id() {
        return business_docking_id;
    }

    /**
     * business_docking_id is not set by the constructor even though business_docking is, so it
     * reads 0 after that constructor.
     */
    public void setBusiness_docking_id(int business_docking_id) {
        this.business_docking_id = business_docking_id;
    }

    public String getBusiness_docking() {
        return business_docking;
    }

    public void setBusiness_docking(String business_docking) {
        this.business_docking = business_docking;
    }

    public String getFee_title() {
        return fee_title;
    }

    public void setFee_title(String fee_title) {
        this.fee_title = fee_title;
    }

    public String getPerformance_title() {
        return performance_title;
    }

    public void setPerformance_title(String performance_title) {
        this.performance_title = performance_title;
    }

    /**
     * The boolean getter is named isIs_fee after the field is_fee.
     */
    public boolean isIs_fee() {
        return is_fee;
    }

    public void setIs_fee(boolean is_fee) {
        this.is_fee = is_fee;
    }

    public int getProject_id() {
        return project_id;
    }

    public void setProject_id(int project_id) {
        this.project_id = project_id;
    }

    public String getProject_name() {
        return project_name;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }

    public String getProject_no() {
        return project_no;
    }

    public void setProject_no(String project_no) {
        this.project_no = project_no;
    }

    public int getPj_status() {
        return pj_status;
    }

    public void setPj_status(int pj_status) {
        this.pj_status = pj_status;
    }

    public String getTotal_building_area_title() {
        return total_building_area_title;
    }

    public void setTotal_building_area_title(String total_building_area_title) {
        this.total_building_area_title = total_building_area_title;
    }

    public String getTotal_land_area_title() {
        return total_land_area_title;
    }

    public void setTotal_land_area_title(String total_land_area_title) {
        this.total_land_area_title = total_land_area_title;
    }

    public String getMarket_value_title() {
        return market_value_title;
    }

    public void setMarket_value_title(String market_value_title) {
        this.market_value_title = market_value_title;
    }

    public String getReceivable_money_title() {
        return receivable_money_title;
    }

    public void setReceivable_money_title(String receivable_money_title) {
        this.receivable_money_title = receivable_money_title;
    }

    public String getCommission_title() {
        return commission_title;
    }

    public void setCommission_title(String commission_title) {
        this.commission_title = commission_title;
    }

    public String getPj_time() {
        return pj_time;
    }

    public void setPj_time(String pj_time) {
        this.pj_time = pj_time;
    }

    public String getOfficial_no() {
        return official_no;
    }

    public void setOfficial_no(String official_no) {
        this.official_no = official_no;
    }

    /**
     * official_no and preview_no are separate strings, both set by the constructor as its twelfth
     * and thirteenth arguments.
     */
    public String getPreview_no() {
        return preview_no;
    }

    public void setPreview_no(String preview_no) {
        this.preview_no = preview_no;
    }

    /**
     * The areas are doubles with no unit conversion or rounding applied here.
     */
    public double getTotal_building_area() {
        return total_building_area;
    }

    public void setTotal_building_area(double total_building_area) {
        this.total_building_area = total_building_area;
    }

    public double getTotal_land_area() {
        return total_land_area;
    }

    public void setTotal_land_area(double total_land_area) {
        this.total_land_area = total_land_area;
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCzr_id() {
        return czr_id;
    }

    public void setCzr_id(int czr_id) {
        this.czr_id = czr_id;
    }

    public String getCzr_name() {
        return czr_name;
    }

    public void setCzr_name(String czr_name) {
        this.czr_name = czr_name;
    }

    public String getTechnical_title() {
        return technical_title;
    }

    public void setTechnical_title(String technical_title) {
        this.technical_title = technical_title;
    }

    public String getAppraisal_type() {
        return appraisal_type;
    }

    public void setAppraisal_type(String appraisal_type) {
        this.appraisal_type = appraisal_type;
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

    /**
     * value_type_id is separate from the value_type string and is not set by the constructor.
     */
    public void setValue_type_id(int value_type_id) {
        this.value_type_id = value_type_id;
    }

    public int getSurvey_count() {
        return survey_count;
    }

    public void setSurvey_count(int survey_count) {
        this.survey_count = survey_count;
    }

    public int getSurvey_id() {
        return survey_id;
    }

    public void setSurvey_id(int survey_id) {
        this.survey_id = survey_id;
    }

    /**
     * survey_by is set by the constructor as its eighteenth argument, while survey_id and
     * survey_count are not.
     */
    public String getSurvey_by() {
        return survey_by;
    }

    public void setSurvey_by(String survey_by) {
        this.survey_by = survey_by;
    }

    /**
     * commission is the constructor's second argument, between table_title and
     * total_building_area.
     */
    public double getCommission() {
        return commission;
    }

    public void setCommission(double commission) {
        this.commission = commission;
    }

    public String getBank_name() {
        return bank_name;
    }

    /**
     * bank_name and bank_outlets are the constructor's nineteenth and twentieth arguments,
     * adjacent strings that compile even if swapped.
     */
    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getBank_outlets() {
        return bank_outlets;
    }

    public void setBank_outlets(String bank_outlets) {
        this.bank_outlets = bank_outlets;
    }

    public boolean isIs_technical() {
        return is_technical;
    }

    public void setIs_technical(boolean is_technical) {
        this.is_technical = is_technical;
    }

    public boolean isIs_billing() {
        return is_billing;
    }

    public void setIs_billing(boolean is_billing) {
        this.is_billing = is_billing;
    }

    /**
     * Reports the select flag, which is true for a new instance until setSelect(false) is called.
     */
    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * Each selectN getter returns its own counter, which is 0 until its setter runs; the counters
     * do not affect one another or select.
     */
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

    /**
     * select21 is the last counter, and there is no accessor covering select1 to select21
     * together, so each must be read by name.
     */
    public int getSelect21() {
        return select21;
    }

    public void setSelect21(int select21) {
        this.select21 = select21;
    }
}
