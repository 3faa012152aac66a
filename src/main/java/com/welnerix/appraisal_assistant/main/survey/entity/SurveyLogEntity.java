/*
 * Serializable holder of a list of nested entries, each with a creator string, a time string and a
 * price. Serializing the outer object also serializes every element of the list, which is why the
 * nested class implements Serializable too.
 */
package com.welnerix.appraisal_assistant.main.survey.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A survey log card; methodList holds the calculation entries (create_by is "name|...").
 */
public class SurveyLogEntity implements Serializable {
    /**
     * Starts null unless set, so callers must check for null before iterating.
     */
    private List<MethodListDTO> methodList;

    public List<MethodListDTO> getMethodList() {
        return methodList;
    }

    public void setMethodList(List<MethodListDTO> methodList) {
        this.methodList = methodList;
    }

    public static class MethodListDTO implements Serializable {
        /**
         * Kept as one string; nothing here splits it into parts.
         */
        private String create_by;
        private String create_time;
        /**
         * Primitive double, so an unset price reads as 0.0.
         */
        private double price;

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

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }
    }
}
