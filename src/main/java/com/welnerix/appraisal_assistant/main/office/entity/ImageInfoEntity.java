/*
 * Holds one image entry's metadata as a mutable bean. It stores file details, the creator and
 * creation time, a deletion flag, an office id, an optional in-memory Bitmap, source and URL
 * strings, and three boolean flags. There is no logic beyond field access. The class declares
 * Serializable with a fixed version id.
 */
package com.welnerix.appraisal_assistant.main.office.entity;

import android.graphics.Bitmap;

import java.io.Serializable;

public class ImageInfoEntity implements Serializable {

    private String MD5;
    /**
     * Pinned version id. Java serialization compares it when reading, so an incompatible change to
     * the fields should raise it.
     */
    private static final long serialVersionUID = 1L;
    private String file_type;
    private String create_by;
    private String create_time;
    /**
     * This is a boxed Boolean, so it stays null until set. Unboxing a null result of getDel_flag()
     * into a boolean throws NullPointerException.
     */
    private Boolean del_flag;
    private int type;
    private int Index;
    private int office_id;
    private Bitmap image;
    private String source_image;
    private String source_image_ID;
    /**
     * Starts as the empty string rather than null, so callers can compare it directly unless
     * setId(null) is called.
     */
    private String id = "";
    /**
     * These three flags default to false. Only isAddButton can also be set through a constructor.
     */
    private boolean isAddButton = false;
    private boolean isBitmap = false;
    private boolean isNetImage = false;
    /**
     * Like id, this starts empty rather than null, so string operations on the getter result do
     * not fail before a URL is set.
     */
    private String imgUrl = "";
    private String filename;

    public String getMD5() {
        return MD5;
    }
    public void setMD5(String MD5) {
        this.MD5 = MD5;
    }
    public String getFile_type() {
        return file_type;
    }
    public void setFile_type(String file_type) {
        this.file_type = file_type;
    }
    public int getOffice_id() {
        return office_id;
    }
    public void setOffice_id(int office_id) {
        this.office_id = office_id;
    }
    public int getType() {
        return type;
    }
    public void setType(int type) {
        this.type = type;
    }
    public int getIndex() {
        return Index;
    }
    /**
     * Writes the capitalised Index field. The parameter differs only in case, so no this. prefix
     * is needed.
     */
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
    public Bitmap getImage(){
        return  image;
    }
    public void setImage(Bitmap image){
        this.image = image;
    }
    public String getSource_image() {
        return source_image;
    }
    public void setSource_image(String source_image) {
        this.source_image = source_image;
    }
    public String getSource_image_ID() {
        return source_image_ID;
    }
    public void setSource_image_ID(String source_image_ID) {
        this.source_image_ID = source_image_ID;
    }
    public boolean isAddButton() {
        return isAddButton;
    }
    public void setAddButton(boolean addButton) {
        isAddButton = addButton;
    }

    public boolean isBitmap() {
        return isBitmap;
    }

    public void setBitmap(boolean bitmap) {
        isBitmap = bitmap;
    }

    public boolean isNetImage() {
        return isNetImage;
    }

    public void setNetImage(boolean netImage) {
        isNetImage = netImage;
    }

    public String getId() {
        return id;
    }
    public void setId(String id) {
        this.id = id;
    }
    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
    /**
     * Static accessor that exposes the pinned serialization version id.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    /**
     * Sets only isAddButton. Every other field keeps its default: null, 0, false, or the empty
     * string for id and imgUrl.
     */
    public ImageInfoEntity(boolean isAddButton) {
        this.isAddButton = isAddButton;
    }
    /**
     * No-argument constructor, equivalent in effect to ImageInfoEntity(false).
     */
    public ImageInfoEntity(){}

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }
}
