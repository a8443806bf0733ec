/*
 * Looks up the freight order list screen's title, toolbar, time and count views in a root view and
 * stores them in the activity's fields, and sends clicks on the two time views to the activity's
 * onViewClicked. The one-argument constructor uses the activity window's decor view as that root.
 * unbind reverses the work: it nulls each field and removes both click listeners, and it can run
 * only once per binding.
 */
package com.torroren.himerchant.core.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torroren.himerchant.R;

public class FreightOrderListActivity_ViewBinding implements Unbinder {
  private FreightOrderListActivity target;

  /**
   * Held here so unbind can still reach the view and detach its listener after the activity field
   * has been nulled.
   */
  private View tvTimeFromView;

  private View tvTimeToView;

  @UiThread
  public FreightOrderListActivity_ViewBinding(FreightOrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreightOrderListActivity_ViewBinding(final FreightOrderListActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception whose message includes this description when
    // the id is missing from the layout or the view has another type, so a layout change shows up
    // as soon as the screen is bound.
    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Toolbar.class);
    target.tvTimeTips = Utils.findRequiredViewAsType(source, R.id.tv_time_tips, "field 'tvTimeTips'", TextView.class);
    // The description names both the field and the click method, so a failure tells which two
    // bindings depend on this view.
    view = Utils.findRequiredView(source, R.id.tv_time_from, "field 'tvTimeFrom' and method 'onViewClicked'");
    target.tvTimeFrom = Utils.castView(view, R.id.tv_time_from, "field 'tvTimeFrom'", TextView.class);
    tvTimeFromView = view;
    // The debouncing listener ignores more clicks until its reset has been posted to the main
    // thread, so a quick double tap on a time view calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTimeToTips = Utils.findRequiredViewAsType(source, R.id.tv_time_to_tips, "field 'tvTimeToTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_time_to, "field 'tvTimeTo' and method 'onViewClicked'");
    target.tvTimeTo = Utils.castView(view, R.id.tv_time_to, "field 'tvTimeTo'", TextView.class);
    tvTimeToView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvFreightOrderTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_freight_order_total_count, "field 'tvFreightOrderTotalCount'", TextView.class);
    target.tvFreightOrderFinishedCount = Utils.findRequiredViewAsType(source, R.id.tv_freight_order_finished_count, "field 'tvFreightOrderFinishedCount'", TextView.class);
    target.tvFreightOrderCanceledCount = Utils.findRequiredViewAsType(source, R.id.tv_freight_order_canceled_count, "field 'tvFreightOrderCanceledCount'", TextView.class);
    target.tvFreightUsedCount = Utils.findRequiredViewAsType(source, R.id.tv_freight_used_count, "field 'tvFreightUsedCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreightOrderListActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because target was nulled on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTitle = null;
    target.titleBar = null;
    target.tvTimeTips = null;
    target.tvTimeFrom = null;
    target.tvTimeToTips = null;
    target.tvTimeTo = null;
    target.tvFreightOrderTotalCount = null;
    target.tvFreightOrderFinishedCount = null;
    target.tvFreightOrderCanceledCount = null;
    target.tvFreightUsedCount = null;

    // Clearing the listener stops the view from keeping this binding, and through it the activity,
    // reachable after unbinding.
    tvTimeFromView.setOnClickListener(null);
    tvTimeFromView = null;
    tvTimeToView.setOnClickListener(null);
    tvTimeToView = null;
  }
}
