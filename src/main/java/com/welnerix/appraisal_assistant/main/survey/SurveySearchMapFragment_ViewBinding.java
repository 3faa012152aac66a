/*
 * Connects a SurveySearchMapFragment to the map view, its search and location controls, the result
 * list and the bottom sheet container, each looked up by id in the fragment's root view. Two of
 * the views, flMapSearch and llLocation, are clickable, and both send their debounced clicks to
 * the same onViewClicked, which has to tell them apart by view id. unbind clears every field,
 * detaches both listeners and throws if it is called again.
 */
package com.welnerix.appraisal_assistant.main.survey;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.welnerix.appraisal_assistant.R;

public class SurveySearchMapFragment_ViewBinding implements Unbinder {
  private SurveySearchMapFragment target;

  private View flMapSearchView;

  private View llLocationView;

  @UiThread
  public SurveySearchMapFragment_ViewBinding(SurveySearchMapFragment target, View source) {
    this.target = target;

    View view;
    target.bmapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'bmapView'", MapView.class);
    // The string appears only in the exception raised when flMapSearch is missing from the layout.
    view = Utils.findRequiredView(source, R.id.flMapSearch, "field 'flMapSearch' and method 'onViewClicked'");
    target.flMapSearch = Utils.castView(view, R.id.flMapSearch, "field 'flMapSearch'", FrameLayout.class);
    // The raw view is kept so unbind can detach its listener after the typed field is nulled.
    flMapSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rlTop, "field 'rlTop'", RelativeLayout.class);
    target.constraint = Utils.findRequiredViewAsType(source, R.id.constraint, "field 'constraint'", ConstraintLayout.class);
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.edSearch, "field 'edSearch'", EditText.class);
    // This handler is the same one flMapSearch uses, so onViewClicked receives either view and
    // must switch on its id.
    view = Utils.findRequiredView(source, R.id.llLocation, "field 'llLocation' and method 'onViewClicked'");
    target.llLocation = Utils.castView(view, R.id.llLocation, "field 'llLocation'", LinearLayout.class);
    llLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerMap = Utils.findRequiredViewAsType(source, R.id.recycler_map, "field 'recyclerMap'", RecyclerView.class);
    target.mCLContentBottomSheet = Utils.findRequiredViewAsType(source, R.id.ll_content_bottom_sheet, "field 'mCLContentBottomSheet'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SurveySearchMapFragment target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bmapView = null;
    target.flMapSearch = null;
    target.rlTop = null;
    target.constraint = null;
    target.edSearch = null;
    target.llLocation = null;
    target.recyclerMap = null;
    target.mCLContentBottomSheet = null;

    // Both listeners are removed so the detached views stop referring to the fragment.
    flMapSearchView.setOnClickListener(null);
    flMapSearchView = null;
    llLocationView.setOnClickListener(null);
    llLocationView = null;
  }
}
