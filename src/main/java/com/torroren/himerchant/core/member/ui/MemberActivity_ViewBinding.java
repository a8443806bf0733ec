/*
 * Connects a MemberActivity's fields to views in its layout and sends taps on two of those views
 * to the activity's handler methods. The constructor looks up each required view by id, casts it,
 * stores it on the activity and keeps its own reference to each clickable view. unbind later
 * clears the activity's view fields and detaches both listeners, and a second unbind throws.
 */
package com.torroren.himerchant.core.member.ui;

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

public class MemberActivity_ViewBinding implements Unbinder {
  private MemberActivity target;

  private View ivLiJiTiYanClick;

  private View tvSeeClick;

  @UiThread
  public MemberActivity_ViewBinding(MemberActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberActivity_ViewBinding(MemberActivity target, View source) {
    this.target = target;

    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Toolbar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_li_ji_ti_yan, "field 'ivLiJiTiYan' and method 'onIvLiJiTiYanClicked'");
    target.ivLiJiTiYan = Utils.castView(view, R.id.iv_li_ji_ti_yan, "field 'ivLiJiTiYan'", ImageView.class);
    // Kept so unbind can detach the listener after the activity's field has already been nulled.
    ivLiJiTiYanClick = view;
    // The debouncing listener drops repeat taps that arrive before it resets, so a quick double
    // tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvLiJiTiYanClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_see, "field 'tvSee' and method 'onTvSeeClicked'");
    target.tvSee = Utils.castView(view, R.id.tv_see, "field 'tvSee'", TextView.class);
    tvSeeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvSeeClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberActivity target = this.target;
    // Nulling target right after this check makes any later unbind fail here instead of clearing
    // the same fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTitle = null;
    target.titleBar = null;
    target.ivLiJiTiYan = null;
    target.tvSee = null;

    ivLiJiTiYanClick.setOnClickListener(null);
    ivLiJiTiYanClick = null;
    tvSeeClick.setOnClickListener(null);
    tvSeeClick = null;
  }
}
