/*
 * Wraps the file transfer API calls for multi-file and single-file uploads, MD5 checks, download
 * checks and downloads, and attachment change, delete and list. Each method builds the service
 * call with the token from getToken(context) and passes it to the inherited subscribe with a flag
 * pair and a text of its own. Uploads and MD5 checks use (true, true) with an uploading text. Most
 * other calls use (false, true) with a downloading or submitting text. The class keeps no state,
 * and every outcome is delivered through the caller's listener.
 */
package com.welnerix.appraisal_assistant.model;

import android.content.Context;

import com.welnerix.appraisal_assistant.api.Api;
import com.welnerix.appraisal_assistant.base.BaseModel;
import com.welnerix.appraisal_assistant.base.ObserverResponseListener;
import com.welnerix.appraisal_assistant.entitys.NewProjectAttachmentEntity;
import com.welnerix.appraisal_assistant.request.AllFileUploadReq;
import com.welnerix.appraisal_assistant.request.FileCheckReq;
import com.welnerix.appraisal_assistant.request.FileDownloadReq;
import com.welnerix.appraisal_assistant.request.FileUploadReq;
import com.welnerix.appraisal_assistant.request.IdReqRes;

import io.reactivex.ObservableTransformer;

import java.util.List;

/**
 * @名称：UploadModel
 * @描述：上传文件模块
 */
public class UploadModel<T> extends BaseModel {
    /**
     * 上传多个文件
     *
     * @param context
     * @param fileList
     * @param transformer
     * @param listener
     */
    public void upload_multifile(Context context, List<FileUploadReq> fileList, ObservableTransformer<T, T> transformer,
                                 ObserverResponseListener listener) {
        // The whole list of FileUploadReq items goes out as one request, so one listener callback
        // covers all the files. The flags (true, true) and the uploading text match the other
        // upload calls.
        subscribe(context, Api.getApiService().upload_multifile(fileList, getToken(context)), listener, transformer,
                true, true, "正在上传文件...");
    }

    /**
     * 检查文件md5
     *
     * @param context
     * @param md5
     * @param req
     * @param transformer
     * @param listener
     */
    public void CheckFileMD5(Context context, String md5, FileCheckReq req, ObservableTransformer<T, T> transformer,
                             ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().CheckFileMD5(req, getToken(context)), listener, transformer,
                true, true, "正在上传文件...");
    }

    /**
     * 检查文件md5
     *
     * @param context
     * @param req
     * @param transformer
     * @param listener
     */
    public void CheckFileMD5(Context context, FileCheckReq req, ObservableTransformer<T, T> transformer,
                             ObserverResponseListener listener) {
        // Only the FileCheckReq is sent. The checksum and file details must already be set inside
        // it by the caller.
        subscribe(context, Api.getApiService().CheckFileMD5(req, getToken(context)), listener, transformer,
                true, true, "正在上传文件...");
    }

    /**
     * 下载项目文件 - 校验
     *
     * @param context
     * @param req
     * @param transformer
     * @param listener
     */
    public void is_download_project_file(Context context, FileDownloadReq req, ObservableTransformer<T, T> transformer,
                                         ObserverResponseListener listener) {
        // This check call shares the (false, true) flags and the downloading text with
        // downloadFile. It takes the same FileDownloadReq type, so one request object can serve
        // both calls.
        subscribe(context, Api.getApiService().is_download_project_file(req, getToken(context)), listener, transformer,
                false, true, "正在下载文件...");
    }

    /**
     * 上传项目文件
     *
     * @param context
     * @param fileList
     * @param transformer
     * @param listener
     */
    public void upload_project_file(Context context, FileUploadReq fileList, ObservableTransformer<T, T> transformer,
                                    ObserverResponseListener listener) {
        // Takes a single FileUploadReq despite the parameter name fileList. It differs from
        // upload_multifile, which sends a list.
        subscribe(context, Api.getApiService().upload_project_file(fileList, getToken(context)), listener, transformer,
                true, true, "正在上传文件...");
    }


    /**
     * 下载文件
     *
     * @param context
     * @param downloadReq
     * @param transformer
     * @param listener
     */
    public void downloadFile(Context context, FileDownloadReq downloadReq, ObservableTransformer<T, T> transformer,
                             ObserverResponseListener listener) {
        // The FileDownloadReq is forwarded unchanged. Whatever the service returns is passed to
        // the listener through the caller's transformer.
        subscribe(context, Api.getApiService().downloadFile(downloadReq, getToken(context)), listener, transformer,
                false, true, "正在下载文件...");
    }

    /**
     * 上传文件
     *
     * @param context
     * @param entity
     * @param transformer
     * @param listener
     */
    public void uploadFile(Context context, NewProjectAttachmentEntity entity, ObservableTransformer<T, T> transformer,
                           ObserverResponseListener listener) {
        // This method differs from UploadFile below only by the case of its first letter. It takes
        // a NewProjectAttachmentEntity, uses the flags (false, true) and passes the same text as
        // the download calls.
        subscribe(context, Api.getApiService().uploadFile(entity, getToken(context)), listener, transformer,
                false, true, "正在下载文件...");
    }

    /**
     * 上传文件
     *
     * @param context
     * @param req
     * @param transformer
     * @param listener
     */
    public void UploadFile(Context context, AllFileUploadReq req, ObservableTransformer<T, T> transformer,
                           ObserverResponseListener listener) {
        // The upper-case variant sends an AllFileUploadReq with the (true, true) upload flags and
        // the uploading text. Be careful to pick the right one of the two names when calling.
        subscribe(context, Api.getApiService().UploadFile(req, getToken(context)), listener, transformer,
                true, true, "正在上传文件...");
    }

    /**
     * 更改附件
     *
     * @param context
     * @param entity
     * @param transformer
     * @param listener
     */
    public void changeFile(Context context, NewProjectAttachmentEntity entity, ObservableTransformer<T, T> transformer,
                           ObserverResponseListener listener) {
        // Uses the same NewProjectAttachmentEntity type and the same subscribe arguments as
        // uploadFile, but targets the changeFile service method.
        subscribe(context, Api.getApiService().changeFile(entity, getToken(context)), listener, transformer,
                false, true, "正在下载文件...");
    }

    /**
     * 删除附件
     *
     * @param context
     * @param id
     * @param transformer
     * @param listener
     */
    public void deleteFile(Context context, int id, ObservableTransformer<T, T> transformer,
                           ObserverResponseListener listener) {
        // The attachment id is wrapped in an IdReqRes and paired with the submitting text, the
        // same text getFileList passes.
        subscribe(context, Api.getApiService().deleteFile(new IdReqRes(id), getToken(context)), listener, transformer,
                false, true, "正在提交...");
    }

    /**
     * 根据Id获取附件列表
     *
     * @param context
     * @param id
     * @param transformer
     * @param listener
     */
    public void getFileList(Context context, int id, ObservableTransformer<T, T> transformer,
                            ObserverResponseListener listener) {
        // The int id is wrapped in an IdReqRes. The attachment list arrives through the listener,
        // not as a return value.
        subscribe(context, Api.getApiService().getFileList(new IdReqRes(id), getToken(context)), listener, transformer,
                false, true, "正在提交...");
    }
}
