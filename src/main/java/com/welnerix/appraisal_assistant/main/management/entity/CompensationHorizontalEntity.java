/*
 * Holds one row of the landscape salary table: a salary record and its user, as the nested DTOs of
 * CompensationEntity, plus a row label and twenty-two int column flags. The DTO setters keep the
 * objects passed in, not copies, so a row built from a CompensationEntity shares its record and
 * user, and an edit through either shows in both. The class is not Serializable, though both DTOs
 * it holds are.
 */
package com.welnerix.appraisal_assistant.main.management.entity;

/**
 * One row of the landscape salary table (SysUserSalary/List with type 2): one salary record with
 * its user. Index is the row number the screen gives it; select1..select22 are the screen's
 * column flags (one per column header) and are not sent.
 */
public class CompensationHorizontalEntity {
    /**
     * Index is a string, not an int, and starts with a capital letter; its accessors are still
     * getIndex and setIndex.
     */
    private String Index;
    /**
     * Null until set, and getUser_salary then returns null, so code reading salary values from a
     * row must check it first.
     */
    private CompensationEntity.UserSalaryListDTO user_salary;
    /**
     * Nothing ties usermodel.id to user_salary.user_id, so a caller filling both must keep them
     * matching.
     */
    private CompensationEntity.UsermodelDTO usermodel;
    /**
     * These transient ints default to 0 and Java serialization skips them, so after a round trip
     * every flag reads 0. Each flag has its own getter and setter, so code that works by column
     * number must map 1 to select1 through 22 to select22 by hand.
     */
    private transient int select1;
    private transient int select2;
    private transient int select3;
    private transient int select4;
    private transient int select5;
    private transient int select6;
    private transient int select7;
    private transient int select8;
    private transient int select9;
    private transient int select10;
    private transient int select11;
    private transient int select12;
    private transient int select13;
    private transient int select14;
    private transient int select15;
    private transient int select16;
    private transient int select17;
    private transient int select18;
    private transient int select19;
    private transient int select20;
    private transient int select21;
    /**
     * select22 is the last flag. There is no array to grow, so adding a column means a new field
     * with its getter and setter.
     */
    private transient int select22;

    public String getIndex() {
        return Index;
    }

    public void setIndex(String Index) {
        this.Index = Index;
    }

    public CompensationEntity.UserSalaryListDTO getUser_salary() {
        return user_salary;
    }

    public void setUser_salary(CompensationEntity.UserSalaryListDTO user_salary) {
        this.user_salary = user_salary;
    }

    public CompensationEntity.UsermodelDTO getUsermodel() {
        return usermodel;
    }

    public void setUsermodel(CompensationEntity.UsermodelDTO usermodel) {
        this.usermodel = usermodel;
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
}
