/*
 * Connects AnLiDetailActivity's annotated fields to views found under a root view, and routes
 * clicks on tv_zhi_zuo to onViewClicked. unbind reverses both, so the activity no longer holds
 * those views or that listener.
 */
package com.torroren.himerchant.core.anli.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torroren.himerchant.R;

public class AnLiDetailActivity_ViewBinding implements Unbinder {
  private AnLiDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener installed here.
   */
  private View view7f0903c6;

  @UiThread
  public AnLiDetailActivity_ViewBinding(AnLiDetailActivity target) {
    // The one-argument form searches from the window's decor view, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnLiDetailActivity_ViewBinding(final AnLiDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has the wrong type. A layout
    // missing one of these ids therefore fails at bind time, not later on first use.
    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_zhi_zuo, "field 'tvZhiZuo' and method 'onViewClicked'");
    target.tvZhiZuo = Utils.castView(view, R.id.tv_zhi_zuo, "field 'tvZhiZuo'", TextView.class);
    view7f0903c6 = view;
    // The debouncing listener drops clicks that arrive too close together, so a quick double tap
    // calls onViewClicked once.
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
    AnLiDetailActivity target = this.target;
    // A second unbind throws. target is nulled right after this check, which is what makes the
    // check work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTitle = null;
    target.titleBar = null;
    target.recyclerView = null;
    target.tvZhiZuo = null;

    view7f0903c6.setOnClickListener(null);
    view7f0903c6 = null;
  }
}
