/*
 * Holds four money totals as doubles in a bean with getters and setters and no logic.
 */
package com.welnerix.appraisal_assistant.main.management.entity;

public class FinanceEntity {
    /**
     * The accessor names follow the field spelling TotaRevenue, so renaming the field also changes
     * the getter and setter names.
     */
    private double TotaRevenue;
    private double ProjectCost;
    private double AmortizationCosts;
    /**
     * NetProfit is stored rather than computed from the other three fields, so nothing here keeps
     * it equal to any formula of them.
     */
    private double NetProfit;

    public double getTotaRevenue() {
        return TotaRevenue;
    }

    public void setTotaRevenue(double totaRevenue) {
        TotaRevenue = totaRevenue;
    }

    public double getProjectCost() {
        return ProjectCost;
    }

    public void setProjectCost(double projectCost) {
        ProjectCost = projectCost;
    }

    public double getAmortizationCosts() {
        return AmortizationCosts;
    }

    public void setAmortizationCosts(double amortizationCosts) {
        AmortizationCosts = amortizationCosts;
    }

    public double getNetProfit() {
        return NetProfit;
    }

    public void setNetProfit(double netProfit) {
        NetProfit = netProfit;
    }
}
