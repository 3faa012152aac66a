/*
 * Fills the eight checkbox fields of a ControDevelopLevelView from views looked up by id, and
 * unbind clears them again. The one-argument constructor uses the target itself as the lookup
 * source. Utils.findRequiredViewAsType throws when an id is absent or its view is not a CheckBox,
 * and it quotes the field description in the message.
 */
package com.welnerix.appraisal_assistant.weight.ui;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnerix.appraisal_assistant.R;

public class ControDevelopLevelView_ViewBinding implements Unbinder {
  private ControDevelopLevelView target;

  @UiThread
  public ControDevelopLevelView_ViewBinding(ControDevelopLevelView target) {
    this(target, target);
  }

  @UiThread
  public ControDevelopLevelView_ViewBinding(ControDevelopLevelView target, View source) {
    this.target = target;

    target.chkTL = Utils.findRequiredViewAsType(source, R.id.chkTL, "field 'chkTL'", CheckBox.class);
    target.chkTD = Utils.findRequiredViewAsType(source, R.id.chkTD, "field 'chkTD'", CheckBox.class);
    target.chkGS = Utils.findRequiredViewAsType(source, R.id.chkGS, "field 'chkGS'", CheckBox.class);
    target.chkPS = Utils.findRequiredViewAsType(source, R.id.chkPS, "field 'chkPS'", CheckBox.class);
    target.chkTX = Utils.findRequiredViewAsType(source, R.id.chkTX, "field 'chkTX'", CheckBox.class);
    target.chkTQ = Utils.findRequiredViewAsType(source, R.id.chkTQ, "field 'chkTQ'", CheckBox.class);
    target.chkTN = Utils.findRequiredViewAsType(source, R.id.chkTN, "field 'chkTN'", CheckBox.class);
    target.chkDMPZ = Utils.findRequiredViewAsType(source, R.id.chkDMPZ, "field 'chkDMPZ'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ControDevelopLevelView target = this.target;
    // target doubles as a one-shot flag: the first unbind nulls it, so a second call throws
    // instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the target's references to the bound checkboxes.
    target.chkTL = null;
    target.chkTD = null;
    target.chkGS = null;
    target.chkPS = null;
    target.chkTX = null;
    target.chkTQ = null;
    target.chkTN = null;
    target.chkDMPZ = null;
  }
}
