/*
 * Connects the activity's annotated view fields to the views in its layout. The one-argument
 * constructor searches the activity's decor view, and the two-argument one searches a given root
 * and assigns all thirteen fields by id and type. unbind sets every field to null and may run only
 * once, because a second call throws.
 */
package com.welnerix.appraisal_assistant.main.management;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.weight.ui.CaptionInputSelectView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionInputView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionSelectView;

public class CaseManagementAddActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run; this is how a repeated unbind is detected.
     */
    private CaseManagementAddActivity target;

    @UiThread
    public CaseManagementAddActivity_ViewBinding(CaseManagementAddActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CaseManagementAddActivity_ViewBinding(CaseManagementAddActivity target, View source) {
        this.target = target;

        // Each lookup requires the id to exist with the named type; the quoted field name
        // identifies the field when the lookup fails.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
        target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.mIvTitle, "field 'mIvTitle'", ImageView.class);
        target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.mTvConfirm, "field 'mTvConfirm'", TextView.class);
        target.csXQM = Utils.findRequiredViewAsType(source, R.id.csXQM, "field 'csXQM'", CaptionSelectView.class);
        target.edXQDZ = Utils.findRequiredViewAsType(source, R.id.edXQDZ, "field 'edXQDZ'", CaptionInputView.class);
        target.csYT = Utils.findRequiredViewAsType(source, R.id.csYT, "field 'csYT'", CaptionInputSelectView.class);
        target.csSrr = Utils.findRequiredViewAsType(source, R.id.csSrr, "field 'csSrr'", CaptionInputView.class);
        target.edMJ = Utils.findRequiredViewAsType(source, R.id.edMJ, "field 'edMJ'", CaptionInputView.class);
        target.edDJ = Utils.findRequiredViewAsType(source, R.id.edDJ, "field 'edDJ'", CaptionInputView.class);
        target.csGMSJ = Utils.findRequiredViewAsType(source, R.id.csGMSJ, "field 'csGMSJ'", CaptionSelectView.class);
        target.rlMap = Utils.findRequiredViewAsType(source, R.id.rlMap, "field 'rlMap'", RelativeLayout.class);
        target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CaseManagementAddActivity target = this.target;
        // Guards against a second unbind, which would otherwise null fields on an activity that
        // has already been released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields lets the views be collected once the activity no longer needs them.
        target.mToolbar = null;
        target.mTvTitle = null;
        target.mIvTitle = null;
        target.mTvConfirm = null;
        target.csXQM = null;
        target.edXQDZ = null;
        target.csYT = null;
        target.csSrr = null;
        target.edMJ = null;
        target.edDJ = null;
        target.csGMSJ = null;
        target.rlMap = null;
        target.frame = null;
    }
}
