/*
 * Fills and clears the view fields that SurveySignActivity marks with @BindView. The constructor
 * finds each id under a source view, by default the activity's decor view, checks its type and
 * assigns it to the matching field. unbind nulls every one of those fields and drops the target. A
 * second unbind call therefore throws.
 */
package com.welnerix.appraisal_assistant.main.survey;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.ibooker.ztextviewlib.MarqueeTextView;

import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.weight.LinePathView;

public class SurveySignActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; unbind sets it to null, which is how a repeated unbind
     * is detected.
     */
    private SurveySignActivity target;

    @UiThread
    public SurveySignActivity_ViewBinding(SurveySignActivity target) {
        // The one-argument form searches the whole window's view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SurveySignActivity_ViewBinding(SurveySignActivity target, View source) {
        this.target = target;

        // bar0View is a plain View, so it needs no type check. The quoted text names the field in
        // the error raised when the id is missing from the layout.
        target.bar0View = Utils.findRequiredView(source, R.id.bar_0_view, "field 'bar0View'");
        target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.mIvTitle, "field 'mIvTitle'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", MarqueeTextView.class);
        target.ibSearch = Utils.findRequiredViewAsType(source, R.id.ibSearch, "field 'ibSearch'", ImageButton.class);
        target.ibAdd = Utils.findRequiredViewAsType(source, R.id.ibAdd, "field 'ibAdd'", ImageButton.class);
        target.ibHome = Utils.findRequiredViewAsType(source, R.id.ibHome, "field 'ibHome'", ImageButton.class);
        target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.mTvConfirm, "field 'mTvConfirm'", TextView.class);
        target.llButton = Utils.findRequiredViewAsType(source, R.id.llButton, "field 'llButton'", LinearLayout.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
        target.mLayTitle = Utils.findRequiredViewAsType(source, R.id.mLayTitle, "field 'mLayTitle'", LinearLayout.class);
        target.pathview = Utils.findRequiredViewAsType(source, R.id.pathview, "field 'pathview'", LinePathView.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
        target.ivSign = Utils.findRequiredViewAsType(source, R.id.ivSign, "field 'ivSign'", ImageView.class);
        // The layout id tv_hint differs from the field name mTvHint; the pairing is fixed here.
        target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SurveySignActivity target = this.target;
        // A local copy is taken before nulling, so the fields can still be cleared after target is
        // reset.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the views.
        target.bar0View = null;
        target.mIvTitle = null;
        target.mTvTitle = null;
        target.llTitle = null;
        target.tvMessage = null;
        target.ibSearch = null;
        target.ibAdd = null;
        target.ibHome = null;
        target.mTvConfirm = null;
        target.llButton = null;
        target.mToolbar = null;
        target.mLayTitle = null;
        target.pathview = null;
        target.btnSubmit = null;
        target.ivSign = null;
        target.mTvHint = null;
    }
}
