/*
 * Wires the views of an IncomeDetailFragment2 layout into the fragment's fields and routes taps on
 * six of them to the fragment's handlers, and unbind undoes both. The constructor finds each view
 * under the given source root, casts it and stores it on the target. Clickable views are also kept
 * in private fields here so that unbind can detach their listeners. Create one binding per
 * inflated view and call unbind once; after that the binding holds no target.
 */
package com.torroren.himerchant.core.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torroren.himerchant.R;

public class IncomeDetailFragment2_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value here is how a second unbind is
   * detected.
   */
  private IncomeDetailFragment2 target;

  /**
   * Kept only so unbind can remove the listener set on the tv_time_from view; the target's own
   * field is cleared separately.
   */
  private View tvTimeFromView;

  private View tvTimeToView;

  private View llSelectPayView;

  private View tvTimeTips1View;

  private View tvTimeFrom1View;

  private View tvTimeTo1View;

  @UiThread
  public IncomeDetailFragment2_ViewBinding(final IncomeDetailFragment2 target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once as a plain View, cast for the target field,
    // and kept for listener removal.
    View view;
    // The description names both the field and the handler, so a missing id throws an exception
    // whose message points at both, and nothing after it gets bound.
    view = Utils.findRequiredView(source, R.id.tv_time_from, "field 'tvTimeFrom' and method 'onViewClicked'");
    target.tvTimeFrom = Utils.castView(view, R.id.tv_time_from, "field 'tvTimeFrom'", TextView.class);
    tvTimeFromView = view;
    // The debouncing listener drops repeat taps that arrive before the current one is handled. The
    // tapped view is passed on, so the shared handler learns which date field was touched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_to, "field 'tvTimeTo' and method 'onViewClicked'");
    target.tvTimeTo = Utils.castView(view, R.id.tv_time_to, "field 'tvTimeTo'", TextView.class);
    tvTimeToView = view;
    // Uses the same one-argument handler as tv_time_from; here the argument is the tv_time_to
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are display-only: each is found and typed in one call, gets no listener and
    // needs no kept field.
    target.tvOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'tvOrderCount'", TextView.class);
    target.tvMoneyCount = Utils.findRequiredViewAsType(source, R.id.tv_money_count, "field 'tvMoneyCount'", TextView.class);
    target.tv_money_count_refund = Utils.findRequiredViewAsType(source, R.id.tv_money_count_refund, "field 'tv_money_count_refund'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_pay, "field 'llSelectPay' and method 'onLlSelectPayClicked'");
    target.llSelectPay = Utils.castView(view, R.id.ll_select_pay, "field 'llSelectPay'", LinearLayout.class);
    llSelectPayView = view;
    // Unlike the date fields, this handler is called with no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlSelectPayClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_tips1, "field 'tvTimeTips1' and method 'onTvTimeTips1Clicked'");
    target.tvTimeTips1 = Utils.castView(view, R.id.tv_time_tips1, "field 'tvTimeTips1'", TextView.class);
    tvTimeTips1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvTimeTips1Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_from1, "field 'tvTimeFrom1' and method 'onTvTimeFrom1Clicked'");
    target.tvTimeFrom1 = Utils.castView(view, R.id.tv_time_from1, "field 'tvTimeFrom1'", TextView.class);
    tvTimeFrom1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvTimeFrom1Clicked();
      }
    });
    // This calls the no-argument onViewClicked, not the one-argument form used by tv_time_from and
    // tv_time_to.
    view = Utils.findRequiredView(source, R.id.tv_time_to1, "field 'tvTimeTo1' and method 'onViewClicked'");
    target.tvTimeTo1 = Utils.castView(view, R.id.tv_time_to1, "field 'tvTimeTo1'", TextView.class);
    tvTimeTo1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // It is bound without a listener, so this binding gives it no tap handling.
    target.tvSelectPay = Utils.findRequiredViewAsType(source, R.id.tv_select_pay, "field 'tvSelectPay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeDetailFragment2 target = this.target;
    // A second unbind fails fast instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the fragment's view references lets an old view tree be collected while the
    // fragment instance lives on.
    target.tvTimeFrom = null;
    target.tvTimeTo = null;
    target.tvOrderCount = null;
    target.tvMoneyCount = null;
    target.tv_money_count_refund = null;
    target.rvList = null;
    target.llSelectPay = null;
    target.tvTimeTips1 = null;
    target.tvTimeFrom1 = null;
    target.tvTimeTo1 = null;
    target.tvSelectPay = null;

    // Each listener captures the target, so it is removed before the kept view is dropped;
    // otherwise the views would keep the fragment reachable.
    tvTimeFromView.setOnClickListener(null);
    tvTimeFromView = null;
    tvTimeToView.setOnClickListener(null);
    tvTimeToView = null;
    llSelectPayView.setOnClickListener(null);
    llSelectPayView = null;
    tvTimeTips1View.setOnClickListener(null);
    tvTimeTips1View = null;
    tvTimeFrom1View.setOnClickListener(null);
    tvTimeFrom1View = null;
    tvTimeTo1View.setOnClickListener(null);
    tvTimeTo1View = null;
  }
}
