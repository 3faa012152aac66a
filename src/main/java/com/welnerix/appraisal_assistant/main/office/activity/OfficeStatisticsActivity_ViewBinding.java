/*
 * Binds the office statistics activity's views to its fields and clears them again. The
 * one-argument constructor uses the window's decor view as the root, so the activity's content
 * must already be set when it runs. The two-argument form accepts any root that contains every
 * listed id. Each of the forty-five fields is assigned directly on the activity, and unbind sets
 * the same forty-five back to null, so adding a view means adding a line in both places.
 */
package com.welnerix.appraisal_assistant.main.office.activity;

import android.view.View;
import android.widget.FrameLayout;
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
import butterknife.internal.Utils;

import cc.ibooker.ztextviewlib.MarqueeTextView;

import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.weight.CharAvatarView;
import com.welnerix.appraisal_assistant.weight.CircleImageView;
import com.welnerix.appraisal_assistant.weight.MonthRecycleView;

public class OfficeStatisticsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null to detect a repeat call.
     */
    private OfficeStatisticsActivity target;

    @UiThread
    public OfficeStatisticsActivity_ViewBinding(OfficeStatisticsActivity target) {
        // getDecorView is the whole window, so ids are searched across it; calling this before the
        // layout is set makes the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OfficeStatisticsActivity_ViewBinding(OfficeStatisticsActivity target, View source) {
        // Every lookup below is required. A missing id or a view of another class throws
        // IllegalStateException naming the field, and the activity is left with only the earlier
        // fields bound.
        this.target = target;

        // findRequiredView does no cast, so bar0View is typed only as View and the layout may use
        // any widget for this id.
        target.bar0View = Utils.findRequiredView(source, R.id.bar_0_view, "field 'bar0View'");
        target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.mIvTitle, "field 'mIvTitle'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
        // The declared class must match the layout widget; here it is the marquee text view from
        // the ztextviewlib library.
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", MarqueeTextView.class);
        target.ibSearch = Utils.findRequiredViewAsType(source, R.id.ibSearch, "field 'ibSearch'", ImageButton.class);
        target.ibAdd = Utils.findRequiredViewAsType(source, R.id.ibAdd, "field 'ibAdd'", ImageButton.class);
        target.ibHome = Utils.findRequiredViewAsType(source, R.id.ibHome, "field 'ibHome'", ImageButton.class);
        target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.mTvConfirm, "field 'mTvConfirm'", TextView.class);
        target.llButton = Utils.findRequiredViewAsType(source, R.id.llButton, "field 'llButton'", LinearLayout.class);
        // This is the platform android.widget.Toolbar, not the AndroidX one, so the layout must
        // declare the same class or the type check throws.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
        target.mLayTitle = Utils.findRequiredViewAsType(source, R.id.mLayTitle, "field 'mLayTitle'", LinearLayout.class);
        target.tvLateCount = Utils.findRequiredViewAsType(source, R.id.tvLateCount, "field 'tvLateCount'", TextView.class);
        target.tvMonthCount = Utils.findRequiredViewAsType(source, R.id.tvMonthCount, "field 'tvMonthCount'", TextView.class);
        target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tvMonth, "field 'tvMonth'", TextView.class);
        target.flLate = Utils.findRequiredViewAsType(source, R.id.flLate, "field 'flLate'", FrameLayout.class);
        // Despite its prefix, flMonth is bound as a RelativeLayout; the class given here, not the
        // name, must agree with the layout.
        target.flMonth = Utils.findRequiredViewAsType(source, R.id.flMonth, "field 'flMonth'", RelativeLayout.class);
        target.rlLate = Utils.findRequiredViewAsType(source, R.id.rlLate, "field 'rlLate'", RelativeLayout.class);
        target.rlMonth = Utils.findRequiredViewAsType(source, R.id.rlMonth, "field 'rlMonth'", RelativeLayout.class);
        target.tvLeaveEarlyCount = Utils.findRequiredViewAsType(source, R.id.tvLeaveEarlyCount, "field 'tvLeaveEarlyCount'", TextView.class);
        target.flLeaveEarly = Utils.findRequiredViewAsType(source, R.id.flLeaveEarly, "field 'flLeaveEarly'", FrameLayout.class);
        // The numbered lists are looked up in the order 2, 3, 4, 1, 5, 6; the order does not
        // matter because each lookup is independent of the others.
        target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
        target.rlLeaveEarly = Utils.findRequiredViewAsType(source, R.id.rlLeaveEarly, "field 'rlLeaveEarly'", RelativeLayout.class);
        target.tvMissingCardCount = Utils.findRequiredViewAsType(source, R.id.tvMissingCardCount, "field 'tvMissingCardCount'", TextView.class);
        target.flMissingCard = Utils.findRequiredViewAsType(source, R.id.flMissingCard, "field 'flMissingCard'", FrameLayout.class);
        target.recyclerView3 = Utils.findRequiredViewAsType(source, R.id.recyclerView3, "field 'recyclerView3'", RecyclerView.class);
        target.rlMissingCard = Utils.findRequiredViewAsType(source, R.id.rlMissingCard, "field 'rlMissingCard'", RelativeLayout.class);
        target.tvOuterCount = Utils.findRequiredViewAsType(source, R.id.tvOuterCount, "field 'tvOuterCount'", TextView.class);
        target.flOuter = Utils.findRequiredViewAsType(source, R.id.flOuter, "field 'flOuter'", FrameLayout.class);
        target.recyclerView4 = Utils.findRequiredViewAsType(source, R.id.recyclerView4, "field 'recyclerView4'", RecyclerView.class);
        target.rlOuter = Utils.findRequiredViewAsType(source, R.id.rlOuter, "field 'rlOuter'", RelativeLayout.class);
        target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
        target.tvReissueCount = Utils.findRequiredViewAsType(source, R.id.tvReissueCount, "field 'tvReissueCount'", TextView.class);
        target.flReissue = Utils.findRequiredViewAsType(source, R.id.flReissue, "field 'flReissue'", FrameLayout.class);
        target.recyclerView5 = Utils.findRequiredViewAsType(source, R.id.recyclerView5, "field 'recyclerView5'", RecyclerView.class);
        target.rlReissue = Utils.findRequiredViewAsType(source, R.id.rlReissue, "field 'rlReissue'", RelativeLayout.class);
        target.tvAttendanceCount = Utils.findRequiredViewAsType(source, R.id.tvAttendanceCount, "field 'tvAttendanceCount'", TextView.class);
        target.flAttendance = Utils.findRequiredViewAsType(source, R.id.flAttendance, "field 'flAttendance'", FrameLayout.class);
        target.recyclerView6 = Utils.findRequiredViewAsType(source, R.id.recyclerView6, "field 'recyclerView6'", RecyclerView.class);
        target.rlAttendance = Utils.findRequiredViewAsType(source, R.id.rlAttendance, "field 'rlAttendance'", RelativeLayout.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
        // The id is image while the field is circleImageView, so renaming either one must be done
        // here as well.
        target.circleImageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'circleImageView'", CircleImageView.class);
        target.mCharAvatarView = Utils.findRequiredViewAsType(source, R.id.mCharAvatarView, "field 'mCharAvatarView'", CharAvatarView.class);
        // Bound through the list_date id as the custom MonthRecycleView, under the plain field
        // name recyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_date, "field 'recyclerView'", MonthRecycleView.class);
        // Last binding; after it the activity holds all forty-five views.
        target.recyclerMonthDetail = Utils.findRequiredViewAsType(source, R.id.recyclerMonthDetail, "field 'recyclerMonthDetail'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the field can be cleared before the views are.
        OfficeStatisticsActivity target = this.target;
        // A second call throws here before touching any field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that the check above catches any later call.
        this.target = null;

        // Nulling each field drops the activity's references to its views, in the same order they
        // were bound.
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
        target.tvLateCount = null;
        target.tvMonthCount = null;
        target.tvMonth = null;
        target.flLate = null;
        target.flMonth = null;
        target.rlLate = null;
        target.rlMonth = null;
        target.tvLeaveEarlyCount = null;
        target.flLeaveEarly = null;
        target.recyclerView2 = null;
        target.rlLeaveEarly = null;
        target.tvMissingCardCount = null;
        target.flMissingCard = null;
        target.recyclerView3 = null;
        target.rlMissingCard = null;
        target.tvOuterCount = null;
        target.flOuter = null;
        target.recyclerView4 = null;
        target.rlOuter = null;
        target.recyclerView1 = null;
        target.tvReissueCount = null;
        target.flReissue = null;
        target.recyclerView5 = null;
        target.rlReissue = null;
        target.tvAttendanceCount = null;
        target.flAttendance = null;
        target.recyclerView6 = null;
        target.rlAttendance = null;
        target.tvUserName = null;
        target.circleImageView = null;
        target.mCharAvatarView = null;
        // recyclerView is the MonthRecycleView found through list_date, cleared like the rest.
        target.recyclerView = null;
        target.recyclerMonthDetail = null;
    }
}
