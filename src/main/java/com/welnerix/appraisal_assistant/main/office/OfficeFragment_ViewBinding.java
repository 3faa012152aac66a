/*
 * Connects an OfficeFragment to the views of its inflated layout. The constructor looks up each
 * required view by ID inside the given source view, casts it to the field's type and stores it on
 * the fragment. Seven of these views also get click listeners, and every one of them calls the
 * fragment's single onViewClicked(View) method. Those seven views are kept in this object so that
 * unbind can detach their listeners later. The constructor runs once after inflation, and unbind
 * runs once when the views go away; a second unbind throws.
 */
package com.welnerix.appraisal_assistant.main.office;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.ibooker.ztextviewlib.MarqueeTextView;

import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.weight.CustomClassicsHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import me.relex.circleindicator.CircleIndicator;

public class OfficeFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled. unbind sets it to null, and that null is how a
     * repeated unbind is detected.
     */
    private OfficeFragment target;

    /**
     * Each of these seven fields keeps one view that received a click listener, so unbind can
     * remove that exact listener later.
     */
    private View view7f090324;
    private View view7f090325;
    private View view7f090321;
    private View view7f09040d;
    private View view7f09045c;
    private View view7f0903ce;
    private View view7f090419;

    /**
     * Must be called on the main thread. A missing ID or a view of the wrong class makes the Utils
     * lookup throw an IllegalStateException whose message carries the quoted field description. So
     * a layout change that drops or retypes a view fails at bind time instead of leaving a null
     * field.
     */
    @UiThread
    public OfficeFragment_ViewBinding(final OfficeFragment target, View source) {
        this.target = target;

        View view;
        // bar0View is stored as a plain View, so no type cast is applied.
        target.bar0View = Utils.findRequiredView(source, R.id.bar_0_view, "field 'bar0View'");
        target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.mIvTitle, "field 'mIvTitle'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", MarqueeTextView.class);
        // Clickable views are fetched untyped first. The same reference is then cast into the
        // fragment field and also saved for listener removal. The description names both the field
        // and onViewClicked so the error message covers both uses.
        view = Utils.findRequiredView(source, R.id.ibSearch, "field 'ibSearch' and method 'onViewClicked'");
        target.ibSearch = Utils.castView(view, R.id.ibSearch, "field 'ibSearch'", ImageButton.class);
        view7f090324 = view;
        // The debouncing listener drops a click that arrives while an earlier click is still being
        // handled. Otherwise it forwards the clicked view, so one fragment method serves all seven
        // views.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ibSearchMap, "field 'ibSearchMap' and method 'onViewClicked'");
        target.ibSearchMap = Utils.castView(view, R.id.ibSearchMap, "field 'ibSearchMap'", ImageButton.class);
        view7f090325 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ibAdd, "field 'ibAdd' and method 'onViewClicked'");
        target.ibAdd = Utils.castView(view, R.id.ibAdd, "field 'ibAdd'", ImageButton.class);
        view7f090321 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ibHome, mTvConfirm, llButton, mToolbar, mLayTitle and viewpager are bound with no
        // listener from this class.
        target.ibHome = Utils.findRequiredViewAsType(source, R.id.ibHome, "field 'ibHome'", ImageButton.class);
        target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.mTvConfirm, "field 'mTvConfirm'", TextView.class);
        target.llButton = Utils.findRequiredViewAsType(source, R.id.llButton, "field 'llButton'", LinearLayout.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
        target.mLayTitle = Utils.findRequiredViewAsType(source, R.id.mLayTitle, "field 'mLayTitle'", LinearLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.llApproval, "field 'llApproval' and method 'onViewClicked'");
        target.llApproval = Utils.castView(view, R.id.llApproval, "field 'llApproval'", LinearLayout.class);
        view7f09040d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvApprovalCount = Utils.findRequiredViewAsType(source, R.id.tvApprovalCount, "field 'tvApprovalCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llSend, "field 'llSend' and method 'onViewClicked'");
        target.llSend = Utils.castView(view, R.id.llSend, "field 'llSend'", LinearLayout.class);
        view7f09045c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvSendCount = Utils.findRequiredViewAsType(source, R.id.tvSendCount, "field 'tvSendCount'", TextView.class);
        target.laydfh = Utils.findRequiredViewAsType(source, R.id.laydfh, "field 'laydfh'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.linFile, "field 'linFile' and method 'onViewClicked'");
        target.linFile = Utils.castView(view, R.id.linFile, "field 'linFile'", LinearLayout.class);
        view7f0903ce = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llCc, "field 'llCc' and method 'onViewClicked'");
        target.llCc = Utils.castView(view, R.id.llCc, "field 'llCc'", LinearLayout.class);
        view7f090419 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCcCount = Utils.findRequiredViewAsType(source, R.id.tvCcCount, "field 'tvCcCount'", TextView.class);
        target.rlKq = Utils.findRequiredViewAsType(source, R.id.rlKq, "field 'rlKq'", RelativeLayout.class);
        target.recycler_office = Utils.findRequiredViewAsType(source, R.id.recycler_office, "field 'recycler_office'", RecyclerView.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
        target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.mSmartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
        target.mSmartRefreshHead = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshHead, "field 'mSmartRefreshHead'", CustomClassicsHeader.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OfficeFragment target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the field resets, so any later call hits the check above.
        this.target = null;

        target.bar0View = null;
        target.mIvTitle = null;
        target.mTvTitle = null;
        target.llTitle = null;
        target.tvMessage = null;
        target.ibSearch = null;
        target.ibSearchMap = null;
        target.ibAdd = null;
        target.ibHome = null;
        target.mTvConfirm = null;
        target.llButton = null;
        target.mToolbar = null;
        target.mLayTitle = null;
        target.viewpager = null;
        target.llApproval = null;
        target.tvApprovalCount = null;
        target.llSend = null;
        target.tvSendCount = null;
        target.laydfh = null;
        target.linFile = null;
        target.llCc = null;
        target.tvCcCount = null;
        target.rlKq = null;
        target.recycler_office = null;
        target.indicator = null;
        target.mSmartRefresh = null;
        target.mSmartRefreshHead = null;

        // Each listener is removed before its saved view is nulled, because the anonymous listener
        // holds the fragment and would otherwise stay reachable from the view.
        view7f090324.setOnClickListener(null);
        view7f090324 = null;
        view7f090325.setOnClickListener(null);
        view7f090325 = null;
        view7f090321.setOnClickListener(null);
        view7f090321 = null;
        view7f09040d.setOnClickListener(null);
        view7f09040d = null;
        view7f09045c.setOnClickListener(null);
        view7f09045c = null;
        view7f0903ce.setOnClickListener(null);
        view7f0903ce = null;
        view7f090419.setOnClickListener(null);
        view7f090419 = null;
    }
}
