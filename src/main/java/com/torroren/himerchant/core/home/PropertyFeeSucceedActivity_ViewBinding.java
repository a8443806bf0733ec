/*
 * Attaches the views of PropertyFeeSucceedActivity's layout to its fields and later detaches them.
 * The single-argument constructor uses the activity window's decor view as the root to search. The
 * two-argument constructor looks up each view by id and expected type, and Butter Knife's Utils
 * throws if a view is absent or has the wrong type. unbind nulls every field so the activity no
 * longer holds its views, and it may run only once per binding.
 */
package com.torroren.himerchant.core.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torroren.himerchant.R;

public class PropertyFeeSucceedActivity_ViewBinding implements Unbinder {
  private PropertyFeeSucceedActivity target;

  @UiThread
  public PropertyFeeSucceedActivity_ViewBinding(PropertyFeeSucceedActivity target) {
    // Searching from the decor view covers the whole window, so any bound id in the content layout
    // or title bar is found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PropertyFeeSucceedActivity_ViewBinding(PropertyFeeSucceedActivity target, View source) {
    this.target = target;

    // Every lookup here is required, so the layout must contain all eight ids with these exact
    // view types, or construction fails before the activity can use any field.
    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Toolbar.class);
    target.tvProResult = Utils.findRequiredViewAsType(source, R.id.tv_pro_result, "field 'tvProResult'", TextView.class);
    target.imgProRecharge = Utils.findRequiredViewAsType(source, R.id.img_pro_recharge, "field 'imgProRecharge'", ImageView.class);
    target.tvProRecharge = Utils.findRequiredViewAsType(source, R.id.tv_pro_recharge, "field 'tvProRecharge'", TextView.class);
    target.payResult = Utils.findRequiredViewAsType(source, R.id.pay_result, "field 'payResult'", Button.class);
    target.llPropertyFeeResult = Utils.findRequiredViewAsType(source, R.id.ll_property_fee_result, "field 'llPropertyFeeResult'", LinearLayout.class);
    target.tvCountTime = Utils.findRequiredViewAsType(source, R.id.tv_count_time, "field 'tvCountTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PropertyFeeSucceedActivity target = this.target;
    // The target is cleared before the fields are, so a second unbind call fails at this check
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTitle = null;
    target.titleBar = null;
    target.tvProResult = null;
    target.imgProRecharge = null;
    target.tvProRecharge = null;
    target.payResult = null;
    target.llPropertyFeeResult = null;
    target.tvCountTime = null;
  }
}
