/*
 * Wires an AddNewGoodsActivity to its layout. The constructor looks up each required view by id,
 * casts it and stores it in the activity's fields. It attaches debounced click listeners to the
 * two validity-date texts, the sort text and the submit button, all routed to the activity's
 * single onViewClicked handler. Those four clickable views are also kept in this object so unbind
 * can detach their listeners later. unbind clears the activity's fields and listeners and drops
 * the activity reference; a second call throws.
 */
package com.torroren.himerchant.core.home;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torroren.himerchant.R;
import com.torroren.himerchant.common.YoungGridView;

public class AddNewGoodsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private AddNewGoodsActivity target;

  /**
   * Kept only so unbind can remove the listener from this view; the next three fields follow the
   * same pattern.
   */
  private View tvGoodsValidateStartView;

  private View tvGoodsValidateToView;

  private View tvGoodsSortView;

  private View btGoodsSubmitView;

  /**
   * Binds against the activity's window decor view, so every id below must exist somewhere in the
   * window's view hierarchy.
   */
  @UiThread
  public AddNewGoodsActivity_ViewBinding(AddNewGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for each id. A missing id or a view of the wrong type makes the
   * Utils lookup throw, and the quoted field or method description goes into the message.
   */
  @UiThread
  public AddNewGoodsActivity_ViewBinding(final AddNewGoodsActivity target, View source) {
    this.target = target;

    View view;
    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Toolbar.class);
    target.ygvGoodsPhoto = Utils.findRequiredViewAsType(source, R.id.ygv_goods_photo, "field 'ygvGoodsPhoto'", YoungGridView.class);
    target.edtGoodsName = Utils.findRequiredViewAsType(source, R.id.edt_goods_name, "field 'edtGoodsName'", EditText.class);
    // Fetched as a plain View first because the same object is needed both as the cast field and
    // as the owner of the click listener.
    view = Utils.findRequiredView(source, R.id.tv_goods_validate_start, "field 'tvGoodsValidateStart' and method 'onViewClicked'");
    target.tvGoodsValidateStart = Utils.castView(view, R.id.tv_goods_validate_start, "field 'tvGoodsValidateStart'", TextView.class);
    tvGoodsValidateStartView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a double tap reaches onViewClicked
    // once. The handler receives the clicked view and has to tell the four sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goods_validate_to, "field 'tvGoodsValidateTo' and method 'onViewClicked'");
    target.tvGoodsValidateTo = Utils.castView(view, R.id.tv_goods_validate_to, "field 'tvGoodsValidateTo'", TextView.class);
    tvGoodsValidateToView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goods_sort, "field 'tvGoodsSort' and method 'onViewClicked'");
    target.tvGoodsSort = Utils.castView(view, R.id.tv_goods_sort, "field 'tvGoodsSort'", TextView.class);
    tvGoodsSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvGoodsType = Utils.findRequiredViewAsType(source, R.id.rv_goods_type, "field 'rvGoodsType'", RecyclerView.class);
    target.edtGoodsPrice = Utils.findRequiredViewAsType(source, R.id.edt_goods_price, "field 'edtGoodsPrice'", EditText.class);
    target.edtGoodsStock = Utils.findRequiredViewAsType(source, R.id.edt_goods_stock, "field 'edtGoodsStock'", EditText.class);
    target.edtGoodsLimit = Utils.findRequiredViewAsType(source, R.id.edt_goods_limit, "field 'edtGoodsLimit'", EditText.class);
    target.edtGoodsAbout = Utils.findRequiredViewAsType(source, R.id.edt_goods_about, "field 'edtGoodsAbout'", EditText.class);
    target.ygvGoodsAboutPhoto = Utils.findRequiredViewAsType(source, R.id.ygv_goods_about_photo, "field 'ygvGoodsAboutPhoto'", YoungGridView.class);
    target.rgOrderItem = Utils.findRequiredViewAsType(source, R.id.rg_order_item, "field 'rgOrderItem'", RadioGroup.class);
    // The submit button is not stored on the activity; only its click is bound, and its view is
    // kept here for unbind.
    view = Utils.findRequiredView(source, R.id.bt_goods_submit, "method 'onViewClicked'");
    btGoodsSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddNewGoodsActivity target = this.target;
    // A second unbind fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTitle = null;
    target.titleBar = null;
    target.ygvGoodsPhoto = null;
    target.edtGoodsName = null;
    target.tvGoodsValidateStart = null;
    target.tvGoodsValidateTo = null;
    target.tvGoodsSort = null;
    target.rvGoodsType = null;
    target.edtGoodsPrice = null;
    target.edtGoodsStock = null;
    target.edtGoodsLimit = null;
    target.edtGoodsAbout = null;
    target.ygvGoodsAboutPhoto = null;
    target.rgOrderItem = null;

    // Removing the listeners means these views no longer hold the anonymous listeners, each of
    // which references the activity.
    tvGoodsValidateStartView.setOnClickListener(null);
    tvGoodsValidateStartView = null;
    tvGoodsValidateToView.setOnClickListener(null);
    tvGoodsValidateToView = null;
    tvGoodsSortView.setOnClickListener(null);
    tvGoodsSortView = null;
    btGoodsSubmitView.setOnClickListener(null);
    btGoodsSubmitView = null;
  }
}
