package com.welnerix.appraisal_assistant.main.project.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One configurable form field. ui_type picks the editor (shuru, danxuan, date, bool, uneditable,
 * ...), label is the caption and value the entered value (for the office and salary forms, the key
 * of the value in the record). list_class is the option text joined with "|", classList the same
 * options as a list, is_default marks a required field. field_type 1 marks a rights (权益) field
 * of an appraisal object, other types location (区位) or physical (实物) fields.
 */
public class BaseFieldEntity implements Serializable {

    /** The field's key on the server, kept so that the field can be saved back. */
    private String field;
    private String ui_type;
    private String label;
    private String value;
    private String list_class;
    private List<String> classList;
    private int field_type;
    private int project_object_id;
    private boolean is_default;

    public BaseFieldEntity(String ui_type, String value, String label) {
        this.ui_type = ui_type;
        this.value = value;
        this.label = label;
    }

    public String getField() {
        return field;
    }

    public String getUi_type() {
        return ui_type;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getList_class() {
        return list_class;
    }

    public List<String> getClassList() {
        return classList;
    }

    public int getField_type() {
        return field_type;
    }

    public int getProject_object_id() {
        return project_object_id;
    }

    public boolean isIs_default() {
        return is_default;
    }
}
