/*
 * Connects ShowTicketQRDialog's annotated view fields to views found by id, and sets them back to
 * null on unbind.
 */
package com.torroren.himerchant.core.tinchequan.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torroren.himerchant.R;

public class ShowTicketQRDialog_ViewBinding implements Unbinder {
  private ShowTicketQRDialog target;

  /**
   * Uses the dialog window's decor view as the root for the lookups, so the dialog's content must
   * already be set when this runs.
   */
  @UiThread
  public ShowTicketQRDialog_ViewBinding(ShowTicketQRDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowTicketQRDialog_ViewBinding(ShowTicketQRDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, and
    // the message names the field.
    target.tvMerchant = Utils.findRequiredViewAsType(source, R.id.tv_merchant, "field 'tvMerchant'", TextView.class);
    target.tvUseInfo = Utils.findRequiredViewAsType(source, R.id.tv_use_info, "field 'tvUseInfo'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.ivImg2 = Utils.findRequiredViewAsType(source, R.id.iv_img2, "field 'ivImg2'", ImageView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowTicketQRDialog target = this.target;
    // A second unbind throws an exception instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, the dialog must not touch its views again.
    target.tvMerchant = null;
    target.tvUseInfo = null;
    target.tvTime = null;
    target.tvNumber = null;
    target.tvTitle = null;
    target.ivImg = null;
    target.ivImg2 = null;
    target.tvTip = null;
    target.llInfo = null;
  }
}
