package com.welnerix.appraisal_assistant.weight.listDailog;

import com.welnerix.appraisal_assistant.main.survey.entity.biz_survey_imageEntity;

import java.io.Serializable;
import java.util.List;

/**
 * One entry of the app's pick lists and dialogs: an id (a string key, or an int item_id for
 * numeric keys, an icon resource, a group sort), the text shown, the selected state, and the
 * extra values some lists carry (remark, code, a person's work number, head portrait and sex, an
 * appraiser's certificate file, a group's images).
 */
public class ListItem implements Serializable {

    private String id;
    private int item_id;
    private String name;
    private boolean selected;
    private boolean press;
    private String remark;
    private String code;
    private String file_name;
    private String file_no;
    private int pg_type_id;
    private String work_no;
    private String user_head;
    private String sex;
    private List<biz_survey_imageEntity> imageList;

    public ListItem(String id) {
        this.id = id;
    }

    public ListItem(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public ListItem(String id, String name, boolean selected) {
        this.id = id;
        this.name = name;
        this.selected = selected;
    }

    /**
     * A file to upload: its extension as id, its name and its MD5 or content as code.
     * Also an evaluation object: its id, its label and its purpose as code.
     */
    public ListItem(String id, String name, String code) {
        this.id = id;
        this.name = name;
        this.code = code;
    }

    public ListItem(String id, String name, String remark, boolean selected) {
        this.id = id;
        this.name = name;
        this.remark = remark;
        this.selected = selected;
    }

    public ListItem(String id, String name, boolean selected, String remark) {
        this.id = id;
        this.name = name;
        this.selected = selected;
        this.remark = remark;
    }

    /**
     * An appraiser: user id, "估价师:name", "注册号:number" as remark, certificate file name and
     * number.
     */
    public ListItem(String id, String name, String remark, String file_name, String file_no) {
        this.id = id;
        this.name = name;
        this.remark = remark;
        this.file_name = file_name;
        this.file_no = file_no;
    }

    public ListItem(String id, String name, String remark, String file_name, String file_no, int pg_type_id) {
        this(id, name, remark, file_name, file_no);
        this.pg_type_id = pg_type_id;
    }

    public ListItem(int item_id, String name) {
        this.item_id = item_id;
        this.name = name;
    }

    public ListItem(int item_id, String name, boolean selected) {
        this.item_id = item_id;
        this.id = String.valueOf(item_id);
        this.name = name;
        this.selected = selected;
    }

    /**
     * A menu entry: its icon resource as item_id, its title and its permission key as remark.
     */
    public ListItem(int item_id, String name, String remark) {
        this.item_id = item_id;
        this.name = name;
        this.remark = remark;
    }

    /**
     * A person: user id, display name, selected state, work number, head portrait URL and sex.
     */
    public ListItem(int item_id, String name, boolean selected, String work_no, String user_head, String sex) {
        this.item_id = item_id;
        this.id = String.valueOf(item_id);
        this.name = name;
        this.selected = selected;
        this.work_no = work_no;
        this.user_head = user_head;
        this.sex = sex;
    }

    /**
     * A photo group: its group sort as item_id, its label and its images.
     */
    public ListItem(int item_id, String name, List<biz_survey_imageEntity> imageList) {
        this.item_id = item_id;
        this.name = name;
        this.imageList = imageList;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getItem_id() {
        return item_id;
    }

    public void setItem_id(int item_id) {
        this.item_id = item_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isPress() {
        return press;
    }

    public void setPress(boolean press) {
        this.press = press;
    }

    public String getRemark() {
        return remark;
    }

    public String getCode() {
        return code;
    }

    public String getFile_name() {
        return file_name;
    }

    public String getFile_no() {
        return file_no;
    }

    public int getPg_type_id() {
        return pg_type_id;
    }

    public String getWork_no() {
        return work_no;
    }

    public String getUser_head() {
        return user_head;
    }

    public String getSex() {
        return sex;
    }

    public List<biz_survey_imageEntity> getImageList() {
        return imageList;
    }

    /**
     * The wheel pickers show items through toString.
     */
    @Override
    public String toString() {
        return name;
    }
}
