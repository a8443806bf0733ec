/*
 * Wires ActivityManagerActivity to its layout. The constructor looks up each annotated view by id,
 * stores it in the activity's field and attaches debouncing click listeners that call the
 * activity's handlers, and unbind undoes all of this. It can only find the views once the
 * activity's content is in place, and unbind may run only once.
 */
package com.torroren.himerchant.core.activitymanager.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.torroren.himerchant.R;

public class ActivityManagerActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null and uses that null to detect a second call.
   */
  private ActivityManagerActivity target;

  /**
   * Clickable views are kept in these fields so unbind can still remove their listeners after the
   * activity's own fields are cleared.
   */
  private View view7f09032e;

  private View view7f0902f2;

  private View view7f090299;

  private View view7f090168;

  @UiThread
  public ActivityManagerActivity_ViewBinding(ActivityManagerActivity target) {
    // With no source given, views are searched from the window's decor view, which covers the
    // whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityManagerActivity_ViewBinding(ActivityManagerActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted field description if the id is missing or the
    // view has the wrong type.
    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // tv_pintuan and tv_kanjia both route to onViewClicked(View), which tells them apart by id.
    view = Utils.findRequiredView(source, R.id.tv_pintuan, "field 'tvPintuan' and method 'onViewClicked'");
    target.tvPintuan = Utils.castView(view, R.id.tv_pintuan, "field 'tvPintuan'", TextView.class);
    view7f09032e = view;
    // The debouncing listener filters out a repeated click arriving in quick succession before it
    // reaches the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kanjia, "field 'tvKanjia' and method 'onViewClicked'");
    target.tvKanjia = Utils.castView(view, R.id.tv_kanjia, "field 'tvKanjia'", TextView.class);
    view7f0902f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_create, "field 'tvCreate' and method 'onViewClicked'");
    target.tvCreate = Utils.castView(view, R.id.tv_create, "field 'tvCreate'", TextView.class);
    view7f090299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // tv_create goes to the no-argument onViewClicked overload.
        target.onViewClicked();
      }
    });
    // tv_select_time only displays text, so it gets no listener and no stored view; taps are
    // handled on ll_select_time instead.
    target.tvSelectTime = Utils.findRequiredViewAsType(source, R.id.tv_select_time, "field 'tvSelectTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_time, "field 'llSelectTime' and method 'll_select_time'");
    target.llSelectTime = Utils.castView(view, R.id.ll_select_time, "field 'llSelectTime'", LinearLayout.class);
    view7f090168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_select_time();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityManagerActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity holding its views after teardown; any later use of
    // them will hit null.
    target.titleTitle = null;
    target.titleBar = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.tvPintuan = null;
    target.tvKanjia = null;
    target.tvCreate = null;
    target.tvSelectTime = null;
    target.llSelectTime = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    view7f09032e.setOnClickListener(null);
    view7f09032e = null;
    view7f0902f2.setOnClickListener(null);
    view7f0902f2 = null;
    view7f090299.setOnClickListener(null);
    view7f090299 = null;
    view7f090168.setOnClickListener(null);
    view7f090168 = null;
  }
}
