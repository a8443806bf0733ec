/*
 * Links QRcodeActivity's six annotated fields to views in its layout and clears them on unbind.
 * Lookups start from the window decor view unless a root is given, and each one fails if its id is
 * missing. unbind may be called only once.
 */
package com.torroren.himerchant.core.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torroren.himerchant.R;

public class QRcodeActivity_ViewBinding implements Unbinder {
  private QRcodeActivity target;

  @UiThread
  public QRcodeActivity_ViewBinding(QRcodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QRcodeActivity_ViewBinding(QRcodeActivity target, View source) {
    this.target = target;

    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Toolbar.class);
    // The background is looked up as a plain View, so any view type with this id satisfies the
    // binding.
    target.vQrcodeBg = Utils.findRequiredView(source, R.id.v_qrcode_bg, "field 'vQrcodeBg'");
    target.tvQrcodeMerchantName = Utils.findRequiredViewAsType(source, R.id.tv_qrcode_merchant_name, "field 'tvQrcodeMerchantName'", TextView.class);
    target.imgMerchantQrcode = Utils.findRequiredViewAsType(source, R.id.img_merchant_qrcode, "field 'imgMerchantQrcode'", ImageView.class);
    target.btSaveQrcode = Utils.findRequiredViewAsType(source, R.id.bt_save_qrcode, "field 'btSaveQrcode'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local before clearing it; the null check below makes a second call
    // throw.
    QRcodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTitle = null;
    target.titleBar = null;
    target.vQrcodeBg = null;
    target.tvQrcodeMerchantName = null;
    target.imgMerchantQrcode = null;
    target.btSaveQrcode = null;
  }
}
