/*
 * Serves one file from the shared directory as an attachment for a GET whose URI is the handler
 * path followed by the encoded file name. The name is cut from the URI, decoded and confined to
 * the directory. The file is then streamed as a FileEntity with a Content-Disposition header.
 */
package com.welnerix.appraisal_assistant.appservice.handler;

import android.util.Log;

import com.welnerix.appraisal_assistant.utils.FileUtils;
import com.yanzhenjie.andserver.RequestHandler;
import com.yanzhenjie.andserver.RequestMethod;
import com.yanzhenjie.andserver.annotation.RequestMapping;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.net.URLEncoder;

import org.apache.httpcore.HttpException;
import org.apache.httpcore.HttpRequest;
import org.apache.httpcore.HttpResponse;
import org.apache.httpcore.entity.FileEntity;
import org.apache.httpcore.protocol.HttpContext;

public class FileDownloadHandler implements RequestHandler {
    @Override
    @RequestMapping(method = {RequestMethod.GET})
    public void handle(HttpRequest request, HttpResponse response, HttpContext context) throws HttpException, IOException {

        //要下载的文件名
        String requestUrl = request.getRequestLine().getUri(); //带参数的请求路径
        // Drops the first 10 characters, the length of "/download/"; for "/download/a%20b.txt"
        // this leaves "a%20b.txt", which decodes to "a b.txt".
        String fileNameNoParam = requestUrl.substring(10,requestUrl.length()); //去掉路径前10个字符
        String downloadFilename = URLDecoder.decode(fileNameNoParam,"utf-8"); //解码

        //获取要下载的文件
        File downloadFile = new File(FileUtils.fileDirectory+"/"+downloadFilename);
        // A name that resolves outside the shared directory, such as "../x", gets status 403 with
        // no body.
        if (!isInsideDirectory(new File(FileUtils.fileDirectory), downloadFile)) {
            response.setStatusCode(403);
            return;
        }
        FileEntity downloadFileEntity = new FileEntity(downloadFile);
        // URLEncoder writes a space as "+" and leaves "*" as is, so both are replaced to give the
        // percent-encoding the RFC 5987 filename* form uses; "a b.txt" becomes "a%20b.txt".
        String encodedFilename = URLEncoder.encode(downloadFilename,"utf-8").replace("+","%20").replace("*","%2A");
        response.setHeader("Content-Disposition","attachment;filename=\""+encodedFilename+"\";filename*=UTF-8''"+encodedFilename);
        response.setEntity(downloadFileEntity);
        Log.d("请求的URI是：",requestUrl);
        Log.d("文件名是：",fileNameNoParam);
        Log.d("解码后的文件名：",downloadFilename);
    }

    /**
     * The base gets a trailing separator so that only real descendants of the canonical directory
     * path match.
     */
    private static boolean isInsideDirectory(File base, File target) throws IOException {
        String basePath = base.getCanonicalPath();
        if (!basePath.endsWith(File.separator)) {
            basePath = basePath + File.separator;
        }
        return target.getCanonicalPath().startsWith(basePath);
    }
}
