/*
 * Connects HomeStatisticsFragment's fifty view fields to the views of an inflated layout, and
 * later clears them again. The constructor is marked @UiThread and looks up each id inside source.
 * It assigns each typed view straight into the fragment's fields, so those fields must be visible
 * within the package. unbind reverses this once: it detaches the target and sets every field back
 * to null, so the fragment stops referencing those views.
 */
package com.welnerix.appraisal_assistant.main.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnerix.appraisal_assistant.R;

public class HomeStatisticsFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by the first unbind; a null value marks the bindings as
   * already released.
   */
  private HomeStatisticsFragment target;

  /**
   * source must be the root view that contains all fifty ids. It is only read during construction
   * and is not stored.
   */
  @UiThread
  public HomeStatisticsFragment_ViewBinding(HomeStatisticsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the id under source and casts the view to the given class. If
    // the id is absent, it throws an error naming the field from the description string, so a
    // layout missing any of these views fails here rather than later.
    target.tvCJCount = Utils.findRequiredViewAsType(source, R.id.tvCJCount, "field 'tvCJCount'", TextView.class);
    target.tvCJDay = Utils.findRequiredViewAsType(source, R.id.tvCJDay, "field 'tvCJDay'", TextView.class);
    target.tvCJPercent = Utils.findRequiredViewAsType(source, R.id.tvCJPercent, "field 'tvCJPercent'", TextView.class);
    // The level indicator is the only ImageView in each row, so its lookup casts to ImageView; a
    // view of another type with this id would fail the lookup.
    target.ivLevel1 = Utils.findRequiredViewAsType(source, R.id.ivLevel1, "field 'ivLevel1'", ImageView.class);
    target.tvCJLevel = Utils.findRequiredViewAsType(source, R.id.tvCJLevel, "field 'tvCJLevel'", TextView.class);
    // Second row, using the same order as the first (Count, Day, Percent, level image, Level) with
    // ivLevel2.
    target.tvDJCount = Utils.findRequiredViewAsType(source, R.id.tvDJCount, "field 'tvDJCount'", TextView.class);
    target.tvDJDay = Utils.findRequiredViewAsType(source, R.id.tvDJDay, "field 'tvDJDay'", TextView.class);
    target.tvDJPercent = Utils.findRequiredViewAsType(source, R.id.tvDJPercent, "field 'tvDJPercent'", TextView.class);
    target.ivLevel2 = Utils.findRequiredViewAsType(source, R.id.ivLevel2, "field 'ivLevel2'", ImageView.class);
    target.tvDJLevel = Utils.findRequiredViewAsType(source, R.id.tvDJLevel, "field 'tvDJLevel'", TextView.class);
    target.tvCKCount = Utils.findRequiredViewAsType(source, R.id.tvCKCount, "field 'tvCKCount'", TextView.class);
    target.tvCKDay = Utils.findRequiredViewAsType(source, R.id.tvCKDay, "field 'tvCKDay'", TextView.class);
    target.tvCKPercent = Utils.findRequiredViewAsType(source, R.id.tvCKPercent, "field 'tvCKPercent'", TextView.class);
    target.ivLevel3 = Utils.findRequiredViewAsType(source, R.id.ivLevel3, "field 'ivLevel3'", ImageView.class);
    target.tvCKLevel = Utils.findRequiredViewAsType(source, R.id.tvCKLevel, "field 'tvCKLevel'", TextView.class);
    target.tvYPCount = Utils.findRequiredViewAsType(source, R.id.tvYPCount, "field 'tvYPCount'", TextView.class);
    target.tvYPDay = Utils.findRequiredViewAsType(source, R.id.tvYPDay, "field 'tvYPDay'", TextView.class);
    target.tvYPPercent = Utils.findRequiredViewAsType(source, R.id.tvYPPercent, "field 'tvYPPercent'", TextView.class);
    target.ivLevel4 = Utils.findRequiredViewAsType(source, R.id.ivLevel4, "field 'ivLevel4'", ImageView.class);
    target.tvYPLevel = Utils.findRequiredViewAsType(source, R.id.tvYPLevel, "field 'tvYPLevel'", TextView.class);
    target.tvZPCount = Utils.findRequiredViewAsType(source, R.id.tvZPCount, "field 'tvZPCount'", TextView.class);
    target.tvZPDay = Utils.findRequiredViewAsType(source, R.id.tvZPDay, "field 'tvZPDay'", TextView.class);
    target.tvZPPercent = Utils.findRequiredViewAsType(source, R.id.tvZPPercent, "field 'tvZPPercent'", TextView.class);
    target.ivLevel5 = Utils.findRequiredViewAsType(source, R.id.ivLevel5, "field 'ivLevel5'", ImageView.class);
    target.tvZPLevel = Utils.findRequiredViewAsType(source, R.id.tvZPLevel, "field 'tvZPLevel'", TextView.class);
    // Sixth row, with ivLevel6. The ImageView index rises by one per row, so ivLevelN belongs to
    // row N.
    target.tvCSCount = Utils.findRequiredViewAsType(source, R.id.tvCSCount, "field 'tvCSCount'", TextView.class);
    target.tvCSDay = Utils.findRequiredViewAsType(source, R.id.tvCSDay, "field 'tvCSDay'", TextView.class);
    target.tvCSPercent = Utils.findRequiredViewAsType(source, R.id.tvCSPercent, "field 'tvCSPercent'", TextView.class);
    target.ivLevel6 = Utils.findRequiredViewAsType(source, R.id.ivLevel6, "field 'ivLevel6'", ImageView.class);
    target.tvCSLevel = Utils.findRequiredViewAsType(source, R.id.tvCSLevel, "field 'tvCSLevel'", TextView.class);
    target.tvFSCount = Utils.findRequiredViewAsType(source, R.id.tvFSCount, "field 'tvFSCount'", TextView.class);
    target.tvFSDay = Utils.findRequiredViewAsType(source, R.id.tvFSDay, "field 'tvFSDay'", TextView.class);
    target.tvFSPercent = Utils.findRequiredViewAsType(source, R.id.tvFSPercent, "field 'tvFSPercent'", TextView.class);
    target.ivLevel7 = Utils.findRequiredViewAsType(source, R.id.ivLevel7, "field 'ivLevel7'", ImageView.class);
    target.tvFSLevel = Utils.findRequiredViewAsType(source, R.id.tvFSLevel, "field 'tvFSLevel'", TextView.class);
    target.tvZSCount = Utils.findRequiredViewAsType(source, R.id.tvZSCount, "field 'tvZSCount'", TextView.class);
    target.tvZSDay = Utils.findRequiredViewAsType(source, R.id.tvZSDay, "field 'tvZSDay'", TextView.class);
    target.tvZSPercent = Utils.findRequiredViewAsType(source, R.id.tvZSPercent, "field 'tvZSPercent'", TextView.class);
    target.ivLevel8 = Utils.findRequiredViewAsType(source, R.id.ivLevel8, "field 'ivLevel8'", ImageView.class);
    target.tvZSLevel = Utils.findRequiredViewAsType(source, R.id.tvZSLevel, "field 'tvZSLevel'", TextView.class);
    target.tvDYCount = Utils.findRequiredViewAsType(source, R.id.tvDYCount, "field 'tvDYCount'", TextView.class);
    target.tvDYDay = Utils.findRequiredViewAsType(source, R.id.tvDYDay, "field 'tvDYDay'", TextView.class);
    target.tvDYPercent = Utils.findRequiredViewAsType(source, R.id.tvDYPercent, "field 'tvDYPercent'", TextView.class);
    target.ivLevel9 = Utils.findRequiredViewAsType(source, R.id.ivLevel9, "field 'ivLevel9'", ImageView.class);
    target.tvDYLevel = Utils.findRequiredViewAsType(source, R.id.tvDYLevel, "field 'tvDYLevel'", TextView.class);
    // Tenth and last row, with ivLevel10, ending the fifty lookups.
    target.tvGDCount = Utils.findRequiredViewAsType(source, R.id.tvGDCount, "field 'tvGDCount'", TextView.class);
    target.tvGDDay = Utils.findRequiredViewAsType(source, R.id.tvGDDay, "field 'tvGDDay'", TextView.class);
    target.tvGDPercent = Utils.findRequiredViewAsType(source, R.id.tvGDPercent, "field 'tvGDPercent'", TextView.class);
    target.ivLevel10 = Utils.findRequiredViewAsType(source, R.id.ivLevel10, "field 'ivLevel10'", ImageView.class);
    target.tvGDLevel = Utils.findRequiredViewAsType(source, R.id.tvGDLevel, "field 'tvGDLevel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the field into a local lets the null check and the field resets below work on the
    // same reference after this.target is cleared.
    HomeStatisticsFragment target = this.target;
    // A second unbind call finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the resets, so any later unbind call fails the check above.
    this.target = null;

    // Fields are nulled in the same row order used for binding. Each line drops the fragment's
    // reference to one view.
    target.tvCJCount = null;
    target.tvCJDay = null;
    target.tvCJPercent = null;
    target.ivLevel1 = null;
    target.tvCJLevel = null;
    target.tvDJCount = null;
    target.tvDJDay = null;
    target.tvDJPercent = null;
    target.ivLevel2 = null;
    target.tvDJLevel = null;
    target.tvCKCount = null;
    target.tvCKDay = null;
    target.tvCKPercent = null;
    target.ivLevel3 = null;
    target.tvCKLevel = null;
    target.tvYPCount = null;
    target.tvYPDay = null;
    target.tvYPPercent = null;
    target.ivLevel4 = null;
    target.tvYPLevel = null;
    target.tvZPCount = null;
    target.tvZPDay = null;
    target.tvZPPercent = null;
    target.ivLevel5 = null;
    target.tvZPLevel = null;
    // The later rows follow the same pattern. A view field added to the fragment needs both a
    // lookup in the constructor and a reset here.
    target.tvCSCount = null;
    target.tvCSDay = null;
    target.tvCSPercent = null;
    target.ivLevel6 = null;
    target.tvCSLevel = null;
    target.tvFSCount = null;
    target.tvFSDay = null;
    target.tvFSPercent = null;
    target.ivLevel7 = null;
    target.tvFSLevel = null;
    target.tvZSCount = null;
    target.tvZSDay = null;
    target.tvZSPercent = null;
    target.ivLevel8 = null;
    target.tvZSLevel = null;
    target.tvDYCount = null;
    target.tvDYDay = null;
    target.tvDYPercent = null;
    target.ivLevel9 = null;
    target.tvDYLevel = null;
    target.tvGDCount = null;
    target.tvGDDay = null;
    target.tvGDPercent = null;
    target.ivLevel10 = null;
    // This is the last of the fifty resets. After it, the fragment holds no bound views until a
    // new binding is created.
    target.tvGDLevel = null;
  }
}
