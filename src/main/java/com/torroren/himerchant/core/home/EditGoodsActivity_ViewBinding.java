/*
 * Binds EditGoodsActivity's form to its layout. The constructor looks up the title bar, two photo
 * grids, the name, price, stock, limit and description inputs, the type list, a radio group with
 * two buttons, and four clickable views, and stores each on the activity. The two validity-date
 * texts, the sort text and the submit button all feed the same onViewClicked(View), so the
 * activity must branch on the view id. References to those four views are kept here so unbind()
 * can remove their listeners after nulling every activity field. unbind() may run only once.
 */
package com.torroren.himerchant.core.home;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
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

public class EditGoodsActivity_ViewBinding implements Unbinder {
  private EditGoodsActivity target;

  /**
   * Held only so unbind() can detach the listener; the activity's own field for this view is
   * cleared separately.
   */
  private View tvGoodsValidateStartView;

  private View tvGoodsValidateToView;

  private View tvGoodsSortView;

  private View btGoodsSubmitView;

  @UiThread
  public EditGoodsActivity_ViewBinding(EditGoodsActivity target) {
    // Defaults the search root to the decor view, which requires the content view to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditGoodsActivity_ViewBinding(final EditGoodsActivity target, View source) {
    this.target = target;

    View view;
    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Toolbar.class);
    target.ygvGoodsPhoto = Utils.findRequiredViewAsType(source, R.id.ygv_goods_photo, "field 'ygvGoodsPhoto'", YoungGridView.class);
    target.edtGoodsName = Utils.findRequiredViewAsType(source, R.id.edt_goods_name, "field 'edtGoodsName'", EditText.class);
    // The view is looked up once and then cast, so the same view serves as both the typed field
    // and the click source. The description names both uses, so a missing id reports them both.
    view = Utils.findRequiredView(source, R.id.tv_goods_validate_start, "field 'tvGoodsValidateStart' and method 'onViewClicked'");
    // castView throws if the view under this id is not a TextView.
    target.tvGoodsValidateStart = Utils.castView(view, R.id.tv_goods_validate_start, "field 'tvGoodsValidateStart'", TextView.class);
    tvGoodsValidateStartView = view;
    // Each click forwards the tapped view, e.g. tapping the start-date text passes the TextView
    // whose id is R.id.tv_goods_validate_start.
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
    // This binding gives these fields no listener.
    target.rvGoodsType = Utils.findRequiredViewAsType(source, R.id.rv_goods_type, "field 'rvGoodsType'", RecyclerView.class);
    target.edtGoodsPrice = Utils.findRequiredViewAsType(source, R.id.edt_goods_price, "field 'edtGoodsPrice'", EditText.class);
    target.edtGoodsStock = Utils.findRequiredViewAsType(source, R.id.edt_goods_stock, "field 'edtGoodsStock'", EditText.class);
    target.edtGoodsLimit = Utils.findRequiredViewAsType(source, R.id.edt_goods_limit, "field 'edtGoodsLimit'", EditText.class);
    target.edtGoodsAbout = Utils.findRequiredViewAsType(source, R.id.edt_goods_about, "field 'edtGoodsAbout'", EditText.class);
    target.ygvGoodsAboutPhoto = Utils.findRequiredViewAsType(source, R.id.ygv_goods_about_photo, "field 'ygvGoodsAboutPhoto'", YoungGridView.class);
    // The submit button is the only one of the four clickable views that is cast to Button; the
    // other three are TextViews.
    view = Utils.findRequiredView(source, R.id.bt_goods_submit, "field 'btGoodsSubmit' and method 'onViewClicked'");
    target.btGoodsSubmit = Utils.castView(view, R.id.bt_goods_submit, "field 'btGoodsSubmit'", Button.class);
    btGoodsSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The radio group and its two buttons are bound separately, so the activity can read the
    // checked state from either.
    target.rgOrderItem = Utils.findRequiredViewAsType(source, R.id.rg_order_item, "field 'rgOrderItem'", RadioGroup.class);
    target.rdItem1 = Utils.findRequiredViewAsType(source, R.id.rd_item1, "field 'rdItem1'", RadioButton.class);
    target.rdItem2 = Utils.findRequiredViewAsType(source, R.id.rd_item2, "field 'rdItem2'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditGoodsActivity target = this.target;
    // Checked before anything is cleared, so a repeated unbind() fails without side effects.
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
    target.btGoodsSubmit = null;
    target.rgOrderItem = null;
    target.rdItem1 = null;
    target.rdItem2 = null;

    // Listeners are removed after the fields are nulled, and the saved view references are what
    // make that still possible.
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
