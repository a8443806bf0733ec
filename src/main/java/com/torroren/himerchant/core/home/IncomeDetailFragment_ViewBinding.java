/*
 * Binds an IncomeDetailFragment's views into its fields, gives the two date fields a shared tap
 * handler, and releases both in unbind. Every lookup runs against the supplied source view. The
 * two clickable views are also kept here so unbind can remove their listeners. unbind may run only
 * once; a second call throws.
 */
package com.torroren.himerchant.core.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torroren.himerchant.R;

public class IncomeDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; when it is null, the binding has been cleared.
   */
  private IncomeDetailFragment target;

  private View tvTimeFromView;

  private View tvTimeToView;

  @UiThread
  public IncomeDetailFragment_ViewBinding(final IncomeDetailFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_time_from, "field 'tvTimeFrom' and method 'onViewClicked'");
    target.tvTimeFrom = Utils.castView(view, R.id.tv_time_from, "field 'tvTimeFrom'", TextView.class);
    tvTimeFromView = view;
    // Both date fields call the same one-argument handler with the tapped view, and the debouncing
    // listener drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_to, "field 'tvTimeTo' and method 'onViewClicked'");
    target.tvTimeTo = Utils.castView(view, R.id.tv_time_to, "field 'tvTimeTo'", TextView.class);
    tvTimeToView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These are required lookups: a missing id or a view of another class throws, and the message
    // names the field.
    target.tvOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'tvOrderCount'", TextView.class);
    target.tvMoneyCount = Utils.findRequiredViewAsType(source, R.id.tv_money_count, "field 'tvMoneyCount'", TextView.class);
    target.tv_money_count_refund = Utils.findRequiredViewAsType(source, R.id.tv_money_count_refund, "field 'tv_money_count_refund'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTimeFrom = null;
    target.tvTimeTo = null;
    target.tvOrderCount = null;
    target.tvMoneyCount = null;
    target.tv_money_count_refund = null;
    target.rvList = null;

    // The listeners capture the target, so they are detached before the kept views are dropped.
    tvTimeFromView.setOnClickListener(null);
    tvTimeFromView = null;
    tvTimeToView.setOnClickListener(null);
    tvTimeToView = null;
  }
}
