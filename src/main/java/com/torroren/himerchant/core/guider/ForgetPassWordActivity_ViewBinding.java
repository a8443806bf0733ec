/*
 * Attaches ForgetPassWordActivity's view fields and routes clicks on the get-code and reset views
 * to its onViewClicked. It keeps those two views so unbind can remove their listeners.
 */
package com.torroren.himerchant.core.guider;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torroren.himerchant.R;

public class ForgetPassWordActivity_ViewBinding implements Unbinder {
  private ForgetPassWordActivity target;

  /**
   * These two references exist only so unbind can detach the click listeners.
   */
  private View resetGetCodeView;

  private View btResetView;

  @UiThread
  public ForgetPassWordActivity_ViewBinding(ForgetPassWordActivity target) {
    // With no root given, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPassWordActivity_ViewBinding(final ForgetPassWordActivity target, View source) {
    this.target = target;

    View view;
    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Toolbar.class);
    target.resetPhone = Utils.findRequiredViewAsType(source, R.id.reset_phone, "field 'resetPhone'", EditText.class);
    target.resetCode = Utils.findRequiredViewAsType(source, R.id.reset_code, "field 'resetCode'", EditText.class);
    target.resetNewPassword = Utils.findRequiredViewAsType(source, R.id.reset_new_password, "field 'resetNewPassword'", EditText.class);
    target.resetConfirmPassword = Utils.findRequiredViewAsType(source, R.id.reset_confirm_password, "field 'resetConfirmPassword'", EditText.class);
    // reset_getCode is both a bound field and a click target, so it is found once as a plain View
    // and then cast to TextView.
    view = Utils.findRequiredView(source, R.id.reset_getCode, "field 'resetGetCode' and method 'onViewClicked'");
    target.resetGetCode = Utils.castView(view, R.id.reset_getCode, "field 'resetGetCode'", TextView.class);
    resetGetCodeView = view;
    // DebouncingOnClickListener drops a click that follows another too closely before
    // onViewClicked sees it; onViewClicked then applies its own fast-click check as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // bt_reset has no field, only the click handler.
    view = Utils.findRequiredView(source, R.id.bt_reset, "method 'onViewClicked'");
    btResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPassWordActivity target = this.target;
    // A second unbind throws, since the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTitle = null;
    target.titleBar = null;
    target.resetPhone = null;
    target.resetCode = null;
    target.resetNewPassword = null;
    target.resetConfirmPassword = null;
    target.resetGetCode = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listeners.
    resetGetCodeView.setOnClickListener(null);
    resetGetCodeView = null;
    btResetView.setOnClickListener(null);
    btResetView = null;
  }
}
