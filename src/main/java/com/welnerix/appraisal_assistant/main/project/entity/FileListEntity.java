package com.welnerix.appraisal_assistant.main.project.entity;

import com.welnerix.appraisal_assistant.entitys.NewProjectAttachmentEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A group of project attachments: the files of one appraisal object (project_object_id 0 for
 * the ungrouped files) under a display name.
 */
public class FileListEntity implements Serializable {

    private int project_object_id;
    private String name;
    private List<NewProjectAttachmentEntity> fileList = new ArrayList<>();

    public FileListEntity(int project_object_id, String name) {
        this.project_object_id = project_object_id;
        this.name = name;
    }

    public void addChild(NewProjectAttachmentEntity child) {
        fileList.add(child);
    }

    public List<NewProjectAttachmentEntity> getFileList() {
        return fileList;
    }

    public String getName() {
        return name;
    }

    public int getProject_object_id() {
        return project_object_id;
    }
}
