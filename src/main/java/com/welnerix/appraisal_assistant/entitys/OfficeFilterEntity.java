/*
 * One filter entry with a name, a number and a colour, all three held as strings, so the number is
 * not parsed and the colour format is not checked here.
 */
package com.welnerix.appraisal_assistant.entitys;

public class OfficeFilterEntity {

    private String name;
    private String num;
    private String color;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

}
