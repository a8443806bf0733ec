/*
 * Fills the five view fields of FeeRechargeSucceedActivity from views found by id under a root
 * view and sets them back to null in unbind. No click handlers are attached here.
 */
package com.torroren.himerchant.core.home;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torroren.himerchant.R;

public class FeeRechargeSucceedActivity_ViewBinding implements Unbinder {
  private FeeRechargeSucceedActivity target;

  @UiThread
  public FeeRechargeSucceedActivity_ViewBinding(FeeRechargeSucceedActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeeRechargeSucceedActivity_ViewBinding(FeeRechargeSucceedActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type.
    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Toolbar.class);
    target.rechargeResult = Utils.findRequiredViewAsType(source, R.id.recharge_result, "field 'rechargeResult'", TextView.class);
    target.rvRecommendGoods = Utils.findRequiredViewAsType(source, R.id.rv_recommend_goods, "field 'rvRecommendGoods'", RecyclerView.class);
    target.payResult = Utils.findRequiredViewAsType(source, R.id.pay_result, "field 'payResult'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeeRechargeSucceedActivity target = this.target;
    // Calling unbind a second time throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTitle = null;
    target.titleBar = null;
    target.rechargeResult = null;
    target.rvRecommendGoods = null;
    target.payResult = null;
  }
}
