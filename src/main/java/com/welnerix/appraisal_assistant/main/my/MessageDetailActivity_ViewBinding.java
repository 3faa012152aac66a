/*
 * Binds the message-detail screen's views into fields of MessageDetailActivity and clears them on
 * unbind. Lookups start from the activity's decor view or from a given root, and each one fails at
 * once if its id is absent or its view is of another class. Besides the title, content and creator
 * fields, it binds separate read and unread person lists with their labels and layouts, plus an
 * update-info row. unbind may run only once; a second call throws.
 */
package com.welnerix.appraisal_assistant.main.my;

import android.view.View;
import android.widget.EditText;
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

import com.welnerix.appraisal_assistant.R;

public class MessageDetailActivity_ViewBinding implements Unbinder {
  private MessageDetailActivity target;

  @UiThread
  public MessageDetailActivity_ViewBinding(MessageDetailActivity target) {
    // Searching from the decor view requires the activity's layout to be in place before this
    // binding is built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageDetailActivity_ViewBinding(MessageDetailActivity target, View source) {
    // Stored so unbind can later clear the same activity; a null value here is what marks the
    // binding as already cleared.
    this.target = target;

    target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.mIvTitle, "field 'mIvTitle'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    // tvContent and tvMessageTitle are bound as EditText despite the tv prefix. The layout must
    // declare them as EditText or a subclass, or the cast check fails.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", EditText.class);
    target.tvcreateTime = Utils.findRequiredViewAsType(source, R.id.tvcreateTime, "field 'tvcreateTime'", TextView.class);
    target.tvcreateName = Utils.findRequiredViewAsType(source, R.id.tvcreateName, "field 'tvcreateName'", TextView.class);
    target.tvMessageTitle = Utils.findRequiredViewAsType(source, R.id.tvMessageTitle, "field 'tvMessageTitle'", EditText.class);
    target.image_ll = Utils.findRequiredViewAsType(source, R.id.image_ll, "field 'image_ll'", LinearLayout.class);
    target.rvImages = Utils.findRequiredViewAsType(source, R.id.rvImages, "field 'rvImages'", RecyclerView.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.mTvConfirm, "field 'mTvConfirm'", TextView.class);
    // From here on, several field names differ from their ids, such as recycler_person_read for
    // mRecyclerPersonRead and recycler_unread for mRecyclerPersonUnRead. The quoted string names
    // the field, not the id, so an error points at the Java field.
    target.mRecyclerPersonRead = Utils.findRequiredViewAsType(source, R.id.recycler_person_read, "field 'mRecyclerPersonRead'", RecyclerView.class);
    target.mRecyclerPersonUnRead = Utils.findRequiredViewAsType(source, R.id.recycler_unread, "field 'mRecyclerPersonUnRead'", RecyclerView.class);
    target.rvAudit = Utils.findRequiredViewAsType(source, R.id.rvAudit, "field 'rvAudit'", RecyclerView.class);
    target.ivDeleteAudit = Utils.findRequiredViewAsType(source, R.id.ivDeleteAudit, "field 'ivDeleteAudit'", ImageView.class);
    target.mLinRead = Utils.findRequiredViewAsType(source, R.id.lin_read, "field 'mLinRead'", LinearLayout.class);
    target.tvUpdatePerson = Utils.findRequiredViewAsType(source, R.id.tv_update_person, "field 'tvUpdatePerson'", TextView.class);
    target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'tvUpdateTime'", TextView.class);
    target.rlUpdate = Utils.findRequiredViewAsType(source, R.id.rl_update, "field 'rlUpdate'", RelativeLayout.class);
    // tvShowRead and tvRead are two views from two ids (tv_read and tvRead), as are tvShowUnRead
    // and tvNoRead. Renaming either id in the layout requires changing the matching line here.
    target.tvShowRead = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tvShowRead'", TextView.class);
    target.showAllRead = Utils.findRequiredViewAsType(source, R.id.layout_read, "field 'showAllRead'", LinearLayout.class);
    target.tvShowUnRead = Utils.findRequiredViewAsType(source, R.id.tv_un_read, "field 'tvShowUnRead'", TextView.class);
    target.tvRead = Utils.findRequiredViewAsType(source, R.id.tvRead, "field 'tvRead'", TextView.class);
    target.tvNoRead = Utils.findRequiredViewAsType(source, R.id.tvNoRead, "field 'tvNoRead'", TextView.class);
    target.showAllUnRead = Utils.findRequiredViewAsType(source, R.id.layout_un_read, "field 'showAllUnRead'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageDetailActivity target = this.target;
    // A null target means unbind already ran. Clearing the field before the views below makes a
    // repeat call throw rather than run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here. A new binding field needs a matching line
    // in both places, or the activity keeps that view reference after unbind.
    target.mIvTitle = null;
    target.mTvTitle = null;
    target.mToolbar = null;
    target.tvContent = null;
    target.tvcreateTime = null;
    target.tvcreateName = null;
    target.tvMessageTitle = null;
    target.image_ll = null;
    target.rvImages = null;
    target.mTvConfirm = null;
    target.mRecyclerPersonRead = null;
    target.mRecyclerPersonUnRead = null;
    target.rvAudit = null;
    target.ivDeleteAudit = null;
    target.mLinRead = null;
    target.tvUpdatePerson = null;
    target.tvUpdateTime = null;
    target.rlUpdate = null;
    target.tvShowRead = null;
    target.showAllRead = null;
    target.tvShowUnRead = null;
    target.tvRead = null;
    target.tvNoRead = null;
    target.showAllUnRead = null;
  }
}
