/*
 * Nests DataDTO, which holds a list of DeptList entries of dept_name, level and id; the outer
 * class itself has no fields.
 */
package com.welnerix.appraisal_assistant.request;

import java.util.List;

public class DeptListRes {

    /**
     * Static nested classes, so a DataDTO or DeptList can be built without an enclosing
     * DeptListRes instance.
     */
    public static class DataDTO {

        private List<DeptList> data;

        public List<DeptList> getData() {
            return data;
        }

        /**
         * Keeps the list reference as passed rather than a copy.
         */
        public void setData(List<DeptList> data) {
            this.data = data;
        }

        public static class DeptList {

            private String dept_name;
            private int level;
            private int id;

            public String getDept_name() {
                return dept_name;
            }

            public void setDept_name(String dept_name) {
                this.dept_name = dept_name;
            }

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

        }

    }

}
