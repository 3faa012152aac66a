/*
 * Holds the starting data for a form: a list of BaseFieldEntity fields plus default approve and cc
 * user lists. Each getter returns its list as stored, without copying, and each list is null until
 * set.
 */
package com.welnerix.appraisal_assistant.entitys;

import java.util.List;
import com.welnerix.appraisal_assistant.main.project.entity.BaseFieldEntity;
import com.welnerix.appraisal_assistant.request.DeptUserRes;

public class InitializationEntity {

    private List<BaseFieldEntity> basic_information;
    /**
     * Each of these is a list of lists, so users come in groups; both the outer and the inner
     * lists may be null.
     */
    private List<List<DeptUserRes>> default_approve_user_list;
    private List<List<DeptUserRes>> default_cc_user_list;

    public List<BaseFieldEntity> getBasic_information() {
        return basic_information;
    }

    public void setBasic_information(List<BaseFieldEntity> basic_information) {
        this.basic_information = basic_information;
    }

    public List<List<DeptUserRes>> getDefault_approve_user_list() {
        return default_approve_user_list;
    }

    public void setDefault_approve_user_list(List<List<DeptUserRes>> default_approve_user_list) {
        this.default_approve_user_list = default_approve_user_list;
    }

    public List<List<DeptUserRes>> getDefault_cc_user_list() {
        return default_cc_user_list;
    }

    public void setDefault_cc_user_list(List<List<DeptUserRes>> default_cc_user_list) {
        this.default_cc_user_list = default_cc_user_list;
    }

}
