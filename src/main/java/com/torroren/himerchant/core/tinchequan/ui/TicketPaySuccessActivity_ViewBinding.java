/*
 * Binds TicketPaySuccessActivity's four view fields and routes taps on the ticket-manager and
 * back-home views to their handlers through debouncing listeners. unbind, allowed once, clears the
 * fields and detaches both listeners.
 */
package com.torroren.himerchant.core.tinchequan.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torroren.himerchant.R;

public class TicketPaySuccessActivity_ViewBinding implements Unbinder {
  private TicketPaySuccessActivity target;

  /**
   * Both clickable views are kept here so unbind can remove their listeners.
   */
  private View tvTicketManagerView;

  private View tvBackHomeView;

  @UiThread
  public TicketPaySuccessActivity_ViewBinding(TicketPaySuccessActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TicketPaySuccessActivity_ViewBinding(final TicketPaySuccessActivity target, View source) {
    this.target = target;

    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Toolbar.class);
    View view;
    // The view is found once, cast into the field and given the listener, so the field and the
    // click target are the same instance.
    view = Utils.findRequiredView(source, R.id.tv_ticket_manager, "field 'tvTicketManager' and method 'onTvTicketManagerClicked'");
    target.tvTicketManager = Utils.castView(view, R.id.tv_ticket_manager, "field 'tvTicketManager'", TextView.class);
    tvTicketManagerView = view;
    // The listener captures target, which is why unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvTicketManagerClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back_home, "field 'tvBackHome' and method 'onTvBackHomeClicked'");
    target.tvBackHome = Utils.castView(view, R.id.tv_back_home, "field 'tvBackHome'", TextView.class);
    tvBackHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvBackHomeClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketPaySuccessActivity target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTitle = null;
    target.titleBar = null;
    target.tvTicketManager = null;
    target.tvBackHome = null;

    // Detaching the listeners drops each view's link back to the activity.
    tvTicketManagerView.setOnClickListener(null);
    tvTicketManagerView = null;
    tvBackHomeView.setOnClickListener(null);
    tvBackHomeView = null;
  }
}
