package com.welnerix.appraisal_assistant.main.office.activity;

import android.content.Context;

/**
 * Presenter of the department/person selector screens; it only holds the screen's context.
 */
public class DepartmentSelectorPresenter extends DepartmentSelectorContract.Presenter {
    private Context context;

    public DepartmentSelectorPresenter(Context context) {
        this.context = context;
    }
}
