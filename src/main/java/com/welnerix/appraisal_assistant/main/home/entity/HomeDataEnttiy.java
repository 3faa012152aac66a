/*
 * Plain holder for one statistics block, with count, percent and ranking kept as strings and day
 * as an int that reads 0 when never set.
 */
package com.welnerix.appraisal_assistant.main.home.entity;

public class HomeDataEnttiy {
//count 数量   day 天数   percent    占比   ranking    排名

    private String Count;
    private int Day;
    private String Percent;
    private String Ranking;

    public String getCount() {
        return Count;
    }

    public void setCount(String value) {
        this.Count = value;
    }

    public int getDay() {
        return Day;
    }

    public void setDay(int value) {
        this.Day = value;
    }

    public String getPercent() {
        return Percent;
    }

    public void setPercent(String value) {
        this.Percent = value;
    }


    public String getRanking() {
        return Ranking;
    }

    public void setRanking(String value) {
        this.Ranking = value;
    }


}
