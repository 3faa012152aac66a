/*
 * Connects the view fields of OfficeKqInfoActivity to the views of its layout by resource id and
 * clears them again in unbind. It registers no listeners; all click handling for that screen is
 * set up in the activity itself. Lookups go through ButterKnife's Utils and throw if an id is
 * missing or a view has another type, so the layout must contain every listed id with the matching
 * view class.
 */
package com.welnerix.appraisal_assistant.main.office.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.ibooker.ztextviewlib.MarqueeTextView;

import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.weight.CharAvatarView;
import com.welnerix.appraisal_assistant.weight.CircleImageView;

public class OfficeKqInfoActivity_ViewBinding implements Unbinder {
    private OfficeKqInfoActivity target;

    /**
     * Searches the activity window's decor view. It must run after the content view is set, or the
     * required lookups throw.
     */
    @UiThread
    public OfficeKqInfoActivity_ViewBinding(OfficeKqInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Fields are assigned in layout-lookup order. Any of them failing aborts the constructor,
     * leaving the earlier fields already set on the target.
     */
    @UiThread
    public OfficeKqInfoActivity_ViewBinding(OfficeKqInfoActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
        target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.mIvTitle, "field 'mIvTitle'", ImageView.class);
        target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.mTvConfirm, "field 'mTvConfirm'", TextView.class);
        // The field name and the resource id differ here: tvHint is bound to tv_hint, while other
        // screens use an id written as tvHint.
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", MarqueeTextView.class);
        target.ibSearch = Utils.findRequiredViewAsType(source, R.id.ibSearch, "field 'ibSearch'", ImageButton.class);
        target.ibAdd = Utils.findRequiredViewAsType(source, R.id.ibAdd, "field 'ibAdd'", ImageButton.class);
        target.ibHome = Utils.findRequiredViewAsType(source, R.id.ibHome, "field 'ibHome'", ImageButton.class);
        target.chkFz = Utils.findRequiredViewAsType(source, R.id.chk_fz, "field 'chkFz'", CheckBox.class);
        target.llButton = Utils.findRequiredViewAsType(source, R.id.llButton, "field 'llButton'", LinearLayout.class);
        target.mLayTitle = Utils.findRequiredViewAsType(source, R.id.mLayTitle, "field 'mLayTitle'", LinearLayout.class);
        // user_head and mCharAvatarView are both bound, because the activity shows exactly one of
        // them depending on whether a picture URL exists.
        target.user_head = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'user_head'", CircleImageView.class);
        target.mCharAvatarView = Utils.findRequiredViewAsType(source, R.id.mCharAvatarView, "field 'mCharAvatarView'", CharAvatarView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
        target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tvMonth, "field 'tvMonth'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        OfficeKqInfoActivity target = this.target;
        // Calling unbind twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mTvTitle = null;
        target.mIvTitle = null;
        target.mTvConfirm = null;
        target.tvHint = null;
        target.llTitle = null;
        target.tvMessage = null;
        target.ibSearch = null;
        target.ibAdd = null;
        target.ibHome = null;
        target.chkFz = null;
        target.llButton = null;
        target.mLayTitle = null;
        target.user_head = null;
        target.mCharAvatarView = null;
        target.tvUserName = null;
        target.tvMonth = null;
        target.mRecyclerView = null;
    }
}
