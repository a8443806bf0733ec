/*
 * Fills IncomeReportActivity's title, toolbar, tab and pager fields from its view tree and clears
 * them again in unbind. None of these views gets a listener, so unbind only resets fields.
 */
package com.torroren.himerchant.core.home;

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

public class IncomeReportActivity_ViewBinding implements Unbinder {
  private IncomeReportActivity target;

  @UiThread
  public IncomeReportActivity_ViewBinding(IncomeReportActivity target) {
    // With no explicit root, lookups run against the window's decor view, so the content layout
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IncomeReportActivity_ViewBinding(IncomeReportActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class, so code that
    // reads these fields after binding can treat them as non-null.
    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeReportActivity target = this.target;
    // Only one unbind is allowed; a second call throws instead of resetting fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTitle = null;
    target.titleBar = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
