/*
 * Connects LevelDetailActivity's view fields to views found by id inside a source view, and sends
 * taps on tv_pay to onViewClicked; unbind undoes both. Every lookup is required, so a layout
 * missing any of these ids makes the constructor throw instead of leaving a field null.
 */
package com.torroren.himerchant.core.member.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.torroren.himerchant.R;

public class LevelDetailActivity_ViewBinding implements Unbinder {
  private LevelDetailActivity target;

  private View payView;

  @UiThread
  public LevelDetailActivity_ViewBinding(LevelDetailActivity target) {
    // Uses the window's decor view as the source, so the activity's content view must be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LevelDetailActivity_ViewBinding(final LevelDetailActivity target, View source) {
    this.target = target;

    View view;
    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.viewPagerPrice = Utils.findRequiredViewAsType(source, R.id.viewPagerPrice, "field 'viewPagerPrice'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.llProto = Utils.findRequiredViewAsType(source, R.id.ll_proto, "field 'llProto'", LinearLayout.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", AppCompatCheckBox.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    // The view is looked up once and serves both as the tvPay field and as the click target.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    // Kept so unbind can remove the click listener after the target's fields are cleared.
    payView = view;
    // Butter Knife's debouncing listener drops rapid repeat taps, so one quick double tap does not
    // call onViewClicked twice.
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
    LevelDetailActivity target = this.target;
    // Because target is set to null just below, a second unbind fails here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTitle = null;
    target.titleBar = null;
    target.recyclerView = null;
    target.viewPager = null;
    target.viewPagerPrice = null;
    target.tabLayout = null;
    target.llProto = null;
    target.checkbox = null;
    target.tvTotalPrice = null;
    target.tvPay = null;

    payView.setOnClickListener(null);
    payView = null;
  }
}
