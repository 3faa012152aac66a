package com.welnerix.appraisal_assistant.main.survey.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One configured row of the rights (权益状况) section of a survey: key names the survey field,
 * type the input kind, list_class its options.
 */
public class QyzkEntity implements Serializable {
    private String key;
    private String dict_label;
    private String type;
    private List<String> list_class;
    private boolean is_default;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getDict_label() {
        return dict_label;
    }

    public void setDict_label(String dict_label) {
        this.dict_label = dict_label;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<String> getList_class() {
        return list_class;
    }

    public void setList_class(List<String> list_class) {
        this.list_class = list_class;
    }

    public boolean isIs_default() {
        return is_default;
    }

    public void setIs_default(boolean is_default) {
        this.is_default = is_default;
    }
}
