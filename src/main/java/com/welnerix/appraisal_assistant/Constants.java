/*
 * Holds app-wide values of two kinds: mutable public statics that any class may read or overwrite,
 * and nested classes of compile-time constants. DICT_TYPE maps Chinese-named keys to dictionary
 * category codes, OFFICE, BillType and BillAction map names to int codes, and H5 holds page URLs.
 * The nested classes are inner, not static, but they hold only static constants, so they are read
 * as Constants.OFFICE.请假 with no instance. Names repeat across groups with different numbers: 终审
 * is 8 in BillType but 3 in BillAction, so a code only means something within its own group.
 */
package com.welnerix.appraisal_assistant;

/**
 * @Desc: 应用程序中公用数据类
 */
public class Constants {
    /**
     * URL, VERSION and BBSM start as empty strings, and this class never assigns them, so readers
     * see an empty string until other code stores a value.
     */
    public static String URL ="";
    public static String VERSION = "";
    public static String BBSM = "";

    /**
     * This starts at 0, the only built-in value, so a reader cannot tell an unset field from one
     * that was set to 0.
     */
    public static long date = 0;
    /**
     * The default is false. Like every mutable static here, it keeps whatever was last written for
     * the life of the process, because statics are not reset between screens.
     */
    public static boolean IS_MUST=false;
    //下载apk文件保存的文件名
    public static final String saveFileName = "AppraisalAssistant.apk";
    /**
     * An absolute path that already ends with a slash, so appending saveFileName gives
     * /sdcard/shefenrose/AppraisalAssistant.apk without adding a separator.
     */
    public static final String savePath = "/sdcard/shefenrose/";
    /**
     * A bare file name with no directory part. Resolving it against savePath would give
     * /sdcard/shefenrose/shefenrose.txt.
     */
    public static final String logFielName = "shefenrose.txt";
    /**
     * This is empty by default and nothing in this class fills it, so an empty string here means
     * no value has been stored yet.
     */
    public static String KEY_WORD = "";
    /**
     * name1, name2 and name3 are separate empty-string slots. Nothing here ties them together or
     * restricts what they hold.
     */
    public static String name1 = "";
    public static String name2 = "";
    public static String name3 = "";
    /**
     * Like date, this is a long that defaults to 0.
     */
    public static long work_date = 0;
    /**
     * Before either work_date or work_off_date is assigned, both are 0, so comparing them gives
     * equality rather than an order.
     */
    public static long work_off_date = 0;
    /**
     * The push registration id, set by App and the push receiver; appended to the work number as the alias.
     */
    public static String registration_id = "";

    /**
     * 数据字典
     */
    public class DICT_TYPE {
        /**
         * 业务类别
         */
        public final static String 业务类别 = "Business_Type";
        /**
         * 房地产评估
         */
        public final static String 房地产评估 = "Project_Type_01_Project";

        /**
         * 土地评估
         */
        public final static String 土地评估 = "Project_Type_02_Project";

        /**
         * 资产评估
         */
        public final static String 资产评估 = "Project_Type_03_Project";

        /**
         * 二手房按揭
         */
        public final static String 二手房按揭 = "Project_Type_01_Project_02";

        /**
         * 房地产抵押估价
         */
        public final static String 房地产抵押估价 = "Project_Type_01_Project_01";

        /**
         * 出让土地评估
         */
        public final static String 出让土地评估 = "Project_Type_02_Project_01";

        /**
         * 抵押价值评估 土地
         */
        public final static String 抵押价值评估_土地 = "Project_Type_02_Project_02";

        /**
         * 了解资产价值
         */
        public final static String 了解资产价值 = "Project_Type_03_Project_01";

        /**
         * 抵押价值评估
         */
        public final static String 抵押价值评估 = "Project_Type_03_Project_02";

        /**
         * 标注距离超出
         */
        public final static String 标注距离超出 = "Sign_In_Compare_Distance";

        /**
         * 开票类型
         */
        public final static String 开票类型 = "Billing_type";

        /**
         * 证书类型
         */
        public final static String 证书类型 = "Certificate_type";

        /**
         * 报告类型
         */
        public final static String 报告类型 = "Project_Type";


        /**
         * 办公单据类型
         */
        public final static String 办公单据类型 = "OFFICE_TYPE";

        /**
         * 房屋权利类型
         */
        public static final String 房屋权利类型 = "Types_Building";

        /**
         * 房屋权利性质
         */
        public static final String 房屋权利性质 = "Nature_Building";

        /**
         * 房屋用途
         */
        public static final String 房屋用途 = "Project_Type_01_Object";

        /**
         * 房屋结构
         */
        public static final String 房屋结构 = "Building_Structure";

        /**
         * 土地权利类型
         */
        public static final String 土地权利类型 = "Types_Land";

        /**
         * 土地权利性质
         */
        public static final String 土地权利性质 = "Nature_Land";


        /**
         * 土地用途
         */
        public static final String 土地用途 = "Project_Type_02_Object";

        /**
         * 查勘---购置时间
         */
        public final static String 购置时间 = "Survey_PurchaseTime";

        /**
         * 查勘---购置套数
         */
        public final static String 购置套数 = "Survey_SellerPurchaseNum";

        /**
         * 查勘---共有情况
         */
        public final static String 共有情况 = "Survey_HaveType";

        /**
         * 获取周边检索关键词
         */
        public final static String 周边检索 = "POI_Search";

        /**
         * 获取贷款方式
         */
        public final static String 贷款方式 = "Loan_Type";

        /**
         * 收费标准
         */
        public final static String 收费标准 = "Charging_Standard";

        /**
         * 贷款成数
         */
        public final static String 贷款成数 = "Loan_Percent";
    }

    /**
     * 办公申请单类型
     */
    public class OFFICE {
        /**
         * 请假
         */
        public static final int 请假 = 1;
        /**
         * 外出
         */
        public static final int 外出 = 2;
        /**
         * 出差
         */
        public static final int 出差 = 3;
        /**
         * 加班
         */
        public static final int 加班 = 4;
        /**
         * 报销
         */
        public static final int 报销 = 5;
        /**
         * 送达
         */
        public static final int 送达 = 6;
        /**
         * 预支
         */
        public static final int 预支 = 7;
        /**
         * 盖章
         */
        public static final int 盖章 = 8;
        /**
         * 借还
         */
        public static final int 借还 = 9;
        /**
         * 调岗
         */
        public static final int 调岗 = 10;
        /**
         * 离职
         */
        public static final int 离职 = 11;
        /**
         * 其他
         */
        public static final int 其他 = 12;
        /**
         * 补签
         */
        public static final int 补签 = 13;
        /**
         * 项目终止
         */
        public static final int 项目终止 = 15;

        /**
         * 外勤
         */
        public static final int 外勤 = 16;

    }

    /**
     * 业务单类型
     */
    public class BillType {
        /**
         * 承接
         */
        public final static int 承接 = 1;
        /**
         * 对接
         */
        public final static int 对接 = 2;
        /**
         * 查勘
         */
        public final static int 查勘 = 3;
        /**
         * 预评
         */
        public final static int 预评 = 4;
        /**
         * 正评
         */
        public final static int 正评 = 5;
        /**
         * 初审
         */
        public final static int 初审 = 6;
        /**
         * 复审
         */
        public final static int 复审 = 7;
        /**
         * 终审
         */
        public final static int 终审 = 8;
        /**
         * 打印
         */
        public final static int 打印 = 9;
        /**
         * 归档
         */
        public final static int 归档 = 10;
        /**
         * 撰写
         */
        public final static int 撰写 = 11;

    }

    /**
     * 业务单操作
     */
    public class BillAction {
        /**
         * 终审
         */
        public static final int 终审 = 3;
        /**
         * 预评
         */
        public static final int 预评 = 4;
        /**
         * 正评
         */
        public static final int 正评 = 5;
        /**
         * 初审
         */
        public static final int 初审 = 1;
        /**
         * 复审
         */
        public static final int 复审 = 2;
        /**
         * 待出具
         */
        public static final int 待出具 = 6;
        /**
         * 待完成
         */
        public static final int 待完成 = 7;
        /**
         * 技术出具
         */
        public static final int 技术出具 = 8;
        /**
         * 业务出具
         */
        public static final int 业务出具 = 9;
        /**
         * 查看
         */
        public static final int 查看 = 10;
        /**
         * 已收费
         */
        public static final int 已收费 = 11;
        /**
         * 新增
         */
        public static final int 新增 = 12;
        /**
         * 查勘待提交
         */
        public static final int 查勘待提交 = 14;
        /**
         * 待查勘
         */
        public static final int 待查勘 = 13;
        /**
         * 待归档
         */
        public static final int 待归档 = 15;
        /**
         * 业务待完成
         */
        public static final int 业务待完成 = 16;
        /**
         * 业绩预评
         */
        public static final int 业绩预评 = 17;
        /**
         * 业绩正评
         */
        public static final int 业绩正评 = 18;

        /**
         * 终止
         */
        public static final int 终止 = 19;
        /**
         * 业绩
         */
        public static final int 业绩 = 20;
        /**
         * 待收费
         */
        public static final int 待收费 = 21;
    }

    /**
     * The four page addresses are fixed http URLs on one host that differ only in the last path
     * segment. Moving to another host means editing each string, because no shared base constant
     * is declared.
     */
    public class H5 {
        /**
         * 用户协议
         */
        public final static String 用户协议 = "http://demo.sitepages.example/h5/index/useragree_info";
        /**
         * 隐私政策
         */
        public final static String 隐私政策 = "http://demo.sitepages.example/h5/index/secret_info";
        /**
         * 注册协议
         */
        public final static String 注册协议 = "http://demo.sitepages.example/h5/index/reg_agree";
        /**
         * 关于我们
         */
        public final static String 关于我们 = "http://demo.sitepages.example/h5/index/about_info";

    }
}
