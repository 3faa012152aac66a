/*
 * Declares the Retrofit contract between the app and its appraisal back end: each method describes
 * one HTTP call, and Retrofit turns a call of that method into a request. Apart from the two login
 * methods, each method sends an Authorization header whose value the caller passes in, and all but
 * VERSION_UPDATE use POST. Most post a request object as the body and hand back the raw response
 * text in an Observable<String> for the caller to parse. The @FormUrlEncoded methods instead send
 * named form fields to a full address passed in through @Url. Only login_check1 returns a typed
 * result.
 */
package com.welnerix.appraisal_assistant.api;

import com.welnerix.appraisal_assistant.entitys.AccountEntity;
import com.welnerix.appraisal_assistant.entitys.NewProjectAttachmentEntity;
import com.welnerix.appraisal_assistant.entitys.ResultEntity;
import com.welnerix.appraisal_assistant.entitys.SurveyListEntity;
import com.welnerix.appraisal_assistant.main.home.entity.UpdateProjectType;
import com.welnerix.appraisal_assistant.main.management.entity.CaseManagementDetailEntity;
import com.welnerix.appraisal_assistant.main.management.entity.CaseManagementEntity;
import com.welnerix.appraisal_assistant.main.management.entity.CompensationAddEntity;
import com.welnerix.appraisal_assistant.main.management.entity.GroupSettingEntity;
import com.welnerix.appraisal_assistant.main.management.entity.IdRes;
import com.welnerix.appraisal_assistant.main.management.entity.QualificationAddRequest;
import com.welnerix.appraisal_assistant.main.management.entity.QualificationRequest;
import com.welnerix.appraisal_assistant.main.management.entity.ReportRulesEntity;
import com.welnerix.appraisal_assistant.main.management.entity.RoleAuthorizationEntity;
import com.welnerix.appraisal_assistant.main.management.entity.UserManagementEntity;
import com.welnerix.appraisal_assistant.main.my.entity.KqMessageEntity;
import com.welnerix.appraisal_assistant.main.my.entity.MessageEntity;
import com.welnerix.appraisal_assistant.main.project.entity.CopyObjectFieldRes;
import com.welnerix.appraisal_assistant.main.project.entity.ObjectFieldRes;
import com.welnerix.appraisal_assistant.main.survey.entity.bizSurveyByResReq;
import com.welnerix.appraisal_assistant.main.survey.entity.biz_object_son_entity;
import com.welnerix.appraisal_assistant.request.AddListReqRes;
import com.welnerix.appraisal_assistant.request.AddReqRes;
import com.welnerix.appraisal_assistant.request.AddSurveyRes;
import com.welnerix.appraisal_assistant.request.AllFileUploadReq;
import com.welnerix.appraisal_assistant.request.AppraiserReqRes;
import com.welnerix.appraisal_assistant.request.AttendanceInfoPageRes;
import com.welnerix.appraisal_assistant.request.AttendancePageRes;
import com.welnerix.appraisal_assistant.request.BaiDuMapLocationReqRes;
import com.welnerix.appraisal_assistant.request.BankReqRes;
import com.welnerix.appraisal_assistant.request.BizObjectReqRes;
import com.welnerix.appraisal_assistant.request.BizProjectGenerateNoReqRes;
import com.welnerix.appraisal_assistant.request.BizProjectInvoiceReqRes;
import com.welnerix.appraisal_assistant.request.BizProjectPaidMoneyReqRes;
import com.welnerix.appraisal_assistant.request.BizProjectPersonnelReqRes;
import com.welnerix.appraisal_assistant.request.BizProjectReqRes;
import com.welnerix.appraisal_assistant.request.BizProjectStatusReqRes;
import com.welnerix.appraisal_assistant.request.BizReqRes;
import com.welnerix.appraisal_assistant.request.BizSurveyAreaConditionReqRes;
import com.welnerix.appraisal_assistant.request.BizSurveyByReqRes;
import com.welnerix.appraisal_assistant.request.BizSurveyImageReq;
import com.welnerix.appraisal_assistant.request.BizSurveyImageReqRes;
import com.welnerix.appraisal_assistant.request.BizSurveyLocaLatLngReqRes;
import com.welnerix.appraisal_assistant.request.BizSurveyOrReqRes;
import com.welnerix.appraisal_assistant.request.BizSurveyReqRes;
import com.welnerix.appraisal_assistant.request.BizSurveySigReqRes;
import com.welnerix.appraisal_assistant.request.BizSurveySignInReqRes;
import com.welnerix.appraisal_assistant.request.BizUpdateReportUserIdReqRes;
import com.welnerix.appraisal_assistant.request.ChargeCalculateReqRes;
import com.welnerix.appraisal_assistant.request.DeptAddReq;
import com.welnerix.appraisal_assistant.request.DeptReq;
import com.welnerix.appraisal_assistant.request.DictionaryAddReqRes;
import com.welnerix.appraisal_assistant.request.DictionaryReqRes;
import com.welnerix.appraisal_assistant.request.DistrictContentLatlngReq;
import com.welnerix.appraisal_assistant.request.EvaluationReqRes;
import com.welnerix.appraisal_assistant.request.ExpenseReqRes;
import com.welnerix.appraisal_assistant.request.FileCheckReq;
import com.welnerix.appraisal_assistant.request.FileDownloadReq;
import com.welnerix.appraisal_assistant.request.FileUploadReq;
import com.welnerix.appraisal_assistant.request.GroupAddReqRes;
import com.welnerix.appraisal_assistant.request.GroupListReq;
import com.welnerix.appraisal_assistant.request.GroupPersonnelUserReqRes;
import com.welnerix.appraisal_assistant.request.HistoryPageReqRes;
import com.welnerix.appraisal_assistant.request.HomeReqRes;
import com.welnerix.appraisal_assistant.request.IdReqRes;
import com.welnerix.appraisal_assistant.request.IdTimeReqRes;
import com.welnerix.appraisal_assistant.request.ImageGroupUpdateRes;
import com.welnerix.appraisal_assistant.request.KeywordReqRes;
import com.welnerix.appraisal_assistant.request.LogReqRes;
import com.welnerix.appraisal_assistant.request.LoginReq;
import com.welnerix.appraisal_assistant.request.OfficeBillAuditReq;
import com.welnerix.appraisal_assistant.request.OfficeBillPageReq;
import com.welnerix.appraisal_assistant.request.OfficeBillReq;
import com.welnerix.appraisal_assistant.request.OfficeKQReq;
import com.welnerix.appraisal_assistant.request.OfficeKQTimeReq;
import com.welnerix.appraisal_assistant.request.OfficeKqInfoReq;
import com.welnerix.appraisal_assistant.request.PageReqRes;
import com.welnerix.appraisal_assistant.request.PageTimeReqRes;
import com.welnerix.appraisal_assistant.request.SealAuthorityReqRes;
import com.welnerix.appraisal_assistant.request.SysAttachmentTypeReqRes;
import com.welnerix.appraisal_assistant.request.TypeReqRes;
import com.welnerix.appraisal_assistant.request.UndertakeReqRes;
import com.welnerix.appraisal_assistant.request.UpdateInvoiceRes;
import com.welnerix.appraisal_assistant.request.UpdatePwdReqRes;
import com.welnerix.appraisal_assistant.request.UserPageReq;
import com.welnerix.appraisal_assistant.request.UserUpdateInfoReq;
import com.welnerix.appraisal_assistant.request.keywordReq;
import com.welnerix.appraisal_assistant.request.lzReq;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Has no implementation of its own: Retrofit's create builds a proxy whose methods read these
 * annotations. Returning io.reactivex.Observable needs an RxJava 2 call adapter on the Retrofit
 * instance. The String results and the request classes need converters that can read and write
 * them, or the method fails when called. With that adapter, no request is sent until something
 * subscribes, and each new subscription sends it again. Several paths are bound to more than one
 * method, such as /Api/BizProject/GetToDoList to project_list and survey_list, so a path change
 * must be repeated on each of them.
 */
public interface ApiService {


    //1.用户登录
    @POST("/Api/Login/Check")
    Observable<String> login_check(@Body LoginReq requestBody);

    /**
     * Posts the same LoginReq to the same path as login_check. It returns a Retrofit Call whose
     * body the converter turns into ResultEntity<AccountEntity>, so that converter must handle the
     * generic type rather than plain text. Nothing is sent until execute() or enqueue() runs. A
     * Call can run only once, so a retry needs clone(). execute() blocks the calling thread until
     * the response or a failure arrives, while enqueue() delivers the result through a callback.
     * Like login_check, it sends no Authorization header, so it needs no token from an earlier
     * call.
     */
    @POST("/Api/Login/Check")
    Call<ResultEntity<AccountEntity>> login_check1(@Body LoginReq requestBody);

    //2.个人中心
    @POST("/Api/SysUser/Info")
    Observable<String> user_info(@Body IdReqRes requestRes,@Header("Authorization") String token);
    //3.修改密码
    @POST("/Api/SysUser/ChangePassword")
    Observable<String> ChangePassword(@Body UpdatePwdReqRes requestRes,@Header("Authorization") String token);
    //4.用户离职交接
    @POST("/Api/SysUser/SetUserTransfer")
    Observable<String> user_resignation(@Body lzReq lzReq, @Header("Authorization")String token);
    //5.客户
    @POST("/Api/BizProject/GetClientList")
    Observable<String> GetClientList(@Body KeywordReqRes requestRes, @Header("Authorization")String token);
    //6.文件
    @POST("/Api/Upload/UploadFile")
    Observable<String> UploadFile(@Body AllFileUploadReq body, @Header("Authorization") String token);
    //7.多文件上传
    @POST("/Api/Upload/UploadMultiFile")
    Observable<String> upload_multifile(@Body List<FileUploadReq> body, @Header("Authorization") String token);
    //版本信息
    @GET("/Update/version.json")
    Observable<String> VERSION_UPDATE(@Header("Authorization") String token);
    /**
     * Fetches the per-user attendance statistics list, sending an AttendancePageRes as the body;
     * no other method here takes that class. The reply comes back as unparsed text, and the caller
     * decides how to read the list out of it. Retrofit writes the token argument unchanged into
     * the Authorization header, so any scheme prefix the server expects must already be part of
     * the string. This holds for every method here that takes a token. Subscribing twice to the
     * returned Observable sends the request twice, so a shared result needs share() or a cached
     * value on the caller's side.
     */
    @POST("/Api/OfficeKQ/GetStatisticsUserKqList")
    Observable<String> UserKq_List(@Body AttendancePageRes res, @Header("Authorization")String token);

    /**
     * Despite its name, this is bound to /Api/OfficeKQ/GetUserStatistics, so a search by that path
     * finds it here. Its OfficeKQTimeReq body is the same class used by OFFICE_GetHoliday_List,
     * OFFICE_SetHoliday_List and office_get_kq_statistics. Adding, renaming or removing a field in
     * that class therefore changes the body of all four requests at once, and each endpoint
     * receives whatever the class now serializes to. Like the other attendance calls, the response
     * comes back as raw text rather than a typed object.
     */
    @POST("/Api/OfficeKQ/GetUserStatistics")
    Observable<String> GetStatisticsInfoList(@Body OfficeKQTimeReq res, @Header("Authorization")String token);

    /**
     * Posts an AttendanceInfoPageRes to the attendance statistics export path. Because the result
     * is declared as Observable<String>, the whole reply is read into a single text string before
     * it reaches the caller. Nothing is streamed, so a large reply is held in memory in full. The
     * body class is shared only with CheckExportStatisticsInfo, which sits beside it, so a change
     * to that class affects exactly these two requests.
     */
    @POST("/Api/OfficeKQ/ExportStatisticsInfo")
    Observable<String> UserKq_List_Info(@Body AttendanceInfoPageRes body, @Header("Authorization")String token);
    /**
     * Sends the same AttendanceInfoPageRes type to the CheckExportStatisticsInfo path instead of
     * the export path, so one prepared request object can be posted to both without conversion.
     * Nothing in this interface ties the two calls together or fixes their order. Any sequence
     * between the check and the export is left to the caller. For example, chaining the two
     * Observables with flatMap subscribes to the export only after the check has emitted its
     * reply.
     */
    @POST("/Api/OfficeKQ/CheckExportStatisticsInfo")
    Observable<String> CheckExportStatisticsInfo(@Body AttendanceInfoPageRes body, @Header("Authorization")String token);
    /**
     * Reads the holiday list with an OfficeKQTimeReq body. Like nearly every method here, it uses
     * POST, so the query travels in the request body rather than the URL. An HTTP cache that
     * stores only GET responses, as OkHttp's does, will therefore never answer it from a stored
     * copy. The reply is handed over as the raw text of the response.
     */
    @POST("/Api/OfficeKQ/GetHolidayList")
    Observable<String> OFFICE_GetHoliday_List(@Body OfficeKQTimeReq body, @Header("Authorization")String token);
    /**
     * Writes holidays through the SetHoliday path, using the same OfficeKQTimeReq class that the
     * read call above takes. Because the query and the change share one class, an instance reused
     * between the two calls carries every field set for either of them. A caller that reuses one
     * object must reset whatever the other call should not send. Each subscription posts the write
     * again, so a retry operator on this Observable repeats the change.
     */
    @POST("/Api/OfficeKQ/SetHoliday")
    Observable<String>OFFICE_SetHoliday_List(@Body OfficeKQTimeReq body, @Header("Authorization")String token);
    //14.用户管理——分页
    @POST("/Api/SysUser/List")
    Observable<String> User_Management_List(@Body PageReqRes requestRes,@Header("Authorization") String token);
    //15.用户管理——新增
    @POST("/Api/SysUser/Add")
    Observable<String> User_Management_Add(@Body UserManagementEntity managementEntityRes,@Header("Authorization") String token);
    //16.用户管理——编辑
    @POST("/Api/SysUser/Edit")
    Observable<String> User_Management_Edit(@Body UserManagementEntity editEntityRes,@Header("Authorization") String token);
    //17.用户管理——删除
    @POST("/Api/SysUser/Delete")
    Observable<String> User_Management_Delete(@Body IdReqRes idReqRes,@Header("Authorization") String token);
    //18.角色管理——分页
    @POST("/Api/SysRole/List")
    Observable<String> Role_List(@Body PageReqRes requestRes, @Header("Authorization") String token);
    //19.角色管理——详情
    @POST("/Api/SysRole/GetByID")
    Observable<String> get_by_id(@Body IdReqRes idReqRes,@Header("Authorization") String token);
    //20.角色管理——新增
    @POST("/Api/SysRole/Add")
    Observable<String> Role_Add(@Body RoleAuthorizationEntity requestRes, @Header("Authorization") String token);
    //21.角色管理——编辑
    @POST("/Api/SysRole/Edit")
    Observable<String> Role_Edit(@Body RoleAuthorizationEntity requestRes,@Header("Authorization") String token);
    //22.角色管理——删除
    @POST("/Api/SysRole/Delete")
    Observable<String> Role_Delete(@Body IdReqRes idRes,@Header("Authorization") String token);
    //23.部门——getbyid
    @POST("Api/SysDept/GetByID")
    Observable<String> dept_getbyid(@Body IdReqRes idRes,@Header("Authorization") String token);
    //24.部门——编辑
    @POST("/Api/SysDept/Edit")
    Observable<String> dept_edit(@Body DeptAddReq ideAddReq,@Header("Authorization") String token);
    //25.部门——删除
    @POST("/Api/SysDept/Delete")
    Observable<String> dept_delete(@Body IdReqRes ide,@Header("Authorization") String token);
    //26.部门——新增
    @POST("/Api/SysDept/Add")
    Observable<String> dept_add(@Body DeptAddReq ide,@Header("Authorization") String token);
    //27.部门——分页
    @POST("/Api/SysDept/DeptList")
    Observable<String> dept_list(@Body PageReqRes ideReq,@Header("Authorization") String token);
    //28.获取部门——list
    @POST("/Api/SysDept/List")
    Observable<String> list(@Body DeptReq deptReq,@Header("Authorization") String token);
    //29.部门用户列表
    @POST("/Api/SysDept/GetDeptUser")
    Observable<String> dept_user_list(@Body DeptReq deptReq,@Header("Authorization") String token);
    //30.案例采集——分页
    @POST("/Api/SysCase/List")
    Observable<String> Case_Management_List(@Body PageReqRes idReq,@Header("Authorization") String token);
    //31.案例采集——详情
    @POST("/Api/SysCase/GetByID")
    Observable<String> Case_Management_GetByID(@Body IdReqRes idReq,@Header("Authorization") String token);
    //32.案例采集——新增
    @POST("/Api/SysCase/Add")
    Observable<String> Case_Management_Add(@Body CaseManagementEntity manageReq, @Header("Authorization")String token);
    //33.案例采集——编辑
    @POST("/Api/SysCase/Edit")
    Observable<String> Case_Management_Edit(@Body CaseManagementEntity editReq,@Header("Authorization") String token);
    //34.案例采集——删除
    @POST("/Api/SysCase/Delete")
    Observable<String> Case_Management_Delete(@Body IdReqRes idReq,@Header("Authorization") String token);
    //35.案例采集——采集参数
    @POST("/Api/SysCaseParameter/GetListByCaseId")
    Observable<String> Case_Management_Detail( @Body IdReqRes idReq,@Header("Authorization") String token);
    //36.案例采集——参数新增
    @POST("/Api/SysCaseParameter/Add")
    Observable<String> Case_CaseParameter_Add(@Body CaseManagementDetailEntity detailEntity, @Header("Authorization")String token);
    //37.案例采集——参数编辑
    @POST("/Api/SysCaseParameter/Edit")
    Observable<String> Case_CaseParameter_Edit(@Body CaseManagementDetailEntity detailEntity, @Header("Authorization")String token);
    //38.案例采集——参数删除
    @POST("/Api/SysCaseParameter/Delete")
    Observable<String> Case_CaseParameter_Delete(@Body IdReqRes idReq, @Header("Authorization")String token);

     //39.薪酬
    @POST("/Api/SysUserSalary/List")
    Observable<String> Compensation_Management_List(@Body PageTimeReqRes reqRes, @Header("Authorization")String token);
    //40.薪酬——获取用户薪资情况
    @POST("/Api/SysUserSalary/GetByID")
    Observable<String> SysUserSalary_Get_ID(@Body IdTimeReqRes idTimeReqRes, @Header("Authorization")String token);
    //41.薪酬新增
    @POST("/Api/SysUserSalary/Add")
    Observable<String> Compensation_Management_Add(@Body CompensationAddEntity addEntity, @Header("Authorization")String token);
    //42.薪酬编辑
    @POST("/Api/SysUserSalary/Edit")
    Observable<String> Compensation_Management_Edit(@Body CompensationAddEntity editEntity, @Header("Authorization")String token);
    //43.薪酬删除
    @POST("/Api/SysUserSalary/Delete")
    Observable<String> Compensation_Management_Delete(@Body IdRes idRes, @Header("Authorization")String token);
    //44.薪酬状态变化
    @POST("/Api/SysUserSalary/UpdateUserSignFor")
    Observable<String> updateUserSalaryStatus(@Body IdReqRes idReqRes, @Header("Authorization")String token);
    //45.资质证书
    @POST("/Api/SysAttachment/List")
    Observable<String> System_Accessories(@Body QualificationRequest idReq, @Header("Authorization")String token);
    //46.资质证书——新增
    @POST("/Api/SysAttachment/Add")
    Observable<String> System_Accessories_Add(@Body QualificationAddRequest manageReq,@Header("Authorization") String token);
    //47.资质证书——编辑
    @POST("/Api/SysAttachment/Edit")
    Observable<String> System_Accessories_Edit(@Body QualificationAddRequest editReq,@Header("Authorization") String token);
    //48.资质证书——删除
    @POST("/Api/SysAttachment/Delete")
    Observable<String> System_Accessories_Delete(@Body IdRes idReq,@Header("Authorization") String token);
    //49.资质证书——获取类型列表
    @POST("/Api/SysAttachment/GetListByType")
    Observable<String> GetTemplateListByType(@Body SysAttachmentTypeReqRes idReq, @Header("Authorization")String token);
    //50.数据字典——列表
    @POST("/Api/SysDictType/List")
    Observable<String> Dictionary_List(@Body PageReqRes dictionaryReqResList, @Header("Authorization")String token);
    //51.数据字典——详情
    @POST("/Api/SysDictData/GetListByParentId")
    Observable<String> Dictionary_Detail(@Body IdReqRes idRes, @Header("Authorization")String token);
    /**
     * Creates a dictionary type by posting a DictionaryReqRes to SysDictType/Add; the parameter is
     * called idRes but carries the whole record. Dictionary_Edit takes the same class and differs
     * only in its path, so calling this method or that one is what marks a record as new or
     * changed. Types and their entries are kept apart. Types go through the SysDictType paths with
     * DictionaryReqRes, and entries go through the SysDictData paths with DictionaryAddReqRes.
     */
    @POST("/Api/SysDictType/Add")
    Observable<String> Dictionary_Add(@Body DictionaryReqRes idRes, @Header("Authorization")String token);
    /**
     * Updates a dictionary type with the same DictionaryReqRes class that Dictionary_Add sends.
     * Since both bodies share one type, the compiler cannot catch an add wired to this method or
     * the reverse; only the path tells them apart. With the RxJava 2 adapter, a non-2xx status
     * reaches the subscriber as an HttpException error. A failure reported inside a successful
     * reply arrives as ordinary text, and the caller must inspect it.
     */
    @POST("/Api/SysDictType/Edit")
    Observable<String> Dictionary_Edit(@Body DictionaryReqRes idRes, @Header("Authorization")String token);
    /**
     * Deletes a dictionary type, sending only an IdReqRes. The same IdReqRes class also deletes
     * dictionary entries through Dictionary_Msg_Delete, so the compiler cannot tell a type id from
     * an entry id. Choosing the right method is the only guard against removing the wrong kind of
     * record. The same class also carries ids for many other deletes, such as users, roles,
     * departments and groups.
     */
    @POST("/Api/SysDictType/Delete")
    Observable<String> Dictionary_Delete(@Body IdReqRes idRes, @Header("Authorization")String token);
    /**
     * Adds one entry beneath a dictionary type by posting a DictionaryAddReqRes to
     * SysDictData/Add. Entries added here are what Dictionary_Detail and get_dict_by_parent_id
     * later read back, since both post an IdReqRes to SysDictData/GetListByParentId. Other reads
     * of the same entries go through different paths: get_dict reads by type through
     * GetListByType, while get_dict_by_id and get_project_popup both post an IdReqRes to
     * GetListByID.
     */
    @POST("/Api/SysDictData/Add")
    Observable<String> Dictionary_Msg_Add(@Body DictionaryAddReqRes idRes, @Header("Authorization")String token);
    /**
     * Edits an existing dictionary entry, taking the same DictionaryAddReqRes class as
     * Dictionary_Msg_Add. As with the type methods, only the path separates an insert from an
     * update. The parameter name idRes is reused across unrelated methods here and says nothing
     * about what the body holds.
     */
    @POST("/Api/SysDictData/Edit")
    Observable<String> Dictionary_Msg_Edit(@Body DictionaryAddReqRes idRes, @Header("Authorization")String token);
    /**
     * Removes one dictionary entry by IdReqRes. Its signature matches Dictionary_Delete exactly
     * apart from the path. Swapping the two at a call site still compiles and sends the id to the
     * other set of records, so call sites need checking by path rather than by type.
     */
    @POST("/Api/SysDictData/Delete")
    Observable<String> Dictionary_Msg_Delete(@Body IdReqRes idRes, @Header("Authorization")String token);
    /**
     * Although it sits among the dictionary methods, this posts a PageReqRes to
     * /Api/ReportNumberingRules/List. Report_Rules_List uses the same path and body class, so both
     * methods return the same page of report numbering rules for the same request. If that
     * endpoint moves, both annotations must change together, or the two methods will begin to
     * return different data.
     */
    @POST("/Api/ReportNumberingRules/List")
    Observable<String> Dictionary_Select_List(@Body PageReqRes managementEntityRes,@Header("Authorization") String token);
    //59.分组列表
    @POST("/Api/SysGroup/List")
    Observable<String> Group_List(@Body PageReqRes groupSettingEntityRes,@Header("Authorization") String token);
    //60.分组成员列表
    @POST("/Api/SysGroupPersonnel/List")
    Observable<String> Group_Personnel_List(@Body PageReqRes groupSettingEntityRes, @Header("Authorization")String token);
    //61.分组新增
    @POST("/Api/SysGroup/Add")
    Observable<String> Group_Add(@Body GroupSettingEntity groupSettingEntityRes, @Header("Authorization")String token);
    //62.分组编辑
    @POST("/Api/SysGroup/Edit")
    Observable<String> Group_Edit(@Body GroupSettingEntity groupSettingEntityRes, @Header("Authorization")String token);
    //63.分组删除
    @POST("/Api/SysGroup/Delete")
    Observable<String> Group_Delete(@Body IdReqRes idRes, @Header("Authorization")String token);
    //64.成员添加
    @POST("/Api/SysGroupPersonnel/BatchAdd")
    Observable<String> BatchAdd(@Body GroupAddReqRes requestRes,@Header("Authorization") String token);
    //65.报告编号规则——提交
    @POST("/Api/ReportNumberingRules/Add")
    Observable<String> Report_Rules_Add(@Body ReportRulesEntity rulesEntity, @Header("Authorization")String token);
    //66.报告编号规则——详情
    @POST("/Api/ReportNumberingRules/GetByID")
    Observable<String> Report_GetByID(@Body IdReqRes idReq, @Header("Authorization")String token);
    //67.报告编号规则——编辑
    @POST("/Api/ReportNumberingRules/Edit")
    Observable<String> Report_Rules_Edit(@Body ReportRulesEntity rulesEntity, @Header("Authorization")String token);
    //68.报告编号规则——列表
    @POST("/Api/ReportNumberingRules/List")
    Observable<String> Report_Rules_List(@Body PageReqRes pageReqRes, @Header("Authorization")String token);
    //69.报告编号规则——删除
    @POST("/Api/ReportNumberingRules/Delete")
    Observable<String> Report_Rules_Delete(@Body IdReqRes idReq, @Header("Authorization")String token);
    //70.案例方法详情
    @POST("/Api/SysCase/Method_GetByID")
    Observable<String> get_by_type(@Body IdReqRes idReq,@Header("Authorization") String token);
    //71.系统管理——清除id
    @POST("/Api/SysUser/ClearId")
    Observable<String> clear_user_info( @Body IdReqRes res,@Header("Authorization") String token);
    //72.系统管理——在线用户列表
    @POST("/Api/SysUser/GetUserOnlineList")
    Observable<String> GetUserOnlineList(@Body PageReqRes pageReqRes,@Header("Authorization") String token);
    //73.项目附件编辑
    @POST("/Api/BizProject/EditAttachment")
    Observable<String> changeFile(@Body NewProjectAttachmentEntity entity, @Header("Authorization")String token);
    //74.项目上传文件
    @POST("/Api/BizProject/EditAttachment")
    Observable<String> uploadFile(@Body NewProjectAttachmentEntity entity,@Header("Authorization") String token);
    //75.联系人列表
    @POST("/Api/SysUser/Contacts")
    Observable<String> user_contacts(@Body IdReqRes idReqRes, @Header("Authorization") String token);
    //76.更新用户信息
    @POST("/Api/SysUser/EditUser")
    Observable<String> EditUser(@Body UserUpdateInfoReq res,@Header("Authorization") String token);
    //77.流转
    @POST("/Api/BizProject/UpdateStatus")
    Observable<String> project_updatestatus(@Body BizProjectStatusReqRes res, @Header("Authorization")String token);
    //78.区域
    @POST("/Api/SysDistrict/GetListByParentId")
    Observable<String> BgAnalysis(@Body IdReqRes bgAnalysiss,@Header("Authorization") String token);
    //79.区域——新增
    @POST("/Api/SysDistrict/Add")
    Observable<String> BgAnalysis_Add(@Body AddReqRes bgAnalysis,@Header("Authorization") String token);
    //80.区域——详情
    @POST("/Api/SysDistrictContent/GetListByDistrictId")
    Observable<String> BgAnalysis_List(@Body IdReqRes bgAnalysiss,@Header("Authorization") String token);
    //81.区域——详情——新增
    @POST("/Api/SysDistrictContent/Add")
    Observable<String> BgAnalysis_List_Add(@Body AddListReqRes res,@Header("Authorization") String token);
    //82.区域——删除
    @POST("/Api/SysDistrict/Delete")
    Observable<String> BgAnalysis_Delete(@Body IdReqRes bgAnalysiss,@Header("Authorization") String token);
    //83.区域——编辑
    @POST("/Api/SysDistrict/Edit")
    Observable<String> BgAnalysis_Edit(@Body AddReqRes bgAnalysiss,@Header("Authorization") String token);
    //84.区域——详情——编辑
    @POST("/Api/SysDistrictContent/Edit")
    Observable<String> BgAnalysis_List_Edit(@Body AddListReqRes bgAnalysiss,@Header("Authorization") String token);
    //85.区域——详情——删除
    @POST("/Api/SysDistrictContent/Delete")
    Observable<String> BgAnalysis_List_Delete(@Body IdReqRes bgAnalysiss,@Header("Authorization") String token);
    //86.视频——获取组织
    @FormUrlEncoded
    @POST
    Observable<String> getOrganization(@Url String url, @Header("Authorization") String token,@Field("userid") String userid);
    //87.视频——按组织获取通道
    @FormUrlEncoded
    @POST
    Observable<String>getChannelByOrganizationID(@Url String url, @Header("Authorization") String token,@Field("userid") String userid, @Field("organizationid") String organizationid,@Field("page")String page,@Field("keyword")String keyword);
    //88.视频——历史流
    @FormUrlEncoded
    @POST
    Observable<String>open_his_stream(@Url String url, @Header("Authorization") String token,@Field("userid") String userid,@Field("begintime")String begintime, @Field("endtime") String endtime,@Field("channelid")String channelid,@Field("type")String type,@Field("opttype")String opttype);
    //89.视频——实时流
    @FormUrlEncoded
    @POST
    Observable<String>open_stream(@Url String url, @Header("Authorization") String token,@Field("userid") String userid,@Field("channelid")String channelid,@Field("type")String type,@Field("videourltype")String videourltype);
    //91.客户端校验——查询
    @FormUrlEncoded
    @POST
    Observable<String> getClientCheck(@Url String url, @Header("Authorization") String token,@Field("userid") String userid,@Field("uniquecode")String id);
    //92.客户端校验——新增
    @FormUrlEncoded
    @POST
    Observable<String> addClientCheck(@Url String url, @Header("Authorization") String token,@Field("userid") String userid,@Field("uniquecode")String id,@Field("contentInfo")String info,@Field("ip") String ip);

    //修改密码
    @FormUrlEncoded
    @POST
    Observable<String> updateControlUser(@Url String url, @Header("Authorization") String token,
                                         @Field("userid")String id,@Field("oldpassword")String oldpassword, @Field("password") String password);

    //重新出具
    @POST("/Api/BizProject/Reissue")
    Observable<String> ReIssue(@Body IdReqRes idRes, @Header("Authorization")String token);

    //地区分析
    @POST("/Api/SysDistrictContent/GetListByDistrictId")
    Observable<String> sys_get_content_by_districtid(@Body IdReqRes res, @Header("Authorization")String token);

    //查看值
    @POST("/Api/SysDictData/GetListByType")
    Observable<String> get_dict(@Body TypeReqRes res, @Header("Authorization")String token);
    //查看值
    @POST("/Api/SysDictData/GetListByID")
    Observable<String> get_project_popup(@Body IdReqRes res, @Header("Authorization")String token);
    //查看值
    @POST("/Api/SysDictData/GetListByID")
    Observable<String> get_dict_by_id(@Body IdReqRes res, @Header("Authorization")String token);
    //更新消息状态
    @POST("/Api/SysNotice/AddNoticeStatus")
    Observable<String> UpdateNoticeStatus(@Body IdReqRes res, @Header("Authorization")String token);
    //按父级获取字典
    @POST("/Api/SysDictData/GetListByParentId")
    Observable<String> get_dict_by_parent_id(@Body IdReqRes res, @Header("Authorization")String token);

    //清除消息状态
    @POST("/Api/SysNotice/ClearNoticeStatus")
    Observable<String> ClearNoticeStatus(@Body IdReqRes res, @Header("Authorization")String token);

    //消息记录
    @POST("/Api/SysNotice/GetNoticeList")
    Observable<String> GetNoticeList(@Body PageReqRes res, @Header("Authorization")String token);
    //消息记录——查询
    @POST("/Api/SysNotice/GetByID")
    Observable<String> NoticeGetByID(@Body IdReqRes res, @Header("Authorization")String token);
    //消息记录——删除
    @POST("/Api/SysNotice/Delete")
    Observable<String> NoticeDelete(@Body IdReqRes res, @Header("Authorization")String token);
    //推送消息
    @POST("/Api/SysNotice/PushNotice")
    Observable<String> PushNotice(@Body IdReqRes res, @Header("Authorization")String token);
    //自定义消息
    @POST("/Api/SysNotice/AddNotice")
    Observable<String> AddNotice(@Body MessageEntity entity, @Header("Authorization")String token);
    //消息记录编辑
    @POST("/Api/SysNotice/EditNotice")
    Observable<String> EditNotice(@Body MessageEntity entity, @Header("Authorization")String token);

    //操作日志
    @POST("/Api/SysOperLog/List")
    Observable<String> OperationList(@Body PageReqRes res, @Header("Authorization")String token);

    //新增项目
    @POST("/Api/BizProject/Add")
    Observable<String> new_project_add(@Body BizProjectReqRes res, @Header("Authorization")String token);

    //生成项目编号
    @POST("/Api/BizProject/GenerateNo")
    Observable<String> GenerateNo(@Body BizProjectGenerateNoReqRes res, @Header("Authorization")String token);
    //复制对象字段
    @POST("/Api/BizProject/CopyObjectField")
    Observable<String> copy_object_field(@Body CopyObjectFieldRes res, @Header("Authorization")String token);
    //项目详情
    @POST("/Api/BizProject/GetByID")
    Observable<String> project_get(@Body IdReqRes res, @Header("Authorization")String id);
    //编辑对象字段
    @POST("/Api/BizProject/EditObjectField")
    Observable<String> edit_object_field(@Body ObjectFieldRes res, @Header("Authorization")String token);
    //字段查找列表
    @POST("/Api/SysDictData/FieldLookupList")
    Observable<String> FieldLookupList(@Body PageReqRes res, @Header("Authorization")String token);
    //查看项目——基本信息——查看
    @POST("/Api/BizProject/GetAllDataByID")
    Observable<String> GetAllDataByID(@Body BizReqRes res, @Header("Authorization")String token);

    //查看项目——基本信息——编辑
    @POST("/Api/BizProject/Edit")
    Observable<String> project_edit(@Body BizProjectReqRes res, @Header("Authorization")String token);
    //查看项目——基本信息——业务来源
    @POST("/Api/BizProject/GetBizSourceList")
    Observable<String> GetBizSourceList(@Header("Authorization")String token);
    //待办列表
    @POST("/Api/BizProject/GetToDoList")
    Observable<String> project_list(@Body PageReqRes res, @Header("Authorization")String token);

    //行政申请——新增
    @POST("/Api/OfficeBill/Add")
    Observable<String> office_add(@Body OfficeBillReq res, @Header("Authorization")String token);
    //查看项目—-房产——删除
    @POST("/Api/BizProject/DeleteObject")
    Observable<String> DeleteObject(@Body IdReqRes res, @Header("Authorization")String token);
    //评估分析
    @POST("/Api/Common/GetEvaluationCalculation")
    Observable<String> get_evaluation(@Body EvaluationReqRes res, @Header("Authorization")String token);
    //记录
    @POST("/Api/Common/GetEvaluationCalculationRecord")
    Observable<String> get_log_list(@Body LogReqRes res, @Header("Authorization")String token);
    //查看项目——房产——编辑
    @POST("/Api/BizProject/EditObjectSon")
    Observable<String>edit_object_son(@Body biz_object_son_entity res, @Header("Authorization")String id);
    //查看项目——房产——银行列表
    @POST("/Api/BizProject/GetBankList")
    Observable<String> GetBankList(@Body KeywordReqRes res, @Header("Authorization")String token);
    //查看项目——房产——编辑银行账户
    @POST("/Api/BizProject/EditBank")
    Observable<String> EditBank(@Body BankReqRes res, @Header("Authorization")String token);
    //查看项目——房产——删除银行账户
    @POST("/Api/BizProject/DeleteBank")
    Observable<String> DeleteBank(@Body IdReqRes res, @Header("Authorization")String token);
    //查看项目——发票列表更新
    @POST("/Api/BizProject/UpdateInvoiceList")
    Observable<String> UpdateInvoiceList(@Body UpdateInvoiceRes res, @Header("Authorization")String token);
    //查看项目——发票列表
    @POST("/Api/BizProject/GetInvoiceList")
    Observable<String> GetInvoiceList(@Body KeywordReqRes res, @Header("Authorization")String token);
    //查看项目——发票更新
    @POST("/Api/BizProject/UpdateInvoice")
    Observable<String> UpdateInvoice(@Body BizProjectInvoiceReqRes res, @Header("Authorization")String token);
    //查看项目——发票删除
    @POST("/Api/BizProject/DeleteInvoice")
    Observable<String> financial_Delete(@Body IdReqRes res, @Header("Authorization")String token);
    //查看项目——委托方——开票
    @POST("/Api/BizProject/SetBillingByNoS")
    Observable<String> SetBillingByNoS(@Body keywordReq res, @Header("Authorization")String token);
    //查看项目——银行客户列表
    @POST("/Api/BizProject/GetBankClientList")
    Observable<String> NewGetClientList(@Body KeywordReqRes res, @Header("Authorization")String token);
    //查看项目——更新已收款
    @POST("/Api/BizProject/UpdatePaidMoney")
    Observable<String> UpdatePaidMoney(@Body BizProjectPaidMoneyReqRes res, @Header("Authorization")String token);
    //查看项目——更新人员
    @POST("/Api/BizProject/UpdatePersonnel")
    Observable<String> UpdatePersonnel(@Body BizProjectPersonnelReqRes res, @Header("Authorization")String token);
    //查看项目——业绩列表
    @POST("/Api/BizProject/GetAchievementsList")
    Observable<String> performance_info(@Body IdReqRes res, @Header("Authorization")String token);
    //查看项目——删除项目
    @POST("/Api/BizProject/Delete")
    Observable<String> project_Delete(@Body IdReqRes res, @Header("Authorization")String token);
    //查看项目——经营——列表
    @POST("/Api/BizProject/GetRevenueList")
    Observable<String> revenue_list(@Body PageReqRes res, @Header("Authorization")String token);
   //查看项目——承接对接——编辑
    @POST("/Api/BizProject/EditUndertakeDocking")
    Observable<String> person_edit(@Body BizProjectReqRes res, @Header("Authorization")String token);
    //查看项目——记录——列表
    @POST("/Api/BizProject/GetRecordListByID")
    Observable<String> get_record_list(@Body IdReqRes res, @Header("Authorization")String token);
    //查看项目——发票编号获取
    @POST("/Api/BizProject/GetInvoiceNoByIDS")
    Observable<String> GetInvoiceNoByIDS(@Body KeywordReqRes res, @Header("Authorization")String token);

    //查勘详情
    @POST("/Api/BizSurvey/GetByID")
    Observable<String> survey_get_id(@Body IdReqRes idRes,@Header("Authorization") String token);
    //项目查看
    @POST("/Api/BizProject/GetBySurveyID")
    Observable<String> project_survey_get(@Body IdReqRes idRes,@Header("Authorization") String token);

    //查看项目——更新项目类型
    @POST("/Api/BizProject/UpdateProjectType")
    Observable<String> update_project_type(@Body UpdateProjectType res,@Header("Authorization") String token);

    //查看项目——变现成本
    @POST("/Api/Common/GetRealizeCost")
    Observable<String> common_get_realize_cost(@Body KeywordReqRes res, @Header("Authorization")String token);

    //项目查看——是否可下载项目文件
    @POST("/Api/BizProjectFileDownload/IsDownloadProjectFile")
    Observable<String> is_download_project_file(@Body FileDownloadReq idRes, @Header("Authorization")String token);
    //项目查看——骑缝章
    @POST("/Api/BizProjectFileDownload/RideTheSeamSeal")
    Observable<String> ride_the_seam_seal(@Body IdReqRes idRes, @Header("Authorization")String token);
    //项目查看——印章授权管理
    @POST("/Api/BizProjectFileDownload/List")
    Observable<String> seal_list(@Body PageReqRes res, @Header("Authorization")String token);
    //项目查看——印章审核
    @POST("/Api/BizProject/SealAudit")
    Observable<String> seal_audit(@Body IdReqRes res, @Header("Authorization")String token);

    //项目查看——印章授权详情
    @POST("/Api/BizProjectFileDownload/GetByID")
    Observable<String> get_by_download(@Body IdReqRes idRes, @Header("Authorization")String token);
    //项目查看——印章授权-删除
    @POST("/Api/BizProjectFileDownload/Delete")
    Observable<String> delete(@Body IdReqRes idRes,@Header("Authorization") String token);
    //项目查看——印章授权——编辑
    @POST("/Api/BizProjectFileDownload/Edit")
    Observable<String> download_edit(@Body SealAuthorityReqRes res, @Header("Authorization")String token);
    //项目查看——上传项目文件
    @POST("/Api/BizProjectFileDownload/UploadProjectFile")
    Observable<String> upload_project_file(@Body FileUploadReq res, @Header("Authorization")String token);
    //项目查看——下载项目文件
    @POST("/Api/BizProjectFileDownload/DownloadProjectFile")
    Observable<String> downloadFile(@Body FileDownloadReq requestRes,@Header("Authorization") String token);
    //待办列表
    @POST("/Api/BizProject/GetToDoList")
    Observable<String> survey_list(@Body PageReqRes res, @Header("Authorization")String token);
    //查勘状态记录
    @POST("/Api/BizProject/GetSurveyStatusRecordList")
    Observable<String>project_survey_time_record(@Body IdReqRes res, @Header("Authorization")String token);
    //集体改派——提交改派人——查询
    @POST("/Api/SysUser/List")
    Observable<String> user_list(@Body UserPageReq res, @Header("Authorization")String token);
    //集体改派——提交改派人——提交
    @POST("/Api/BizSurvey/UpdateSurveyor")
    Observable<String> update_surveyor(@Body BizSurveyOrReqRes res, @Header("Authorization")String token);

    //现场查勘-项目列表
    @POST("/Api/BizSurvey/GetSurveyList")
    Observable<String> home_survey_list(@Body PageReqRes idRes,@Header("Authorization") String token);
    //现场查勘-项目查勘-编辑
    @POST("/Api/BizSurvey/DataUpdate")
    Observable<String> survey_add(@Body BizSurveyReqRes idRes,@Header("Authorization") String token);
    //现场查勘-项目查勘-按位置获取
    @POST("/Api/BizSurvey/GetByLocationID")
    Observable<String> survey_get_by_location(@Body IdReqRes idReq, @Header("Authorization")String token);
    //现场查勘-项目查勘-更新勘察信息
    @POST("/Api/BizSurvey/UpdateSurveyBy")
    Observable<String> updatesurveyby(@Body BizSurveyByReqRes idReq, @Header("Authorization")String token);
    //现场查勘-项目查勘——添加本地经纬度
    @POST("/Api/BizSurvey/AddLocaLatAndLng")
    Observable<String> survey_add_lacal_latlng(@Body BizSurveyLocaLatLngReqRes idReq, @Header("Authorization")String token);
    //现场查勘-项目查勘——重新勘查
    @POST("/Api/BizSurvey/ReSurvey")
    Observable<String> resurvey(@Body IdReqRes idReq, @Header("Authorization")String token);

    //现场查勘-项目查勘——查勘人员——新增
    @POST("/Api/BizSurveyBy/Add")
    Observable<String> biz_survey_add(@Body bizSurveyByResReq req, @Header("Authorization")String token);

    //现场查勘-项目查勘——查勘人员——删除
    @POST("/Api/BizSurveyBy/Delete")
    Observable<String> biz_survey_delete(@Body IdReqRes idReq, @Header("Authorization")String token);
    //现场查勘-项目查勘——所有的文件信息
    @POST("/Api/BizProject/GetAttachmentListByID")
    Observable<String> getFileList(@Body IdReqRes idReq,@Header("Authorization") String token);
    //现场查勘-项目查勘——新增图片
    @POST("/Api/BizSurveyImage/Add")
    Observable<String> survey_photo_add(@Body BizSurveyImageReqRes idReq,@Header("Authorization") String token);
    //现场查勘-项目查勘——删除图片
    @POST("/Api/BizSurveyImage/Delete")
    Observable<String> survey_photo_delete(@Body IdReqRes idReq,@Header("Authorization") String token);
    //现场查勘-项目查勘——更新图片排序
    @POST("/Api/BizSurveyImage/Update_Sort")
    Observable<String> Update_Sort(@Body GroupListReq idReq, @Header("Authorization")String token);
    //现场查勘-项目查勘——更新标注信息
    @POST("/Api/BizSurveyImage/Update_Mark")
    Observable<String> Update_Mark(@Body ImageGroupUpdateRes idReq, @Header("Authorization")String token);

    //现场查勘-项目查勘——更新区域状况
    @POST("/Api/BizSurvey/UpdateSurveyAreaCondition")
    Observable<String> survey_poi_update(@Body List<BizSurveyAreaConditionReqRes> res, @Header("Authorization")String token);

    //现场查勘-项目查勘——按位置编号获取
    @POST("/Api/BizSurvey/UIGetByLocationNo")
    Observable<String> survey_get_fy(@Body keywordReq idReq, @Header("Authorization")String token);
    //现场查勘-项目查勘——查询周边详情
    @POST("/Api/BizSurvey/MapSearch")
    Observable<String> survey_poi_search( @Body BaiDuMapLocationReqRes idRes,@Header("Authorization") String token);
    //提交查勘
    @POST("/Api/BizSurvey/SubmitSurvey")
    Observable<String> SubmitSurvey(@Body BizUpdateReportUserIdReqRes requestRes, @Header("Authorization")String token);
    //项目图片——图片
    @POST("/Api/BizSurveyImage/GetList")
    Observable<String> survey_photo_list(@Body BizSurveyImageReq requestRes,@Header("Authorization") String token);
    //定位——位置信息
    @POST("/Api/Common/GetAddressByLatLng")
    Observable<String> common_get_address_by_latlng(@Body BaiDuMapLocationReqRes requestRes,@Header("Authorization") String token);
    //人资-考勤管理-打卡
    @POST("/Api/OfficeKQ/Add")
    Observable<String> office_kq(@Body OfficeKQReq requestRes,@Header("Authorization") String token);
    //人资-考勤管理-考勤组编辑
    @POST("/Api/OfficeKqGroup/Edit")
    Observable<String> KqEdit(@Body KqMessageEntity entity, @Header("Authorization")String token);
    //人资-考勤管理-考勤组新增
    @POST("/Api/OfficeKqGroup/Add")
    Observable<String> KqAdd(@Body KqMessageEntity entity, @Header("Authorization")String token);
    //人资-考勤管理-考勤组列表
    @POST("/Api/OfficeKqGroup/GetKQList")
    Observable<String> KqList(@Header("Authorization") String token);
    //人资-考勤管理-列表分页
    @POST("/Api/OfficeKqGroup/List")
    Observable<String> GetKqList(@Body PageReqRes idRes,@Header("Authorization") String token);
    //人资-考勤管理-考勤统计
    @POST("/Api/OfficeKQ/GetKqStatistics")
    Observable<String> office_get_kq_statistics(@Body OfficeKQTimeReq requestRes,@Header("Authorization") String token);

    //人资-行政申请-新增附件
    @POST("/Api/OfficeBill/AddOfficeAttachment")
    Observable<String> office_add_attachment(@Body OfficeBillReq requestRes, @Header("Authorization")String token);
    //人资-行政申请-费用确认列表
    @POST("/Api/BizProject/GetOfficeBill5ListByNOS")
    Observable<String> office_bill_list(@Body KeywordReqRes res, @Header("Authorization")String token);
    //人资-行政申请-费用确认审核
    @POST("/Api/OfficeBill/CostClassAudit")
    Observable<String> cost_class_audit(@Body ExpenseReqRes res, @Header("Authorization")String token);
    //人资-行政申请-删除
    @POST("/Api/OfficeBill/Delete")
    Observable<String> office_delete(@Body OfficeBillAuditReq res, @Header("Authorization")String token);
    //人资-行政申请-审批
    @POST("/Api/OfficeBill/Audit")
    Observable<String> office_audit(@Body OfficeBillAuditReq mauditRes, @Header("Authorization")String token);
    //人资-行政申请-撤销
    @POST("/Api/OfficeBill/Cancel")
    Observable<String> office_cancel(@Body IdReqRes res, @Header("Authorization")String token);
    //人资-行政申请-获取详情
    @POST("/Api/OfficeBill/NewInfo")
    Observable<String> office_info(@Body IdReqRes res, @Header("Authorization")String token);
    //人资-行政申请-年假等详情
    @POST("/Api/OfficeBill/GetVacationDetails")
    Observable<String> GetVacationInfoList(@Body OfficeKqInfoReq res, @Header("Authorization")String token);
    //人资-行政申请-已阅修改
    @POST("/Api/OfficeBill/UpdateCCRead")
    Observable<String> UpdateOfficeRead(@Body IdReqRes res, @Header("Authorization")String token);
    //人资-行政申请-全部已阅
    @POST("/Api/OfficeBill/SetAllRead")
    Observable<String> SetAllRead(@Header("Authorization")String token);
    //人资-行政申请-分页
    @POST("/Api/OfficeBill/List")
    Observable<String> office_list(@Body OfficeBillPageReq req, @Header("Authorization")String token);
    //人资-行政申请-初始化执行状态
    @POST("/Api/OfficeBill/Initialization")
    Observable<String> initialization(@Body TypeReqRes typeReqRes, @Header("Authorization")String token);

    //业务-任务列表
    @POST("/Api/BizSurveyObject/Method_GetList")
    Observable<String> get_list(@Body HistoryPageReqRes mHistoryPageReqRes, @Header("Authorization")String token);
    //业务-任务列表-方法编辑
    @POST("/Api/BizSurveyObject/Method_Edit")
    Observable<String> method_edit(@Body SurveyListEntity res, @Header("Authorization")String token);
    //业务-任务列表-按对象子项获取方法
    @POST("/Api/BizSurveyObject/Method_GetByProjectObjectSonId")
    Observable<String> method_get_id(@Body IdReqRes idReqRes, @Header("Authorization")String token);
    //业务-任务列表-案例列表
    @POST("/Api/BizSurveyObject/Method_GetCaseList")
    Observable<String> sys_case_list(@Body PageReqRes idReqRes, @Header("Authorization")String token);

    //业务-现场勘察列表
    @POST("/Api/BizSurveyObject/GetSurveyObjectList")
    Observable<String> survey_object_list(@Body PageReqRes res, @Header("Authorization")String token);
    //业务-现场勘察列表-详情
    @POST("/Api/BizSurveyObject/GetByID")
    Observable<String> survey_object_data(@Body IdReqRes res, @Header("Authorization")String token);

    //业务-按字典获取分组人员
    @POST("/Api/SysGroupPersonnel/GetGroupUserListByDictDataId")
    Observable<String> get_groupperson_list(@Body GroupPersonnelUserReqRes res, @Header("Authorization")String token);

    //业务-按字典获取字段配置
    @POST("/Api/SysFieldConfig/GetListByDictDataId")
    Observable<String> fieldconfig_get_list_by_dictdataid(@Body IdReqRes res, @Header("Authorization")String token);

    //业务-收费计算
    @POST("/Api/Common/NewGetChargeCalculate")
    Observable<String> GetChargeCalculate(@Body ChargeCalculateReqRes res, @Header("Authorization") String token);

    //新增查勘
    @POST("/Api/BizSurvey/AddSurvey")
    Observable<String> add_survey(@Body AddSurveyRes res, @Header("Authorization")String token);

    //业务——按百度uid获取边界
    @POST("Api/SysDistrictContent/GetBoundaryBybaiduuid")
    Observable<String> GetBoundaryBaiDuUuid(@Body KeywordReqRes res, @Header("Authorization")String id);

    //业务——区域分析——经纬度范围数据
    @POST("/Api/SysDistrictContent/GetLatLngRangeData")
    Observable<String> getLatLngRangeData(@Body DistrictContentLatlngReq res, @Header("Authorization")String id);

    //文件MD5校验
    @POST("/Api/Upload/CheckFileMD5")
    Observable<String> CheckFileMD5(@Body FileCheckReq res, @Header("Authorization")String token);

    //编辑估价对象
    @POST("/Api/BizProject/EditObject")
    Observable<String> EditObject(@Body BizObjectReqRes res, @Header("Authorization")String token);

    //承接对接编辑
    @POST("/Api/BizProject/EditUndertakeDocking")
    Observable<String> Edit_Undertake_Docking(@Body UndertakeReqRes res, @Header("Authorization")String token);

    //文件传输IP
    @POST("/Api/Common/File_Transfer_IP")
    Observable<String> FileIp(@Body KeywordReqRes res, @Header("Authorization")String token);

    //首页统计
    @POST("/Api/Home/GetHomeStatisticsInfoList")
    Observable<String> GetHomeStatisticsInfoList(@Body HomeReqRes res, @Header("Authorization")String token);

    //考勤经纬度
    @POST("/Api/OfficeKQ/GetKqLatLngById")
    Observable<String> GetKqLatLngById(@Body IdReqRes res, @Header("Authorization")String token);

    //消息详情
    @POST("/Api/SysNotice/GetByID")
    Observable<String> GetNoticeInfo(@Body IdReqRes res, @Header("Authorization")String token);

    //用户薪资
    @POST("/Api/SysUserSalary/GetByUserID")
    Observable<String> GetUserSalaryInfo(@Body IdTimeReqRes res, @Header("Authorization")String token);

    //用户可查看部门列表
    @POST("/Api/SysUser/GetUserViewDeptList")
    Observable<String> GetUserViewDeptList(@Body DeptReq res, @Header("Authorization")String token);

    //首页财务数据
    @POST("/Api/Home/HomeFinancialData")
    Observable<String> HomeFinancialData(@Body HomeReqRes res, @Header("Authorization")String token);

    //首页标记数据
    @POST("/Api/Home/HomeMarkData")
    Observable<String> HomeMarkData(@Body HomeReqRes res, @Header("Authorization")String token);

    //角色详情
    @POST("/Api/SysRole/GetByID")
    Observable<String> Role_GetByID(@Body IdReqRes res, @Header("Authorization")String token);

    //更新图片分组
    @POST("/Api/BizSurveyImage/UpdateGroup")
    Observable<String> UpdateGroup(@Body ImageGroupUpdateRes res, @Header("Authorization")String token);

    //更新查勘签名
    @POST("/Api/BizSurvey/UpdateSurveySig")
    Observable<String> UpdateSurveySig(@Body BizSurveySigReqRes res, @Header("Authorization")String token);

    //用户详情
    @POST("/Api/SysUser/GetByID")
    Observable<String> User_GetByID(@Body IdReqRes res, @Header("Authorization")String token);

    //首页数量
    @POST("/Api/Home/CkNum")
    Observable<String> ck_num(@Header("Authorization")String token);

    //删除项目附件
    @POST("/Api/BizProject/DeleteAttachment")
    Observable<String> deleteFile(@Body IdReqRes res, @Header("Authorization")String token);

    //删除考勤组
    @POST("/Api/OfficeKqGroup/Delete")
    Observable<String> deleteKqList(@Body IdReqRes res, @Header("Authorization")String token);

    //结束查勘
    @POST("/Api/BizSurvey/EndSurvey")
    Observable<String> end_survey(@Body IdReqRes res, @Header("Authorization")String token);

    //区域内容分页
    @POST("/Api/SysDistrictContent/List")
    Observable<String> getDistrictContentList(@Body PageReqRes res, @Header("Authorization")String token);

    //视频——历史查询
    @FormUrlEncoded
    @POST
    Observable<String> history_search(@Url String url, @Header("Authorization") String token,@Field("userid") String userid,@Field("begintime")String begintime, @Field("endtime") String endtime,@Field("channelid")String channelid);

    //估价对象列表
    @POST("/Api/BizProject/GetObjectList")
    Observable<String> object_list(@Body PageReqRes res, @Header("Authorization")String token);

    //按项目获取查勘信息
    @POST("/Api/BizSurvey/UIGetByProjectID")
    Observable<String> project_info(@Body IdReqRes res, @Header("Authorization")String token);

    //项目搜索列表
    @POST("/Api/BizProject/GetSearchList")
    Observable<String> search_list(@Body PageReqRes res, @Header("Authorization")String token);

    //查勘签到
    @POST("/Api/BizSurvey/SurveySignIn")
    Observable<String> survey_sign_in(@Body BizSurveySignInReqRes res, @Header("Authorization")String token);

    //更新估价师
    @POST("/Api/BizProject/UpdateAppraiser")
    Observable<String> update_appraiser(@Body AppraiserReqRes res, @Header("Authorization")String token);

}
