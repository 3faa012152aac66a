/*
 * Binds LoginActivity's views by id from a root view, and sends clicks on the login button and the
 * back image to target.onViewClicked; unbind undoes both. The one-argument constructor uses the
 * window's decor view as its root, so the activity's layout must already be set when it runs. The
 * two views with listeners are kept in fields so that unbind can detach their listeners after it
 * clears the target's fields.
 */
package com.welnerix.appraisal_assistant.main.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnerix.appraisal_assistant.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View btLoginView;

  private View ivBackView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType throws if the id is missing or the view has another class. The
    // quoted text names the field in that error, so a layout change that drops a view fails at
    // bind time.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.etAccount, "field 'etAccount'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btLogin, "field 'btLogin' and method 'onViewClicked'");
    target.btLogin = Utils.castView(view, R.id.btLogin, "field 'btLogin'", Button.class);
    btLoginView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap on login
    // normally produces one onViewClicked call. The back image uses the same kind of listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    target.chkAgreement = Utils.findRequiredViewAsType(source, R.id.chkAgreement, "field 'chkAgreement'", CheckBox.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tvCompanyName, "field 'tvCompanyName'", TextView.class);
    target.layBottom = Utils.findRequiredViewAsType(source, R.id.layBottom, "field 'layBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Clearing this.target first makes a second unbind fail here, before it reaches the fields
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.etAccount = null;
    target.etPassword = null;
    target.btLogin = null;
    target.ivBack = null;
    target.tv_version = null;
    target.tvAgreement = null;
    target.chkAgreement = null;
    target.tvCompanyName = null;
    target.layBottom = null;

    // Detaching the listeners drops the anonymous classes, which capture target, so they stop
    // referencing the activity.
    btLoginView.setOnClickListener(null);
    btLoginView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
