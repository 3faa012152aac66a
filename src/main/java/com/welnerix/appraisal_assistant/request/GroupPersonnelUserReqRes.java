/*
 * Bundles three int keys, project_id, group_type and dict_data_id, into one mutable bean for a
 * single request.
 */
package com.welnerix.appraisal_assistant.request;

public class GroupPersonnelUserReqRes {

    /**
     * All three are primitives, so an omitted key reads as 0 rather than null.
     */
    private int project_id;
    private int group_type;
    private int dict_data_id;

    public int getProject_id() {
        return project_id;
    }

    public void setProject_id(int project_id) {
        this.project_id = project_id;
    }

    public int getGroup_type() {
        return group_type;
    }

    public void setGroup_type(int group_type) {
        this.group_type = group_type;
    }

    public int getDict_data_id() {
        return dict_data_id;
    }

    public void setDict_data_id(int dict_data_id) {
        this.dict_data_id = dict_data_id;
    }

}
