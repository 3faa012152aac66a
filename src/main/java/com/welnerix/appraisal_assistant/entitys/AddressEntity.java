/*
 * Holds a single city name as text, which is null until setCity is called.
 */
package com.welnerix.appraisal_assistant.entitys;

public class AddressEntity {

    private String city;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

}
