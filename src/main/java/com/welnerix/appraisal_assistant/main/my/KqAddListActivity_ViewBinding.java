/*
 * Binds the views of KqAddListActivity's layout to the activity's fields and routes five clickable
 * views to the activity's single onClick method. The constructor looks up each view by id under a
 * root view, casts it to the field's type and stores it on the activity. For the clickable views
 * it also keeps its own reference and attaches a debouncing listener. unbind() reverses this: it
 * nulls the activity's fields, detaches every listener and marks the binding as cleared. The
 * construction must come first, and unbind() may run only once.
 */
package com.welnerix.appraisal_assistant.main.my;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.weight.ui.CaptionInputSelectView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionInputView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionSelectView;

/**
 * Holds the activity only from construction until unbind(); a null target marks the bindings as
 * cleared.
 */
public class KqAddListActivity_ViewBinding implements Unbinder {
  private KqAddListActivity target;

  /**
   * Kept separately from the activity's fields, so unbind() can still detach the click listener
   * after it has nulled those fields.
   */
  private View btnBssIdView;

  private View btnKqView;

  private View frameMapView;

  /**
   * rl_map_log and rl_map_lat have no activity field, so these two references are the only handle
   * unbind() has on their listeners.
   */
  private View rlMapLogView;

  private View rlMapLatView;

  @UiThread
  public KqAddListActivity_ViewBinding(KqAddListActivity target) {
    // Uses the window's decor view as the search root. The activity's content view must already be
    // set, or every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KqAddListActivity_ViewBinding(final KqAddListActivity target, View source) {
    this.target = target;

    // Reused for each view that also gets a click listener. It is stored in the matching *View
    // field before being reassigned.
    View view;
    // A required lookup throws if the id is missing from the layout, naming the quoted field in
    // the message. The AsType form also casts to the given class and fails if the view has another
    // type.
    target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.mIvTitle, "field 'mIvTitle'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.mTvConfirm, "field 'mTvConfirm'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mLayTitle = Utils.findRequiredViewAsType(source, R.id.mLayTitle, "field 'mLayTitle'", LinearLayout.class);
    // Bound as a plain View, with no cast.
    target.bar0View = Utils.findRequiredView(source, R.id.bar_0_view, "field 'bar0View'");
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.ibSearch = Utils.findRequiredViewAsType(source, R.id.ibSearch, "field 'ibSearch'", ImageButton.class);
    target.ibAdd = Utils.findRequiredViewAsType(source, R.id.ibAdd, "field 'ibAdd'", ImageButton.class);
    target.ibHome = Utils.findRequiredViewAsType(source, R.id.ibHome, "field 'ibHome'", ImageButton.class);
    target.chkFz = Utils.findRequiredViewAsType(source, R.id.chk_fz, "field 'chkFz'", CheckBox.class);
    target.llButton = Utils.findRequiredViewAsType(source, R.id.llButton, "field 'llButton'", LinearLayout.class);
    target.ciName = Utils.findRequiredViewAsType(source, R.id.ci_name, "field 'ciName'", CaptionInputView.class);
    target.ciFixTime = Utils.findRequiredViewAsType(source, R.id.ci_fix_time, "field 'ciFixTime'", CaptionInputView.class);
    target.ciRange = Utils.findRequiredViewAsType(source, R.id.ci_range, "field 'ciRange'", CaptionInputView.class);
    target.ci_kq_id = Utils.findRequiredViewAsType(source, R.id.ci_kq_id, "field 'ci_kq_id'", CaptionInputView.class);
    target.etLat = Utils.findRequiredViewAsType(source, R.id.et_lat, "field 'etLat'", TextView.class);
    target.etLng = Utils.findRequiredViewAsType(source, R.id.et_lng, "field 'etLng'", TextView.class);
    target.chkZCZP = Utils.findRequiredViewAsType(source, R.id.chkZCZP, "field 'chkZCZP'", CheckBox.class);
    target.ciStartTime = Utils.findRequiredViewAsType(source, R.id.ci_start_time, "field 'ciStartTime'", CaptionSelectView.class);
    target.ciEndTime = Utils.findRequiredViewAsType(source, R.id.ci_end_time, "field 'ciEndTime'", CaptionSelectView.class);
    target.ciWorkTime = Utils.findRequiredViewAsType(source, R.id.ci_work_time, "field 'ciWorkTime'", CaptionSelectView.class);
    target.ciWorkOffTime = Utils.findRequiredViewAsType(source, R.id.ci_work_off_time, "field 'ciWorkOffTime'", CaptionSelectView.class);
    target.ciNoonWorkTime = Utils.findRequiredViewAsType(source, R.id.ci_noon_work_time, "field 'ciNoonWorkTime'", CaptionSelectView.class);
    target.ciNoonWorkOffTime = Utils.findRequiredViewAsType(source, R.id.ci_noon_work_off_time, "field 'ciNoonWorkOffTime'", CaptionSelectView.class);
    target.ciKqStatus = Utils.findRequiredViewAsType(source, R.id.ciKqStatus, "field 'ciKqStatus'", CaptionInputSelectView.class);
    // The view is fetched once and then cast for the field, so the field and the listener refer to
    // the same instance.
    view = Utils.findRequiredView(source, R.id.btn_bss_id, "field 'btnBssId' and method 'onClick'");
    target.btnBssId = Utils.castView(view, R.id.btn_bss_id, "field 'btnBssId'", Button.class);
    btnBssIdView = view;
    // All five listeners forward to the activity's one onClick, which must tell the sources apart
    // by view id. The debouncing base drops a click that arrives while an earlier click is still
    // pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etBssId = Utils.findRequiredViewAsType(source, R.id.et_bssId, "field 'etBssId'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_kq, "field 'btnKq' and method 'onClick'");
    target.btnKq = Utils.castView(view, R.id.btn_kq, "field 'btnKq'", Button.class);
    btnKqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    target.textureMapView = Utils.findRequiredViewAsType(source, R.id.textureMapView, "field 'textureMapView'", TextureMapView.class);
    view = Utils.findRequiredView(source, R.id.frame_map, "field 'frame_map' and method 'onClick'");
    target.frame_map = Utils.castView(view, R.id.frame_map, "field 'frame_map'", FrameLayout.class);
    frameMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view and the next one get only a listener and no activity field.
    view = Utils.findRequiredView(source, R.id.rl_map_log, "method 'onClick'");
    rlMapLogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_map_lat, "method 'onClick'");
    rlMapLatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    KqAddListActivity target = this.target;
    // Clearing target before anything else makes a second unbind() throw here instead of running
    // the cleanup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references into the detached view tree.
    target.mIvTitle = null;
    target.mTvTitle = null;
    target.llTitle = null;
    target.mTvConfirm = null;
    target.mToolbar = null;
    target.mLayTitle = null;
    target.bar0View = null;
    target.tvHint = null;
    target.ibSearch = null;
    target.ibAdd = null;
    target.ibHome = null;
    target.chkFz = null;
    target.llButton = null;
    target.ciName = null;
    target.ciFixTime = null;
    target.ciRange = null;
    target.ci_kq_id = null;
    target.etLat = null;
    target.etLng = null;
    target.chkZCZP = null;
    target.ciStartTime = null;
    target.ciEndTime = null;
    target.ciWorkTime = null;
    target.ciWorkOffTime = null;
    target.ciNoonWorkTime = null;
    target.ciNoonWorkOffTime = null;
    target.ciKqStatus = null;
    target.btnBssId = null;
    target.etBssId = null;
    target.btnKq = null;
    target.tvLocation = null;
    target.textureMapView = null;
    target.frame_map = null;

    // Removing each listener releases the anonymous class, which captured the final target
    // parameter of the constructor.
    btnBssIdView.setOnClickListener(null);
    btnBssIdView = null;
    btnKqView.setOnClickListener(null);
    btnKqView = null;
    frameMapView.setOnClickListener(null);
    frameMapView = null;
    rlMapLogView.setOnClickListener(null);
    rlMapLogView = null;
    rlMapLatView.setOnClickListener(null);
    rlMapLatView = null;
  }
}
