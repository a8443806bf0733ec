/*
 * Wires ItemPriceView's four annotated view fields to the child views with matching ids, and sets
 * them back to null on unbind.
 */
package com.torroren.himerchant.widgets;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torroren.himerchant.R;

public class ItemPriceView_ViewBinding implements Unbinder {
  private ItemPriceView target;

  @UiThread
  public ItemPriceView_ViewBinding(ItemPriceView target) {
    this(target, target);
  }

  @UiThread
  public ItemPriceView_ViewBinding(ItemPriceView target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from source or the
    // view has the wrong type, so the inflated layout must hold all four ids.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
    target.tvPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'tvPrice1'", TextView.class);
    target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'tvPrice2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemPriceView target = this.target;
    // A second unbind is rejected. target is nulled first, so this binding no longer holds the
    // view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.rlContainer = null;
    target.tvPrice1 = null;
    target.tvPrice2 = null;
  }
}
