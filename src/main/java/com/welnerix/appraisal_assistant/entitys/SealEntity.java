/*
 * Pairs one ProjectFileDownloadObj with a list of DownloadAuthorityUsersObj entries. Both nested
 * types are non-static inner classes, so code that builds them needs a SealEntity instance, as in
 * seal.new ProjectFileDownloadObj(). Every accessor reads or writes one field with no checks, and
 * both top-level fields stay null until they are set.
 */
package com.welnerix.appraisal_assistant.entitys;

import java.util.List;

public class SealEntity {

    private ProjectFileDownloadObj project_file_download_obj;
    /**
     * Separate from ProjectFileDownloadObj.download_authority_users, which is a single String;
     * nothing here keeps the two in step.
     */
    private List<DownloadAuthorityUsersObj> download_authority_users_obj;

    public ProjectFileDownloadObj getProject_file_download_obj() {
        return project_file_download_obj;
    }

    public void setProject_file_download_obj(ProjectFileDownloadObj project_file_download_obj) {
        this.project_file_download_obj = project_file_download_obj;
    }

    public List<DownloadAuthorityUsersObj> getDownload_authority_users_obj() {
        return download_authority_users_obj;
    }

    public void setDownload_authority_users_obj(List<DownloadAuthorityUsersObj> download_authority_users_obj) {
        this.download_authority_users_obj = download_authority_users_obj;
    }

    /**
     * Inner class, so each instance keeps a reference to the SealEntity it was created from.
     */
    public class ProjectFileDownloadObj {
        /**
         * Index, id, create_by and update_by are ints that default to 0 when unset, so 0 cannot be
         * told apart from a missing value.
         */
        private int Index;
        private int id;
        private int create_by;
        private String create_time;
        private int update_by;
        /**
         * Typed Object, not String like create_time, so getUpdate_time may return any type or
         * null, and callers must check the type before casting.
         */
        private Object update_time;
        private String project_no;
        private String file_name_project;
        private String file_name_user;
        /**
         * A single String, kept separate from the typed user list in the outer class; it is not
         * parsed here.
         */
        private String download_authority_users;
        private String download_url;
        /**
         * Boxed, so getIs_download returns null when it is unset, and unboxing it in a condition
         * would throw NullPointerException.
         */
        private Boolean is_download;

        public int getIndex() {
            return Index;
        }

        public void setIndex(int index) {
            Index = index;
        }

        public int getCreate_by() {
            return create_by;
        }

        public void setCreate_by(int create_by) {
            this.create_by = create_by;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getDownload_authority_users() {
            return download_authority_users;
        }

        public void setDownload_authority_users(String download_authority_users) {
            this.download_authority_users = download_authority_users;
        }

        public String getDownload_url() {
            return download_url;
        }

        public void setDownload_url(String download_url) {
            this.download_url = download_url;
        }

        public String getFile_name_project() {
            return file_name_project;
        }

        public void setFile_name_project(String file_name_project) {
            this.file_name_project = file_name_project;
        }

        public String getFile_name_user() {
            return file_name_user;
        }

        public void setFile_name_user(String file_name_user) {
            this.file_name_user = file_name_user;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public Boolean getIs_download() {
            return is_download;
        }

        public void setIs_download(Boolean is_download) {
            this.is_download = is_download;
        }

        public String getProject_no() {
            return project_no;
        }

        public void setProject_no(String project_no) {
            this.project_no = project_no;
        }

        public int getUpdate_by() {
            return update_by;
        }

        public void setUpdate_by(int update_by) {
            this.update_by = update_by;
        }

        public Object getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(Object update_time) {
            this.update_time = update_time;
        }
    }

    /**
     * Inner class like ProjectFileDownloadObj, so building one needs a SealEntity instance.
     */
    public class DownloadAuthorityUsersObj {
         /**
          * count, id and type default to 0 and the String fields default to null until their
          * setters run.
          */
         private int count;
         private int id;
         private int type;
         private String name;
         private String head_portrait;
         private String role_key;
         /**
          * Primitive, so it starts false, and only setSelect changes it.
          */
         private boolean select;

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getHead_portrait() {
            return head_portrait;
        }

        public void setHead_portrait(String head_portrait) {
            this.head_portrait = head_portrait;
        }

        public String getRole_key() {
            return role_key;
        }

        public void setRole_key(String role_key) {
            this.role_key = role_key;
        }
    }
}
