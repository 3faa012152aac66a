/*
 * Data holder pairing an int id, a dict_label text and a checked flag with a list of
 * BaiDuMapSearchInfoReqRes entries. Each field is read and written through a getter and setter,
 * with no checks.
 */
package com.welnerix.appraisal_assistant.request;

import java.util.List;

public class SysDictDataMapSearchReqRes {

    private int id;
    private String dict_label;
    private boolean checked;
    /**
     * Null until setMapSearchList is called; the getter returns the same list reference, so
     * changes made through it show up in this object.
     */
    private List<BaiDuMapSearchInfoReqRes> mapSearchList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDict_label() {
        return dict_label;
    }

    public void setDict_label(String dict_label) {
        this.dict_label = dict_label;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public List<BaiDuMapSearchInfoReqRes> getMapSearchList() {
        return mapSearchList;
    }

    public void setMapSearchList(List<BaiDuMapSearchInfoReqRes> mapSearchList) {
        this.mapSearchList = mapSearchList;
    }

}
