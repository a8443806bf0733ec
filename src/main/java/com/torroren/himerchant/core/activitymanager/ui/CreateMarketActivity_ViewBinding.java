/*
 * Binds CreateMarketActivity's title and toolbar views and five clickable views from its layout.
 * Each clickable view gets a debouncing listener that calls the matching handler. The constructor
 * fills the activity's fields and records each clickable view, and unbind, allowed only once,
 * clears those fields and then detaches the listeners. The title and toolbar are bound for display
 * only and get no listener.
 */
package com.torroren.himerchant.core.activitymanager.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torroren.himerchant.R;

public class CreateMarketActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is null after unbind, which is how a second call is detected.
   */
  private CreateMarketActivity target;

  /**
   * One stored view per click target, kept only so unbind can detach the listener set here.
   */
  private View view7f090138;

  private View view7f090351;

  private View view7f09029b;

  private View view7f090352;

  private View view7f09029a;

  @UiThread
  public CreateMarketActivity_ViewBinding(CreateMarketActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateMarketActivity_ViewBinding(CreateMarketActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail, naming the quoted field, if the id is absent or the view is of
    // another type.
    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.iv_li_ji_ti_yan, "field 'ivLiJiTiYan' and method 'onViewClicked'");
    target.ivLiJiTiYan = Utils.castView(view, R.id.iv_li_ji_ti_yan, "field 'ivLiJiTiYan'", ImageView.class);
    view7f090138 = view;
    // iv_li_ji_ti_yan calls onViewClicked, the handler that opens HuoDongDaiLiActivity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_see, "field 'tvSee' and method 'onTvSeeClicked'");
    target.tvSee = Utils.castView(view, R.id.tv_see, "field 'tvSee'", TextView.class);
    view7f090351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvSeeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_create_pintuan, "field 'tvCreatePintuan' and method 'onTvCreatePintuanClicked'");
    target.tvCreatePintuan = Utils.castView(view, R.id.tv_create_pintuan, "field 'tvCreatePintuan'", TextView.class);
    view7f09029b = view;
    // The create buttons call handlers that also finish the activity; the debounce filters a quick
    // second tap before it reaches them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvCreatePintuanClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_see2, "field 'tvSee2' and method 'onTvSee2Clicked'");
    target.tvSee2 = Utils.castView(view, R.id.tv_see2, "field 'tvSee2'", TextView.class);
    view7f090352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvSee2Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_create_kanjian, "field 'tvCreateKanjian' and method 'onTvCreateKanjianClicked'");
    target.tvCreateKanjian = Utils.castView(view, R.id.tv_create_kanjian, "field 'tvCreateKanjian'", TextView.class);
    view7f09029a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvCreateKanjianClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateMarketActivity target = this.target;
    // Calling unbind twice throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields releases the views from the activity, so handlers must not touch them
    // afterwards.
    target.titleTitle = null;
    target.titleBar = null;
    target.ivLiJiTiYan = null;
    target.tvSee = null;
    target.tvCreatePintuan = null;
    target.tvSee2 = null;
    target.tvCreateKanjian = null;

    // Each stored view loses its listener, so it no longer references the activity, and the stored
    // reference is dropped as well.
    view7f090138.setOnClickListener(null);
    view7f090138 = null;
    view7f090351.setOnClickListener(null);
    view7f090351 = null;
    view7f09029b.setOnClickListener(null);
    view7f09029b = null;
    view7f090352.setOnClickListener(null);
    view7f090352 = null;
    view7f09029a.setOnClickListener(null);
    view7f09029a = null;
  }
}
