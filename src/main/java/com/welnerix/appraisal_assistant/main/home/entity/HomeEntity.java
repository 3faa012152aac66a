/*
 * Holds one payload with no logic or validation. It contains ten HomeDataEnttiy blocks under
 * two-letter keys, an office_kq_groupEntity, a message, work and off-work time strings, five int
 * counts and a weekday flag. Everything is plain getters and setters, so unset objects stay null,
 * ints stay 0 and the flag stays false.
 */
package com.welnerix.appraisal_assistant.main.home.entity;

import com.welnerix.appraisal_assistant.entitys.office_kq_groupEntity;

public class HomeEntity {

    /**
     * Each HomeDataEnttiy block stays null until its setter runs, so callers must null-check
     * before reading through it, e.g. before getCJ().getCount().
     */
    private HomeDataEnttiy CJ;


    /**
     * This pair and getOfficeKqGroupEntity/setOfficeKqGroupEntity read and write the same
     * officeKqGroupModel field, so a value set through either name is returned by both.
     */
    public office_kq_groupEntity getOfficeKqGroupModel() {
        return officeKqGroupModel;
    }

    public void setOfficeKqGroupModel(office_kq_groupEntity officeKqGroupModel) {
        this.officeKqGroupModel = officeKqGroupModel;
    }

    public office_kq_groupEntity getOfficeKqGroupEntity() {
        return officeKqGroupModel;
    }

    public void setOfficeKqGroupEntity(office_kq_groupEntity officeKqGroupModel) {
        this.officeKqGroupModel = officeKqGroupModel;
    }

    private office_kq_groupEntity officeKqGroupModel;  //用户考勤组

    public HomeDataEnttiy getCJ() {
        return CJ;
    }

    public void setCJ(HomeDataEnttiy CJ) {
        this.CJ = CJ;
    }

    private HomeDataEnttiy DJ;

    public HomeDataEnttiy getDJ() {
        return DJ;
    }

    public void setDJ(HomeDataEnttiy DJ) {
        this.DJ = DJ;
    }

    private HomeDataEnttiy CK;

    public HomeDataEnttiy getCK() {
        return CK;
    }

    public void setCK(HomeDataEnttiy CK) {
        this.CK = CK;
    }

    private HomeDataEnttiy YP;

    public HomeDataEnttiy getYP() {
        return YP;
    }

    public void setYP(HomeDataEnttiy YP) {
        this.YP = YP;
    }

    private HomeDataEnttiy ZP;

    public HomeDataEnttiy getZP() {
        return ZP;
    }

    public void setZP(HomeDataEnttiy ZP) {
        this.ZP = ZP;
    }

    private HomeDataEnttiy CS;

    public HomeDataEnttiy getCS() {
        return CS;
    }

    public void setCS(HomeDataEnttiy CS) {
        this.CS = CS;
    }

    private HomeDataEnttiy FS;


    public HomeDataEnttiy getFS() {
        return FS;
    }

    public void setFS(HomeDataEnttiy FS) {
        this.FS = FS;
    }

    private HomeDataEnttiy ZS;

    public HomeDataEnttiy getZS() {
        return ZS;
    }

    public void setZS(HomeDataEnttiy ZS) {
        this.ZS = ZS;
    }


    private HomeDataEnttiy DY;

    public HomeDataEnttiy getDY() {
        return DY;
    }

    public void setDY(HomeDataEnttiy DY) {
        this.DY = DY;
    }


    private HomeDataEnttiy GD;

    public HomeDataEnttiy getGD() {
        return GD;
    }

    public void setGD(HomeDataEnttiy GD) {
        this.GD = GD;
    }


    /**
     * Message, WorkTime and OffWorkTime are kept as raw strings; no format is parsed or checked
     * here.
     */
    private String Message;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String value) {
        this.Message = value;
    }


    private String WorkTime;

    public String getWorkTime() {
        return WorkTime;
    }

    public void setWorkTime(String value) {
        this.WorkTime = value;
    }


    private String OffWorkTime;

    public String getOffWorkTime() {
        return OffWorkTime;
    }

    public void setOffWorkTime(String value) {
        this.OffWorkTime = value;
    }

    /**
     * The five int counts default to 0, so an unset count cannot be told apart from a real zero.
     */
    private int ZhuanXie;

    public int getZhuanXie() {
        return ZhuanXie;
    }

    public void setZhuanXie(int value) {
        this.ZhuanXie = value;
    }

    private int ShenHe;

    public int getShenHe() {
        return ShenHe;
    }

    public void setShenHe(int value) {
        this.ShenHe = value;
    }

    private int ChuJu;

    public int getChuJu() {
        return ChuJu;
    }

    public void setChuJu(int value) {
        this.ChuJu = value;
    }

    private int ShouFei;

    public int getShouFei() {
        return ShouFei;
    }

    public void setShouFei(int value) {
        this.ShouFei = value;
    }

    private int DaiChaKan;

    public int getDaiChaKan() {
        return DaiChaKan;
    }

    public void setDaiChaKan(int value) {
        this.DaiChaKan = value;
    }

    private boolean Isweekdays;

    /**
     * Reads false when never set, the same as an explicit false.
     */
    public boolean isIsweekdays() {
        return Isweekdays;
    }

    public void setIsweekdays(boolean value) {
        this.Isweekdays = value;
    }


}
