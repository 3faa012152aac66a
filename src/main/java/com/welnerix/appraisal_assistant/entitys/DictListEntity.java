/*
 * Groups eight lists of PjTypeListDTO items, one for each kind of choice: appraisal type and
 * purpose, project type, three levels of pj type, value type and certificate type. Each list is
 * null until its setter is called and is returned as stored, so callers must check for null before
 * iterating. The items' toString gives their label, so a list can be shown directly wherever its
 * objects are turned into text.
 */
package com.welnerix.appraisal_assistant.entitys;

import java.util.List;

public class DictListEntity {

    /**
     * Setters store the given list itself, so later changes to it are seen through the getter.
     */
    private List<PjTypeListDTO> appraisal_type_list;
    private List<PjTypeListDTO> appraisal_purpose_list;
    private List<PjTypeListDTO> project_type_list;
    /**
     * The three pj type lists are separate fields, and this class keeps no link between their
     * items.
     */
    private List<PjTypeListDTO> pj_type1_list;
    private List<PjTypeListDTO> pj_type2_list;
    private List<PjTypeListDTO> pj_type3_list;
    private List<PjTypeListDTO> value_type_list;
    private List<PjTypeListDTO> certificate_type_list;

    public List<PjTypeListDTO> getAppraisal_type_list() {
        return appraisal_type_list;
    }

    public void setAppraisal_type_list(List<PjTypeListDTO> appraisal_type_list) {
        this.appraisal_type_list = appraisal_type_list;
    }

    public List<PjTypeListDTO> getAppraisal_purpose_list() {
        return appraisal_purpose_list;
    }

    public void setAppraisal_purpose_list(List<PjTypeListDTO> appraisal_purpose_list) {
        this.appraisal_purpose_list = appraisal_purpose_list;
    }

    public List<PjTypeListDTO> getProject_type_list() {
        return project_type_list;
    }

    public void setProject_type_list(List<PjTypeListDTO> project_type_list) {
        this.project_type_list = project_type_list;
    }

    public List<PjTypeListDTO> getPj_type1_list() {
        return pj_type1_list;
    }

    public void setPj_type1_list(List<PjTypeListDTO> pj_type1_list) {
        this.pj_type1_list = pj_type1_list;
    }

    public List<PjTypeListDTO> getPj_type2_list() {
        return pj_type2_list;
    }

    public void setPj_type2_list(List<PjTypeListDTO> pj_type2_list) {
        this.pj_type2_list = pj_type2_list;
    }

    public List<PjTypeListDTO> getPj_type3_list() {
        return pj_type3_list;
    }

    public void setPj_type3_list(List<PjTypeListDTO> pj_type3_list) {
        this.pj_type3_list = pj_type3_list;
    }

    public List<PjTypeListDTO> getValue_type_list() {
        return value_type_list;
    }

    public void setValue_type_list(List<PjTypeListDTO> value_type_list) {
        this.value_type_list = value_type_list;
    }

    public List<PjTypeListDTO> getCertificate_type_list() {
        return certificate_type_list;
    }

    public void setCertificate_type_list(List<PjTypeListDTO> certificate_type_list) {
        this.certificate_type_list = certificate_type_list;
    }

    /**
     * A static nested class, so items can be created without an outer DictListEntity; it holds an
     * id, label, value and remark, like DictEntity but without type and sort.
     */
    public static class PjTypeListDTO {

        /**
         * A plain int that reads 0 for an item whose id was never set.
         */
        private int id;
        private String dict_label;
        private String dict_value;
        private String remark;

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

        public String getDict_value() {
            return dict_value;
        }

        public void setDict_value(String dict_value) {
            this.dict_value = dict_value;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        /**
         * The label, as the wheels and the "type-purpose" texts show it.
         */
        @Override
        public String toString() {
            // Returns null when no label was set, so string concatenation then shows the word
            // null.
            return dict_label;
        }

    }

}
