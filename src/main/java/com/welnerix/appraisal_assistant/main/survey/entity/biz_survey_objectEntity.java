/*
 * Holds one survey-object row as a mutable bean: project, object and sub-object ids, the
 * valuation-method group in two forms, area, unit price and total, six amount and six rate slots,
 * audit fields and the appraisal purpose. Every field is public and also has a plain getter and
 * setter, so direct assignment and setter calls change the same state, and neither path checks
 * anything. No method computes a value, so calc_total and the amount slots hold only what callers
 * store. Numeric fields are int, so an unset one reads 0 and a fractional value cannot be kept.
 */
package com.welnerix.appraisal_assistant.main.survey.entity;

public class biz_survey_objectEntity {
    /**
     * Capitalised unlike the other fields; the setter parameter index differs from it only in
     * case, so setIndex assigns without a this prefix and no shadowing occurs.
     */
    public int Index;

    public int getIndex() {
        return Index;
    }

    public void setIndex(int index) {
        Index = index;
    }

    /**
     * Like the other int ids it defaults to 0, so an unset id and an id of 0 look the same.
     */
    public int project_object_son_id;

    public int getProject_object_son_id() {
        return project_object_son_id;
    }

    public void setProject_object_son_id(int project_object_son_id) {
        this.project_object_son_id = project_object_son_id;
    }

    // 项目标的id
    public int project_object_id;

    public int getProject_object_id() {
        return project_object_id;
    }

    public void setProject_object_id(int project_object_id) {
        this.project_object_id = project_object_id;
    }

    // 项目id
    public int project_id;

    public int getProject_id() {
        return project_id;
    }

    public void setProject_id(int project_id) {
        this.project_id = project_id;
    }

    // 估价方法分组“逗号分隔”
    public String calc_type_ids;

    /**
     * Nothing parses the string here: "1,3" comes back exactly as "1,3", and nothing checks that
     * it matches the text in calc_type.
     */
    public String getCalc_type_ids() {
        return calc_type_ids;
    }

    public void setCalc_type_ids(String calc_type_ids) {
        this.calc_type_ids = calc_type_ids;
    }

    // 估价方法分组“中文”
    public String calc_type;

    public String getCalc_type() {
        return calc_type;
    }

    public void setCalc_type(String calc_type) {
        this.calc_type = calc_type;
    }

    // 使用面积
    public int area;

    /**
     * Held as a whole number, so an area such as 85.6 cannot be stored; assigning it needs a cast
     * that truncates it to 85.
     */
    public int getArea() {
        return area;
    }

    public void setArea(int area) {
        this.area = area;
    }

    // 评估单价
    public int price;

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    // 合计值
    public int calc_total;

    /**
     * Nothing here multiplies area by price: with area 80 and price 20000 this field still reads 0
     * until a caller sets it, for example to 1600000.
     */
    public int getCalc_total() {
        return calc_total;
    }

    public void setCalc_total(int calc_total) {
        this.calc_total = calc_total;
    }

    public String create_by;

    public String getCreate_by() {
        return create_by;
    }

    public void setCreate_by(String create_by) {
        this.create_by = create_by;
    }

    public int create_id;

    public int getCreate_id() {
        return create_id;
    }

    public void setCreate_id(int create_id) {
        this.create_id = create_id;
    }

    /**
     * Stored as free text with no format parsed or enforced, so comparing times depends on the
     * strings callers supply.
     */
    public String create_time;

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String update_by;

    public String getUpdate_by() {
        return update_by;
    }

    public void setUpdate_by(String update_by) {
        this.update_by = update_by;
    }

    public int update_id;

    public int getUpdate_id() {
        return update_id;
    }

    public void setUpdate_id(int update_id) {
        this.update_id = update_id;
    }

    public String update_time;

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    /**
     * Boxed, unlike the int fields, so it starts null rather than false; unboxing getDel_flag()
     * into a boolean while it is unset throws NullPointerException.
     */
    public Boolean del_flag;

    public Boolean getDel_flag() {
        return del_flag;
    }

    public void setDel_flag(Boolean del_flag) {
        this.del_flag = del_flag;
    }

    /**
     * The calc_amount_N and calc_rate_N ints are independent slots with no link between matching
     * numbers; each starts at 0.
     */
    public int calc_amount_1;

    public int getCalc_amount_1() {
        return calc_amount_1;
    }

    public void setCalc_amount_1(int calc_amount_1) {
        this.calc_amount_1 = calc_amount_1;
    }

    public int calc_amount_2;

    public int getCalc_amount_2() {
        return calc_amount_2;
    }

    public void setCalc_amount_2(int calc_amount_2) {
        this.calc_amount_2 = calc_amount_2;
    }

    public int calc_amount_3;

    public int getCalc_amount_3() {
        return calc_amount_3;
    }

    public void setCalc_amount_3(int calc_amount_3) {
        this.calc_amount_3 = calc_amount_3;
    }

    public int calc_amount_4;

    public int getCalc_amount_4() {
        return calc_amount_4;
    }

    public void setCalc_amount_4(int calc_amount_4) {
        this.calc_amount_4 = calc_amount_4;
    }

    public int calc_amount_5;

    public int getCalc_amount_5() {
        return calc_amount_5;
    }

    public void setCalc_amount_5(int calc_amount_5) {
        this.calc_amount_5 = calc_amount_5;
    }

    public int calc_amount_6;

    public int getCalc_amount_6() {
        return calc_amount_6;
    }

    public void setCalc_amount_6(int calc_amount_6) {
        this.calc_amount_6 = calc_amount_6;
    }

    public int calc_rate_1;

    public int getCalc_rate_1() {
        return calc_rate_1;
    }

    public void setCalc_rate_1(int calc_rate_1) {
        this.calc_rate_1 = calc_rate_1;
    }

    public int calc_rate_2;

    public int getCalc_rate_2() {
        return calc_rate_2;
    }

    public void setCalc_rate_2(int calc_rate_2) {
        this.calc_rate_2 = calc_rate_2;
    }

    public int calc_rate_3;

    public int getCalc_rate_3() {
        return calc_rate_3;
    }

    public void setCalc_rate_3(int calc_rate_3) {
        this.calc_rate_3 = calc_rate_3;
    }

    public int calc_rate_4;

    public int getCalc_rate_4() {
        return calc_rate_4;
    }

    public void setCalc_rate_4(int calc_rate_4) {
        this.calc_rate_4 = calc_rate_4;
    }

    public int calc_rate_5;

    public int getCalc_rate_5() {
        return calc_rate_5;
    }

    public void setCalc_rate_5(int calc_rate_5) {
        this.calc_rate_5 = calc_rate_5;
    }

    public int calc_rate_6;

    public int getCalc_rate_6() {
        return calc_rate_6;
    }

    public void setCalc_rate_6(int calc_rate_6) {
        this.calc_rate_6 = calc_rate_6;
    }

    /**
     * The text here and appraisal_purpose_id are set separately, so nothing keeps them describing
     * the same entry.
     */
    public String appraisal_purpose;

    public String getAppraisal_purpose() {
        return appraisal_purpose;
    }

    public void setAppraisal_purpose(String appraisal_purpose) {
        this.appraisal_purpose = appraisal_purpose;
    }

    public int appraisal_purpose_id;

    public int getAppraisal_purpose_id() {
        return appraisal_purpose_id;
    }

    public void setAppraisal_purpose_id(int appraisal_purpose_id) {
        this.appraisal_purpose_id = appraisal_purpose_id;
    }
}
