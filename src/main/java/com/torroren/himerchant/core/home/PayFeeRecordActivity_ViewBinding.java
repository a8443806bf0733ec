/*
 * Looks up the activity's title text, toolbar, list and refresh layout by id and stores them in
 * its fields, then sets those fields back to null when unbind is called.
 */
package com.torroren.himerchant.core.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torroren.himerchant.R;

/**
 * 缴费记录
 */


public class PayFeeRecordActivity_ViewBinding implements Unbinder {
  private PayFeeRecordActivity target;

  @UiThread
  public PayFeeRecordActivity_ViewBinding(PayFeeRecordActivity target) {
    // Looks the views up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayFeeRecordActivity_ViewBinding(PayFeeRecordActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has a different type, and the description
    // string names the field in the error.
    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Toolbar.class);
    target.rvPayFee = Utils.findRequiredViewAsType(source, R.id.rv_payFee, "field 'rvPayFee'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayFeeRecordActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTitle = null;
    target.titleBar = null;
    target.rvPayFee = null;
    target.swipeLayout = null;
  }
}
