/*
 * Connects the activity's annotated view fields to views in a layout and later releases them. The
 * single-argument constructor searches the window's decor view, while the two-argument one
 * searches any given root. unbind is the counterpart and may run only once.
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

public class GoodsCheckInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set only between binding and unbind. Null afterwards marks the bindings as cleared.
   */
  private GoodsCheckInfoActivity target;

  @UiThread
  public GoodsCheckInfoActivity_ViewBinding(GoodsCheckInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsCheckInfoActivity_ViewBinding(GoodsCheckInfoActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the field's type. The quoted field name
    // goes into the exception thrown when the id is absent, so every one of these views must exist
    // in the layout.
    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Toolbar.class);
    target.imgGoodsCover = Utils.findRequiredViewAsType(source, R.id.img_goods_cover, "field 'imgGoodsCover'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsStock = Utils.findRequiredViewAsType(source, R.id.tv_goods_stock, "field 'tvGoodsStock'", TextView.class);
    target.tvGoodsType = Utils.findRequiredViewAsType(source, R.id.tv_goods_type, "field 'tvGoodsType'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvGoodsOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_original_price, "field 'tvGoodsOriginalPrice'", TextView.class);
    target.tvGoodsSubmitTime = Utils.findRequiredViewAsType(source, R.id.tv_goods_submit_time, "field 'tvGoodsSubmitTime'", TextView.class);
    target.tvGoodsDescribe = Utils.findRequiredViewAsType(source, R.id.tv_goods_describe, "field 'tvGoodsDescribe'", TextView.class);
    target.tvGoodsAuditInfo = Utils.findRequiredViewAsType(source, R.id.tv_goods_audit_info, "field 'tvGoodsAuditInfo'", TextView.class);
    target.tvGoodsAuditTime = Utils.findRequiredViewAsType(source, R.id.tv_goods_audit_time, "field 'tvGoodsAuditTime'", TextView.class);
    target.btGoodsResubmit = Utils.findRequiredViewAsType(source, R.id.bt_goods_resubmit, "field 'btGoodsResubmit'", Button.class);
  }

  /**
   * Subclasses that override unbind must call this version so these fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared before the views are released. A
    // second call then sees null and throws instead of clearing the fields twice.
    GoodsCheckInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be collected after unbinding. Any later use of
    // these fields will hit null.
    target.titleTitle = null;
    target.titleBar = null;
    target.imgGoodsCover = null;
    target.tvGoodsName = null;
    target.tvGoodsStock = null;
    target.tvGoodsType = null;
    target.tvGoodsPrice = null;
    target.tvGoodsOriginalPrice = null;
    target.tvGoodsSubmitTime = null;
    target.tvGoodsDescribe = null;
    target.tvGoodsAuditInfo = null;
    target.tvGoodsAuditTime = null;
    target.btGoodsResubmit = null;
  }
}
