/*
 * Carries the result of a file operation: a delete status flag, an error text, a status text and a
 * list of MyFile entries. The constructor sets all four at once, and each setter later overwrites
 * one of them.
 */
package com.welnerix.appraisal_assistant.appservice.data;

import java.util.List;

public class JsonResponse {

    private boolean deleteStatus;
    private String errorText;
    private String statusText;
    private List<MyFile> files;

    public JsonResponse(boolean deleteStatus, String errorText, String statusText, List<MyFile> files) {
        this.deleteStatus = deleteStatus;
        this.errorText = errorText;
        this.statusText = statusText;
        // Keeps the caller's list itself, not a copy, so later changes made to that list show
        // through getFiles.
        this.files = files;
    }

    public boolean isDeleteStatus() {
        return deleteStatus;
    }

    public void setDeleteStatus(boolean deleteStatus) {
        this.deleteStatus = deleteStatus;
    }

    public String getErrorText() {
        return errorText;
    }

    public void setErrorText(String errorText) {
        this.errorText = errorText;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public List<MyFile> getFiles() {
        return files;
    }

    public void setFiles(List<MyFile> files) {
        this.files = files;
    }

}
