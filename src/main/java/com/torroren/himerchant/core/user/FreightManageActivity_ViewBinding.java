/*
 * Binds FreightManageActivity's views: title text, toolbar, order row, recharge text and balance
 * text. The order row's one listener calls both onViewClicked overloads in turn, while the
 * recharge text's listener calls only the View overload. unbind clears all five fields and both
 * listeners and may run only once, since a second call throws.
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

public class FreightManageActivity_ViewBinding implements Unbinder {
  private FreightManageActivity target;

  /**
   * Holds the order row so unbind can remove its click listener.
   */
  private View view2131296600;

  /**
   * Holds the recharge text so unbind can remove its click listener.
   */
  private View view2131297091;

  @UiThread
  public FreightManageActivity_ViewBinding(FreightManageActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreightManageActivity_ViewBinding(final FreightManageActivity target, View source) {
    this.target = target;

    View view;
    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Toolbar.class);
    // The row carries two @OnClick bindings, so a single listener serves both; the no-argument
    // method runs before the View one.
    view = Utils.findRequiredView(source, R.id.ll_freight_order, "field 'llFreightOrder', method 'onViewClicked', and method 'onViewClicked'");
    target.llFreightOrder = Utils.castView(view, R.id.ll_freight_order, "field 'llFreightOrder'", RelativeLayout.class);
    view2131296600 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge_now, "field 'tvRechargeNow' and method 'onViewClicked'");
    target.tvRechargeNow = Utils.castView(view, R.id.tv_recharge_now, "field 'tvRechargeNow'", TextView.class);
    view2131297091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a listener because it only displays the balance.
    target.tvFreightRecord = Utils.findRequiredViewAsType(source, R.id.tv_freight_record, "field 'tvFreightRecord'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreightManageActivity target = this.target;
    // target doubles as the bound marker: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTitle = null;
    target.titleBar = null;
    target.llFreightOrder = null;
    target.tvRechargeNow = null;
    target.tvFreightRecord = null;

    view2131296600.setOnClickListener(null);
    view2131296600 = null;
    view2131297091.setOnClickListener(null);
    view2131297091 = null;
  }
}
