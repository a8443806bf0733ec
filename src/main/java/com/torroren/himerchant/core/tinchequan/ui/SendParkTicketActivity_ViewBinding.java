/*
 * Fills SendParkTicketActivity's title, toolbar, tab and pager fields from a root view and clears
 * them again in unbind; no click listeners are involved.
 */
package com.torroren.himerchant.core.tinchequan.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.torroren.himerchant.R;

public class SendParkTicketActivity_ViewBinding implements Unbinder {
  private SendParkTicketActivity target;

  @UiThread
  public SendParkTicketActivity_ViewBinding(SendParkTicketActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendParkTicketActivity_ViewBinding(SendParkTicketActivity target, View source) {
    this.target = target;

    // Each lookup throws with its quoted description if the id is missing or of the wrong type.
    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendParkTicketActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTitle = null;
    target.titleBar = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
