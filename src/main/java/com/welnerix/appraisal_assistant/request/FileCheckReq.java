/*
 * Carries a list of MD5 strings for a file check; the setter stores the caller's list reference
 * and the getter returns that same list, so they share it.
 */
package com.welnerix.appraisal_assistant.request;

import java.util.List;

public class FileCheckReq {
    private List<String> MultiFileMD5;

    public List<String> getMultiFileMD5() {
        return MultiFileMD5;
    }

    public void setMultiFileMD5(List<String> multiFileMD5) {
        MultiFileMD5 = multiFileMD5;
    }
}
