/*
 * Binds the message-adding screen's views into fields of MessageAddActivity and clears them again.
 * The one-argument constructor searches the activity's window decor view, and the two-argument one
 * searches any root it is given. Each lookup fails at once if the id is missing or the view is of
 * the wrong class. unbind then drops every reference and may run only once per binding.
 */
package com.welnerix.appraisal_assistant.main.my;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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

public class MessageAddActivity_ViewBinding implements Unbinder {
  private MessageAddActivity target;

  @UiThread
  public MessageAddActivity_ViewBinding(MessageAddActivity target) {
    // Searching from the decor view means the activity's layout must already be set before this
    // binding is built; otherwise the required lookups below find nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageAddActivity_ViewBinding(MessageAddActivity target, View source) {
    // Kept so unbind can reach the same activity later; once unbind sets it to null, a second
    // unbind is detected.
    this.target = target;

    // bar0View is fetched as a plain View with no cast, so any view with that id satisfies it. The
    // fields below are cast to the named class, and a mismatch fails with the quoted field name in
    // the message.
    target.bar0View = Utils.findRequiredView(source, R.id.bar_0_view, "field 'bar0View'");
    target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.mIvTitle, "field 'mIvTitle'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
    // The view with this id must be the library's MarqueeTextView or a subclass, not a plain
    // TextView, or the cast check fails.
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", MarqueeTextView.class);
    target.ibSearch = Utils.findRequiredViewAsType(source, R.id.ibSearch, "field 'ibSearch'", ImageButton.class);
    target.ibAdd = Utils.findRequiredViewAsType(source, R.id.ibAdd, "field 'ibAdd'", ImageButton.class);
    target.ibHome = Utils.findRequiredViewAsType(source, R.id.ibHome, "field 'ibHome'", ImageButton.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.mTvConfirm, "field 'mTvConfirm'", TextView.class);
    target.llButton = Utils.findRequiredViewAsType(source, R.id.llButton, "field 'llButton'", LinearLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.mLayTitle = Utils.findRequiredViewAsType(source, R.id.mLayTitle, "field 'mLayTitle'", LinearLayout.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'etTitle'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.textCount = Utils.findRequiredViewAsType(source, R.id.textCount, "field 'textCount'", TextView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    target.rvImages = Utils.findRequiredViewAsType(source, R.id.rvImages, "field 'rvImages'", RecyclerView.class);
    target.rvAudit = Utils.findRequiredViewAsType(source, R.id.rvAudit, "field 'rvAudit'", RecyclerView.class);
    target.ivDeleteAudit = Utils.findRequiredViewAsType(source, R.id.ivDeleteAudit, "field 'ivDeleteAudit'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local and nulls the field before clearing the views, so a repeated call
    // fails on the check below instead of clearing the activity twice.
    MessageAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines, any access to these fields in the activity sees null, and the binding no
    // longer holds the views through it.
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
    target.etTitle = null;
    target.etContent = null;
    target.textCount = null;
    target.btnSubmit = null;
    target.rvImages = null;
    target.rvAudit = null;
    target.ivDeleteAudit = null;
  }
}
