/*
 * Carries home-screen data as a plain mutable holder: each field is read and written only through
 * its own getter and setter, with no checks, conversions or derived values. Three nested static
 * classes group repeated shapes. CJDTO holds one statistic block and is reused by ten fields,
 * OfficeTypeDTO describes one entry of the office_type list, and LstDTO holds version fields for
 * three platforms. No order of calls is required. A field that is never set keeps its Java
 * default: 0 for int, and null for String, Boolean, the lists and the nested objects.
 */
package com.welnerix.appraisal_assistant.request;

import com.welnerix.appraisal_assistant.entitys.OfficeFilterEntity;

import java.util.List;

public class HomeDataRes {

    /**
     * Sets nothing, so every counter starts at 0 and every reference field starts null, including
     * the ten CJDTO blocks, lst and both lists; callers must null-check getCJ(), getLst() and the
     * rest before using them.
     */
    public HomeDataRes() {}

    /**
     * Both times are kept as raw strings; no format is checked or parsed here, so whatever text is
     * set comes back unchanged.
     */
    private String WorkTime;
    private String OffWorkTime;
    private String Message;
    /**
     * These int counts cannot be null, so a count that was never set and a real count of zero both
     * read as 0.
     */
    private int ShouYe;
    private int DaiChaKan;
    private int DaiZhuanXie;
    private int DaiShenHe;
    private int SDaiShenPi;
    private int FDaiShenPi;
    private int DaiChuJu;
    private int DaiShouFei;
    private int NoticeCount;
    /**
     * The ten CJDTO fields share one type, but they hold separate objects only if the caller sets
     * separate instances. Passing the same CJDTO to setCJ and setDJ makes both getters return that
     * one object, so a change made through one shows in the other.
     */
    private CJDTO CJ;
    private CJDTO DJ;
    private CJDTO CK;
    private CJDTO YP;
    private CJDTO ZP;
    private CJDTO CS;
    private CJDTO FS;
    private CJDTO ZS;
    private CJDTO DY;
    private CJDTO GD;
    private int BanGong;
    /**
     * Kept as a single string; any list structure inside it is left to the code that fills and
     * reads it.
     */
    private String fee_view_dept_ids;
    /**
     * A Boolean wrapper with three states: true, false, and null when never set. Writing if
     * (getUpdate()) on a null value throws NullPointerException while unboxing, so a null-tolerant
     * test such as Boolean.TRUE.equals(getUpdate()) is needed.
     */
    private Boolean Update;
    /**
     * Starts null; nothing creates the LstDTO on demand, so getLst() returns null until setLst is
     * called.
     */
    private LstDTO lst;

    /**
     * Both lists are stored by reference: the setter keeps the caller's list and the getter hands
     * that same list back, so adding to it afterwards changes what this object reports.
     */
    private List<OfficeTypeDTO> office_type;
    private List<OfficeFilterEntity> filter;

    public String getWorkTime() {
        return WorkTime;
    }

    public void setWorkTime(String workTime) {
        WorkTime = workTime;
    }

    public String getOffWorkTime() {
        return OffWorkTime;
    }

    public void setOffWorkTime(String offWorkTime) {
        OffWorkTime = offWorkTime;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public int getShouYe() {
        return ShouYe;
    }

    public void setShouYe(int shouYe) {
        ShouYe = shouYe;
    }

    public int getDaiChaKan() {
        return DaiChaKan;
    }

    public void setDaiChaKan(int daiChaKan) {
        DaiChaKan = daiChaKan;
    }

    public int getDaiZhuanXie() {
        return DaiZhuanXie;
    }

    public void setDaiZhuanXie(int daiZhuanXie) {
        DaiZhuanXie = daiZhuanXie;
    }

    public int getDaiShenHe() {
        return DaiShenHe;
    }

    public void setDaiShenHe(int daiShenHe) {
        DaiShenHe = daiShenHe;
    }

    public int getDaiChuJu() {
        return DaiChuJu;
    }

    public void setDaiChuJu(int daiChuJu) {
        DaiChuJu = daiChuJu;
    }

    public int getDaiShouFei() {
        return DaiShouFei;
    }

    public void setDaiShouFei(int daiShouFei) {
        DaiShouFei = daiShouFei;
    }

    public CJDTO getCJ() {
        return CJ;
    }

    public void setCJ(CJDTO cjdto) {
        this.CJ = cjdto;
    }

    public CJDTO getDJ() {
        return DJ;
    }

    public void setDJ(CJDTO cjdto) {
        this.DJ = cjdto;
    }

    public CJDTO getCK() {
        return CK;
    }

    public void setCK(CJDTO cjdto) {
        this.CK = cjdto;
    }

    public CJDTO getYP() {
        return YP;
    }

    public void setYP(CJDTO cjdto) {
        this.YP = cjdto;
    }

    public CJDTO getZP() {
        return ZP;
    }

    public void setZP(CJDTO cjdto) {
        this.ZP = cjdto;
    }

    public CJDTO getCS() {
        return CS;
    }

    public void setCS(CJDTO cjdto) {
        this.CS = cjdto;
    }

    public CJDTO getFS() {
        return FS;
    }

    public void setFS(CJDTO cjdto) {
        this.FS = cjdto;
    }

    public CJDTO getZS() {
        return ZS;
    }

    public void setZS(CJDTO cjdto) {
        this.ZS = cjdto;
    }

    public CJDTO getDY() {
        return DY;
    }

    public void setDY(CJDTO cjdto) {
        this.DY = cjdto;
    }

    public CJDTO getGD() {
        return GD;
    }

    public void setGD(CJDTO cjdto) {
        this.GD = cjdto;
    }

    public int getBanGong() {
        return BanGong;
    }

    public void setBanGong(int banGong) {
        BanGong = banGong;
    }

    public int getSDaiShenPi() {
        return SDaiShenPi;
    }

    public void setSDaiShenPi(int sDaiShenPi) {
        SDaiShenPi = sDaiShenPi;
    }

    public int getFDaiShenPi() {
        return FDaiShenPi;
    }

    public void setFDaiShenPi(int fDaiShenPi) {
        FDaiShenPi = fDaiShenPi;
    }

    /**
     * The ChaoSongW field is declared further down, after these accessors. Field position in a
     * Java class does not affect access, so this getter returns whatever the setter stored.
     */
    public int getChaoSongW() {
        return ChaoSongW;
    }

    public void setChaoSongW(int chaoSongW) {
        ChaoSongW = chaoSongW;
    }

    private int ChaoSongW;

    public List<OfficeTypeDTO> getOffice_type() {
        return office_type;
    }

    public void setOffice_type(List<OfficeTypeDTO> office_type) {
        this.office_type = office_type;
    }

    public List<OfficeFilterEntity> getFilter() {
        return filter;
    }

    public void setFilter(List<OfficeFilterEntity> filter) {
        this.filter = filter;
    }

    public int getNoticeCount() {
        return NoticeCount;
    }

    public void setNoticeCount(int noticeCount) {
        NoticeCount = noticeCount;
    }

    public Boolean getUpdate() {
        return Update;
    }

    public void setUpdate(Boolean update) {
        Update = update;
    }

    public LstDTO getLst() {
        return lst;
    }

    public void setLst(LstDTO lst) {
        this.lst = lst;
    }

    public String getFee_view_dept_ids() {
        return fee_view_dept_ids;
    }

    public void setFee_view_dept_ids(String fee_view_dept_ids) {
        this.fee_view_dept_ids = fee_view_dept_ids;
    }

    /**
     * One statistic block. Count and Percent are strings, kept exactly as set and never computed
     * from Day or Commission. Day is an int that defaults to 0, and Commission is a double that
     * defaults to 0.0.
     */
    public static class CJDTO {
        public String getCount() {
            return Count;
        }

        public void setCount(String count) {
            Count = count;
        }

        public int getDay() {
            return Day;
        }

        public void setDay(int day) {
            Day = day;
        }

        public String getPercent() {
            return Percent;
        }

        public void setPercent(String percent) {
            Percent = percent;
        }

        public String getRanking() {
            return Ranking;
        }

        public void setRanking(String ranking) {
            Ranking = ranking;
        }

        /**
         * Commission is a double, so decimal sums made by callers carry binary rounding; for
         * example, 0.1 + 0.2 gives 0.30000000000000004, not 0.3.
         */
        public double getCommission() {
            return Commission;
        }

        public void setCommission(double commission) {
            Commission = commission;
        }

        private String Count;
        private int Day;
        private String Percent;
        private String Ranking;
        private double Commission;
    }

    /**
     * Four strings describing one office_type entry. It has list_class, which
     * OfficeDataRes.OfficeType lacks, so the two classes are separate types and cannot be assigned
     * to each other.
     */
    public static class OfficeTypeDTO {
        public String getCss_class() {
            return css_class;
        }

        public void setCss_class(String css_class) {
            this.css_class = css_class;
        }

        public String getDict_label() {
            return dict_label;
        }

        public void setDict_label(String dict_label) {
            this.dict_label = dict_label;
        }

        public String getDict_value() {
            return dict_value;
        }

        public void setDict_value(String dict_value) {
            this.dict_value = dict_value;
        }

        public String getList_class() {
            return list_class;
        }

        public void setList_class(String list_class) {
            this.list_class = list_class;
        }

        private String css_class;
        private String dict_label;
        private String dict_value;
        private String list_class;
    }

    /**
     * Holds three parallel sets of five fields, one set each for the prefixes Wpf, Android and
     * Ios. Nothing links the sets, so setting one platform's values leaves the other two
     * untouched.
     */
    public static class LstDTO {
        /**
         * The vercode fields are ints defaulting to 0, while the vername fields are free text;
         * nothing here ties a vercode to its vername.
         */
        private int Wpf_vercode;
        private String Wpf_vername;
        private String Wpf_fileurl;
        /**
         * The isMust flags are Boolean wrappers, so each can be null as well as true or false;
         * unboxing a null one into a boolean throws NullPointerException.
         */
        private Boolean Wpf_isMust;
        private String Wpf_explain;
        private int Android_vercode;
        private String Android_vername;
        private String Android_fileurl;
        private Boolean Android_isMust;
        private String Android_explain;
        private int Ios_vercode;
        private String Ios_vername;
        private String Ios_fileurl;
        private Boolean Ios_isMust;
        private String Ios_explain;

        public int getWpf_vercode() {
            return Wpf_vercode;
        }

        public void setWpf_vercode(int wpf_vercode) {
            Wpf_vercode = wpf_vercode;
        }

        public String getWpf_vername() {
            return Wpf_vername;
        }

        public void setWpf_vername(String wpf_vername) {
            Wpf_vername = wpf_vername;
        }

        public String getWpf_fileurl() {
            return Wpf_fileurl;
        }

        public void setWpf_fileurl(String wpf_fileurl) {
            Wpf_fileurl = wpf_fileurl;
        }

        public Boolean getWpf_isMust() {
            return Wpf_isMust;
        }

        public void setWpf_isMust(Boolean wpf_isMust) {
            Wpf_isMust = wpf_isMust;
        }

        public String getWpf_explain() {
            return Wpf_explain;
        }

        public void setWpf_explain(String wpf_explain) {
            Wpf_explain = wpf_explain;
        }

        public int getAndroid_vercode() {
            return Android_vercode;
        }

        public void setAndroid_vercode(int android_vercode) {
            Android_vercode = android_vercode;
        }

        public String getAndroid_vername() {
            return Android_vername;
        }

        public void setAndroid_vername(String android_vername) {
            Android_vername = android_vername;
        }

        public String getAndroid_fileurl() {
            return Android_fileurl;
        }

        public void setAndroid_fileurl(String android_fileurl) {
            Android_fileurl = android_fileurl;
        }

        public Boolean getAndroid_isMust() {
            return Android_isMust;
        }

        public void setAndroid_isMust(Boolean android_isMust) {
            Android_isMust = android_isMust;
        }

        public String getAndroid_explain() {
            return Android_explain;
        }

        public void setAndroid_explain(String android_explain) {
            Android_explain = android_explain;
        }

        public int getIos_vercode() {
            return Ios_vercode;
        }

        public void setIos_vercode(int ios_vercode) {
            Ios_vercode = ios_vercode;
        }

        public String getIos_vername() {
            return Ios_vername;
        }

        public void setIos_vername(String ios_vername) {
            Ios_vername = ios_vername;
        }

        public String getIos_fileurl() {
            return Ios_fileurl;
        }

        public void setIos_fileurl(String ios_fileurl) {
            Ios_fileurl = ios_fileurl;
        }

        public Boolean getIos_isMust() {
            return Ios_isMust;
        }

        public void setIos_isMust(Boolean ios_isMust) {
            Ios_isMust = ios_isMust;
        }

        public String getIos_explain() {
            return Ios_explain;
        }

        public void setIos_explain(String ios_explain) {
            Ios_explain = ios_explain;
        }
    }
}
