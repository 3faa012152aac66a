/*
 * Carries one field-configuration record: a key, a display title, an alternative text, visibility
 * and deletion flags, a dictionary id and creation audit data. The constructor fills only key,
 * title and alternative; everything else is set afterwards through setters that do no checking.
 */
package com.welnerix.appraisal_assistant.main.survey.entity;

public class sys_field_configEntity  {
    /**
     * Declaring this as the only constructor removes Java's implicit no-argument one, so every
     * instance starts with these three values; id and dict_data_id start at 0, the flags at false
     * and the creation fields at null.
     */
    public sys_field_configEntity(String field_key, String field_title, String alternative){
        this.field_key = field_key;
        this.field_title = field_title;
        this.alternative = alternative;
    }

    private String create_by;

    public String getCreate_by() {
        return create_by;
    }

    public void setCreate_by(String create_by) {
        this.create_by = create_by;
    }

    private String create_time;

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    private boolean del_flag;

    public boolean isDel_flag() {
        return del_flag;
    }

    public void setDel_flag(boolean del_flag) {
        this.del_flag = del_flag;
    }

    private int dict_data_id;

    public int getDict_data_id() {
        return dict_data_id;
    }

    public void setDict_data_id(int dict_data_id) {
        this.dict_data_id = dict_data_id;
    }

    private String field_key;

    public String getField_key() {
        return field_key;
    }

    public void setField_key(String field_key) {
        this.field_key = field_key;
    }

    private String field_title;

    public String getField_title() {
        return field_title;
    }

    public void setField_title(String field_title) {
        this.field_title = field_title;
    }

    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    private boolean is_visible;

    /**
     * The field is a primitive boolean, so a record that was never set visible reads false, and
     * false cannot be told apart from unset.
     */
    public boolean isIs_visible() {
        return is_visible;
    }

    public void setIs_visible(boolean is_visible) {
        this.is_visible = is_visible;
    }

    private String alternative;

    public String getAlternative() {
        return alternative;
    }

    public void setAlternative(String alternative) {
        this.alternative = alternative;
    }


}
