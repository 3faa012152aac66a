/*
 * Connects SettingActivity to its layout. The constructor looks up every annotated view by id and
 * stores it in the activity's fields. For ten clickable rows it also installs a debouncing
 * listener that forwards the click to onViewClicked. The clickable views are kept here so that
 * unbind can later detach their listeners. unbind nulls all 25 fields it set and removes all ten
 * listeners. A second call throws IllegalStateException because target is already null.
 */
package com.welnerix.appraisal_assistant.main.login;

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

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null as its already-cleared marker.
     */
    private SettingActivity target;

    /**
     * Kept only so unbind can remove listeners. rlCharge, rlField and rlChangeAccount have no
     * activity field, so these are their only references here.
     */
    private View aboutUsClickView;
    private View cleanPictureClickView;
    private View registerProtocolClickView;
    private View privacyPolicyClickView;
    private View rlLoginLogClickView;
    private View logoutClickView;
    private View rlUpdateClickView;
    private View rlChargeClickView;
    private View rlFieldClickView;
    private View rlChangeAccountClickView;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        // Searches the window's decor view, so the activity's content view must already be set;
        // otherwise the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.mIvTitle, "field 'mIvTitle'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
        target.ibSearch = Utils.findRequiredViewAsType(source, R.id.ibSearch, "field 'ibSearch'", ImageButton.class);
        target.ibAdd = Utils.findRequiredViewAsType(source, R.id.ibAdd, "field 'ibAdd'", ImageButton.class);
        target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.mTvConfirm, "field 'mTvConfirm'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
        target.mLayTitle = Utils.findRequiredViewAsType(source, R.id.mLayTitle, "field 'mLayTitle'", LinearLayout.class);
        // For a row that is both a field and a click target, the view is looked up once and reused
        // for the cast, the saved reference and the listener.
        view = Utils.findRequiredView(source, R.id.aboutUs, "field 'aboutUs' and method 'onViewClicked'");
        target.aboutUs = Utils.castView(view, R.id.aboutUs, "field 'aboutUs'", RelativeLayout.class);
        aboutUsClickView = view;
        // DebouncingOnClickListener ignores a click that arrives while a previous click is still
        // being dispatched, so a fast double tap does not run onViewClicked twice. doClick passes
        // the clicked view, and its id picks the branch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cleanPicture, "field 'cleanPicture' and method 'onViewClicked'");
        target.cleanPicture = Utils.castView(view, R.id.cleanPicture, "field 'cleanPicture'", RelativeLayout.class);
        cleanPictureClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.registerProtocol, "field 'registerProtocol' and method 'onViewClicked'");
        target.registerProtocol = Utils.castView(view, R.id.registerProtocol, "field 'registerProtocol'", RelativeLayout.class);
        registerProtocolClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.privacyPolicy, "field 'privacyPolicy' and method 'onViewClicked'");
        target.privacyPolicy = Utils.castView(view, R.id.privacyPolicy, "field 'privacyPolicy'", RelativeLayout.class);
        privacyPolicyClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", CircleImageView.class);
        target.mCharAvatarView = Utils.findRequiredViewAsType(source, R.id.mCharAvatarView, "field 'mCharAvatarView'", CharAvatarView.class);
        view = Utils.findRequiredView(source, R.id.rlLoginLog, "field 'rlLoginLog' and method 'onViewClicked'");
        target.rlLoginLog = Utils.castView(view, R.id.rlLoginLog, "field 'rlLoginLog'", RelativeLayout.class);
        rlLoginLogClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.logout, "field 'logout' and method 'onViewClicked'");
        target.logout = Utils.castView(view, R.id.logout, "field 'logout'", LinearLayout.class);
        logoutClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Only typed as View, so no cast is needed.
        target.bar0View = Utils.findRequiredView(source, R.id.bar_0_view, "field 'bar0View'");
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", MarqueeTextView.class);
        target.ibHome = Utils.findRequiredViewAsType(source, R.id.ibHome, "field 'ibHome'", ImageButton.class);
        target.llButton = Utils.findRequiredViewAsType(source, R.id.llButton, "field 'llButton'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.rlUpdate, "field 'rlUpdate' and method 'onViewClicked'");
        target.rlUpdate = Utils.castView(view, R.id.rlUpdate, "field 'rlUpdate'", RelativeLayout.class);
        rlUpdateClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvVersionNow = Utils.findRequiredViewAsType(source, R.id.tvVersionNow, "field 'tvVersionNow'", TextView.class);
        target.mChkService = Utils.findRequiredViewAsType(source, R.id.chk_service, "field 'mChkService'", CheckBox.class);
        target.chkPlay = Utils.findRequiredViewAsType(source, R.id.chkPlay, "field 'chkPlay'", CheckBox.class);
        // These three rows have only a click handler, so the lookup description names just the
        // method and nothing is stored in the activity.
        view = Utils.findRequiredView(source, R.id.rlCharge, "method 'onViewClicked'");
        rlChargeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlField, "method 'onViewClicked'");
        rlFieldClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlChangeAccount, "method 'onViewClicked'");
        rlChangeAccountClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Runs once; subclasses overriding it must call super, as CallSuper requires.
     */
    @Override
    @CallSuper
    public void unbind() {
        SettingActivity target = this.target;
        // A second call throws instead of returning quietly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields so that it works as the cleared flag from here on.
        this.target = null;

        // After this, code reading the activity's views sees null, which is what loadUpgradeInfo's
        // early return guards against.
        target.mIvTitle = null;
        target.mTvTitle = null;
        target.ibSearch = null;
        target.ibAdd = null;
        target.mTvConfirm = null;
        target.mToolbar = null;
        target.mLayTitle = null;
        target.aboutUs = null;
        target.cleanPicture = null;
        target.registerProtocol = null;
        target.privacyPolicy = null;
        target.tvVersion = null;
        target.ivHead = null;
        target.mCharAvatarView = null;
        target.rlLoginLog = null;
        target.logout = null;
        target.bar0View = null;
        target.llTitle = null;
        target.tvMessage = null;
        target.ibHome = null;
        target.llButton = null;
        target.rlUpdate = null;
        target.tvVersionNow = null;
        target.mChkService = null;
        target.chkPlay = null;

        // Each listener holds target; removing them drops that reference from views that may
        // outlive the activity.
        aboutUsClickView.setOnClickListener(null);
        aboutUsClickView = null;
        cleanPictureClickView.setOnClickListener(null);
        cleanPictureClickView = null;
        registerProtocolClickView.setOnClickListener(null);
        registerProtocolClickView = null;
        privacyPolicyClickView.setOnClickListener(null);
        privacyPolicyClickView = null;
        rlLoginLogClickView.setOnClickListener(null);
        rlLoginLogClickView = null;
        logoutClickView.setOnClickListener(null);
        logoutClickView = null;
        rlUpdateClickView.setOnClickListener(null);
        rlUpdateClickView = null;
        rlChargeClickView.setOnClickListener(null);
        rlChargeClickView = null;
        rlFieldClickView.setOnClickListener(null);
        rlFieldClickView = null;
        rlChangeAccountClickView.setOnClickListener(null);
        rlChangeAccountClickView = null;
    }
}
