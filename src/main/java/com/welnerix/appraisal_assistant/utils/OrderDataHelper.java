/*
 * Flattens two-level grouped data into one mixed List<Object> for display. Each group becomes a
 * PhotoEntity header, followed directly by one child object for each item in that group.
 * getDataAfterHandle turns survey image groups into headers with PhotoContentEntity children, and
 * getObjectList turns file groups into headers with FileContentEntity children. A child is tied to
 * its group only by its position after that header.
 */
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

public class OrderDataHelper {


    /**
     * Copies the header fields one by one from each BizSurveyImageReqRes, then copies each entry
     * of its image list. For example, group A with 2 images and group B with 0 give [A, a1, a2,
     * B], and an empty input gives an empty list.
     */
    public static List<Object> getDataAfterHandle(List<BizSurveyImageReqRes> datalist) {
        List<Object> objectList = new ArrayList<>();
        for (BizSurveyImageReqRes temp : datalist) {
            PhotoEntity header = new PhotoEntity();
            header.setDict_type(temp.getDict_type());
            header.setGroup_sort(temp.getGroup_sort());
            header.setLevel(temp.getLevel());
            header.setId(temp.getId());
            header.setImage_count(temp.getImage_count());
            header.setParent_id(temp.getParent_id());
            header.setDict_label(temp.getDict_label());
            header.setRemark(temp.getRemark());
            objectList.add(header);//先添加一级节点
            List<biz_survey_imageEntity> temList = temp.getImageList();
            // Images are appended in input order right after their header, before the next group's
            // header.
            for (biz_survey_imageEntity temp2 : temList) {
                PhotoContentEntity child = new PhotoContentEntity();
                child.setCreate_time(temp2.getCreate_time());
                child.setCreate_by(temp2.getCreate_by());
                child.setGroup_name(temp2.getGroup_name());
                child.setName(temp2.getName());
                child.setSelect(temp2.isSelect());
                child.setSurvey_id(temp2.getSurvey_id());
                child.setGroup_sort(temp2.getGroup_sort());
                child.setImg_sort(temp2.getImg_sort());
                child.setImg_url(temp2.getImg_url());
                child.setId(temp2.getId());
                child.setUpdate_time(temp2.getUpdate_time());
                child.setStatus(temp2.getStatus());
                child.setDel_flag(temp2.isDel_flag());
                child.setProject_object_img_id(temp2.getProject_object_img_id());
                objectList.add(child);
            }
        }
        // The result holds newly built objects, and the input entries are only read.
        return objectList;

    }


    /**
     * Only the label (from the group name) and parent_id (from project_object_id) are set on each
     * header, so its other fields keep their defaults.
     */
    public static List<Object> getObjectList(List<FileListEntity> fileListEntityList) {
        List<Object> objectList = new ArrayList<>();
        for (FileListEntity temp : fileListEntityList) {
            PhotoEntity header = new PhotoEntity();
            header.setDict_label(temp.getName());
            header.setParent_id(temp.getProject_object_id());
            objectList.add(header);//先添加一级节点
            List<NewProjectAttachmentEntity> temList = temp.getFileList();
            // A group whose file list is null still yields its header, with no children after it.
            // For example, groups X with 1 file and Y with null give [X, x1, Y].
            if (temList != null) {
                for (NewProjectAttachmentEntity temp2 : temList) {
                    FileContentEntity child = new FileContentEntity();
                    child.setIndex(temp2.getIndex());
                    child.setProject_attachment_id(temp2.getProject_attachment_id());
                    child.setProject_id(temp2.getProject_id());
                    child.setProject_object_id(temp2.getProject_object_id());
                    child.setMD5(temp2.getMD5());
                    child.setFile_name(temp2.getFile_name());
                    child.setFile_url(temp2.getFile_url());
                    child.setFile_type(temp2.getFile_type());
                    child.setCreate_by(temp2.getCreate_by());
                    child.setCreate_time(temp2.getCreate_time());
                    child.setDel_flag(temp2.isDel_flag());
                    child.setCreate_id(temp2.getCreate_id());
                    child.setUpdate_id(temp2.getUpdate_id());
                    child.setUpdate_by(temp2.getUpdate_by());
                    child.setUpdate_time(temp2.getUpdate_time());
                    objectList.add(child);
                }
            }
        }
        return objectList;

    }
}
