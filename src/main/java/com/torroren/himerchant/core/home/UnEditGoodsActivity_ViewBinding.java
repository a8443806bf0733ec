/*
 * Binds the activity's annotated view fields by looking each id up in a view tree and casting the
 * found view to the field's type, and clears them again on unbind. Construction does all the
 * lookups at once. unbind may run only once per binding.
 */
package com.torroren.himerchant.core.home;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torroren.himerchant.R;
import com.torroren.himerchant.common.YoungGridView;

public class UnEditGoodsActivity_ViewBinding implements Unbinder {
  private UnEditGoodsActivity target;

  @UiThread
  public UnEditGoodsActivity_ViewBinding(UnEditGoodsActivity target) {
    // With no view supplied, the lookups search the whole window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnEditGoodsActivity_ViewBinding(UnEditGoodsActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or has the wrong type; the quoted field name goes into that
    // error message.
    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Toolbar.class);
    target.ygvGoodsPhoto = Utils.findRequiredViewAsType(source, R.id.ygv_goods_photo, "field 'ygvGoodsPhoto'", YoungGridView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsValidate = Utils.findRequiredViewAsType(source, R.id.tv_goods_validate, "field 'tvGoodsValidate'", TextView.class);
    target.tvGoodsSort = Utils.findRequiredViewAsType(source, R.id.tv_goods_sort, "field 'tvGoodsSort'", TextView.class);
    target.rvGoodsType = Utils.findRequiredViewAsType(source, R.id.rv_goods_type, "field 'rvGoodsType'", RecyclerView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvGoodsStock = Utils.findRequiredViewAsType(source, R.id.tv_goods_stock, "field 'tvGoodsStock'", TextView.class);
    target.tvGoodsLimit = Utils.findRequiredViewAsType(source, R.id.tv_goods_limit, "field 'tvGoodsLimit'", TextView.class);
    target.tvGoodsAbout = Utils.findRequiredViewAsType(source, R.id.tv_goods_about, "field 'tvGoodsAbout'", TextView.class);
    target.ygvGoodsAboutPhoto = Utils.findRequiredViewAsType(source, R.id.ygv_goods_about_photo, "field 'ygvGoodsAboutPhoto'", YoungGridView.class);
    target.btGoodsSubmitLeft = Utils.findRequiredViewAsType(source, R.id.bt_goods_submit_left, "field 'btGoodsSubmitLeft'", Button.class);
    target.btGoodsSubmitRight = Utils.findRequiredViewAsType(source, R.id.bt_goods_submit_right, "field 'btGoodsSubmitRight'", Button.class);
    target.btUnEditGoodsSubmit = Utils.findRequiredViewAsType(source, R.id.bt_un_edit_goods_submit, "field 'btUnEditGoodsSubmit'", Button.class);
    target.rdItem1 = Utils.findRequiredViewAsType(source, R.id.rd_item1, "field 'rdItem1'", RadioButton.class);
    target.rdItem2 = Utils.findRequiredViewAsType(source, R.id.rd_item2, "field 'rdItem2'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnEditGoodsActivity target = this.target;
    // A second unbind on the same binding fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind call reaches the check above
    // and throws.
    this.target = null;

    // Nulling each field drops the activity's references to the views once they are unbound.
    target.titleTitle = null;
    target.titleBar = null;
    target.ygvGoodsPhoto = null;
    target.tvGoodsName = null;
    target.tvGoodsValidate = null;
    target.tvGoodsSort = null;
    target.rvGoodsType = null;
    target.tvGoodsPrice = null;
    target.tvGoodsStock = null;
    target.tvGoodsLimit = null;
    target.tvGoodsAbout = null;
    target.ygvGoodsAboutPhoto = null;
    target.btGoodsSubmitLeft = null;
    target.btGoodsSubmitRight = null;
    target.btUnEditGoodsSubmit = null;
    target.rdItem1 = null;
    target.rdItem2 = null;
  }
}
