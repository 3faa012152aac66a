/*
 * Wraps one picture URL string, given to the constructor and replaceable through setPic_url.
 */
package com.welnerix.appraisal_assistant.entitys;

public class BannerEntity {

    private String pic_url;

    public BannerEntity(String pic_url) {
        this.pic_url = pic_url;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

}
