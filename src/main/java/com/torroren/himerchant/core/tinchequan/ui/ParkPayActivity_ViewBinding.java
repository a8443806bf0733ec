/*
 * Binds ParkPayActivity's ten view fields from a root view and routes taps on tv_pay, the only
 * clickable view bound here, to onViewClicked through a debouncing listener. The constructor fills
 * the fields; unbind, allowed once, clears them and removes that listener.
 */
package com.torroren.himerchant.core.tinchequan.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torroren.himerchant.R;

public class ParkPayActivity_ViewBinding implements Unbinder {
  private ParkPayActivity target;

  /**
   * Kept so unbind can detach the pay listener, which holds a reference to the activity.
   */
  private View tvPayView;

  @UiThread
  public ParkPayActivity_ViewBinding(ParkPayActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParkPayActivity_ViewBinding(final ParkPayActivity target, View source) {
    this.target = target;

    // A missing or mistyped id throws with the quoted field description, so every id here must be
    // present in the layout.
    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvOnePrice = Utils.findRequiredViewAsType(source, R.id.tv_one_price, "field 'tvOnePrice'", TextView.class);
    target.tvTotalPay = Utils.findRequiredViewAsType(source, R.id.tv_total_pay, "field 'tvTotalPay'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.tvTotalPay2 = Utils.findRequiredViewAsType(source, R.id.tv_total_pay2, "field 'tvTotalPay2'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    // Debouncing filters rapid repeat taps before onViewClicked, which applies its own
    // fast-double-click check as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ParkPayActivity target = this.target;
    // Clearing target first makes any second call throw instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTitle = null;
    target.titleBar = null;
    target.tvTitle = null;
    target.tvNumber = null;
    target.tvDate = null;
    target.tvOnePrice = null;
    target.tvTotalPay = null;
    target.ivSelect = null;
    target.tvTotalPay2 = null;
    target.tvPay = null;

    // Removing the listener drops the view's link to the activity it captured.
    tvPayView.setOnClickListener(null);
    tvPayView = null;
  }
}
