/*
 * Wraps a list of DataDTO items, each pairing a file's MD5 with its file_url, table_name and
 * Index. The contracts pass these lists to upload_ok and get_md5.
 */
package com.welnerix.appraisal_assistant.main.management.entity;

import java.util.List;

public class UploadMd5Entity {

    /**
     * Data is null until setData is called, and getData returns the stored list object itself.
     */
    private List<DataDTO> Data;

    public List<DataDTO> getData() {
        return Data;
    }

    public void setData(List<DataDTO> data) {
        Data = data;
    }

    /**
     * Declared static, so instances can be created without an enclosing UploadMd5Entity.
     */
    public static class DataDTO {

        private int Index;
        private String table_name;
        private String MD5;
        private String file_url;

        public int getIndex() {
            return Index;
        }

        public void setIndex(int index) {
            Index = index;
        }

        public String getTable_name() {
            return table_name;
        }

        public void setTable_name(String table_name) {
            this.table_name = table_name;
        }

        public String getMD5() {
            return MD5;
        }

        /**
         * The setter needs "this." because the parameter MD5 has exactly the same name as the
         * field.
         */
        public void setMD5(String MD5) {
            this.MD5 = MD5;
        }

        public String getFile_url() {
            return file_url;
        }

        public void setFile_url(String file_url) {
            this.file_url = file_url;
        }
    }
}
