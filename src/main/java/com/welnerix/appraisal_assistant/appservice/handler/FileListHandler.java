/*
 * Builds a JSON listing of the shared directory's entries, newest first. It sorts the entries by
 * modification time and formats each size as B, KB or MB. The resulting MyFile list is wrapped
 * with a status flag and two messages in a JsonResponse, which Gson serializes. A null listing,
 * from a missing or unreadable directory, gives a false flag and an error text. An empty directory
 * gives true, no files and a status text.
 */
package com.welnerix.appraisal_assistant.appservice.handler;

import android.util.Log;

import com.google.gson.Gson;
import com.welnerix.appraisal_assistant.appservice.data.JsonResponse;
import com.welnerix.appraisal_assistant.appservice.data.MyFile;
import com.welnerix.appraisal_assistant.utils.FileUtils;
import com.yanzhenjie.andserver.RequestHandler;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.apache.httpcore.HttpException;
import org.apache.httpcore.HttpRequest;
import org.apache.httpcore.HttpResponse;
import org.apache.httpcore.entity.StringEntity;
import org.apache.httpcore.protocol.HttpContext;

public class FileListHandler implements RequestHandler {

    @Override
    public void handle(HttpRequest request, HttpResponse response, HttpContext context) throws HttpException, IOException {

        List<MyFile> files = new ArrayList<>();
        String errorText = "";
        String statusText = "";
        // Sent to the client as the success flag; it is false only when the directory cannot be
        // listed.
        boolean deleteStatus;

        //获取目录下所有文件
        File realFile = new File(FileUtils.fileDirectory);
        File[] subFiles = realFile.listFiles();
        if (subFiles == null){
            errorText = "无法获取服务器中的文件，请确认服务器已经授予读写权限！";
            deleteStatus = false;
        }
        else if (subFiles.length != 0){
            deleteStatus = true;

            //按时间降序排列File数组
            Arrays.sort(subFiles, new Comparator<File>() {
                public int compare(File o1, File o2) {
                    // The sign of the difference decides the order, so the later timestamp sorts
                    // first: times 200 and 100 give a diff of 100, return -1, and the 200 entry
                    // comes first.
                    long diff = o1.lastModified() - o2.lastModified();
                    if (diff > 0) {
                        return -1;
                    } else if (diff == 0) {
                        return 0;
                    } else {
                        return 1;
                    }
                }

                @Override
                public boolean equals(Object obj) {
                    return true;
                }
            });


            //遍历数组组装文件列表
            int j = 0;
            for(int i=0;i<subFiles.length;i++){
                File file1 = subFiles[i];
                String fileName = file1.getName();
                // The whole-kilobyte count picks the unit, and the printed value uses the exact
                // length. 3,145,728 bytes is 3072 KB, so it shows as 3.0MB. 1536 bytes is 1 KB and
                // more than 1024 bytes, so it shows as 1.5KB. Exactly 1024 bytes fails the second
                // test and shows as 1024.0B.
                long fileKbSize = file1.length()/1024;
                String fileSize;
                if (fileKbSize >= 1024){
                    double sMbSize = file1.length()/1024.0/1024.0;
                    // Rounding to two places and parsing back to double drops trailing zeros, so
                    // 2.50 prints as "2.5MB" and a whole number keeps one ".0".
                    fileSize = Double.parseDouble(String.format(Locale.US,"%.2f",sMbSize))+"MB";
                }else if ( (fileKbSize < 1024) & (file1.length() > 1024) ){
                    double sKbSize = file1.length()/1024.0;
                    fileSize = Double.parseDouble(String.format(Locale.US,"%.2f",sKbSize))+"KB";
                }else {
                    double sBSize = file1.length()/1.0;
                    fileSize = Double.parseDouble(String.format(Locale.US,"%.2f",sBSize))+"B";
                }

                boolean isDir = file1.isDirectory();
                // j is the 1-based position in the sorted order and is passed to each MyFile.
                j = j + 1;
                files.add(new MyFile(fileName,fileSize,isDir,j));
                Log.d("list_length",file1.length()+"");
            }
        }
        else {
            deleteStatus = true;
            statusText = "服务器“"+FileUtils.fileDirectory+"”目录下没有任何文件或目录。";
        }

        JsonResponse jsonResponse = new JsonResponse(deleteStatus,errorText,statusText,files);
        String fileJson = new Gson().toJson(jsonResponse);
        Log.d("file_download",fileJson+"--");
        StringEntity demoFileEntity = new StringEntity(fileJson,"utf-8");
        response.setEntity(demoFileEntity);
        response.setHeader("Content-Type", "application/json;charset=utf-8");
    }
}
