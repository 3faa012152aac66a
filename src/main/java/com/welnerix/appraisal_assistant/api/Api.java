/*
 * Reads the server address from stored preferences, builds one shared ApiService bound to it, and
 * lists the request paths the app uses as string constants. Callers get the service through
 * getApiService or getLoginApiService. getApiService builds the service once and then reuses it.
 * getLoginApiService builds a new one whenever one already exists, so a newly stored server takes
 * effect. Both reach the private constructor, which sets the static HOST from preferences and then
 * stores the new service in the static apiService field; the instance itself is thrown away. The
 * WsMethod enum and the two getUrl methods turn a module name and a method name into a path,
 * without the host and without the parameters.
 */
package com.welnerix.appraisal_assistant.api;

import com.google.gson.Gson;
import com.welnerix.appraisal_assistant.base.BaseApi;
import com.welnerix.appraisal_assistant.main.home.entity.ServerIpEntity;
import com.welnerix.appraisal_assistant.utils.PreferencesManager;

import java.util.List;

import org.apache.http.NameValuePair;

/**
 * 请求链接
 */
@SuppressWarnings("deprecation")
public class Api {

    /**
     * 服务器访问链接
     */
    public static String HOST = PreferencesManager.getInstance().getServerIP();

    /**
     * 隐私权政策地址
     */
    public static final String PRIVACY_URL = "http://api.appraisal.example/protocol/privacyPolicy.html";
    /**
     * Android-only privacy policy page, kept beside the general one. Like the other pages in this
     * group it is a full address rather than a path, so it does not depend on HOST.
     */
    public static final String PRIVACY_Android_URL = "http://api.appraisal.example/protocol/privacyPolicyAndroid230320.html";

    /**
     * Registration agreement page. It is a full address, so it stays the same whichever server
     * HOST points to.
     */
    public static final String REGISTER_PROTOCOL_URL = "http://api.appraisal.example/protocol/registerProtocol.html";

    /**
     * 关于我们地址
     */
    public static final String ABOUTUS_URL = "http://api.appraisal.example/protocol/aboutUs%20.html";



    /**
     * 检查更新地址
     */
    public static final String VERSION_UPDATE = "/Update/version.json";
    /**
     * Written only by the private constructor, as a side effect. It is volatile so that the
     * unlocked null checks in both getters see a fully built service once another thread has
     * stored one. It stays null until the first construction succeeds.
     */
    private static volatile ApiService apiService;

    /**
     * 获取服务器接口
     *
     * @return ApiService
     */
    public static ApiService getApiService() {
        // Fast path: once a service exists it is returned without taking the lock. It keeps the
        // host it was built with, even if the stored server address changes later.
        if (apiService == null) {
            // Locking on the class object makes racing first callers build the service one at a
            // time.
            synchronized (Api.class) {
                // Second check under the lock. A thread that waited here finds the field already
                // set by the thread that got in first, and skips building a second service.
                if (apiService == null) {
                    // The new object is not kept; the constructor reads preferences, sets HOST and
                    // writes apiService. If it throws, for example because the stored value is
                    // neither of the two known origins nor parseable JSON, apiService stays null
                    // and the exception reaches the caller.
                    new Api();
                }
            }
        }
        // On the first successful call this is the service just built; on later calls it is the
        // cached one, whatever server is now stored.
        return apiService;
    }

    /**
     * 获取服务器接口（已存在时按当前服务器地址重新创建）
     *
     * @return ApiService
     */
    public static ApiService getLoginApiService() {
        // With no service yet, this behaves like getApiService: a single lazy build under the
        // class lock.
        if (apiService == null) {
            // Same lock as getApiService, so the first build cannot happen twice even when both
            // getters race.
            synchronized (Api.class) {
                // Re-checked inside the lock, because another thread may have built the service
                // while this one waited.
                if (apiService == null) {
                    // Only the side effects of the constructor matter here, as in getApiService.
                    new Api();
                }
            }
        } else {
            // When a service already exists, a new one is built on every call. HOST is re-read
            // from preferences and apiService is replaced. Callers still holding the old reference
            // keep using the previous host. Example: the service was built for server A and the
            // user then stores server B. This method returns a service for B, while getApiService
            // would still return the one for A until this runs.
            new Api();
        }
        // Returns the service that was just built or replaced, so it matches the server stored at
        // the time of the call, unless the constructor threw.
        return apiService;
    }

    /**
     * 获取访问地址
     *
     * @param wsMethod  访问类型枚举
     * @param nameValue 参数
     * @return string
     */
    public static String getUrl(WsMethod wsMethod, List<NameValuePair> nameValue) {
        // Joins "/Api/", the module, a slash and the constant name. WsMethod does not override
        // toString, so for an enum this is the constant's name. Examples: GetOrganization gives
        // "/Api/api/GetOrganization", and Check gives "/Api/Login/Check", which equals LOGIN. The
        // parameter list is passed on, but the String overload never reads it.
        return getUrl("/Api/" + wsMethod.getMoudle() + "/" + wsMethod.toString(), nameValue);
    }

    /**
     * 所有接口枚举
     */
    public enum WsMethod {
        /**
         * Constants with the module "api" resolve to "/Api/api/<name>". The constant name is used
         * exactly as spelled, so renaming a constant changes the request path.
         */
        GetControlUser("api"),
        GetOrganization("api"),
        GetChannelByOrganizationID("api"),
        /**
         * UpdateControlUser follows the same pattern and resolves to "/Api/api/UpdateControlUser".
         */
        UpdateControlUser("api"),
        GetClientCheck("api"),
        /**
         * AddClientCheck pairs with GetClientCheck under the same module, giving
         * "/Api/api/AddClientCheck".
         */
        AddClientCheck("api"),
        /**
         * 播放
         */
        open_stream("vss"),
        /**
         * Shares the "vss" module with open_stream and resolves to "/Api/vss/history_search".
         * Lower-case and underscore names go into the path unchanged.
         */
        history_search("vss"),
        /**
         * Resolves to "/Api/vss/open_his_stream".
         */
        open_his_stream("vss"),

        /**
         * The module "Login" with the name Check gives "/Api/Login/Check", the same text as the
         * LOGIN constant further down.
         */
        Check("Login"),

        /**
         * An empty module leaves two slashes next to each other: getUrl gives "/Api//test".
         */
        test("");

        /**
         * Each constant passes its module here. This assignment runs after the field's own
         * initializer, so the stored value is always the argument and never the empty default.
         */
        private WsMethod(String moudle) {
            // The argument is stored as given; a null module would show up as the text "null" in
            // the path built by getUrl.
            this.moudle = moudle;
        }

        /**
         * Read by getUrl to fill the path segment between "/Api/" and the constant name.
         */
        public String getMoudle() {
            // Returns the value set by the constructor, for example "vss" for open_stream.
            return moudle;
        }

        /**
         * Declared below the constructor, but field initializers run before the constructor body.
         * So this empty default is always replaced, and never stays as the value for any constant.
         */
        private String moudle = "";
    }


    /**
     * 访问url地址（参数不拼接到地址中）
     *
     * @param url       url地址
     * @param nameValue 请求内容
     * @return url
     */
    public static String getUrl(String url, List<NameValuePair> nameValue) {
        // Returns url unchanged: formatting with a single "%s" just reproduces the string, and
        // nameValue is never read. A null url comes back as the text "null" rather than null.
        return String.format("%s", url);
    }


    /**
     * Private, so instances are created only by the two getters, and only for the effects on HOST
     * and apiService. Before the first construction, HOST still holds the raw preference value
     * loaded with the class, which may be a JSON text rather than an address.
     */
    private Api() {
        // Only these two exact origin strings count as plain base addresses; any other stored
        // value is treated as JSON. The comparison is exact and case-sensitive, so a trailing
        // slash or a different scheme sends the value down the JSON branch. Preferences are read
        // once for each comparison and again in whichever branch runs.
        if(PreferencesManager.getInstance().getServerIP().equals("https://api.appraisal.example") || PreferencesManager.getInstance().getServerIP().equals("https://consulting.appraisal.example")){
                  // HOST takes the stored origin unchanged.
                  HOST=PreferencesManager.getInstance().getServerIP();
        }
        else{
            // 其他服务器地址以JSON形式保存，从中取出域名
            ServerIpEntity serverIpEntity= new Gson().fromJson(PreferencesManager.getInstance().getServerIP(), ServerIpEntity.class);
            // HOST becomes the domain held in the parsed entity. If the text does not parse into a
            // ServerIpEntity, Gson throws. That ends construction before apiService is assigned,
            // so the previous service, or null, remains.
            HOST=serverIpEntity.getDomain();
        }
        // Runs only after HOST has been settled for this call, so the service is built against the
        // value just chosen. The object from getRetrofit creates the ApiService implementation,
        // and storing it in the static field is what hands the new service to both getters.
        apiService = new BaseApi().getRetrofit(HOST)
                .create(ApiService.class);
    }

    //region 办公
    /**
     * 办公列表
     */
    public static final String OFFICE_LIST = "/Api/OfficeBill/List";

    /**
     * 办公详情
     */
    public static final String OFFICE_INFO = "/Api/OfficeBill/NewInfo";

    /**
     * 办公审核
     */
    public static final String OFFICE_AUDIT = "/Api/OfficeBill/Audit";

    /**
     * 办公作废
     */
    public static final String OFFICE_CANCEL = "/Api/OfficeBill/Cancel";

    /**
     * 办公删除
     */
    public static final String OFFICE_Delete = "/Api/OfficeBill/Delete";

    /**
     * 办公添加
     */
    public static final String OFFICE_ADD = "/Api/OfficeBill/Add";

    /**
     * 办公添加附件
     */
    public static final String OFFICE_ADD_Attachment = "/Api/OfficeBill/AddOfficeAttachment";

    /**
     * 办公-一键已读
     */
    public static final String SetAllRead = "/Api/OfficeBill/SetAllRead";

    /**
     * 办公查询请假明细
     */
    public static final String OFFICE_VACATION_DETAILS = "/Api/OfficeBill/GetVacationDetails";

    /**
     * 办公查询扣款明细
     */
    public static final String CostClassAudit = "/Api/OfficeBill/CostClassAudit";



    /**
     * 办公打卡
     */
    public static final String OFFICE_KQ = "/Api/OfficeKQ/Add";

    /**
     * 办公打卡信息
     */
    public static final String OFFICE_GETKQSTATISTICS = "/Api/OfficeKQ/GetKqStatistics";

    /**
     * 办公打卡信息列表
     */
    public static final String OFFICE_GETSTATISTICSINFOLIST = "/Api/OfficeKQ/GetUserStatistics";

    /**
     *办公打卡经纬度
     */
    public static final String Get_KqLatLng_ById = "/Api/OfficeKQ/GetKqLatLngById";

    /**
     * 办公更新消息已读
     */
    public static final String UpdateOfficeRead = "/Api/OfficeBill/UpdateCCRead";

    /**
     * 办公_人力排班列表
     */
    public static final String OFFICE_GetHoliday_List = "/Api/OfficeKQ/GetHolidayList";


    /**
     * 办公_人力编辑排班计划
     */
    public static final String OFFICE_SetHoliday_List = "/Api/OfficeKQ/SetHoliday";

    /**
     * 重置
     */
    public static final String INITIALIZATION = "/Api/OfficeBill/Initialization";

    /**
     * 考勤列表
     */
    public static final String KqList = "/Api/OfficeKqGroup/GetKQList";

    /**
     * 添加考勤数据
     */
    public static final String KqAdd = "/Api/OfficeKqGroup/Add";

    /**
     * 更新考勤数据
     */
    public static final String KqEdit = "/Api/OfficeKqGroup/Edit";

    /**
     * 删除考勤数据
     */
    public static final String KqDelete = "/Api/OfficeKqGroup/Delete";


    //region 办公系统通用接口

    /**
     * 获取用户可查看的部门列表
     */
    public static final String GetUserViewDeptList = "/Api/SysUser/GetUserViewDeptList";



    /**
     * 考勤组列表
     */
    public static final String GetKqList = "/Api/OfficeKqGroup/List";

    //endregion

    //endregion

    //region 考勤统计

    /**
     * 根据GroupName查询考勤信息
     */
    public static final String UserKq_List = "/Api/OfficeKQ/GetStatisticsUserKqList";

    /**
     *根据年月||groupid查询出员工考勤信息列表
     */
    public static final String UserKq_List_Info = "/Api/OfficeKQ/ExportStatisticsInfo";

    /**
     * 考勤坐标地点列表
     * */
    public static final String SYS_GETLATLNGRANGE_List = "/Api/SysDistrictContent/List";

    /**
     *详细按考勤组的区域划分来查询
     */
    public static final String SYS_GETLATLNGRANGEDATA = "/Api/SysDistrictContent/GetLatLngRangeData";

    /**
     * 根据区域ID获取区域内容列表
     */
    public static final String SYS_GET_DATA_BY_DISTRICTID = "/Api/SysDistrictContent/GetListByDistrictId";

    /**
     *获取区域百度id
     */
    public static final String GetBoundaryBaiDuUuid = "Api/SysDistrictContent/GetBoundaryBybaiduuid";

    /**
     * 获取考勤报表状态
     */
    public static final String CheckExportStatisticsInfo = "/Api/OfficeKQ/CheckExportStatisticsInfo";


    //endregion

    //region 区域分析

    /**
     * 区域列表
     */
    public static final String BgAnalysis = "/Api/SysDistrict/GetListByParentId";

    /**
     * 区域新增
     */
    public static final String BgAnalysis_Add = "/Api/SysDistrict/Add";

    /**
     * 区域删除
     */
    public static final String BgAnalysis_Delete = "/Api/SysDistrict/Delete";

    /**
     * 区域编辑
     */
    public static final String BgAnalysis_Edit = "/Api/SysDistrict/Edit";

    /**
     * 区域内容列表
     */
    public static final String BgAnalysis_List = "/Api/SysDistrictContent/GetListByDistrictId";

    /**
     * 区域内容新增
     */
    public static final String BgAnalysis_List_Add = "/Api/SysDistrictContent/Add";

    /**
     * 区域内容删除
     */
    public static final String BgAnalysis_List_Delete = "/Api/SysDistrictContent/Delete";

    /**
     * 区域内容编辑
     */
    public static final String BgAnalysis_List_Edit = "/Api/SysDistrictContent/Edit";

    //endregion

    //region 项目模块接口
    /**
     * 项目详情
     */
    public static final String PROJECT_INFO = "/Api/BizSurvey/UIGetByProjectID";

    /**
     * 根据居住编号获取信息
     */
    public static final String UI_GetBy_LocationNo = "/Api/BizSurvey/UIGetByLocationNo";

    /**
     * 新增查勘
     */
    public static final String ADD_SURVEY = "/Api/BizSurvey/AddSurvey";

    /**
     * 编辑对象-方法编辑
     */
    public static final String METHOD_EDIT = "/Api/BizSurveyObject/Method_Edit";

    /**
     * 编辑对象-方法列表
     */
    public static final String METHOD_GETLIST = "/Api/BizSurveyObject/Method_GetList";
    /**
     * 编辑对象-方法根据单体ID获取单条信息
     */
    public static final String METHOD_GET_BYID = "/Api/BizSurveyObject/Method_GetByProjectObjectSonId";
    /**
     * 编辑对象-方法案例根据单体ID获取案例信息列表
     */
    public static final String SYS_CASE_LIST = "/Api/BizSurveyObject/Method_GetCaseList";
    /**
     * 转派作废工单
     */
    public static final String RESURVEY = "/Api/BizSurvey/ReSurvey";


    /**
     * 编辑对象-案例参数列表
     */
    public static final String Case_Management_List = "/Api/SysCase/List";

    /**
     * 案例新增
     */
    public static final String Case_Management_Add = "/Api/SysCase/Add";

    /**
     * 案例编辑
     */
    public static final String Case_Management_Edit = "/Api/SysCase/Edit";

    /**
     * 案例删除
     */
    public static final String Case_Management_Delete = "/Api/SysCase/Delete";

    /**
     * 案例详情
     */
    public static final String Case_Management_GetByID = "/Api/SysCase/GetByID";

    /**
     * 编辑对象-参数列表
     */
    public static final String PROJECT_SURVEY_OBJECT_LIST = "/Api/BizSurveyObject/GetSurveyObjectList";




    /**
     * 编辑对象-单体详情
     */
    public static final String PROJECT_SURVEY_OBJECT_DATA = "/Api/BizSurveyObject/GetByID";


    /**
     * 编辑对象-单体编辑
     */
    public static final String PROJECT_SURVEY_ADD = "/Api/BizSurvey/DataUpdate";

    /**
     * 编辑对象-经纬度根据POI获取周边-条件范围
     */
    public static final String PROJECT_SURVEY_MAP_SEARCH = "/Api/BizSurvey/MapSearch";

    /**
     * 编辑对象-更新周边条件范围
     */
    public static final String PROJECT_SURVEY_POI_UPDATE = "/Api/BizSurvey/UpdateSurveyAreaCondition";

    /**
     * 编辑对象-gps重新查勘
     */
    public static final String PROJECT_UPDATESURVEYSIG = "/Api/BizSurvey/UpdateSurveySig";


    /**
     * 编辑对象-首页-新增地址
     */
    public static final String PROJECT_ADD_LOCAL_LAGLNG = "/Api/BizSurvey/AddLocaLatAndLng";


    /**
     * 编辑对象-签到图片
     */
    public static final String PROJECT_SURVEY_SIGNIN = "/Api/BizSurvey/SurveySignIn";


    /**
     * 新增对象
     */
    public static final String OBJECT_LIST = "/Api/BizProject/GetObjectList";
    /**
     * 扣补款列表
     */
    public static final String Compensation_Management_List = "/Api/SysUserSalary/List";

    /***
     *
     * 扣补款删除
     */

    public static final String Compensation_Management_Delete="/Api/SysUserSalary/Delete";

    /***
     *
     * 扣补款新增
     */

    public static final String Compensation_Management_Add="/Api/SysUserSalary/Add";

    /**
     * 扣补款编辑
     */
    public static final String Compensation_Management_Edit="/Api/SysUserSalary/Edit";



    /**
     * 新增对象-案例参数字段
     */
    public static final String SYSFIELDCONFIG_GETLISTBYDICTDATAID = "/Api/SysFieldConfig/GetListByDictDataId";

    /**
     * 新增对象-案例参数字段编辑
     */
    public static final String Case_CaseParameter_Edit = "/Api/SysCaseParameter/Edit";


    /**
     * 新增对象-新增字段参数值
     */
    public static final String Case_CaseParameter_Add = "/Api/SysCaseParameter/Add";

    /**
     * 新增对象-字段详情
     */
    public static final String Case_Management_Detail = "/Api/SysCaseParameter/GetListByCaseId";

    /**
     * 新增对象-删除
     */
    public static final String Case_CaseParameter_Delete = "/Api/SysCaseParameter/Delete";

    /**
     * 部门-新增
     */
    public static final String DEPT_Add = "/Api/SysDept/Add";


    /**
     * 部门-修改
     */

    public static final String DEPT_Edit = "/Api/SysDept/Edit";

    /**
     * 部门-删除
     */

    public static final String DEPT_Delete = "/Api/SysDept/Delete";

    /**
     * 部门详情
     */
    public static final String DEPT_GetByID = "Api/SysDept/GetByID";

    /**
     * 部门列表
     */
    public static final String DEPT_LIST = "/Api/SysDept/DeptList";

    /**
     * 部门人员列表
     */
    public static final String DEPT_USER_LIST = "/Api/SysDept/GetDeptUser";

    /**
     * 删除单体
     */
    public static final String DeleteObject = "/Api/BizProject/DeleteObject";

    /**
     * 删除附件
     */
    public static final String DelProjectAttachment = "/Api/BizProject/DeleteAttachment";

    /**
     * 根据名称获取附件列表
     */
    public static final String GetAttachmentListByID = "/Api/BizProject/GetAttachmentListByID";

    /**
     * 获取记录列表
     */
    public static final String GetRecordListByID = "/Api/BizProject/GetRecordListByID";
    /**
     * 获取编号
     */
    public static final String PROJECT_GenerateNo = "/Api/BizProject/GenerateNo";
    /**
     *编辑客户
     */
    public static final String EditUnder_TakeDocking = "/Api/BizProject/EditUndertakeDocking";


    /**
     * 新增单体
     */
    public static final String EditObject = "/Api/BizProject/EditObject";

    /**
     * 新增单体子项
     */
    public static final String EditObjectSon = "/Api/BizProject/EditObjectSon";

    /**
     * 编辑单体字段
     */
    public static final String EditObjectField = "/Api/BizProject/EditObjectField";

    /**
     * 复制单体字段
     */
    public static final String CopyObjectField = "/Api/BizProject/CopyObjectField";

    /**
     * 新增附件
     */
    public static final String AddProjectAttachment = "/Api/BizProject/EditAttachment";

    /**
     * 编辑附件
     */
    public static final String EditProjectAttachment = "/Api/BizProject/EditAttachment";


    /**
     * 新项目详情
     */
    public static final String PROJECT_GET = "/Api/BizProject/GetByID";

    /**
     * 查询项目中所有字段
     */
    public static final String GetAllDataByID = "/Api/BizProject/GetAllDataByID";

    /**
     * 修改项目类型
     */
    public static final String UpdateProjectType = "/Api/BizProject/UpdateProjectType";

    /**
     * 根据类型id获取对应值
     */
    public static final String GET_BY_TYPE ="/Api/SysCase/Method_GetByID" ;
    /**
     * Path to the FieldLookupList action of the SysDictData controller. Like its neighbours it is
     * a path with no host, next to GET_BY_TYPE above.
     */
    public static final String FieldLookupList ="/Api/SysDictData/FieldLookupList" ;
    /**
     * 项目信息更新接口
     */
    public static final String PROJECT_EDIT ="/Api/BizProject/Edit" ;
    //endregion

    //region 控制器
    /**
     * 用户登录
     */
    public static final String LOGIN = "/Api/Login/Check";
    //endregion

    //region 消息中心


    /**
     * 消息--报告编号规则-查询
     */
    public static final String Report_GetByID = "/Api/ReportNumberingRules/GetByID";

    /**
     * 消息--报告编号规则-修改
     */
    public static final String Report_Rules_Edit = "/Api/ReportNumberingRules/Edit";

    /**
     * 消息--报告编号规则-新增
     */
    public static final String Report_Rules_Add = "/Api/ReportNumberingRules/Add";

    /**
     * 消息--报告编号规则-删除
     */
    public static final String Report_Rules_Delete = "/Api/ReportNumberingRules/Delete";

    /**
     * 消息--报告编号规则表数据显示
     */
    public static final String Report_Rules_List = "/Api/ReportNumberingRules/List";

    /**
     * 消息--系统附件表数据显示
     */
    public static final String System_Accessories = "/Api/SysAttachment/List";
    /**
     * 消息--系统附件表-新增
     */
    public static final String System_Accessories_Add = "/Api/SysAttachment/Add";
    /**
     * 消息--系统附件表-修改
     */
    public static final String System_Accessories_Edit = "/Api/SysAttachment/Edit";
    /**
     * 消息--系统附件表-删除
     */
    public static final String System_Accessories_Delete = "/Api/SysAttachment/Delete";

    /**
     * 根据类型获取模板附件列表
     */
    public static final String GetTemplateListByType = "/Api/SysAttachment/GetListByType";

    /**
     * 字典类型列表
     */
    public static final String Dictionary_List = "/Api/SysDictType/List";

    /**
     * 字典类型新增
     */
    public static final String Dictionary_Add = "/Api/SysDictType/Add";

    /**
     * 字典类型编辑
     */
    public static final String Dictionary_Edit = "/Api/SysDictType/Edit";

    /**
     * 字典类型删除
     */
    public static final String Dictionary_Delete = "/Api/SysDictType/Delete";

    /**
     * 字典数据列表
     */
    public static final String Dictionary_Detail = "/Api/SysDictData/GetListByParentId";

    /**
     * 字典数据新增
     */
    public static final String Dictionary_Msg_Add = "/Api/SysDictData/Add";

    /**
     * 字典数据编辑
     */
    public static final String Dictionary_Msg_Edit = "/Api/SysDictData/Edit";

    /**
     * 字典数据删除
     */
    public static final String Dictionary_Msg_Delete = "/Api/SysDictData/Delete";

    /**
     * 报告编号规则选择列表
     */
    public static final String Dictionary_Select_List = "/Api/ReportNumberingRules/List";








    /**
     * 消息--通知公告表数据修改
     */
    public static final String EditNotice = "/Api/SysNotice/EditNotice";

    /**
     * 消息--通知公告主表数据添加修改
     */
    public static final String AddNotice = "/Api/SysNotice/AddNotice";

    /**
     * 消息--首页通知公告列表
     */
    public static final String GetNoticeList = "/Api/SysNotice/GetNoticeList";

    /**
     * 消息--首页通知公告详情
     */
    public static final String GetNoticeInfo = "/Api/SysNotice/GetByID";

    /**
     * 消息--通知公告详情
     */
    public static final String NoticeGetByID = "/Api/SysNotice/GetByID";

    /**
     * 消息--通知公告删除
     */
    public static final String NoticeDelete = "/Api/SysNotice/Delete";

    /**
     * 消息--通知公告推送
     */
    public static final String PushNotice = "/Api/SysNotice/PushNotice";


    //endregion

    //region 上传接口
    /**
     * 图片上传
     */
    public static final String UploadFile = "/Api/Upload/UploadFile";

    /**
     * 校验原文件MD5是否存在
     */
    public static final String CheckFileMD5 = "/Api/Upload/CheckFileMD5";
    //endregion

    //region 更新消息状态

    /**
     * 更新消息状态
     */
    public static final String UpdateNoticeStatus = "/Api/SysNotice/AddNoticeStatus";

    //endregion



    /**
     *角色管理表数据显示/
     */
    public static final String Role_List = "/Api/SysRole/List";

    /**
     *角色管理表-id返回数据/
     */
    public static final String Role_GetByID = "/Api/SysRole/GetByID";

    /**
     *角色详情
     */
    public static final String GetByID = "/Api/SysRole/GetByID";

    /**
     *角色管理表-id数据添加/
     */
    public static final String Role_Add = "/Api/SysRole/Add";

    /**
     *角色管理表数据修改/
     */
    public static final String Role_Edit = "/Api/SysRole/Edit";

    /**
     *角色管理表数据删除/
     */
    public static final String Role_Delete = "/Api/SysRole/Delete";

    /**
     *用户详情
     */
    public static final String User_GetByID = "/Api/SysUser/GetByID";

    /**
     *用户管理表数据显示/
     */
    public static final String User_Management_List = "/Api/SysUser/List";

    /**
     *用户列表
     */
    public static final String USER_LIST = "/Api/SysUser/List";

    /**
     *用户离职转移
     */
    public static final String USER_RESIGNATION = "/Api/SysUser/SetUserTransfer";

    /**
     *用户管理表数据添加/
     */
    public static final String User_Management_Add = "/Api/SysUser/Add";

    /**
     *用户管理表数据修
     */
    public static final String User_Management_Edit = "/Api/SysUser/Edit";

    /**
     *用户管理表数据删除
     */
    public static final String User_Management_Delete = "/Api/SysUser/Delete";

    /**
     *通讯录--查询部门列表
     */
    public static final String LIST = "/Api/SysDept/List";

    /**
     * 用户信息
     */
    public static final String USER_INFO = "/Api/SysUser/Info";

    /**
     *用户修改信息
     */
    public static final String EditUser = "/Api/SysUser/EditUser";

    /**
     *项目修改状态
     */
    public static final String PROJECT_UPDATESTATUS = "/Api/BizProject/UpdateStatus";





    /**
     *
     * 获取侧滑项目分类查勘中列表
     */

    public static final String HOME_SURVEY_LIST = "/Api/BizSurvey/GetSurveyList";



    /**
     * 用户密码修改
     */
    public static final String ChangePassword = "/Api/SysUser/ChangePassword";

    /**
     *
     * 首页登陆人员在线人数
     */

    public static final String GetUserOnlineList = "/Api/SysUser/GetUserOnlineList";


    /**
     *
     * 清除用户Id
     */

    public static final String CLEAR_USER_INFO = "/Api/SysUser/ClearId";

    /**
     *
     * 修改状态更新，清角标
     */
    public static final String ClearNoticeStatus = "/Api/SysNotice/ClearNoticeStatus";


    /**
     *
     * 报表个数
     */
    public static final String CH_NUM = "/Api/Home/CkNum";

    /**
     * 首页-调查员绩效
     */
    public static final String HomeFinancialData = "/Api/Home/HomeFinancialData";

    /**
     * 首页-上报情况图表
     */
    public static final String HomeMarkData = "/Api/Home/HomeMarkData";

    /**
     * 查看收款列表
     */
    public static final String GetHomeStatisticsInfoList = "/Api/Home/GetHomeStatisticsInfoList";

    /**
     * 获取文件传输IP地址
     */
    public static final String FileIp = "/Api/Common/File_Transfer_IP";


    /**
     * 获取地址
     */
    public static final String COMMON_GET_ADDRESS_BY_LATLNG = "/Api/Common/GetAddressByLatLng";

    /**
     * 获取收费标准计算
     */
    public static final String GetChargeCalculate = "/Api/Common/NewGetChargeCalculate";

    /**
     * 测算地址
     */
    public static final String COMMON_GET_REALIZE_COST = "/Api/Common/GetRealizeCost";

    /**
     * 填写参数查询变现参数
     */
    public static final String GetEvaluation = "/Api/Common/GetEvaluationCalculation";

    /**
     * 获取计算记录
     */
    public static final String GetLogList = "/Api/Common/GetEvaluationCalculationRecord";

    /**
     * 对方包含的客户列表
     */
    public static final String GetClientList = "/Api/BizProject/GetClientList";

    /**
     * 对方包含的客户列表（新）
     */
    public static final String NewGetClientList = "/Api/BizProject/GetBankClientList";

    /**
     * 修改绩效分析费
     */
    public static final String UpdatePaidMoney = "/Api/BizProject/UpdatePaidMoney";

    /**
     * 报告出具打勾
     */
    public static final String UpdateInvoice = "/Api/BizProject/UpdateInvoice";

    /**
     * 获取开票列表
     */
    public static final String GetInvoiceList = "/Api/BizProject/GetInvoiceList";

    /**
     * 打勾实例录入
     */
    public static final String UpdateInvoiceList = "/Api/BizProject/UpdateInvoiceList";

    /**
     * 删除业务详情里面的实例列表信息
     */
    public static final String DeleteBank = "/Api/BizProject/DeleteBank";

    /**
     * 添加业务详情里面的实例列表信息
     */
    public static final String EditBank = "/Api/BizProject/EditBank";

    /**
     * 获取业务详情里面的实例列表信息
     */
    public static final String GetBankList = "/Api/BizProject/GetBankList";

    /**
     * 根据ids获取开票列表
     */
    public static final String GetInvoiceNoByIDS = "/Api/BizProject/GetInvoiceNoByIDS";


    //region 回执

    /**
     * 回执列表
     */
    public static final String SEAL_LIST = "/Api/BizProjectFileDownload/List";

    /**
     * 上传项目文件
     */
    public static final String UPLOAD_PROJECT_FILE = "/Api/BizProjectFileDownload/UploadProjectFile";

    /**
     * 上传文件
     */
    public static final String UPLOAD_MULTI = "/Api/Upload/UploadMultiFile";

    /**
     * 获取项目中的class值
     */
    public static final String GetProjectPopup = "/Api/SysDictData/GetListByID";

    /**
     * 回执详情
     */
    public static final String PROJECT_GET_Download = "/Api/BizProjectFileDownload/GetByID";

    /**
     * 回执编辑
     */
    public static final String DOWNLOAD_Edit = "/Api/BizProjectFileDownload/Edit";

    /**
     * 下载项目文件
     */
    public static final String DOWNLOAD_FILE = "/Api/BizProjectFileDownload/DownloadProjectFile";

    /**
     * 回执检查文件
     */
    public static final String IS_DOWNLOAD_PROJECT_FILE = "/Api/BizProjectFileDownload/IsDownloadProjectFile";

    /**
     * 骑缝章
     */
    public static final String Ride_The_SeamSeal = "/Api/BizProjectFileDownload/RideTheSeamSeal";

    /**
     * 驿站成就
     */

    public static final String PERFORMANCE_INFO = "/Api/BizProject/GetAchievementsList";
    /**
     * 成就列表
     */
    public static final String REVENUE_LIST = "/Api/BizProject/GetRevenueList";

    /**
     * 删除项目
     */
    public static final String project_Delete = "/Api/BizProject/Delete";

    /**
     * 项目修改附属人员
     */
    public static final String PROJECT_UpdatePersonnel = "/Api/BizProject/UpdatePersonnel";
    /**
     *
     * 测量员统计
     */

    public static final String GET_OFFICE_BILL_LIST = "/Api/BizProject/GetOfficeBill5ListByNOS";

    /**
     *
     * 根据编号设置开票
     */

    public static final String SetBillingByNoS = "/Api/BizProject/SetBillingByNoS";

    /**
     *
     * 删除回执
     */

    public static final String DELETE = "/Api/BizProjectFileDownload/Delete";


    /**
     * 获取查勘状态记录列表
     */
    public static final String PROJECT_GET_SURVEY_STATUSRECORDLIST = "/Api/BizProject/GetSurveyStatusRecordList";


    /**
     * Points at the DeleteInvoice action of the BizProject controller; the request follows the
     * path string, not the field name.
     */
    public static final String financial_Delete = "/Api/BizProject/DeleteInvoice";



    /**
     * 新建项目--提交
     */
    public static final String New_PROJECT_ADD = "/Api/BizProject/Add";

    /**
     * 工单列表
     */
    public static final String PROJECT_LIST = "/Api/BizProject/GetToDoList";

    /**
     * 获取业务来源列表
     */
    public static final String PROJECT_GETBIZSOURCELIST = "/Api/BizProject/GetBizSourceList";





    /**
     * 项目调查员分配
     */
    public static final String UPDATE_SURVEYOR = "/Api/BizSurvey/UpdateSurveyor";


    /**
     * 项目cloudid
     */
    public static final String PROJECT_SURVEY_GET = "/Api/BizProject/GetBySurveyID";

    /**
     * 根据居住ID获取信息
     */
    public static final String PROJECT_SURVEY_INFO_BY_LOCATION_ID = "/Api/BizSurvey/GetByLocationID";

    /**
     * 改变调查员模式状态(接单开租)
     */
    public static final String PROJECT_UPDATE_SURVEY_BY = "/Api/BizSurvey/UpdateSurveyBy";

    /**
     * 更新分配评估
     */
    public static final String UPDATE_APPRAISER= "/Api/BizProject/UpdateAppraiser";

    /**
     * 通讯录
     */
    public static final String CONTACTS = "/Api/SysUser/Contacts";





    /**
     * 查勘详情
     */
    public static final String Survey_Get_ById = "/Api/BizSurvey/GetByID";


    /**
     * 项目中调查员改变调查状态步骤
     */

    public static final String SubmitSurvey = "/Api/BizSurvey/SubmitSurvey";

    /**
     * 项目中调查员改变调查状态步骤
     */

    public static final String End_Survey = "/Api/BizSurvey/EndSurvey";


    /**
     * 删除查勘录音
     */

    public static final String Biz_Survey_Delete="/Api/BizSurveyBy/Delete";


   /**
    * 添加查勘录音
    * */
    public static final String Biz_Survey_Add="/Api/BizSurveyBy/Add";


    /**
     * 回访(查勘)中修改备注

     */
    public static final String Edit_Undertake_Docking="/Api/BizProject/EditUndertakeDocking";

    /**
     * 操作日志列表
     */
    public static final String OperationList="/Api/SysOperLog/List";

    /**
     * 扣补款获取信息
     */
    public static final String SysUserSalary_Get="/Api/SysUserSalary/GetByUserID";

    /**
     * 补扣款详情
     */
    public static final String SysUserSalary_Get_ID="/Api/SysUserSalary/GetByID";

    /**
     * 扣补款签收
     */
    public static final String SysUserSalary_SignFor ="/Api/SysUserSalary/UpdateUserSignFor" ;

    /**
     * 核对员
     */
    public static final String Seal_Audit="/Api/BizProject/SealAudit";


    /**
     * 修改人员的组信息
     */
    public static final String BatchAdd="/Api/SysGroupPersonnel/BatchAdd" ;


    /**
     * 获取分组信息
     */

    public static final String Group_List="/Api/SysGroup/List" ;

    /**
     * 分组新增
     */

    public static final String Group_Add="/Api/SysGroup/Add" ;

    /**
     * 分组删除
     */

    public static final String Group_Delete="/Api/SysGroup/Delete" ;

    /**
     * 分组编辑
     */

    public static final String Group_Edit="/Api/SysGroup/Edit" ;


    /**
     * 获取分组人员列表
     */

    public static final String Group_Personnel_List="/Api/SysGroupPersonnel/List" ;

    /**
     * 获取人员组信息反选
     *
     *
     */
    public static final String SYSGROUPPERSONNEL_DATALIST="/Api/SysGroupPersonnel/GetGroupUserListByDictDataId";

    /**
     * 获取查勘图片
     */
    public static final String SURVEY_PHOTO_LIST="/Api/BizSurveyImage/GetList";

    /**
     * 新建查勘图片
     */
    public static final String SURVEY_PHOTO_ADD="/Api/BizSurveyImage/Add";

    /**
     * 查勘图片修改分组
     */
    public static final String UpdateGroup="/Api/BizSurveyImage/UpdateGroup";

    /**
     * 查勘图片修改标记个数
     **/
    public static final String Update_Mark="/Api/BizSurveyImage/Update_Mark";

    /**
     * 查勘图片排序
     **/
    public static final String Update_Sort="/Api/BizSurveyImage/Update_Sort";

    /**
     * 查勘图片删除
     **/
    public static final String SURVEY_PHOTO_DELETE="/Api/BizSurveyImage/Delete";

    /**
     * 回访客户更新客户状态
     */
    public static final String ReIssue="/Api/BizProject/Reissue";
    /**
     * 详细查询回访
     */
    public static final String SearchList="/Api/BizProject/GetSearchList";

    /**
     * 首页获取侧滑
     */
    public static final String DICT_GET_BY_TYPE="/Api/SysDictData/GetListByType";


    /**
     * 工单状态分组
     */
    public static final String DICT_GET_BY_PARENT_ID="/Api/SysDictData/GetListByParentId";




    /**
     * 上报页面工单列表
     */
    public static final String DICT_GET_BY_ID="/Api/SysDictData/GetListByID";
}
