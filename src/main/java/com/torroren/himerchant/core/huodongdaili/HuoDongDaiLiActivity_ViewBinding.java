/*
 * Binds HuoDongDaiLiActivity's three view fields to views found by id under a source view, and
 * routes iv_sheng_ji clicks to onViewClicked through a debouncing listener. unbind clears those
 * fields and the listener. It may run only once; a second call throws IllegalStateException.
 */
package com.torroren.himerchant.core.huodongdaili;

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

public class HuoDongDaiLiActivity_ViewBinding implements Unbinder {
  private HuoDongDaiLiActivity target;

  private View ivShengJiView;

  @UiThread
  public HuoDongDaiLiActivity_ViewBinding(HuoDongDaiLiActivity target) {
    // The one-argument form searches the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuoDongDaiLiActivity_ViewBinding(final HuoDongDaiLiActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups fail with an error naming the field if the id is absent or the view has
    // the wrong type.
    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.iv_sheng_ji, "field 'ivShengJi' and method 'onViewClicked'");
    target.ivShengJi = Utils.castView(view, R.id.iv_sheng_ji, "field 'ivShengJi'", ImageView.class);
    // The view is kept here so unbind can still detach its listener after the activity field is
    // nulled.
    ivShengJiView = view;
    // The debouncing listener drops repeat clicks that arrive before the first one has been
    // handled.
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
    HuoDongDaiLiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeat unbind hit the exception above.
    this.target = null;

    target.titleTitle = null;
    target.titleBar = null;
    target.ivShengJi = null;

    ivShengJiView.setOnClickListener(null);
    ivShengJiView = null;
  }
}
