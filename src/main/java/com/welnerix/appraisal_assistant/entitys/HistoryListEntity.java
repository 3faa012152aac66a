/*
 * Wraps a reply with an error code, an error description and a list of HistoryEntity items.
 */
package com.welnerix.appraisal_assistant.entitys;

import java.util.List;

public class HistoryListEntity {

    /**
     * A plain int, so it reads 0 when never set; nothing here says which codes mean success.
     */
    private int errcode;
    private String errdesc;
    private List<HistoryEntity> data;

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public String getErrdesc() {
        return errdesc;
    }

    public void setErrdesc(String errdesc) {
        this.errdesc = errdesc;
    }

    public List<HistoryEntity> getData() {
        return data;
    }

    public void setData(List<HistoryEntity> data) {
        this.data = data;
    }

}
