/*
 * Binds ResetPassWordActivity's annotated fields to views in a layout tree and routes clicks on
 * the reset button and the forgot-password link to its onViewClicked. unbind reverses this by
 * clearing the fields and detaching the two listeners.
 */
package com.torroren.himerchant.core.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torroren.himerchant.R;

public class ResetPassWordActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this null is how a second unbind is detected.
   */
  private ResetPassWordActivity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View resetPawdView;
  private View forgetPasswordView;

  @UiThread
  public ResetPassWordActivity_ViewBinding(ResetPassWordActivity target) {
    // Without an explicit root, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPassWordActivity_ViewBinding(final ResetPassWordActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view has a
    // different type, so a layout change fails at bind time.
    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Toolbar.class);
    target.edtOldPassword = Utils.findRequiredViewAsType(source, R.id.edt_old_password, "field 'edtOldPassword'", EditText.class);
    target.edtFirstNewPawd = Utils.findRequiredViewAsType(source, R.id.edt_first_new_pawd, "field 'edtFirstNewPawd'", EditText.class);
    target.edtAgainNewPawd = Utils.findRequiredViewAsType(source, R.id.edt_again_new_pawd, "field 'edtAgainNewPawd'", EditText.class);
    View view;
    // The view is fetched once and used both for the field cast and for attaching the click
    // listener.
    view = Utils.findRequiredView(source, R.id.bt_reset_pawd, "field 'btResetPawd' and method 'onViewClicked'");
    target.btResetPawd = Utils.castView(view, R.id.bt_reset_pawd, "field 'btResetPawd'", Button.class);
    resetPawdView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_old_password, "field 'tvForgetOldPassword' and method 'onViewClicked'");
    target.tvForgetOldPassword = Utils.castView(view, R.id.tv_forget_old_password, "field 'tvForgetOldPassword'", TextView.class);
    forgetPasswordView = view;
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
    ResetPassWordActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTitle = null;
    target.titleBar = null;
    target.edtOldPassword = null;
    target.edtFirstNewPawd = null;
    target.edtAgainNewPawd = null;
    target.btResetPawd = null;
    target.tvForgetOldPassword = null;

    // Removing the listeners stops the views from keeping a reference to the activity.
    resetPawdView.setOnClickListener(null);
    resetPawdView = null;
    forgetPasswordView.setOnClickListener(null);
    forgetPasswordView = null;
  }
}
