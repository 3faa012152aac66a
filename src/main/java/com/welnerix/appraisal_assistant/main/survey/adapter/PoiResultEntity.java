/*
 * Holds a name and an address string and lets Android flatten them into a Parcel and rebuild them
 * through CREATOR. The Parcel constructor and writeToParcel read and write the same two fields,
 * name then address, because Parcel reads are positional and must follow the write order.
 */
package com.welnerix.appraisal_assistant.main.survey.adapter;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One point of interest found around a survey, passed to the result fragments in a Bundle.
 */
public class PoiResultEntity implements Parcelable {
    private String name;
    private String address;

    public PoiResultEntity() {
    }

    /**
     * Reads name before address to match writeToParcel; swapping the two reads would quietly
     * exchange the values instead of failing.
     */
    protected PoiResultEntity(Parcel in) {
        name = in.readString();
        address = in.readString();
    }

    /**
     * Android unparceling finds this field by its name, so it must stay public, static and called
     * CREATOR.
     */
    public static final Creator<PoiResultEntity> CREATOR = new Creator<PoiResultEntity>() {
        @Override
        public PoiResultEntity createFromParcel(Parcel in) {
            return new PoiResultEntity(in);
        }

        @Override
        public PoiResultEntity[] newArray(int size) {
            return new PoiResultEntity[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the contract with the Parcel constructor, so any new field must be added
        // at the same position in both.
        dest.writeString(name);
        dest.writeString(address);
    }
}
