/*
 * Presenter that sends department-user, notice, project-lookup and file upload/check requests
 * through several model objects. Each model call gets the Context from the constructor and
 * mView.bindLifecycle(), and each result comes back as a raw JSON string to an
 * ObserverResponseListener. The listener parses that string with Gson into a ResultEntity and
 * treats code 0 as success: it converts the payload to a typed object and calls the matching mView
 * method, and any other code shows the server message as a short toast. mView must already be
 * attached before any request method runs, because every call reads it when building the request.
 */
package com.welnerix.appraisal_assistant.main.my;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welnerix.appraisal_assistant.base.ObserverResponseListener;
import com.welnerix.appraisal_assistant.entitys.ResultEntity;
import com.welnerix.appraisal_assistant.main.management.entity.UploadMd5Entity;
import com.welnerix.appraisal_assistant.main.my.entity.MessageEntity;
import com.welnerix.appraisal_assistant.main.survey.entity.SurveySearchEntity;
import com.welnerix.appraisal_assistant.model.NoticeModel;
import com.welnerix.appraisal_assistant.model.OfficeModel;
import com.welnerix.appraisal_assistant.model.ProjectModel;
import com.welnerix.appraisal_assistant.model.UploadModel;
import com.welnerix.appraisal_assistant.request.AllFileUploadReq;
import com.welnerix.appraisal_assistant.request.DeptReq;
import com.welnerix.appraisal_assistant.request.DeptUserRes;
import com.welnerix.appraisal_assistant.request.FileCheckReq;
import com.welnerix.appraisal_assistant.request.IdReqRes;
import com.welnerix.appraisal_assistant.request.PageReqRes;
import com.welnerix.appraisal_assistant.utils.ToastUtil;

import java.util.List;

public class MessageListPresenter extends MessageListContract.Presenter{

    /**
     * Model instances are created once per presenter and reused for every request; model and
     * noticeModel are separate NoticeModel instances, each used by different methods.
     */
    private ProjectModel models = new ProjectModel();
    private NoticeModel model=new NoticeModel();
    private OfficeModel officeModel = new OfficeModel();
    private NoticeModel noticeModel=new NoticeModel();
    private UploadModel uploadModel=new UploadModel();
    /**
     * Stored only to be passed to each model call; the presenter keeps it for its whole lifetime.
     */
    private Context context;

    public MessageListPresenter(Context context){
        this.context=context;

    }
    @Override
    public void dept_user_list(DeptReq req) {
        // Parses the whole response in one step with a generic TypeToken, unlike the other
        // methods, which parse twice. The list type then survives erasure and mView receives
        // List<DeptUserRes> directly.
        officeModel.dept_user_list(context, req, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String message) {
                Gson gson=new Gson();
                ResultEntity<List<DeptUserRes>> entityList= gson.fromJson(message,new TypeToken<ResultEntity<List<DeptUserRes>>>(){}.getType());
                if(entityList.getCode()==0){
                    mView.dept_user_list(entityList.getData());
                }else{
                    // A network or parse failure reaches onError, which is empty here, so the view
                    // gets neither data nor a toast.
                    ToastUtil.showShortToast(entityList.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void GetNoticeList(PageReqRes data) {
        model.GetNoticeList(context, data, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String message) {
                Gson gson=new Gson();
                // First pass reads only the envelope (code, message, count) as a raw ResultEntity
                // so the success check can run before the payload type is known.
                ResultEntity entity = gson.fromJson(message,ResultEntity.class);
                if(entity.getCode()==0){
                    // Second pass re-parses the string returned by the inherited getData(message)
                    // as a list of MessageEntity. The envelope's count goes along with it, so the
                    // view can track paging totals separately from the page it receives.
                    List<MessageEntity> entityList= gson.fromJson(getData(message),new TypeToken<List<MessageEntity>>(){}.getType());
                    mView.GetNoticeList(entityList,entity.getCount());
                }else{
                    ToastUtil.showShortToast(entity.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Among the list calls, only this one reports transport errors to the view, using
                // the fixed code 1, so the screen can leave its loading state.
                mView.getError(1);
            }
        });
    }

    @Override
    public void UpdateNoticeStatus(int id) {
        model.UpdateNoticeStatus(context, id, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String message) {
                Gson gson=new Gson();
                ResultEntity entity = gson.fromJson(message,ResultEntity.class);
                if(entity.getCode()==0){
                    mView.UpdateNoticeStatus();
                }else{
                    ToastUtil.showShortToast(entity.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void getNoticeByGetByID(int id) {
        model.NoticeGetByID(context, id, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String message) {
                Gson gson=new Gson();
                ResultEntity entity = gson.fromJson(message,ResultEntity.class);
                if(entity.getCode()==0){
                    // On success the payload is parsed as a single MessageEntity, not a list.
                    mView.getNoticeByGetByID_ok(gson.fromJson(getData(message),MessageEntity.class));
                }else{
                    // Server failures and transport failures (below) both go to the same error
                    // callback rather than to a toast, so the view decides how to show them.
                    mView.getNoticeByGetByID_error(entity.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.getNoticeByGetByID_error(e.getMessage());
            }
        });
    }

    @Override
    public void deleteById(int id) {
        noticeModel.NoticeDelete(context, id, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String message) {
                Gson gson=new Gson();
                ResultEntity entity = gson.fromJson(message,ResultEntity.class);
                if(entity.getCode()==0){
                    mView.deleteByIdOk();
                }else{
                    ToastUtil.showShortToast(entity.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }
    @Override
    public void pushById(int id) {
        noticeModel.PushNotice(context, id, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String message) {
                Gson gson=new Gson();
                ResultEntity entity = gson.fromJson(message,ResultEntity.class);
                // Success here needs two checks: code 0 and a non-null data field. With code 0 but
                // null data, the view receives the fixed literal in place of the server message,
                // still through pushByIdOk.
                if(entity.getCode()==0){
                    if(entity.getData()==null){
                        mView.pushByIdOk("推送失败");
                    }else{
                        mView.pushByIdOk(entity.getMessage());
                    }
                }else{
                    ToastUtil.showShortToast(entity.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Unlike most methods here, a transport error in a push is shown to the user as a
                // toast of the exception message.
                ToastUtil.showShortToast(e.getMessage());
            }
        });
    }
    @Override
    public void clearById(int id) {
        noticeModel.ClearNoticeStatus(context, id, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String message) {
                Gson gson=new Gson();
                ResultEntity entity = gson.fromJson(message,ResultEntity.class);
                if(entity.getCode()==0){
                    mView.clearByIdOk();
                }else{
                    ToastUtil.showShortToast(entity.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void get_by_id(IdReqRes data) {
        models.get_by_id(context, data, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String message) {
                Gson gson=new Gson();
                ResultEntity entity = gson.fromJson(message,ResultEntity.class);
                if(entity.getCode()==0){
                    // The payload is parsed as one SurveySearchEntity via a TypeToken; for a
                    // non-generic class this gives the same result as passing the class directly.
                    SurveySearchEntity entitys= gson.fromJson(getData(message),new TypeToken<SurveySearchEntity>(){}.getType());
                    mView.get_by_id(entitys);
                }else{
                    ToastUtil.showShortToast(entity.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }
    @Override
    public void edit_notice(MessageEntity data) {
        model.EditNotice(context, data, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String message) {
                Gson gson=new Gson();
                ResultEntity entity = gson.fromJson(message,ResultEntity.class);
                if(entity.getCode()==0){
                    mView.edit_notice();
                }else{
                    ToastUtil.showShortToast(entity.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void upload(AllFileUploadReq req) {
        uploadModel.UploadFile(context, req, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String message) {
                Gson gson=new Gson();
                ResultEntity entity = gson.fromJson(message,ResultEntity.class);
                if(entity.getCode()==0){
                    // The upload response is parsed as a list of DataDTO entries, one per uploaded
                    // file as far as this code shows, and handed to upload_ok.
                    List<UploadMd5Entity.DataDTO> entitys= gson.fromJson(getData(message),new TypeToken<List<UploadMd5Entity.DataDTO>>(){}.getType());
                    mView.upload_ok(entitys);
                }else{
                    ToastUtil.showShortToast(entity.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void CheckFileMD5(FileCheckReq data) {
        // Sends the MD5 check request and routes the parsed DataDTO list to get_md5.
        uploadModel.CheckFileMD5(context, data, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String message) {
                Gson gson=new Gson();
                ResultEntity entity = gson.fromJson(message,ResultEntity.class);
                if(entity.getCode()==0){
                    List<UploadMd5Entity.DataDTO> entitys= gson.fromJson(getData(message),new TypeToken<List<UploadMd5Entity.DataDTO>>(){}.getType());
                    mView.get_md5(entitys);
                }else{
                    ToastUtil.showShortToast(entity.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void CheckFile(FileCheckReq data) {
        // Uses the same CheckFileMD5 model call and the same parsing as the method above. Only the
        // view callback differs (checkFilSuccess), so callers choose which view reaction they want
        // by choosing the method.
        uploadModel.CheckFileMD5(context, data, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String message) {
                Gson gson=new Gson();
                ResultEntity entity = gson.fromJson(message,ResultEntity.class);
                if(entity.getCode()==0){
                    List<UploadMd5Entity.DataDTO> entitys= gson.fromJson(getData(message),new TypeToken<List<UploadMd5Entity.DataDTO>>(){}.getType());
                    mView.checkFilSuccess(entitys);
                }else{
                    ToastUtil.showShortToast(entity.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }
}
