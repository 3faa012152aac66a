/*
 * Presenter side of ProjectTimeContract, created by ProjectTimeFragment with its context; it holds
 * a ProjectModel and a UserModel and receives the fragment's project_time_record requests with a
 * project id.
 */
package com.welnerix.appraisal_assistant.main.survey;

import android.content.Context;

import com.welnerix.appraisal_assistant.model.ProjectModel;
import com.welnerix.appraisal_assistant.model.UserModel;

public class ProjectTimePresenter extends ProjectTimeContract.Presenter {

    private ProjectModel model = new ProjectModel<>();
    private UserModel userModel = new UserModel<>();

    private Context context;

    public ProjectTimePresenter(Context context) {
        this.context = context;
    }

    @Override
    public void project_time_record(int project_id) {

    }
}
