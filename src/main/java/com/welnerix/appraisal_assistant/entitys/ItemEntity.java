/*
 * Holds a single image URL string, which is null until setImgUrl is called.
 */
package com.welnerix.appraisal_assistant.entitys;

public class ItemEntity {

    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

}
