/*
 * Wraps a list of BaseFieldEntity in one mutable Fields property, returning the same reference it
 * was given.
 */
package com.welnerix.appraisal_assistant.main.project.entity;

import java.util.List;

public class ObjectFieldRes {

    private List<BaseFieldEntity> Fields;

    public List<BaseFieldEntity> getFields() {
        return Fields;
    }

    public void setFields(List<BaseFieldEntity> Fields) {
        this.Fields = Fields;
    }
}
