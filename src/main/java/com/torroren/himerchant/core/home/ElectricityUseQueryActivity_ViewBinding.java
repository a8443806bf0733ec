/*
 * Fills ElectricityUseQueryActivity's view fields from views found by id under a root view and
 * sends clicks on both date fields to onViewClicked. unbind undoes this: it clears those fields
 * and removes the two click listeners.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torroren.himerchant.R;

public class ElectricityUseQueryActivity_ViewBinding implements Unbinder {
  private ElectricityUseQueryActivity target;

  /**
   * Held so unbind can remove the click listener from the start-date view.
   */
  private View view7f0902a5;

  /**
   * Held so unbind can remove the click listener from the end-date view.
   */
  private View view7f0902a6;

  @UiThread
  public ElectricityUseQueryActivity_ViewBinding(ElectricityUseQueryActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ElectricityUseQueryActivity_ViewBinding(final ElectricityUseQueryActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type. A layout that
    // drops one of these ids therefore fails here, at bind time.
    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_date_from, "field 'tvDateFrom' and method 'onViewClicked'");
    target.tvDateFrom = Utils.castView(view, R.id.tv_date_from, "field 'tvDateFrom'", TextView.class);
    view7f0902a5 = view;
    // The debouncing listener ignores clicks that follow another too closely, so a double tap
    // opens only one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date_to, "field 'tvDateTo' and method 'onViewClicked'");
    target.tvDateTo = Utils.castView(view, R.id.tv_date_to, "field 'tvDateTo'", TextView.class);
    view7f0902a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvElectricity = Utils.findRequiredViewAsType(source, R.id.rv_electricity, "field 'rvElectricity'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ElectricityUseQueryActivity target = this.target;
    // A second call throws instead of clearing an already cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTitle = null;
    target.titleBar = null;
    target.tvDateFrom = null;
    target.tvDateTo = null;
    target.rvElectricity = null;
    target.swipeLayout = null;

    // Detaching the listeners stops clicks from reaching the activity after it has been unbound.
    view7f0902a5.setOnClickListener(null);
    view7f0902a5 = null;
    view7f0902a6.setOnClickListener(null);
    view7f0902a6 = null;
  }
}
