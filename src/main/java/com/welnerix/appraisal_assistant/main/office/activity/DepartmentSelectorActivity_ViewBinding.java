/*
 * Finds each view DepartmentSelectorActivity needs in a root view, checks its type and stores it
 * in the matching activity field. It also sends clicks on btnConfirm, rlBottom and mTvConfirm to
 * the activity's single onViewClicked, which must tell them apart by view id. A binding is made
 * once per root. unbind reverses every field and listener, and it may run only once.
 */
package com.welnerix.appraisal_assistant.main.office.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toolbar;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cc.ibooker.ztextviewlib.MarqueeTextView;
import com.welnerix.appraisal_assistant.R;

/**
 * Binds DepartmentSelectorActivity's views by id and routes the clicks its @OnClick methods declare, in the form
 * ButterKnife's processor generates (the build runs no annotation processor).
 */
public class DepartmentSelectorActivity_ViewBinding implements Unbinder {
    /**
     * Set from construction until unbind; null afterwards, which is how unbind detects a second
     * call.
     */
    private DepartmentSelectorActivity target;

    /**
     * The clickable views are also kept here, so unbind can detach their listeners after the
     * activity's fields have already been nulled.
     */
    private View view_mTvConfirm;
    private View view_rlBottom;
    private View view_btnConfirm;

    @UiThread
    public DepartmentSelectorActivity_ViewBinding(DepartmentSelectorActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set; otherwise every required lookup fails with an exception.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DepartmentSelectorActivity_ViewBinding(final DepartmentSelectorActivity target, View source) {
        this.target = target;

        View view;
        // The description text is used only in the exception message when the id is absent from
        // the layout. It names the field and the handler so the failure points to the right
        // declaration.
        view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onViewClicked'");
        // castView fails with a message naming the field if the found view is not a Button. A
        // mismatch between the layout and the field type is therefore caught here rather than at
        // first use.
        target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
        view_btnConfirm = view;
        // ButterKnife's debouncing listener accepts one click across all such listeners per
        // main-thread pass. A double tap on confirm therefore reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlBottom, "field 'rlBottom' and method 'onViewClicked'");
        target.rlBottom = Utils.castView(view, R.id.rlBottom, "field 'rlBottom'", RelativeLayout.class);
        view_rlBottom = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler are found and type-checked in one step. No reference is
        // kept here because unbind has no listener to remove from them.
        target.ibAdd = Utils.findRequiredViewAsType(source, R.id.ibAdd, "field 'ibAdd'", ImageButton.class);
        target.tvSelectCount = Utils.findRequiredViewAsType(source, R.id.tvSelectCount, "field 'tvSelectCount'", TextView.class);
        target.ivSearchClose = Utils.findRequiredViewAsType(source, R.id.ivSearchClose, "field 'ivSearchClose'", ImageView.class);
        target.ibSearch = Utils.findRequiredViewAsType(source, R.id.ibSearch, "field 'ibSearch'", ImageButton.class);
        target.tvKeyword = Utils.findRequiredViewAsType(source, R.id.tvKeyword, "field 'tvKeyword'", EditText.class);
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", MarqueeTextView.class);
        target.llButton = Utils.findRequiredViewAsType(source, R.id.llButton, "field 'llButton'", LinearLayout.class);
        target.searchBg = Utils.findRequiredViewAsType(source, R.id.searchBg, "field 'searchBg'", RelativeLayout.class);
        target.bar0View = Utils.findRequiredViewAsType(source, R.id.bar_0_view, "field 'bar0View'", View.class);
        target.ibHome = Utils.findRequiredViewAsType(source, R.id.ibHome, "field 'ibHome'", ImageButton.class);
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
        target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.mIvTitle, "field 'mIvTitle'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
        // The toolbar's confirm text shares the same handler as btnConfirm and rlBottom.
        view = Utils.findRequiredView(source, R.id.mTvConfirm, "field 'mTvConfirm' and method 'onViewClicked'");
        target.mTvConfirm = Utils.castView(view, R.id.mTvConfirm, "field 'mTvConfirm'", TextView.class);
        view_mTvConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLayTitle = Utils.findRequiredViewAsType(source, R.id.mLayTitle, "field 'mLayTitle'", LinearLayout.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DepartmentSelectorActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a call that reenters during the clearing below also sees the bindings
        // as gone.
        this.target = null;

        // Nulling the fields drops the activity's hold on the view tree, so the views can be
        // collected even if the activity object is still referenced.
        target.btnConfirm = null;
        target.rlBottom = null;
        target.ibAdd = null;
        target.tvSelectCount = null;
        target.ivSearchClose = null;
        target.ibSearch = null;
        target.tvKeyword = null;
        target.tvMessage = null;
        target.llButton = null;
        target.searchBg = null;
        target.bar0View = null;
        target.ibHome = null;
        target.llTitle = null;
        target.mIvTitle = null;
        target.mTvTitle = null;
        target.mTvConfirm = null;
        target.mLayTitle = null;
        target.mToolbar = null;
        target.mRecyclerView = null;

        // Each anonymous listener captures target, so removing it keeps the views from holding the
        // activity.
        view_mTvConfirm.setOnClickListener(null);
        view_mTvConfirm = null;

        view_rlBottom.setOnClickListener(null);
        view_rlBottom = null;

        view_btnConfirm.setOnClickListener(null);
        view_btnConfirm = null;
    }
}
