package com.welnerix.appraisal_assistant.request;

public class EditReqRes {

    private int Index;
    private int id;
    private int survey_object_id;
    private int calc_type;
    private String parameter_1;
    private String parameter_2;
    private String parameter_3;
    private String parameter_4;
    private String parameter_5;
    private String parameter_6;
    private String parameter_7;
    private String parameter_8;
    private String parameter_9;
    private String parameter_10;
    private String parameter_11;
    private String parameter_12;
    private String parameter_13;
    private String parameter_14;
    private String parameter_15;
    private String parameter_16;
    private double price;
    private String remake;
    private int create_by;
    private String create_time;
    private int update_by;
    private String update_time;
    private boolean del_flag;

    public int getIndex() {
        return Index;
    }

    public void setIndex(int Index) {
        this.Index = Index;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSurvey_object_id() {
        return survey_object_id;
    }

    public void setSurvey_object_id(int survey_object_id) {
        this.survey_object_id = survey_object_id;
    }

    public int getCalc_type() {
        return calc_type;
    }

    public void setCalc_type(int calc_type) {
        this.calc_type = calc_type;
    }

    public String getParameter_1() {
        return parameter_1;
    }

    public void setParameter_1(String parameter_1) {
        this.parameter_1 = parameter_1;
    }

    public String getParameter_2() {
        return parameter_2;
    }

    public void setParameter_2(String parameter_2) {
        this.parameter_2 = parameter_2;
    }

    public String getParameter_3() {
        return parameter_3;
    }

    public void setParameter_3(String parameter_3) {
        this.parameter_3 = parameter_3;
    }

    public String getParameter_4() {
        return parameter_4;
    }

    public void setParameter_4(String parameter_4) {
        this.parameter_4 = parameter_4;
    }

    public String getParameter_5() {
        return parameter_5;
    }

    public void setParameter_5(String parameter_5) {
        this.parameter_5 = parameter_5;
    }

    public String getParameter_6() {
        return parameter_6;
    }

    public void setParameter_6(String parameter_6) {
        this.parameter_6 = parameter_6;
    }

    public String getParameter_7() {
        return parameter_7;
    }

    public void setParameter_7(String parameter_7) {
        this.parameter_7 = parameter_7;
    }

    public String getParameter_8() {
        return parameter_8;
    }

    public void setParameter_8(String parameter_8) {
        this.parameter_8 = parameter_8;
    }

    public String getParameter_9() {
        return parameter_9;
    }

    public void setParameter_9(String parameter_9) {
        this.parameter_9 = parameter_9;
    }

    public String getParameter_10() {
        return parameter_10;
    }

    public void setParameter_10(String parameter_10) {
        this.parameter_10 = parameter_10;
    }

    public String getParameter_11() {
        return parameter_11;
    }

    public void setParameter_11(String parameter_11) {
        this.parameter_11 = parameter_11;
    }

    public String getParameter_12() {
        return parameter_12;
    }

    public void setParameter_12(String parameter_12) {
        this.parameter_12 = parameter_12;
    }

    public String getParameter_13() {
        return parameter_13;
    }

    public void setParameter_13(String parameter_13) {
        this.parameter_13 = parameter_13;
    }

    public String getParameter_14() {
        return parameter_14;
    }

    public void setParameter_14(String parameter_14) {
        this.parameter_14 = parameter_14;
    }

    public String getParameter_15() {
        return parameter_15;
    }

    public void setParameter_15(String parameter_15) {
        this.parameter_15 = parameter_15;
    }

    public String getParameter_16() {
        return parameter_16;
    }

    public void setParameter_16(String parameter_16) {
        this.parameter_16 = parameter_16;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getRemake() {
        return remake;
    }

    public void setRemake(String remake) {
        this.remake = remake;
    }

    public int getCreate_by() {
        return create_by;
    }

    public void setCreate_by(int create_by) {
        this.create_by = create_by;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getUpdate_by() {
        return update_by;
    }

    public void setUpdate_by(int update_by) {
        this.update_by = update_by;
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

}
