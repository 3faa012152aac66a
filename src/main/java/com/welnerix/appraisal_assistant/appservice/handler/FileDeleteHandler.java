/*
 * Handles a POST that names one file in the shared directory and deletes it, then answers with a
 * plain-text success or failure message. The name is read from the fourth CRLF-separated line of
 * the raw body and URL-decoded. It is then checked with isInsideDirectory before File.delete is
 * attempted.
 */
package com.welnerix.appraisal_assistant.appservice.handler;

import android.util.Log;

import com.welnerix.appraisal_assistant.utils.FileUtils;
import com.yanzhenjie.andserver.RequestHandler;
import com.yanzhenjie.andserver.RequestMethod;
import com.yanzhenjie.andserver.annotation.RequestMapping;
import com.yanzhenjie.andserver.util.HttpRequestParser;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;

import org.apache.httpcore.HttpException;
import org.apache.httpcore.HttpRequest;
import org.apache.httpcore.HttpResponse;
import org.apache.httpcore.entity.StringEntity;
import org.apache.httpcore.protocol.HttpContext;

public class FileDeleteHandler implements RequestHandler {
    @Override
    @RequestMapping(method = {RequestMethod.POST})
    public void handle(HttpRequest request, HttpResponse response, HttpContext context) throws HttpException, IOException {
        //打印请求体信息
        String fleDeleteContent = HttpRequestParser.getContentFromBody(request);
        System.out.println("请求体："+fleDeleteContent);

        //文件名在请求体的第四行
        String[] bodyLines = fleDeleteContent.split("\r\n");
        // Index 3 is the fourth line, so a body with fewer than four CRLF-separated lines throws
        // ArrayIndexOutOfBoundsException before any reply is set.
        String fileName = URLDecoder.decode(bodyLines[3],"utf-8");
        String statusText;

        File file = new File(FileUtils.fileDirectory+"/"+fileName);
        Log.d("delete_path", FileUtils.fileDirectory+"/"+fileName);
        Log.d("delete_path", fileName);
        // The && short-circuits, so delete runs only for a path that resolves inside the shared
        // directory; a refused path and a failed delete give the same failure text.
        if (isInsideDirectory(new File(FileUtils.fileDirectory), file) && file.delete()){
            statusText = "删除文件“"+fileName+"”成功！";
        }
        else {
            statusText = "删除文件“"+fileName+"”失败！";
        }

        StringEntity deleteResultEntity = new StringEntity(statusText,"utf-8");
        response.setEntity(deleteResultEntity);
        response.setHeader("Content-Type", "text/plain;charset=utf-8");

    }

    /**
     * Compares canonical paths, which resolve ".." and symbolic links; the trailing separator
     * stops a sibling such as "share2" from matching a base of "share".
     */
    private static boolean isInsideDirectory(File base, File target) throws IOException {
        String basePath = base.getCanonicalPath();
        if (!basePath.endsWith(File.separator)) {
            basePath = basePath + File.separator;
        }
        return target.getCanonicalPath().startsWith(basePath);
    }
}
