/*
 * Connects ShareDialog's view fields to the views in its layout and routes taps on the cancel and
 * confirm texts to ShareDialog.onViewClicked. unbind undoes this once, after which the dialog's
 * view fields are null again.
 */
package com.torroren.himerchant.widgets;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torroren.himerchant.R;

public class ShareDialog_ViewBinding implements Unbinder {
  private ShareDialog target;

  private View tvShareCancelView;
  private View tvShareConfirmView;

  @UiThread
  public ShareDialog_ViewBinding(ShareDialog target) {
    // With no explicit root, the lookup starts from the dialog window's decor view, so the
    // window's content must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareDialog_ViewBinding(final ShareDialog target, View source) {
    this.target = target;

    View view;
    target.tvShareTitle = Utils.findRequiredViewAsType(source, R.id.tv_share_title, "field 'tvShareTitle'", TextView.class);
    target.imgSharePoster = Utils.findRequiredViewAsType(source, R.id.img_share_poster, "field 'imgSharePoster'", ImageView.class);
    // The required lookups throw if the id is missing from the layout or the view has another
    // type. A layout edit that drops one of these ids therefore fails here rather than later.
    view = Utils.findRequiredView(source, R.id.tv_share_cancel, "field 'tvShareCancel' and method 'onViewClicked'");
    target.tvShareCancel = Utils.castView(view, R.id.tv_share_cancel, "field 'tvShareCancel'", TextView.class);
    tvShareCancelView = view;
    // The debouncing listener swallows a second tap that lands right after the first, so a quick
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_confirm, "field 'tvShareConfirm' and method 'onViewClicked'");
    target.tvShareConfirm = Utils.castView(view, R.id.tv_share_confirm, "field 'tvShareConfirm'", TextView.class);
    tvShareConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareDialog target = this.target;
    // target is cleared first so that a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShareTitle = null;
    target.imgSharePoster = null;
    target.tvShareCancel = null;
    target.tvShareConfirm = null;

    tvShareCancelView.setOnClickListener(null);
    tvShareCancelView = null;
    tvShareConfirmView.setOnClickListener(null);
    tvShareConfirmView = null;
  }
}
