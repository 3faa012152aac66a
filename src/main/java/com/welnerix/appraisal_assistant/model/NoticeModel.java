/*
 * Turns each backend request used by the notice, case, group, dictionary, attendance,
 * report-analysis, qualification, user and role screens into one method. Each method builds or
 * forwards a request body, gets the service from Api.getApiService(), reads the session token
 * through the inherited getToken(context), and hands the call to the inherited subscribe together
 * with the caller's transformer and listener. No method returns anything, so results and errors
 * reach the caller only through the ObserverResponseListener it passed in. The class declares no
 * fields, so calls share no state here and may be issued in any order.
 */
package com.welnerix.appraisal_assistant.model;

import android.content.Context;

import com.welnerix.appraisal_assistant.api.Api;
import com.welnerix.appraisal_assistant.base.BaseModel;
import com.welnerix.appraisal_assistant.base.ObserverResponseListener;
import com.welnerix.appraisal_assistant.main.management.entity.CaseManagementDetailEntity;
import com.welnerix.appraisal_assistant.main.management.entity.CaseManagementEntity;
import com.welnerix.appraisal_assistant.main.management.entity.GroupSettingEntity;
import com.welnerix.appraisal_assistant.main.management.entity.IdRes;
import com.welnerix.appraisal_assistant.main.management.entity.QualificationAddRequest;
import com.welnerix.appraisal_assistant.main.management.entity.QualificationRequest;
import com.welnerix.appraisal_assistant.main.management.entity.ReportRulesEntity;
import com.welnerix.appraisal_assistant.main.management.entity.RoleAuthorizationEntity;
import com.welnerix.appraisal_assistant.main.management.entity.UserManagementEntity;
import com.welnerix.appraisal_assistant.main.my.entity.KqMessageEntity;
import com.welnerix.appraisal_assistant.main.my.entity.MessageEntity;
import com.welnerix.appraisal_assistant.request.AddListReqRes;
import com.welnerix.appraisal_assistant.request.AddReqRes;
import com.welnerix.appraisal_assistant.request.AttendanceInfoPageRes;
import com.welnerix.appraisal_assistant.request.AttendancePageRes;
import com.welnerix.appraisal_assistant.request.DictionaryAddReqRes;
import com.welnerix.appraisal_assistant.request.DictionaryReqRes;
import com.welnerix.appraisal_assistant.request.GroupAddReqRes;
import com.welnerix.appraisal_assistant.request.IdReqRes;
import com.welnerix.appraisal_assistant.request.KeywordReqRes;
import com.welnerix.appraisal_assistant.request.PageReqRes;
import com.welnerix.appraisal_assistant.request.TypeReqRes;

import io.reactivex.ObservableTransformer;

/**
 * The type parameter T only links the input and output types of the ObservableTransformer that
 * every method accepts, so one instance applies the same element type to all its calls. The
 * methods differ only in the service method they call, the body they build, and the two boolean
 * flags passed to subscribe. Most pass false then true, and the methods that pass another pair are
 * marked below. Every method passes an empty string as the last argument to subscribe.
 */
public class NoticeModel<T> extends BaseModel {
    /**
     * Paged request: the PageReqRes is passed to the service as the caller supplied it. The token
     * is read at call time, so a token that changed between two calls is picked up by the second
     * one.
     */
    public void GetNoticeList(Context context, PageReqRes params, ObservableTransformer<T, T> schedulersTransformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().GetNoticeList(params, getToken(context)), listener, schedulersTransformer, false, true, "");
    }

    /**
     * Same paged shape and flags as GetNoticeList, but it calls GetUserOnlineList on the service.
     */
    public void GetUserOnlineList(Context context, PageReqRes params, ObservableTransformer<T, T> schedulersTransformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().GetUserOnlineList(params, getToken(context)), listener, schedulersTransformer, false, true, "");
    }

    /**
     * Paged lookup using the same PageReqRes body and the default flag pair.
     */
    public void FieldLookupList(Context context, PageReqRes params, ObservableTransformer<T, T> schedulersTransformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().FieldLookupList(params, getToken(context)), listener, schedulersTransformer, false, true, "");
    }

    /**
     * Paged request with the same body and flags as the other list calls above it.
     */
    public void OperationList(Context context, PageReqRes params, ObservableTransformer<T, T> schedulersTransformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().OperationList(params, getToken(context)), listener, schedulersTransformer, false, true, "");
    }

    /**
     * Paged attendance list; it differs from KqList below, which takes no paging body.
     */
    public void GetKqList(Context context, PageReqRes params, ObservableTransformer<T, T> schedulersTransformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().GetKqList(params, getToken(context)), listener, schedulersTransformer, false, true, "");
    }

    /**
     * The only method in this class that sends no request body, so the service receives nothing
     * from here except getToken(context).
     */
    public void KqList(Context context, ObservableTransformer<T, T> schedulersTransformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().KqList(getToken(context)), listener, schedulersTransformer, false, true, "");
    }

    /**
     * Paged case list with the default flag pair; its add, edit, delete and detail counterparts
     * follow.
     */
    public void Case_Management_List(Context context, PageReqRes params, ObservableTransformer<T, T> schedulersTransformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().Case_Management_List(params, getToken(context)), listener, schedulersTransformer, false, true, "");
    }

    /**
     * Add and Case_Management_Edit both take a whole CaseManagementEntity built by the caller.
     * Nothing is validated here, so an incomplete entity reaches the server as given.
     */
    public void Case_Management_Add(Context context, CaseManagementEntity params, ObservableTransformer<T, T> schedulersTransformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().Case_Management_Add(params, getToken(context)), listener, schedulersTransformer, false, true, "");
    }

    /**
     * The case-parameter add and edit calls take CaseManagementDetailEntity rather than
     * CaseManagementEntity, even though their names also begin with Case.
     */
    public void Case_CaseParameter_Add(Context context, CaseManagementDetailEntity params, ObservableTransformer<T, T> schedulersTransformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().Case_CaseParameter_Add(params, getToken(context)), listener, schedulersTransformer, false, true, "");
    }

    public void Case_CaseParameter_Edit(Context context, CaseManagementDetailEntity params, ObservableTransformer<T, T> schedulersTransformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().Case_CaseParameter_Edit(params, getToken(context)), listener, schedulersTransformer, false, true, "");
    }

    /**
     * Calls that take an int wrap it in a fresh IdReqRes on each call; for example, id 42 becomes
     * new IdReqRes(42). No range check is made, so 0 or a negative id is sent to the server
     * unchanged.
     */
    public void Case_CaseParameter_Delete(Context context, int id, ObservableTransformer<T, T> schedulersTransformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().Case_CaseParameter_Delete(new IdReqRes(id), getToken(context)), listener, schedulersTransformer, false, true, "");
    }

    public void Case_Management_Edit(Context context, CaseManagementEntity params, ObservableTransformer<T, T> schedulersTransformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().Case_Management_Edit(params, getToken(context)), listener, schedulersTransformer, false, true, "");
    }

    /**
     * Deletes by id with the default flag pair. The other delete methods further down pass
     * different flags.
     */
    public void Case_Management_Delete(Context context, int id, ObservableTransformer<T, T> schedulersTransformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().Case_Management_Delete(new IdReqRes(id), getToken(context)), listener, schedulersTransformer, false, true, "");
    }

    /**
     * Detail and Case_Management_GetByID below build the same IdReqRes body and use the same
     * flags, but they call different service methods.
     */
    public void Case_Management_Detail(Context context, int id, ObservableTransformer<T, T> schedulersTransformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().Case_Management_Detail(new IdReqRes(id), getToken(context)), listener, schedulersTransformer, false, true, "");
    }

    public void Case_Management_GetByID(Context context, int id, ObservableTransformer<T, T> schedulersTransformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().Case_Management_GetByID(new IdReqRes(id), getToken(context)), listener, schedulersTransformer, false, true, "");
    }

    /**
     * The only method here that passes true for both flags; every other paged list passes false
     * then true.
     */
    public void Group_List(Context context, PageReqRes params, ObservableTransformer<T, T> schedulersTransformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().Group_List(params, getToken(context)), listener, schedulersTransformer, true, true, "");
    }

    /**
     * Paged personnel list; its flags match the usual list calls, not Group_List above.
     */
    public void Group_Personnel_List(Context context, PageReqRes params, ObservableTransformer<T, T> schedulersTransformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().Group_Personnel_List(params, getToken(context)), listener, schedulersTransformer, false, true, "");
    }

    /**
     * Group_Add and Group_Edit take the same GroupSettingEntity. BatchAdd further down uses
     * GroupAddReqRes and a different flag pair.
     */
    public void Group_Add(Context context, GroupSettingEntity params, ObservableTransformer<T, T> schedulersTransformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().Group_Add(params, getToken(context)), listener, schedulersTransformer, false, true, "");
    }

    public void Group_Edit(Context context, GroupSettingEntity params, ObservableTransformer<T, T> schedulersTransformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().Group_Edit(params, getToken(context)), listener, schedulersTransformer, false, true, "");
    }

    /**
     * Group removal by id, wrapped in IdReqRes and sent with the default flags.
     */
    public void Group_Delete(Context context, int id, ObservableTransformer<T, T> schedulersTransformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().Group_Delete(new IdReqRes(id), getToken(context)), listener, schedulersTransformer, false, true, "");
    }

    /**
     * The method name differs from the service call, which is Dictionary_List. Likewise
     * GetDictionaryAdd, Edit, Delete and Detail below call Dictionary_Add, Dictionary_Edit,
     * Dictionary_Delete and Dictionary_Detail.
     */
    public void GetDictionaryList(Context context, PageReqRes params, ObservableTransformer<T, T> schedulersTransformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().Dictionary_List(params, getToken(context)), listener, schedulersTransformer, false, true, "");
    }

    /**
     * Paged dictionary list for selection, sent with the same body and flags as GetDictionaryList.
     */
    public void Dictionary_Select_List(Context context, PageReqRes params, ObservableTransformer<T, T> schedulersTransformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().Dictionary_Select_List(params, getToken(context)), listener, schedulersTransformer, false, true, "");
    }

    /**
     * Add and edit share DictionaryReqRes, while the Dictionary_Msg_* calls below use
     * DictionaryAddReqRes.
     */
    public void GetDictionaryAdd(Context context, DictionaryReqRes params, ObservableTransformer<T, T> schedulersTransformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().Dictionary_Add(params, getToken(context)), listener, schedulersTransformer, false, true, "");
    }

    public void GetDictionaryEdit(Context context, DictionaryReqRes params, ObservableTransformer<T, T> schedulersTransformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().Dictionary_Edit(params, getToken(context)), listener, schedulersTransformer, false, true, "");
    }

    /**
     * Builds IdReqRes from the int and calls Dictionary_Delete.
     */
    public void GetDictionaryDelete(Context context, int id, ObservableTransformer<T, T> schedulersTransformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().Dictionary_Delete(new IdReqRes(id), getToken(context)), listener, schedulersTransformer, false, true, "");
    }

    /**
     * Builds IdReqRes from the int and calls Dictionary_Detail.
     */
    public void GetDictionaryDetail(Context context, int id, ObservableTransformer<T, T> schedulersTransformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().Dictionary_Detail(new IdReqRes(id), getToken(context)), listener, schedulersTransformer, false, true, "");
    }


    /**
     * Wraps the type string in TypeReqRes and calls get_dict. The string is not checked here, so a
     * null or empty type is sent as the caller gave it.
     */
    public void GetDictionaryAll(Context context, String type, ObservableTransformer<T, T> schedulersTransformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().get_dict(new TypeReqRes(type), getToken(context)), listener, schedulersTransformer, false, true, "");
    }


    /**
     * Dictionary_Msg_Add and Dictionary_Msg_Edit take DictionaryAddReqRes, not the
     * DictionaryReqRes used by the GetDictionary* methods.
     */
    public void Dictionary_Msg_Add(Context context, DictionaryAddReqRes params, ObservableTransformer<T, T> schedulersTransformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().Dictionary_Msg_Add(params, getToken(context)), listener, schedulersTransformer, false, true, "");
    }

    public void Dictionary_Msg_Edit(Context context, DictionaryAddReqRes params, ObservableTransformer<T, T> schedulersTransformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().Dictionary_Msg_Edit(params, getToken(context)), listener, schedulersTransformer, false, true, "");
    }

    /**
     * Removal by id through Dictionary_Msg_Delete, with the default flags.
     */
    public void Dictionary_Msg_Delete(Context context, int id, ObservableTransformer<T, T> schedulersTransformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().Dictionary_Msg_Delete(new IdReqRes(id), getToken(context)), listener, schedulersTransformer, false, true, "");
    }

    /**
     * Attendance removal by id with the default flags; the id is wrapped like the other int-based
     * calls.
     */
    public void deleteKqList(Context context, int id, ObservableTransformer<T, T> schedulersTransformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().deleteKqList(new IdReqRes(id), getToken(context)), listener, schedulersTransformer, false, true, "");
    }


    /**
     * KqEdit and KqAdd both take a KqMessageEntity and differ only in the service method they
     * call.
     */
    public void KqEdit(Context context, KqMessageEntity params, ObservableTransformer<T, T> schedulersTransformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().KqEdit(params, getToken(context)), listener, schedulersTransformer, false, true, "");
    }

    public void KqAdd(Context context, KqMessageEntity params, ObservableTransformer<T, T> schedulersTransformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().KqAdd(params, getToken(context)), listener, schedulersTransformer, false, true, "");
    }


    /**
     * Fetches by id with the default flags. NoticeGetByID further down also fetches by id but
     * passes false for both flags.
     */
    public void GetNoticeInfo(Context context, int id, ObservableTransformer<T, T> schedulersTransformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().GetNoticeInfo(new IdReqRes(id), getToken(context)), listener, schedulersTransformer, false, true, "");
    }

    /**
     * AddNotice and EditNotice both take a MessageEntity prepared by the caller.
     */
    public void AddNotice(Context context, MessageEntity params, ObservableTransformer<T, T> schedulersTransformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().AddNotice(params, getToken(context)), listener, schedulersTransformer, false, true, "");
    }

    public void EditNotice(Context context, MessageEntity params, ObservableTransformer<T, T> schedulersTransformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().EditNotice(params, getToken(context)), listener, schedulersTransformer, false, true, "");
    }

    /**
     * Takes only an id. Any status value sent comes from the server side, since nothing but
     * IdReqRes and the token leaves here.
     */
    public void UpdateNoticeStatus(Context context, int id, ObservableTransformer<T, T> schedulersTransformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().UpdateNoticeStatus(new IdReqRes(id), getToken(context)), listener, schedulersTransformer, false, true, "");
    }

    /**
     * Id-only request with the same body and flags as UpdateNoticeStatus.
     */
    public void PushNotice(Context context, int id, ObservableTransformer<T, T> schedulersTransformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().PushNotice(new IdReqRes(id), getToken(context)), listener, schedulersTransformer, false, true, "");
    }

    /**
     * Id-only request. BgAnalysis_List and the add, edit and delete variants below go to separate
     * service methods.
     */
    public void BgAnalysis(Context context, int id, ObservableTransformer<T, T> schedulersTransformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().BgAnalysis(new IdReqRes(id), getToken(context)), listener, schedulersTransformer, false, true, "");
    }


    /**
     * The parameter named id is a QualificationRequest object, not a number, and it is passed
     * straight to the service.
     */
    public void System_Accessories(Context context, QualificationRequest id, ObservableTransformer<T, T> schedulersTransformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().System_Accessories(id, getToken(context)), listener, schedulersTransformer, false, true, "");
    }

    /**
     * System_Accessories_Add and System_Accessories_Edit take a QualificationAddRequest, which is
     * also held in a parameter named id.
     */
    public void System_Accessories_Add(Context context, QualificationAddRequest id, ObservableTransformer<T, T> schedulersTransformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().System_Accessories_Add(id, getToken(context)), listener, schedulersTransformer, false, true, "");
    }

    public void System_Accessories_Edit(Context context, QualificationAddRequest id, ObservableTransformer<T, T> schedulersTransformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().System_Accessories_Edit(id, getToken(context)), listener, schedulersTransformer, false, true, "");
    }

    /**
     * Unlike the other delete methods, it receives a prebuilt IdRes from the caller instead of an
     * int wrapped in IdReqRes here.
     */
    public void System_Accessories_Delete(Context context, IdRes res, ObservableTransformer<T, T> schedulersTransformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().System_Accessories_Delete(res, getToken(context)), listener, schedulersTransformer, false, true, "");
    }


    /**
     * Wraps the int in IdReqRes, as the other id calls do, and calls BgAnalysis_List.
     */
    public void BgAnalysis_List(Context context, int id, ObservableTransformer<T, T> schedulersTransformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().BgAnalysis_List(new IdReqRes(id), getToken(context)), listener, schedulersTransformer, false, true, "");
    }

    /**
     * Removal by id with the default flags, unlike NoticeDelete below.
     */
    public void BgAnalysis_List_Delete(Context context, int id, ObservableTransformer<T, T> schedulersTransformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().BgAnalysis_List_Delete(new IdReqRes(id), getToken(context)), listener, schedulersTransformer, false, true, "");
    }

    /**
     * The String named id is wrapped in KeywordReqRes rather than IdReqRes, so this call's body
     * has a different shape from the int-based id calls.
     */
    public void GetBoundaryBaiDuUuid(Context context, String id, ObservableTransformer<T, T> schedulersTransformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().GetBoundaryBaiDuUuid(new KeywordReqRes(id), getToken(context)), listener, schedulersTransformer, false, true, "");
    }

    /**
     * BgAnalysis_List_Add and BgAnalysis_List_Edit take AddListReqRes, while BgAnalysis_Add and
     * BgAnalysis_Edit below take AddReqRes.
     */
    public void BgAnalysis_List_Add(Context context, AddListReqRes params, ObservableTransformer<T, T> schedulersTransformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().BgAnalysis_List_Add(params, getToken(context)), listener, schedulersTransformer, false, true, "");
    }

    public void BgAnalysis_List_Edit(Context context, AddListReqRes params, ObservableTransformer<T, T> schedulersTransformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().BgAnalysis_List_Edit(params, getToken(context)), listener, schedulersTransformer, false, true, "");
    }

    /**
     * The analysis add and edit calls take AddReqRes and use the default flags.
     */
    public void BgAnalysis_Add(Context context, AddReqRes params, ObservableTransformer<T, T> schedulersTransformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().BgAnalysis_Add(params, getToken(context)), listener, schedulersTransformer, false, true, "");
    }

    public void BgAnalysis_Edit(Context context, AddReqRes params, ObservableTransformer<T, T> schedulersTransformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().BgAnalysis_Edit(params, getToken(context)), listener, schedulersTransformer, false, true, "");
    }

    /**
     * Id-based removal with the default flags.
     */
    public void BgAnalysis_Delete(Context context, int id, ObservableTransformer<T, T> schedulersTransformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().BgAnalysis_Delete(new IdReqRes(id), getToken(context)), listener, schedulersTransformer, false, true, "");
    }

    /**
     * Passes true then false, which reverses the usual pair. ClearNoticeStatus,
     * User_Management_Delete and Report_Rules_Delete use the same pair, while Role_Delete passes
     * false for both.
     */
    public void NoticeDelete(Context context, int id, ObservableTransformer<T, T> schedulersTransformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().NoticeDelete(new IdReqRes(id), getToken(context)), listener, schedulersTransformer, true, false, "");
    }

    /**
     * Same flags as NoticeDelete, even though its body is also a plain IdReqRes.
     */
    public void ClearNoticeStatus(Context context, int id, ObservableTransformer<T, T> schedulersTransformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().ClearNoticeStatus(new IdReqRes(id), getToken(context)), listener, schedulersTransformer, true, false, "");
    }

    /**
     * Passes false for both flags. BatchAdd, User_Management_Add and Edit, Role_Delete,
     * Report_GetByID, User_GetByID, Report_Rules_Add and Edit, Role_Add and Edit, and Role_GetByID
     * use the same pair.
     */
    public void NoticeGetByID(Context context, int id, ObservableTransformer<T, T> schedulersTransformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().NoticeGetByID(new IdReqRes(id), getToken(context)), listener, schedulersTransformer, false, false, "");
    }

    /**
     * Takes GroupAddReqRes and uses false for both flags, unlike Group_Add, which uses the default
     * pair.
     */
    public void BatchAdd(Context context, GroupAddReqRes params, ObservableTransformer<T, T> schedulersTransformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().BatchAdd(params, getToken(context)), listener, schedulersTransformer, false, false, "");
    }

    /**
     * Paged report-rule list with the default flags; the add, edit and delete calls for rules
     * below use other pairs.
     */
    public void Report_Rules_List(Context context, PageReqRes pageReqRes, ObservableTransformer<T, T> schedulersTransformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().Report_Rules_List(pageReqRes, getToken(context)), listener, schedulersTransformer, false, true, "");
    }

    /**
     * Paged user list with the default flags, while its delete, add and edit calls below use other
     * pairs.
     */
    public void User_Management_List(Context context, PageReqRes params, ObservableTransformer<T, T> schedulersTransformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().User_Management_List(params, getToken(context)), listener, schedulersTransformer, false, true, "");
    }

    /**
     * Passes true then false, the same pair as NoticeDelete.
     */
    public void User_Management_Delete(Context context, int id, ObservableTransformer<T, T> schedulersTransformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().User_Management_Delete(new IdReqRes(id), getToken(context)), listener, schedulersTransformer, true, false, "");
    }

    /**
     * User_Management_Add and User_Management_Edit take a UserManagementEntity and pass false for
     * both flags.
     */
    public void User_Management_Add(Context context, UserManagementEntity params, ObservableTransformer<T, T> schedulersTransformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().User_Management_Add(params, getToken(context)), listener, schedulersTransformer, false, false, "");
    }

    public void User_Management_Edit(Context context, UserManagementEntity params, ObservableTransformer<T, T> schedulersTransformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().User_Management_Edit(params, getToken(context)), listener, schedulersTransformer, false, false, "");
    }

    /**
     * Paged role list with the default flags.
     */
    public void Role_List(Context context, PageReqRes params, ObservableTransformer<T, T> schedulersTransformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().Role_List(params, getToken(context)), listener, schedulersTransformer, false, true, "");
    }

    /**
     * Takes AttendancePageRes instead of PageReqRes, so its paging body has its own type.
     */
    public void UserKq_List(Context context, AttendancePageRes pageReqRes, ObservableTransformer<T, T> schedulersTransformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().UserKq_List(pageReqRes, getToken(context)), listener, schedulersTransformer, false, true, "");
    }

    /**
     * UserKq_List_Info and CheckExportStatisticsInfo below take the same AttendanceInfoPageRes
     * type and flags, and differ only in the service method they call.
     */
    public void UserKq_List_Info(Context context, AttendanceInfoPageRes pageReqRes, ObservableTransformer<T, T> schedulersTransformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().UserKq_List_Info(pageReqRes, getToken(context)), listener, schedulersTransformer, false, true, "");
    }
    public void CheckExportStatisticsInfo(Context context, AttendanceInfoPageRes pageReqRes, ObservableTransformer<T, T> schedulersTransformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().CheckExportStatisticsInfo(pageReqRes, getToken(context)), listener, schedulersTransformer, false, true, "");
    }
    /**
     * Passes true then false, the same pair as NoticeDelete and User_Management_Delete.
     */
    public void Report_Rules_Delete(Context context, int id, ObservableTransformer<T, T> schedulersTransformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().Report_Rules_Delete(new IdReqRes(id), getToken(context)), listener, schedulersTransformer, true, false, "");
    }

    /**
     * Unlike the other delete calls with a non-default pair, it passes false for both flags.
     */
    public void Role_Delete(Context context, int id, ObservableTransformer<T, T> schedulersTransformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().Role_Delete(new IdReqRes(id), getToken(context)), listener, schedulersTransformer, false, false, "");
    }

    /**
     * Report_GetByID and User_GetByID below each wrap the id in IdReqRes and pass false for both
     * flags.
     */
    public void Report_GetByID(Context context, int id, ObservableTransformer<T, T> schedulersTransformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().Report_GetByID(new IdReqRes(id), getToken(context)), listener, schedulersTransformer, false, false, "");
    }

    public void User_GetByID(Context context, int id, ObservableTransformer<T, T> schedulersTransformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().User_GetByID(new IdReqRes(id), getToken(context)), listener, schedulersTransformer, false, false, "");
    }

    /**
     * Report_Rules_Add and Report_Rules_Edit take the same ReportRulesEntity and pass false for
     * both flags.
     */
    public void Report_Rules_Add(Context context, ReportRulesEntity reportRulesEntity, ObservableTransformer<T, T> schedulersTransformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().Report_Rules_Add(reportRulesEntity, getToken(context)), listener, schedulersTransformer, false, false, "");
    }

    public void Report_Rules_Edit(Context context, ReportRulesEntity reportRulesEntity, ObservableTransformer<T, T> schedulersTransformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().Report_Rules_Edit(reportRulesEntity, getToken(context)), listener, schedulersTransformer, false, false, "");
    }

    /**
     * Role_Add and Role_Edit hold a RoleAuthorizationEntity in a parameter named
     * reportRulesEntity; its value is sent to the role endpoints.
     */
    public void Role_Add(Context context, RoleAuthorizationEntity reportRulesEntity, ObservableTransformer<T, T> schedulersTransformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().Role_Add(reportRulesEntity, getToken(context)), listener, schedulersTransformer, false, false, "");
    }

    public void Role_Edit(Context context, RoleAuthorizationEntity reportRulesEntity, ObservableTransformer<T, T> schedulersTransformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().Role_Edit(reportRulesEntity, getToken(context)), listener, schedulersTransformer, false, false, "");
    }

    /**
     * Id lookup with false for both flags, the same as Report_GetByID and User_GetByID.
     */
    public void Role_GetByID(Context context, int id, ObservableTransformer<T, T> schedulersTransformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().Role_GetByID(new IdReqRes(id), getToken(context)), listener, schedulersTransformer, false, false, "");
    }
}
