/*
 * Holds a list of nested records, each a plain bag of numbers, strings and ids with a getter and
 * setter per field and no logic of its own. Callers fill or read the list through getSonList and
 * setSonList, or through the public field directly, and each record the same way. Nothing here
 * computes, checks or links one field to another, so any rule tying values together must be kept
 * by the code that fills them.
 */
package com.welnerix.appraisal_assistant.main.survey.entity;

import java.util.List;

/**
 * No constructor is declared, so an instance starts with SonList as null rather than an empty
 * list.
 */
public class biz_object_son_entity {
    /**
     * The field is public and also exposed through the accessors, so writes through either path
     * are seen by both.
     */
    public List<SonListDTO> SonList;

    /**
     * Returns the stored list reference itself, so adding to or removing from the returned list
     * changes this object's contents.
     */
    public List<SonListDTO> getSonList() {
        return SonList;
    }

    /**
     * Stores the given reference as is, with no copy and no null check; a null argument puts the
     * list back to its starting state.
     */
    public void setSonList(List<SonListDTO> sonList) {
        SonList = sonList;
    }

    /**
     * A static nested class, so records can be created without an outer instance; every field is
     * public and starts at Java's default: zero, false or null.
     */
    public static class SonListDTO {
        /**
         * The field name starts with a capital letter, while its accessors are getIndex and
         * setIndex.
         */
        public int Index;
        public int project_object_son_id;
        public int project_object_id;
        public int project_id;
        /**
         * Held as one string; nothing in this class splits or parses it.
         */
        public String calc_type_ids;
        public String calc_type;
        public double area;
        public double price;
        /**
         * Stored independently of area and price: for example, area 2.5 and price 100 leave
         * calc_total at 0 until it is set, since no method multiplies them.
         */
        public double calc_total;
        public String create_by;
        public int create_id;
        /**
         * Times are kept as strings with no parsing, so the format is whatever the caller
         * supplies.
         */
        public String create_time;
        public String update_by;
        public int update_id;
        public String update_time;
        /**
         * Boxed Boolean, unlike the other flags and numbers, so it can be null as well as true or
         * false, and unboxing a null value throws NullPointerException.
         */
        public Boolean del_flag;


        /**
         * Six numbered amount slots, each with its own accessor pair and no array or shared logic
         * behind them.
         */
        public double calc_amount_1;
        public double calc_amount_2;
        public double calc_amount_3;
        public double calc_amount_4;
        public double calc_amount_5;
        public double calc_amount_6;

        /**
         * Six numbered rate slots, laid out the same way as the amounts above.
         */
        public double calc_rate_1;
        public double calc_rate_2;
        public double calc_rate_3;
        public double calc_rate_4;
        public double calc_rate_5;
        public double calc_rate_6;
        /**
         * The name and its id are separate fields, and setting one does not update the other.
         */
        public String appraisal_purpose;
        public int appraisal_purpose_id;
        public int getIndex() {
            return Index;
        }

        public void setIndex(int index) {
            Index = index;
        }

        public int getProject_object_son_id() {
            return project_object_son_id;
        }

        public void setProject_object_son_id(int project_object_son_id) {
            this.project_object_son_id = project_object_son_id;
        }

        public int getProject_object_id() {
            return project_object_id;
        }

        public void setProject_object_id(int project_object_id) {
            this.project_object_id = project_object_id;
        }

        public int getProject_id() {
            return project_id;
        }

        public void setProject_id(int project_id) {
            this.project_id = project_id;
        }

        public String getCalc_type_ids() {
            return calc_type_ids;
        }

        public void setCalc_type_ids(String calc_type_ids) {
            this.calc_type_ids = calc_type_ids;
        }

        public String getCalc_type() {
            return calc_type;
        }

        public void setCalc_type(String calc_type) {
            this.calc_type = calc_type;
        }

        public double getArea() {
            return area;
        }

        public void setArea(double area) {
            this.area = area;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getCalc_total() {
            return calc_total;
        }

        public void setCalc_total(double calc_total) {
            this.calc_total = calc_total;
        }

        public String getCreate_by() {
            return create_by;
        }

        public void setCreate_by(String create_by) {
            this.create_by = create_by;
        }

        public int getCreate_id() {
            return create_id;
        }

        public void setCreate_id(int create_id) {
            this.create_id = create_id;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getUpdate_by() {
            return update_by;
        }

        public void setUpdate_by(String update_by) {
            this.update_by = update_by;
        }

        public int getUpdate_id() {
            return update_id;
        }

        public void setUpdate_id(int update_id) {
            this.update_id = update_id;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        /**
         * Returns the boxed value, which is null when the field was never set.
         */
        public Boolean getDel_flag() {
            return del_flag;
        }

        public void setDel_flag(Boolean del_flag) {
            this.del_flag = del_flag;
        }

        public double getCalc_amount_1() {
            return calc_amount_1;
        }

        public void setCalc_amount_1(double calc_amount_1) {
            this.calc_amount_1 = calc_amount_1;
        }
        public double getCalc_amount_2() {
            return calc_amount_2;
        }

        public void setCalc_amount_2(double calc_amount_2) {
            this.calc_amount_2 = calc_amount_2;
        }

        public double getCalc_amount_3() {
            return calc_amount_3;
        }

        public void setCalc_amount_3(double calc_amount_3) {
            this.calc_amount_3 = calc_amount_3;
        }

        public double getCalc_amount_4() {
            return calc_amount_4;
        }

        public void setCalc_amount_4(double calc_amount_4) {
            this.calc_amount_4 = calc_amount_4;
        }

        public double getCalc_amount_5() {
            return calc_amount_5;
        }

        public void setCalc_amount_5(double calc_amount_5) {
            this.calc_amount_5 = calc_amount_5;
        }

        public double getCalc_amount_6() {
            return calc_amount_6;
        }

        public void setCalc_amount_6(double calc_amount_6) {
            this.calc_amount_6 = calc_amount_6;
        }

        /**
         * Like every getter here, returns the raw stored value with no range check.
         */
        public double getCalc_rate_1() {
            return calc_rate_1;
        }

        public void setCalc_rate_1(double calc_rate_1) {
            this.calc_rate_1 = calc_rate_1;
        }

        public double getCalc_rate_2() {
            return calc_rate_2;
        }

        public void setCalc_rate_2(double calc_rate_2) {
            this.calc_rate_2 = calc_rate_2;
        }

        public double getCalc_rate_3() {
            return calc_rate_3;
        }

        public void setCalc_rate_3(double calc_rate_3) {
            this.calc_rate_3 = calc_rate_3;
        }

        public double getCalc_rate_4() {
            return calc_rate_4;
        }

        public void setCalc_rate_4(double calc_rate_4) {
            this.calc_rate_4 = calc_rate_4;
        }

        public double getCalc_rate_5() {
            return calc_rate_5;
        }

        public void setCalc_rate_5(double calc_rate_5) {
            this.calc_rate_5 = calc_rate_5;
        }

        public double getCalc_rate_6() {
            return calc_rate_6;
        }

        public void setCalc_rate_6(double calc_rate_6) {
            this.calc_rate_6 = calc_rate_6;
        }
        /**
         * An int overload of the setter above: the argument widens to double on assignment, and a
         * call with an int argument picks this method over the double one. For example, 3 is
         * stored as 3.0.
         */
        public void setCalc_rate_6(int calc_rate_6) {
            this.calc_rate_6 = calc_rate_6;
        }
        public String getAppraisal_purpose() {
            return appraisal_purpose;
        }

        public void setAppraisal_purpose(String appraisal_purpose) {
            this.appraisal_purpose = appraisal_purpose;
        }

        public int getAppraisal_purpose_id() {
            return appraisal_purpose_id;
        }

        /**
         * No setter in this class validates its input, so zero, negative or duplicate values are
         * all stored as given.
         */
        public void setAppraisal_purpose_id(int appraisal_purpose_id) {
            this.appraisal_purpose_id = appraisal_purpose_id;
        }
    }
}
