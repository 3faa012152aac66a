/*
 * Accepts a multipart upload, writes every file part into the shared directory and replies with a
 * plain-text result. Commons FileUpload parses the request through a DiskFileItemFactory. That
 * factory keeps parts up to 10 MB in memory and spools larger ones to the same directory. Form
 * fields are only printed. Each file part's name must resolve inside the directory before
 * item.write runs.
 */
package com.welnerix.appraisal_assistant.appservice.handler;

import android.content.Context;

import com.welnerix.appraisal_assistant.utils.FileUtils;
import com.yanzhenjie.andserver.RequestHandler;
import com.yanzhenjie.andserver.upload.HttpFileUpload;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.httpcore.HttpException;
import org.apache.httpcore.HttpRequest;
import org.apache.httpcore.HttpResponse;
import org.apache.httpcore.entity.StringEntity;
import org.apache.httpcore.protocol.HttpContext;

public class FileUploadHandler implements RequestHandler {

    Context mContext;
    public FileUploadHandler(Context context){
        mContext = context;
    }

    @Override
    public void handle(HttpRequest request, HttpResponse response, HttpContext context) throws HttpException, IOException {
        File file = new File(FileUtils.fileDirectory);
        String status = "";
        boolean success = false;

        //建立磁盘文件项目工厂对象
        DiskFileItemFactory factory = new DiskFileItemFactory(10*1024*1024,file);

        //创建解析器对象
        HttpFileUpload fileUpload = new HttpFileUpload(factory);

        try {
            //得到所有上传的文件
            List<FileItem> fileItems = fileUpload.parseRequest(request);
            //遍历所有文件
            for(FileItem item : fileItems){
                if (item.isFormField()){
                    //获取表单内容
                    String fieldName = item.getName();
                    String fileValue = item.getString();
                    System.out.println("上送的参数名："+fieldName+",参数值："+fileValue);

                }
                else {
                    String fileFormName = item.getFieldName();
                    long fileSize = item.getSize();
                    String fileType = item.getContentType();
                    String fileName = item.getName();
                    System.out.println("上传的参数，文件大小："+fileSize+"字节,文件名："+fileName+"，类型："+fileType+"，表单名字："+fileFormName);
                    // The client-supplied name is used as given; a name such as "../a" resolves
                    // outside the base and aborts the rest of the request through the catch below.
                    File target = new File(file,fileName);
                    if (!isInsideDirectory(file, target)) {
                        throw new IOException("非法文件名：" + fileName);
                    }
                    item.write(target);
                    // Set after any successful write, so one written file is enough for the
                    // success reply even if a later part fails.
                    success = true;
                }
            }
        }
        catch (Exception e){
            e.printStackTrace();
            status = e.getMessage();
        }
        StringEntity uploadResultEntity;

        if (success){
            uploadResultEntity = new StringEntity("文件上传完成！","utf-8");
        }
        else {
            uploadResultEntity = new StringEntity("文件上传失败,服务器未接收到任何文件！错误信息："+status,"utf-8");
        }

        response.setEntity(uploadResultEntity);
        response.setHeader("Content-Type", "text/plain;charset=utf-8");
    }

    private static boolean isInsideDirectory(File base, File target) throws IOException {
        String basePath = base.getCanonicalPath();
        if (!basePath.endsWith(File.separator)) {
            basePath = basePath + File.separator;
        }
        return target.getCanonicalPath().startsWith(basePath);
    }
}
