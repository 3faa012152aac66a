/*
 * Binds the project list fragment's view fields to the views in its layout and later releases
 * them. The constructor looks up each view by resource id under source and casts it to the field's
 * type; findRequiredViewAsType fails if a view is missing or has another type, and the quoted
 * field name appears in that error. unbind resets the same fields to null so the fragment holds no
 * views after teardown, and a second unbind call throws.
 */
package com.welnerix.appraisal_assistant.main.survey;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.weight.RecyclerClassicsHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProjectListFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null marks that the bindings have been cleared.
   */
  private ProjectListFragment target;

  @UiThread
  public ProjectListFragment_ViewBinding(ProjectListFragment target, View source) {
    this.target = target;

    target.ivSort = Utils.findRequiredViewAsType(source, R.id.ivSort, "field 'ivSort'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerViewContent = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewContent, "field 'mRecyclerViewContent'", RecyclerView.class);
    target.mRecyclerViewLeft = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewLeft, "field 'mRecyclerViewLeft'", RecyclerView.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.mSmartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    target.mSmartRefreshHead = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshHead, "field 'mSmartRefreshHead'", RecyclerClassicsHeader.class);
    target.tvKeyword = Utils.findRequiredViewAsType(source, R.id.tvKeyword, "field 'tvKeyword'", EditText.class);
    target.searchBg = Utils.findRequiredViewAsType(source, R.id.searchBg, "field 'searchBg'", RelativeLayout.class);
    target.ivSearchClose = Utils.findRequiredViewAsType(source, R.id.ivSearchClose, "field 'ivSearchClose'", ImageView.class);
    target.linVerticalScreen = Utils.findRequiredViewAsType(source, R.id.linVerticalScreen, "field 'linVerticalScreen'", LinearLayout.class);
    target.linHorizontalScreen = Utils.findRequiredViewAsType(source, R.id.linHorizontalScreen, "field 'linHorizontalScreen'", LinearLayout.class);
    // From here on the field names differ from the resource ids, so renaming either side means
    // editing the matching line.
    target.ivFiltrate = Utils.findRequiredViewAsType(source, R.id.iv_filtrate, "field 'ivFiltrate'", ImageView.class);
    target.ivCustom = Utils.findRequiredViewAsType(source, R.id.iv_custom, "field 'ivCustom'", ImageView.class);
    target.mFloatingActionButton = Utils.findRequiredViewAsType(source, R.id.main_floating_action_btn, "field 'mFloatingActionButton'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectListFragment target = this.target;
    // The first call clears target, so any later call fails here instead of touching the fragment
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset here; a field added there has to be added here
    // too, or the fragment keeps that view after unbind.
    target.ivSort = null;
    target.mRecyclerView = null;
    target.mRecyclerViewContent = null;
    target.mRecyclerViewLeft = null;
    target.mSmartRefresh = null;
    target.mSmartRefreshHead = null;
    target.tvKeyword = null;
    target.searchBg = null;
    target.ivSearchClose = null;
    target.linVerticalScreen = null;
    target.linHorizontalScreen = null;
    target.ivFiltrate = null;
    target.ivCustom = null;
    target.mFloatingActionButton = null;
  }
}
