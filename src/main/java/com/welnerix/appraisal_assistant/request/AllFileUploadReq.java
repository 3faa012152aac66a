/*
 * Carries a list of file entries, each holding a type code, a file name, content as a Base64
 * string and optional metadata: an MD5 string, project and survey numbers, a bill type name, an
 * extension and a location id. Each entry is built through one of five constructors that fill
 * different subsets of these fields, and any String field a constructor does not take stays null.
 * The extension and location id are filled only by their setters.
 */
package com.welnerix.appraisal_assistant.request;

import java.util.List;

public class AllFileUploadReq {


    /**
     * The list is null until setMultiFile is called, and the setter keeps the caller's list
     * reference rather than a copy.
     */
    private List<MultiFileDTO> MultiFile;

    public List<MultiFileDTO> getMultiFile() {
        return MultiFile;
    }

    public void setMultiFile(List<MultiFileDTO> multiFile) {
        MultiFile = multiFile;
    }

    /**
     * Because constructors are declared, Java gives this class no no-argument constructor, so
     * every entry starts from one of the five below.
     */
    public static class MultiFileDTO {

        private String ext;             //格式
        private String location_id;      //位置ID

        /**
         * Every constructor sets type, so it always holds the value the caller passed.
         */
        private int type;
        private String filename;
        private String fileBase64;
        private String projectNo;
        private String surveyNo;
        private String MD5;
        private String billTypeName;

        /**
         * Takes the MD5 first, so a call starting with a String picks this overload, while one
         * starting with an int picks the bill-type constructor below.
         */
        public MultiFileDTO(String MD5, int type, String filename, String fileBase64) {
            this.MD5 = MD5;
            this.type = type;
            this.filename = filename;
            this.fileBase64 = fileBase64;
        }

        public MultiFileDTO(int type, String filename, String fileBase64, String billTypeName) {
            this.type = type;
            this.filename = filename;
            this.fileBase64 = fileBase64;
            this.billTypeName = billTypeName;
        }

        public MultiFileDTO(String MD5, int type, String filename, String fileBase64, String billTypeName) {
            this.MD5 = MD5;
            this.type = type;
            this.filename = filename;
            this.fileBase64 = fileBase64;
            this.billTypeName = billTypeName;
        }

        /**
         * Told apart from the four-argument bill-type constructor only by argument count: five
         * arguments set project and survey numbers instead of a bill type name.
         */
        public MultiFileDTO(int type, String filename, String fileBase64, String projectNo, String surveyNo) {
            this.type = type;
            this.filename = filename;
            this.fileBase64 = fileBase64;
            this.projectNo = projectNo;
            this.surveyNo = surveyNo;
        }

        public MultiFileDTO(String MD5, int type, String filename, String fileBase64, String projectNo, String surveyNo) {
            this.MD5 = MD5;
            this.type = type;
            this.filename = filename;
            this.fileBase64 = fileBase64;
            this.projectNo = projectNo;
            this.surveyNo = surveyNo;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getFilename() {
            return filename;
        }

        public void setFilename(String filename) {
            this.filename = filename;
        }

        public String getFileBase64() {
            return fileBase64;
        }

        public void setFileBase64(String fileBase64) {
            this.fileBase64 = fileBase64;
        }

        public String getProjectNo() {
            return projectNo;
        }

        public void setProjectNo(String projectNo) {
            this.projectNo = projectNo;
        }

        public String getSurveyNo() {
            return surveyNo;
        }

        public void setSurveyNo(String surveyNo) {
            this.surveyNo = surveyNo;
        }

        public String getBillTypeName() {
            return billTypeName;
        }

        public void setBillTypeName(String billTypeName) {
            this.billTypeName = billTypeName;
        }



        public String getMD5() {
            return MD5;
        }

        public void setMD5(String MD5) {
            this.MD5 = MD5;
        }

        public String getExt() {
            return ext;
        }

        public void setExt(String ext) {
            this.ext = ext;
        }

        public String getLocation_id() {
            return location_id;
        }

        public void setLocation_id(String location_id) {
            this.location_id = location_id;
        }
    }
}
