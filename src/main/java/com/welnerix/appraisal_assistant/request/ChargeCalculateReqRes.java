/*
 * Holds the values of a charge calculation: charges and nummin as strings, assessTotal as a
 * double, and an int type code.
 */
package com.welnerix.appraisal_assistant.request;

public class ChargeCalculateReqRes {
    /**
     * charges is kept as text and this class does no parsing, so any numeric handling happens
     * where it is read.
     */
    private String charges;
    /**
     * assessTotal reads 0.0 until set.
     */
    private double assessTotal;
    private String nummin;

    public double getAssessTotal() {
        return assessTotal;
    }

    public void setAssessTotal(double assessTotal) {
        this.assessTotal = assessTotal;
    }

    public String getCharges() {
        return charges;
    }

    public String getNummin() {
        return nummin;
    }

    public void setNummin(String nummin) {
        this.nummin = nummin;
    }

    public void setCharges(String charges) {
        this.charges = charges;
    }

    private int type;

    public void setType(int type) {
        this.type = type;
    }
}
