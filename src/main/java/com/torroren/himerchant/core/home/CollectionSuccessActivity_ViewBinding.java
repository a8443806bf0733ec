/*
 * Ties CollectionSuccessActivity to its layout. The constructor finds the amount, card number,
 * remaining-amount, title and toolbar views by id and assigns them to the activity. It makes the
 * complete view call the activity's no-argument onViewClicked(). unbind() reverses this once,
 * removing the click listener and nulling each assigned field.
 */
package com.torroren.himerchant.core.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torroren.himerchant.R;

public class CollectionSuccessActivity_ViewBinding implements Unbinder {
  private CollectionSuccessActivity target;

  private View tvCompleteView;

  @UiThread
  public CollectionSuccessActivity_ViewBinding(CollectionSuccessActivity target) {
    // Searches from the window's decor view, so the layout must already be installed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectionSuccessActivity_ViewBinding(final CollectionSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.tv_card_num, "field 'tvCardNum'", TextView.class);
    target.tvRemainAmount = Utils.findRequiredViewAsType(source, R.id.tv_remain_amount, "field 'tvRemainAmount'", TextView.class);
    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Toolbar.class);
    // Any missing id throws at bind time, and the message names the field or method that needed
    // it.
    view = Utils.findRequiredView(source, R.id.tv_complete, "method 'onViewClicked'");
    tvCompleteView = view;
    // The debouncing listener drops rapid repeat taps, so a burst of taps calls onViewClicked()
    // once.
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
    CollectionSuccessActivity target = this.target;
    // A second call throws here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAmount = null;
    target.tvCardNum = null;
    target.tvRemainAmount = null;
    target.titleTitle = null;
    target.titleBar = null;

    tvCompleteView.setOnClickListener(null);
    tvCompleteView = null;
  }
}
