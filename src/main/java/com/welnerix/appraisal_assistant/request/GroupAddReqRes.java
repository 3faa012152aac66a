/*
 * Describes a group to add as a group_leader_id and a list of personnel entries, where each
 * GroupPersonnelListDTO holds one user's membership in a group. The outer object stores the list
 * reference as given, so the caller and this object share the same list. Each entry is created
 * through its six-argument constructor. The other entry fields (create_by, create_time, del_flag,
 * id, Index) start at null or 0 until their setters run.
 */
package com.welnerix.appraisal_assistant.request;

import java.util.List;

public class GroupAddReqRes {
    /**
     * group_leader_id : 2
     * group_personnel_list : [{"is_group_leader":false,"sys_group_id":0,"sys_user_id":2,"sys_user_name":""},{"is_group_leader":true,"sys_group_id":2,"sys_user_id":7,"sys_user_name":""}]
     */

    private int group_leader_id;
    private List<GroupPersonnelListDTO> group_personnel_list;

    /**
     * group_leader_id is an int and reads 0 when never set; nothing here checks that it matches an
     * entry whose is_group_leader is true.
     */
    public int getGroup_leader_id() {
        return group_leader_id;
    }

    public void setGroup_leader_id(int group_leader_id) {
        this.group_leader_id = group_leader_id;
    }

    /**
     * Returns the stored list itself, which is null if the setter was never called, so callers
     * that iterate it must handle that case.
     */
    public List<GroupPersonnelListDTO> getGroup_personnel_list() {
        return group_personnel_list;
    }

    public void setGroup_personnel_list(List<GroupPersonnelListDTO> group_personnel_list) {
        this.group_personnel_list = group_personnel_list;
    }

    /**
     * A static nested class, so entries can be created without an outer GroupAddReqRes instance.
     */
    public static class GroupPersonnelListDTO {
        /**
         * create_by :
         * create_time :
         * del_flag : false
         * id : 0
         * is_group_leader : false
         * sys_group_id : 0
         * sys_user_id : 2
         * sys_user_name :
         */

        private int Index;
        private String create_by;
        private String create_time;
        /**
         * del_flag and is_group_leader use the Boolean wrapper, so they can be null; unboxing a
         * null into a primitive boolean throws NullPointerException.
         */
        private Boolean del_flag;
        private int id;
        private Boolean is_group_leader;
        private int sys_group_id;
        private int sys_user_id;
        private String sys_user_name;
        private int type;
        private String head_portrait;

        /**
         * Because this constructor is declared, Java provides no implicit no-argument constructor,
         * so this is the only way to create an entry. For example, new GroupPersonnelListDTO(true,
         * 2, 7, "", 0, null) gives a leader entry with id 0, Index 0 and del_flag null.
         */
        public GroupPersonnelListDTO(Boolean is_group_leader, int sys_group_id, int sys_user_id, String sys_user_name, int type,String head_portrait) {
            this.is_group_leader = is_group_leader;
            this.sys_group_id = sys_group_id;
            this.sys_user_id = sys_user_id;
            this.sys_user_name = sys_user_name;
            this.type = type;
            this.head_portrait = head_portrait;
        }

        /**
         * Index is a separate int from id; it defaults to 0 and is not set by the constructor.
         */
        public int getIndex() {
            return Index;
        }

        public void setIndex(int index) {
            Index = index;
        }

        public String getCreate_by() {
            return create_by;
        }

        public void setCreate_by(String create_by) {
            this.create_by = create_by;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public Boolean getDel_flag() {
            return del_flag;
        }

        public void setDel_flag(Boolean del_flag) {
            this.del_flag = del_flag;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Returns the wrapper as stored; a null here means the leader flag was passed or set as
         * null.
         */
        public Boolean getIs_group_leader() {
            return is_group_leader;
        }

        public void setIs_group_leader(Boolean is_group_leader) {
            this.is_group_leader = is_group_leader;
        }

        public int getSys_group_id() {
            return sys_group_id;
        }

        public void setSys_group_id(int sys_group_id) {
            this.sys_group_id = sys_group_id;
        }

        public int getSys_user_id() {
            return sys_user_id;
        }

        public void setSys_user_id(int sys_user_id) {
            this.sys_user_id = sys_user_id;
        }

        public String getSys_user_name() {
            return sys_user_name;
        }

        public void setSys_user_name(String sys_user_name) {
            this.sys_user_name = sys_user_name;
        }

        public String getHead_portrait() {
            return head_portrait;
        }

        public void setHead_portrait(String head_portrait) {
            this.head_portrait = head_portrait;
        }

        /**
         * type and head_portrait are filled by the constructor's last two arguments.
         */
        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
