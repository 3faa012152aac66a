package com.welnerix.appraisal_assistant.entitys;

import java.util.List;
import com.welnerix.appraisal_assistant.main.project.entity.BaseFieldEntity;
import com.welnerix.appraisal_assistant.main.survey.entity.biz_survey_byEntity;

public class bizObjectList {

    private int project_id;
    private int project_object_id;
    private String project_object_no;
    private int survey_id;
    private int size;
    private String appraisal_purpose;
    private int appraisal_purpose_id;
    private String certificate_type;
    private int certificate_type_id;
    private String appraiser_address;
    private double appraiser_latitude;
    private double appraiser_longitude;
    private int province_id;
    private String province_name;
    private int city_id;
    private String city_name;
    private int district_id;
    private String district_name;
    private int street_id;
    private String street_name;
    private String four_east;
    private String four_west;
    private String four_south;
    private String four_north;
    private double total_land_area;
    private double total_building_area;
    private double market_value;
    private double evaluation_results;
    private double realization_expenses;
    private double statutory_priority_compensation;
    private SurveyObjectDTO surveyObject;
    private List<biz_survey_byEntity> surveyByList;
    private List<ProjectObjectSonListDTO> projectObjectSonList;
    private List<ObjectImageListDTO> objectImageList;
    private List<BaseFieldEntity> quanYiList;
    private List<BaseFieldEntity> quWeiList;

    public int getProject_id() {
        return project_id;
    }

    public void setProject_id(int project_id) {
        this.project_id = project_id;
    }

    public int getProject_object_id() {
        return project_object_id;
    }

    public void setProject_object_id(int project_object_id) {
        this.project_object_id = project_object_id;
    }

    public String getProject_object_no() {
        return project_object_no;
    }

    public void setProject_object_no(String project_object_no) {
        this.project_object_no = project_object_no;
    }

    public int getSurvey_id() {
        return survey_id;
    }

    public void setSurvey_id(int survey_id) {
        this.survey_id = survey_id;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public String getAppraisal_purpose() {
        return appraisal_purpose;
    }

    public void setAppraisal_purpose(String appraisal_purpose) {
        this.appraisal_purpose = appraisal_purpose;
    }

    public int getAppraisal_purpose_id() {
        return appraisal_purpose_id;
    }

    public void setAppraisal_purpose_id(int appraisal_purpose_id) {
        this.appraisal_purpose_id = appraisal_purpose_id;
    }

    public String getCertificate_type() {
        return certificate_type;
    }

    public void setCertificate_type(String certificate_type) {
        this.certificate_type = certificate_type;
    }

    public int getCertificate_type_id() {
        return certificate_type_id;
    }

    public void setCertificate_type_id(int certificate_type_id) {
        this.certificate_type_id = certificate_type_id;
    }

    public String getAppraiser_address() {
        return appraiser_address;
    }

    public void setAppraiser_address(String appraiser_address) {
        this.appraiser_address = appraiser_address;
    }

    public double getAppraiser_latitude() {
        return appraiser_latitude;
    }

    public void setAppraiser_latitude(double appraiser_latitude) {
        this.appraiser_latitude = appraiser_latitude;
    }

    public double getAppraiser_longitude() {
        return appraiser_longitude;
    }

    public void setAppraiser_longitude(double appraiser_longitude) {
        this.appraiser_longitude = appraiser_longitude;
    }

    public int getProvince_id() {
        return province_id;
    }

    public void setProvince_id(int province_id) {
        this.province_id = province_id;
    }

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public int getCity_id() {
        return city_id;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public int getDistrict_id() {
        return district_id;
    }

    public void setDistrict_id(int district_id) {
        this.district_id = district_id;
    }

    public String getDistrict_name() {
        return district_name;
    }

    public void setDistrict_name(String district_name) {
        this.district_name = district_name;
    }

    public int getStreet_id() {
        return street_id;
    }

    public void setStreet_id(int street_id) {
        this.street_id = street_id;
    }

    public String getStreet_name() {
        return street_name;
    }

    public void setStreet_name(String street_name) {
        this.street_name = street_name;
    }

    public String getFour_east() {
        return four_east;
    }

    public void setFour_east(String four_east) {
        this.four_east = four_east;
    }

    public String getFour_west() {
        return four_west;
    }

    public void setFour_west(String four_west) {
        this.four_west = four_west;
    }

    public String getFour_south() {
        return four_south;
    }

    public void setFour_south(String four_south) {
        this.four_south = four_south;
    }

    public String getFour_north() {
        return four_north;
    }

    public void setFour_north(String four_north) {
        this.four_north = four_north;
    }

    public double getTotal_land_area() {
        return total_land_area;
    }

    public void setTotal_land_area(double total_land_area) {
        this.total_land_area = total_land_area;
    }

    public double getTotal_building_area() {
        return total_building_area;
    }

    public void setTotal_building_area(double total_building_area) {
        this.total_building_area = total_building_area;
    }

    public double getMarket_value() {
        return market_value;
    }

    public void setMarket_value(double market_value) {
        this.market_value = market_value;
    }

    public double getEvaluation_results() {
        return evaluation_results;
    }

    public void setEvaluation_results(double evaluation_results) {
        this.evaluation_results = evaluation_results;
    }

    public double getRealization_expenses() {
        return realization_expenses;
    }

    public void setRealization_expenses(double realization_expenses) {
        this.realization_expenses = realization_expenses;
    }

    public double getStatutory_priority_compensation() {
        return statutory_priority_compensation;
    }

    public void setStatutory_priority_compensation(double statutory_priority_compensation) {
        this.statutory_priority_compensation = statutory_priority_compensation;
    }

    public SurveyObjectDTO getSurveyObject() {
        return surveyObject;
    }

    public void setSurveyObject(SurveyObjectDTO surveyObject) {
        this.surveyObject = surveyObject;
    }

    public List<biz_survey_byEntity> getSurveyByList() {
        return surveyByList;
    }

    public void setSurveyByList(List<biz_survey_byEntity> surveyByList) {
        this.surveyByList = surveyByList;
    }

    public List<ProjectObjectSonListDTO> getProjectObjectSonList() {
        return projectObjectSonList;
    }

    public void setProjectObjectSonList(List<ProjectObjectSonListDTO> projectObjectSonList) {
        this.projectObjectSonList = projectObjectSonList;
    }

    public List<ObjectImageListDTO> getObjectImageList() {
        return objectImageList;
    }

    public void setObjectImageList(List<ObjectImageListDTO> objectImageList) {
        this.objectImageList = objectImageList;
    }

    public List<BaseFieldEntity> getQuanYiList() {
        return quanYiList;
    }

    public void setQuanYiList(List<BaseFieldEntity> quanYiList) {
        this.quanYiList = quanYiList;
    }

    public List<BaseFieldEntity> getQuWeiList() {
        return quWeiList;
    }

    public void setQuWeiList(List<BaseFieldEntity> quWeiList) {
        this.quWeiList = quWeiList;
    }

    public static class SurveyObjectDTO {

        private int survey_id;
        private String sig_image_url;
        private double sign_in_latitude;
        private double sign_in_longitude;
        private String survey_start_time;
        private String survey_end_time;
        private String survey_remark;

        public int getSurvey_id() {
            return survey_id;
        }

        public void setSurvey_id(int survey_id) {
            this.survey_id = survey_id;
        }

        public String getSig_image_url() {
            return sig_image_url;
        }

        public void setSig_image_url(String sig_image_url) {
            this.sig_image_url = sig_image_url;
        }

        public double getSign_in_latitude() {
            return sign_in_latitude;
        }

        public void setSign_in_latitude(double sign_in_latitude) {
            this.sign_in_latitude = sign_in_latitude;
        }

        public double getSign_in_longitude() {
            return sign_in_longitude;
        }

        public void setSign_in_longitude(double sign_in_longitude) {
            this.sign_in_longitude = sign_in_longitude;
        }

        public String getSurvey_start_time() {
            return survey_start_time;
        }

        public void setSurvey_start_time(String survey_start_time) {
            this.survey_start_time = survey_start_time;
        }

        public String getSurvey_end_time() {
            return survey_end_time;
        }

        public void setSurvey_end_time(String survey_end_time) {
            this.survey_end_time = survey_end_time;
        }

        public String getSurvey_remark() {
            return survey_remark;
        }

        public void setSurvey_remark(String survey_remark) {
            this.survey_remark = survey_remark;
        }

    }

    public static class ProjectObjectSonListDTO {

        private int project_object_son_id;
        private List<BaseFieldEntity> shiWuList;
        private String calc_type;
        private double calc_amount_1;
        private double calc_amount_2;
        private double calc_amount_3;
        private double calc_amount_4;
        private double calc_amount_5;
        private double calc_amount_6;
        private double calc_rate_1;
        private double calc_rate_2;
        private double calc_rate_3;
        private double calc_rate_4;
        private double calc_rate_5;
        private double calc_rate_6;
        private double area;
        private double price;
        private double calc_total;
        private int project_id;
        private int project_object_id;
        private int appraisal_purpose_id;

        public int getProject_object_son_id() {
            return project_object_son_id;
        }

        public void setProject_object_son_id(int project_object_son_id) {
            this.project_object_son_id = project_object_son_id;
        }

        public List<BaseFieldEntity> getShiWuList() {
            return shiWuList;
        }

        public void setShiWuList(List<BaseFieldEntity> shiWuList) {
            this.shiWuList = shiWuList;
        }

        public String getCalc_type() {
            return calc_type;
        }

        public void setCalc_type(String calc_type) {
            this.calc_type = calc_type;
        }

        public double getCalc_amount_1() {
            return calc_amount_1;
        }

        public void setCalc_amount_1(double calc_amount_1) {
            this.calc_amount_1 = calc_amount_1;
        }

        public double getCalc_amount_2() {
            return calc_amount_2;
        }

        public void setCalc_amount_2(double calc_amount_2) {
            this.calc_amount_2 = calc_amount_2;
        }

        public double getCalc_amount_3() {
            return calc_amount_3;
        }

        public void setCalc_amount_3(double calc_amount_3) {
            this.calc_amount_3 = calc_amount_3;
        }

        public double getCalc_amount_4() {
            return calc_amount_4;
        }

        public void setCalc_amount_4(double calc_amount_4) {
            this.calc_amount_4 = calc_amount_4;
        }

        public double getCalc_amount_5() {
            return calc_amount_5;
        }

        public void setCalc_amount_5(double calc_amount_5) {
            this.calc_amount_5 = calc_amount_5;
        }

        public double getCalc_amount_6() {
            return calc_amount_6;
        }

        public void setCalc_amount_6(double calc_amount_6) {
            this.calc_amount_6 = calc_amount_6;
        }

        public double getCalc_rate_1() {
            return calc_rate_1;
        }

        public void setCalc_rate_1(double calc_rate_1) {
            this.calc_rate_1 = calc_rate_1;
        }

        public double getCalc_rate_2() {
            return calc_rate_2;
        }

        public void setCalc_rate_2(double calc_rate_2) {
            this.calc_rate_2 = calc_rate_2;
        }

        public double getCalc_rate_3() {
            return calc_rate_3;
        }

        public void setCalc_rate_3(double calc_rate_3) {
            this.calc_rate_3 = calc_rate_3;
        }

        public double getCalc_rate_4() {
            return calc_rate_4;
        }

        public void setCalc_rate_4(double calc_rate_4) {
            this.calc_rate_4 = calc_rate_4;
        }

        public double getCalc_rate_5() {
            return calc_rate_5;
        }

        public void setCalc_rate_5(double calc_rate_5) {
            this.calc_rate_5 = calc_rate_5;
        }

        public double getCalc_rate_6() {
            return calc_rate_6;
        }

        public void setCalc_rate_6(double calc_rate_6) {
            this.calc_rate_6 = calc_rate_6;
        }

        public double getArea() {
            return area;
        }

        public void setArea(double area) {
            this.area = area;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getCalc_total() {
            return calc_total;
        }

        public void setCalc_total(double calc_total) {
            this.calc_total = calc_total;
        }

        public int getProject_id() {
            return project_id;
        }

        public void setProject_id(int project_id) {
            this.project_id = project_id;
        }

        public int getProject_object_id() {
            return project_object_id;
        }

        public void setProject_object_id(int project_object_id) {
            this.project_object_id = project_object_id;
        }

        public int getAppraisal_purpose_id() {
            return appraisal_purpose_id;
        }

        public void setAppraisal_purpose_id(int appraisal_purpose_id) {
            this.appraisal_purpose_id = appraisal_purpose_id;
        }

    }

    public static class ObjectImageListDTO {

    }

}
