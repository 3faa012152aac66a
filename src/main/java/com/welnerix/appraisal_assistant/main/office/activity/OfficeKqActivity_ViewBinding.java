/*
 * Connects OfficeKqActivity's view fields to the views of its layout and sends taps on two of
 * those views to the activity's onViewClicked. The constructor looks up each view by resource id
 * through ButterKnife's Utils and stores it in a field of the target. It also registers debounced
 * click listeners on the llSign and llBottom views. Both clicked views are remembered in this
 * object, so that unbind, called once when the views are no longer needed, can detach their
 * listeners and null every field it filled.
 */
package com.welnerix.appraisal_assistant.main.office.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.ibooker.ztextviewlib.MarqueeTextView;

import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.weight.CharAvatarView;
import com.welnerix.appraisal_assistant.weight.CircleImageView;

public class OfficeKqActivity_ViewBinding implements Unbinder {
    private OfficeKqActivity target;

    /**
     * These are the two views that carry click listeners. They are held here only so unbind can
     * clear those listeners after the target's fields have been nulled.
     */
    private View llSignClickView;
    private View llBottomClickView;

    /**
     * Binds against the activity window's decor view, so every id is searched in the whole
     * window's view tree. It must run after the activity's content view is set, or the required
     * lookups below find nothing and throw.
     */
    @UiThread
    public OfficeKqActivity_ViewBinding(OfficeKqActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws if the id is absent or, for the typed variants, if the view is
     * not of the stated class. The quoted string names the field in that error message.
     */
    @UiThread
    public OfficeKqActivity_ViewBinding(final OfficeKqActivity target, View source) {
        this.target = target;

        target.imgHead = Utils.findRequiredViewAsType(source, R.id.imgHead, "field 'imgHead'", CircleImageView.class);
        target.mCharAvatarView = Utils.findRequiredViewAsType(source, R.id.mCharAvatarView, "field 'mCharAvatarView'", CharAvatarView.class);
        target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tvRealName, "field 'tvRealName'", TextView.class);
        target.tvStatusText = Utils.findRequiredViewAsType(source, R.id.tvStatusText, "field 'tvStatusText'", TextView.class);
        target.rlMap = Utils.findRequiredViewAsType(source, R.id.rlMap, "field 'rlMap'", RelativeLayout.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        target.tvSign = Utils.findRequiredViewAsType(source, R.id.tvSign, "field 'tvSign'", TextView.class);
        // llSign is fetched untyped first because the same view serves both as the field and as
        // the click source. castView then checks that it is a LinearLayout.
        View llSignView = Utils.findRequiredView(source, R.id.llSign, "field 'llSign' and method 'onViewClicked'");
        target.llSign = Utils.castView(llSignView, R.id.llSign, "field 'llSign'", LinearLayout.class);
        llSignClickView = llSignView;
        // The debouncing listener drops further taps until the main thread has handled the current
        // one, so a quick double tap reaches onViewClicked only once.
        llSignView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.linInterior = Utils.findRequiredViewAsType(source, R.id.linInterior, "field 'linInterior'", LinearLayout.class);
        target.chkKqRange = Utils.findRequiredViewAsType(source, R.id.chkKqRange, "field 'chkKqRange'", CheckBox.class);
        target.chkKqNq = Utils.findRequiredViewAsType(source, R.id.chkKqNq, "field 'chkKqNq'", CheckBox.class);
        target.tvKqAddress = Utils.findRequiredViewAsType(source, R.id.tv_kq_address, "field 'tvKqAddress'", TextView.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
        // bar_0_view is stored as a plain View, so no type check is applied to it.
        target.bar0View = Utils.findRequiredView(source, R.id.bar_0_view, "field 'bar0View'");
        target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.mIvTitle, "field 'mIvTitle'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
        target.tvResetAddress = Utils.findRequiredViewAsType(source, R.id.tv_reset_address, "field 'tvResetAddress'", TextView.class);
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", MarqueeTextView.class);
        target.ibSearch = Utils.findRequiredViewAsType(source, R.id.ibSearch, "field 'ibSearch'", ImageButton.class);
        target.ibAdd = Utils.findRequiredViewAsType(source, R.id.ibAdd, "field 'ibAdd'", ImageButton.class);
        target.ibHome = Utils.findRequiredViewAsType(source, R.id.ibHome, "field 'ibHome'", ImageButton.class);
        target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.mTvConfirm, "field 'mTvConfirm'", TextView.class);
        target.llButton = Utils.findRequiredViewAsType(source, R.id.llButton, "field 'llButton'", LinearLayout.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
        target.mLayTitle = Utils.findRequiredViewAsType(source, R.id.mLayTitle, "field 'mLayTitle'", LinearLayout.class);
        // llBottom uses the same onViewClicked as llSign. The tapped view is passed as the
        // argument, which is how the activity can tell the two apart.
        View llBottomView = Utils.findRequiredView(source, R.id.llBottom, "field 'llBottom' and method 'onViewClicked'");
        target.llBottom = Utils.castView(llBottomView, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
        llBottomClickView = llBottomView;
        llBottomView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llKqView = Utils.findRequiredViewAsType(source, R.id.llKqView, "field 'llKqView'", LinearLayout.class);
        target.linKqBottom = Utils.findRequiredViewAsType(source, R.id.lin_kq_bottom, "field 'linKqBottom'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        OfficeKqActivity target = this.target;
        // A second unbind throws instead of doing nothing, because target is cleared on the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgHead = null;
        target.mCharAvatarView = null;
        target.tvRealName = null;
        target.tvStatusText = null;
        target.rlMap = null;
        target.tvTime = null;
        target.tvSign = null;
        target.llSign = null;
        target.linInterior = null;
        target.chkKqRange = null;
        target.chkKqNq = null;
        target.tvKqAddress = null;
        target.tvHint = null;
        target.bar0View = null;
        target.mIvTitle = null;
        target.mTvTitle = null;
        target.tvResetAddress = null;
        target.llTitle = null;
        target.tvMessage = null;
        target.ibSearch = null;
        target.ibAdd = null;
        target.ibHome = null;
        target.mTvConfirm = null;
        target.llButton = null;
        target.mToolbar = null;
        target.mLayTitle = null;
        target.llBottom = null;
        target.llKqView = null;
        target.linKqBottom = null;

        // Removing the listeners matters because the anonymous listeners hold the target. Left in
        // place, they would keep the activity reachable through its views.
        llSignClickView.setOnClickListener(null);
        llSignClickView = null;
        llBottomClickView.setOnClickListener(null);
        llBottomClickView = null;
    }
}
