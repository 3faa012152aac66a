package com.welnerix.appraisal_assistant.utils;

import com.welnerix.appraisal_assistant.entitys.NewProjectAttachmentEntity;
import com.welnerix.appraisal_assistant.main.home.entity.FileContentEntity;
import com.welnerix.appraisal_assistant.main.project.entity.FileListEntity;
import com.welnerix.appraisal_assistant.main.survey.entity.biz_survey_imageEntity;
import com.welnerix.appraisal_assistant.request.BizSurveyImageReqRes;
import com.welnerix.appraisal_assistant.request.PhotoContentEntity;
import com.welnerix.appraisal_assistant.request.PhotoEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Flattens grouped data into one list where each group header is followed directly by its child
 * items.
 */
public class OrderDataHelper {


    /**
     * Output keeps input order: each group gives one PhotoEntity, then one PhotoContentEntity per
     * image. For example, groups with 3 and 1 images give 6 entries. Empty input gives an empty
     * list.
     */
    public static List<Object> getDataAfterHandle(List<BizSurveyImageReqRes> datalist) {
        List<Object> objectList = new ArrayList<>();
        for (BizSurveyImageReqRes temp : datalist) {
            PhotoEntity dict_type = new PhotoEntity();
            dict_type.setDict_type(temp.getDict_type());
            dict_type.setGroup_sort(temp.getGroup_sort());
            dict_type.setLevel(temp.getLevel());
            dict_type.setId(temp.getId());
            dict_type.setImage_count(temp.getImage_count());
            dict_type.setParent_id(temp.getParent_id());
            dict_type.setDict_label(temp.getDict_label());
            dict_type.setRemark(temp.getRemark());
            objectList.add(dict_type);//先添加一级节点
            // The image list must not be null here; it is iterated without a check.
            List<biz_survey_imageEntity> temList = temp.getImageList();
            for (biz_survey_imageEntity temp2 : temList) {
                PhotoContentEntity dict_type2 = new PhotoContentEntity();
                dict_type2.setCreate_time(temp2.getCreate_time());
                dict_type2.setCreate_by(temp2.getCreate_by());
                dict_type2.setGroup_name(temp2.getGroup_name());
                dict_type2.setName(temp2.getName());
                dict_type2.setSelect(temp2.isSelect());
                dict_type2.setSurvey_id(temp2.getSurvey_id());
                dict_type2.setGroup_sort(temp2.getGroup_sort());
                dict_type2.setImg_sort(temp2.getImg_sort());
                dict_type2.setImg_url(temp2.getImg_url());
                dict_type2.setId(temp2.getId());
                dict_type2.setUpdate_time(temp2.getUpdate_time());
                dict_type2.setStatus(temp2.getStatus());
                dict_type2.setDel_flag(temp2.isDel_flag());
                dict_type2.setProject_object_img_id(temp2.getProject_object_img_id());
                objectList.add(dict_type2);
            }
        }
        return objectList;

    }


    /**
     * Same header-then-children layout, but children are FileContentEntity. A header carries only
     * the name and project object id; its other fields stay at their defaults.
     */
    public static List<Object> getObjectList(List<FileListEntity> fileListEntityList) {
        List<Object> objectList = new ArrayList<>();
        for (FileListEntity temp : fileListEntityList) {
            PhotoEntity dict_type = new PhotoEntity();
            dict_type.setDict_label(temp.getName());
            dict_type.setParent_id(temp.getProject_object_id());
            objectList.add(dict_type);//先添加一级节点
            List<NewProjectAttachmentEntity> temList = temp.getFileList();
            // A group whose file list is null still adds its header, with no children after it.
            if (temList != null) {
                for (NewProjectAttachmentEntity temp2 : temList) {
                    FileContentEntity dict_type2 = new FileContentEntity();
                    dict_type2.setIndex(temp2.getIndex());
                    dict_type2.setProject_attachment_id(temp2.getProject_attachment_id());
                    dict_type2.setProject_id(temp2.getProject_id());
                    dict_type2.setProject_object_id(temp2.getProject_object_id());
                    dict_type2.setMD5(temp2.getMD5());
                    dict_type2.setFile_name(temp2.getFile_name());
                    dict_type2.setFile_url(temp2.getFile_url());
                    dict_type2.setFile_type(temp2.getFile_type());
                    dict_type2.setCreate_by(temp2.getCreate_by());
                    dict_type2.setCreate_time(temp2.getCreate_time());
                    dict_type2.setDel_flag(temp2.isDel_flag());
                    dict_type2.setCreate_id(temp2.getCreate_id());
                    dict_type2.setUpdate_id(temp2.getUpdate_id());
                    dict_type2.setUpdate_by(temp2.getUpdate_by());
                    dict_type2.setUpdate_time(temp2.getUpdate_time());
                    objectList.add(dict_type2);
                }
            }
        }
        return objectList;

    }
}
