/*
 * Connects TinCheQuanActivity to its layout: the constructor finds each bound view by id under the
 * root and stores it in the activity's fields. For the three buttons it also attaches click
 * listeners that forward to onViewClicked. It keeps its own references to those three views so
 * that unbind can detach the listeners after it has nulled the activity's fields.
 */
package com.torroren.himerchant.core.tinchequan.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.torroren.himerchant.R;

public class TinCheQuanActivity_ViewBinding implements Unbinder {
  private TinCheQuanActivity target;

  /**
   * Held separately from the activity's fields because unbind clears those first and still needs
   * these views to remove their listeners.
   */
  private View tvBuyView;
  private View tvApplyDiscountView;
  private View tvApplyShopView;

  @UiThread
  public TinCheQuanActivity_ViewBinding(TinCheQuanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TinCheQuanActivity_ViewBinding(final TinCheQuanActivity target, View source) {
    this.target = target;

    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    View view;
    // Found as a plain View first and then cast, since the same view serves both the tvBuy field
    // and the click handler; the message names both for the error raised when the id is absent.
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    tvBuyView = view;
    // DebouncingOnClickListener ignores clicks that arrive in rapid succession, so a quick double
    // tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply_discount, "field 'tvApplyDiscount' and method 'onViewClicked'");
    target.tvApplyDiscount = Utils.castView(view, R.id.tv_apply_discount, "field 'tvApplyDiscount'", TextView.class);
    tvApplyDiscountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply_shop, "field 'tvApplyShop' and method 'onViewClicked'");
    target.tvApplyShop = Utils.castView(view, R.id.tv_apply_shop, "field 'tvApplyShop'", TextView.class);
    tvApplyShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llOtherCoupon = Utils.findRequiredViewAsType(source, R.id.ll_other_coupon, "field 'llOtherCoupon'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TinCheQuanActivity target = this.target;
    // Calling unbind twice throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTitle = null;
    target.titleBar = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.tvBuy = null;
    target.tvApplyDiscount = null;
    target.tvApplyShop = null;
    target.llOtherCoupon = null;
    target.llBottom = null;

    // Removing the listeners drops their references to target, so the destroyed activity is no
    // longer reachable through these views.
    tvBuyView.setOnClickListener(null);
    tvBuyView = null;
    tvApplyDiscountView.setOnClickListener(null);
    tvApplyDiscountView = null;
    tvApplyShopView.setOnClickListener(null);
    tvApplyShopView = null;
  }
}
