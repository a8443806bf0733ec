/*
 * Fills PayPsd2Activity's three annotated view fields from views under a given root, and clears
 * them again on unbind. The one-argument constructor searches the activity's whole window decor
 * view, so it must run after the content view has been set.
 */
package com.torroren.himerchant.core.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torroren.himerchant.R;
import com.torroren.himerchant.widgets.NumberCodeView2;

public class PayPsd2Activity_ViewBinding implements Unbinder {
  private PayPsd2Activity target;

  @UiThread
  public PayPsd2Activity_ViewBinding(PayPsd2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayPsd2Activity_ViewBinding(PayPsd2Activity target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent or has another view type; the quoted text names the
    // field in that error.
    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Toolbar.class);
    target.numberCodeView = Utils.findRequiredViewAsType(source, R.id.numberCodeView, "field 'numberCodeView'", NumberCodeView2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayPsd2Activity target = this.target;
    // Clearing target first makes a second unbind throw, instead of silently nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTitle = null;
    target.titleBar = null;
    target.numberCodeView = null;
  }
}
