/*
 * Describes one entry of a file listing: its name, its size as text, whether it is a directory,
 * and a position number. All four are given to the constructor and each can be changed later
 * through its setter.
 */
package com.welnerix.appraisal_assistant.appservice.data;

public class MyFile {

    private String fileName;
    /**
     * Held as text; this class does no parsing or arithmetic on it.
     */
    private String fileSize;
    private boolean isDir;
    private int index;

    public MyFile(String fileName, String fileSize, boolean isDir, int index) {
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.isDir = isDir;
        this.index = index;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public boolean isIsDir() {
        return isDir;
    }

    public void setIsDir(boolean isDir) {
        this.isDir = isDir;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

}
