/*
 * Binds SetPsdActivity's title, toolbar and two row views from a layout tree and routes clicks on
 * the login and pay rows to onRlLoginClicked and onRlPayClicked. unbind clears the fields and
 * detaches both listeners, and may run only once.
 */
package com.torroren.himerchant.core.user;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torroren.himerchant.R;

public class SetPsdActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private SetPsdActivity target;

  /**
   * The row views are kept so their listeners can be removed during unbind.
   */
  private View rlLoginView;
  private View rlPayView;

  @UiThread
  public SetPsdActivity_ViewBinding(SetPsdActivity target) {
    // Uses the activity's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPsdActivity_ViewBinding(final SetPsdActivity target, View source) {
    this.target = target;

    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Toolbar.class);
    View view;
    // A missing rl_login view or one of the wrong type throws here, naming the field and method in
    // the message.
    view = Utils.findRequiredView(source, R.id.rl_login, "field 'rlLogin' and method 'onRlLoginClicked'");
    target.rlLogin = Utils.castView(view, R.id.rl_login, "field 'rlLogin'", RelativeLayout.class);
    rlLoginView = view;
    // A repeat click that arrives before the first one is handled is dropped, so a double tap
    // cannot open the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRlLoginClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pay, "field 'rlPay' and method 'onRlPayClicked'");
    target.rlPay = Utils.castView(view, R.id.rl_pay, "field 'rlPay'", RelativeLayout.class);
    rlPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRlPayClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPsdActivity target = this.target;
    // A second unbind throws an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTitle = null;
    target.titleBar = null;
    target.rlLogin = null;
    target.rlPay = null;

    // Each listener is cleared before the stored view reference is dropped.
    rlLoginView.setOnClickListener(null);
    rlLoginView = null;
    rlPayView.setOnClickListener(null);
    rlPayView = null;
  }
}
