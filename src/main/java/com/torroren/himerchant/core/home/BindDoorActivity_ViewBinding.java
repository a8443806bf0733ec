/*
 * Connects BindDoorActivity's title text, toolbar, input field and bind button to the views with
 * matching ids under a root view. Each lookup fails if the id is missing or has the wrong type.
 * unbind nulls the four fields and drops the target, and a repeated unbind throws.
 */
package com.torroren.himerchant.core.home;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torroren.himerchant.R;

public class BindDoorActivity_ViewBinding implements Unbinder {
  private BindDoorActivity target;

  @UiThread
  public BindDoorActivity_ViewBinding(BindDoorActivity target) {
    // When no root view is passed, the search covers the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindDoorActivity_ViewBinding(BindDoorActivity target, View source) {
    this.target = target;

    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Toolbar.class);
    target.edtAccount = Utils.findRequiredViewAsType(source, R.id.edt_account, "field 'edtAccount'", EditText.class);
    target.btBindAccount = Utils.findRequiredViewAsType(source, R.id.bt_bind_account, "field 'btBindAccount'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindDoorActivity target = this.target;
    // The target is cleared before the fields, so a second unbind throws here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTitle = null;
    target.titleBar = null;
    target.edtAccount = null;
    target.btBindAccount = null;
  }
}
