/*
 * Binds MapActivity's toolbar, title, confirm, map, locate and search views by id, and sends
 * clicks on llLocation to MapActivity.onClick. Lookups fail at once for any missing or wrongly
 * typed view. unbind clears every field and the click listener and can run only once.
 */
package com.welnerix.appraisal_assistant.main.my;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.welnerix.appraisal_assistant.R;

public class MapActivity_ViewBinding implements Unbinder {


	private MapActivity target;


	private View llLocationClickView;
	@UiThread
	public MapActivity_ViewBinding(MapActivity target) {
		// Looks up views in the activity window's decor view.
		this(target, target.getWindow().getDecorView());
	} 

	@UiThread

	public MapActivity_ViewBinding(final MapActivity target, View source) { 
		this.target = target;


		View view;

		target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);

		target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.mIvTitle, "field 'mIvTitle'", ImageView.class);

		target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);

		target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.mTvConfirm, "field 'mTvConfirm'", TextView.class);

		target.mapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mapView'", MapView.class);

		// llLocation is looked up once and used for both the field and the click method.
		view = Utils.findRequiredView(source, R.id.llLocation, "field 'llLocation' and method 'onClick'");

		target.llLocation = Utils.castView(view, R.id.llLocation, "field 'llLocation'", LinearLayout.class);

		llLocationClickView = view;

		// The debouncing listener forwards clicks to onClick.
		view.setOnClickListener(new DebouncingOnClickListener() {

			@Override

			public void doClick(View view) {

				target.onClick(view);

			}

		});

		target.flMapSearch = Utils.findRequiredViewAsType(source, R.id.flMapSearch, "field 'flMapSearch'", FrameLayout.class);

	}



	@Override

	@CallSuper

	public void unbind() {

		MapActivity target = this.target;

		// A second unbind is rejected because target has already been nulled.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		this.target = null;



		target.mToolbar = null;

		target.mIvTitle = null;

		target.mTvTitle = null;

		target.mTvConfirm = null;

		target.mapView = null;

		target.llLocation = null;

		target.flMapSearch = null;



		// Removing the listener means clicks no longer reach the activity.
		llLocationClickView.setOnClickListener(null);

		llLocationClickView = null;



	}

}
