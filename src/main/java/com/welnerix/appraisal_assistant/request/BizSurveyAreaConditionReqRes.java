/*
 * Holds a survey_id and dict_data_id together with a list of BaiDuMapSearchInfoReqRes results and
 * a lat/lng pair.
 */
package com.welnerix.appraisal_assistant.request;

import java.util.List;

public class BizSurveyAreaConditionReqRes {

    private int survey_id;
    private int dict_data_id;
    private List<BaiDuMapSearchInfoReqRes> mapSearchList;
    /**
     * Unlike the double coordinates in BaiDuMapLocationReqRes, lat and lng here are Strings, so
     * any numeric parsing is left to the reader.
     */
    private String lat;
    private String lng;

    public int getSurvey_id() {
        return survey_id;
    }

    public void setSurvey_id(int survey_id) {
        this.survey_id = survey_id;
    }

    public int getDict_data_id() {
        return dict_data_id;
    }

    public void setDict_data_id(int dict_data_id) {
        this.dict_data_id = dict_data_id;
    }

    public List<BaiDuMapSearchInfoReqRes> getMapSearchList() {
        return mapSearchList;
    }

    /**
     * Stores the given list reference itself, so later changes through the caller's list show
     * through getMapSearchList.
     */
    public void setMapSearchList(List<BaiDuMapSearchInfoReqRes> mapSearchList) {
        this.mapSearchList = mapSearchList;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

}
