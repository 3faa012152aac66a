package com.welnerix.appraisal_assistant.main.survey.adapter;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A point-of-interest search category, passed to PoiResultDialogFragment in a Bundle ("searchkey").
 * No field of it is read yet.
 */
public class PoiResultCategoryEntity implements Parcelable {

    public PoiResultCategoryEntity() {
    }

    protected PoiResultCategoryEntity(Parcel in) {
    }

    public static final Creator<PoiResultCategoryEntity> CREATOR = new Creator<PoiResultCategoryEntity>() {
        @Override
        public PoiResultCategoryEntity createFromParcel(Parcel in) {
            return new PoiResultCategoryEntity(in);
        }

        @Override
        public PoiResultCategoryEntity[] newArray(int size) {
            return new PoiResultCategoryEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
