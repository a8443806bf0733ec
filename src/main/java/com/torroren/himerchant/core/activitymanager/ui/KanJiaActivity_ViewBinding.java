/*
 * Connects the layout views of KanJiaActivity to that activity's fields, and sends taps on four of
 * them to its handler methods. The constructor finds each view by id under a single root and
 * stores it in the activity. The start-time, end-time, product-type and create views are also
 * remembered here and given a debounced listener that calls the matching method. unbind is valid
 * once per binding: it nulls the activity's view fields and detaches those four listeners.
 */
package com.torroren.himerchant.core.activitymanager.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torroren.himerchant.R;
import com.torroren.himerchant.common.YoungGridView;

/**
 * 描述:砍价
 */
public class KanJiaActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is what makes a second unbind call throw.
   */
  private KanJiaActivity target;

  /**
   * Only the four views that get listeners are kept, so that unbind can detach those listeners.
   */
  private View tvStartTimeView;
  private View tvEndTimeView;
  private View tvProductTypeView;
  private View tvCreateView;

  @UiThread
  public KanJiaActivity_ViewBinding(KanJiaActivity target) {
    // The search root is the window's decor view, so the content view must already be set.
    // Otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KanJiaActivity_ViewBinding(final KanJiaActivity target, View source) {
    this.target = target;

    View view;
    // Any id missing from the layout, or any view of the wrong class, makes the lookup throw an
    // IllegalStateException that names the quoted field.
    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Toolbar.class);
    target.etProductName = Utils.findRequiredViewAsType(source, R.id.et_product_name, "field 'etProductName'", EditText.class);
    // The view is first found untyped, so the same object can be cast into the field, kept for
    // unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onTvStartTimeClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    tvStartTimeView = view;
    // The debounced listener ignores a second tap that comes before it re-enables itself. It
    // captures target, so it must be removed in unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvStartTimeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onTvEndTimeClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    tvEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvEndTimeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_product_type, "field 'tvProductType' and method 'onTvProductTypeClicked'");
    target.tvProductType = Utils.castView(view, R.id.tv_product_type, "field 'tvProductType'", TextView.class);
    tvProductTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvProductTypeClicked();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.etProductNumber = Utils.findRequiredViewAsType(source, R.id.et_product_number, "field 'etProductNumber'", EditText.class);
    target.etProductPrice = Utils.findRequiredViewAsType(source, R.id.et_product_price, "field 'etProductPrice'", TextView.class);
    target.etProductPrice2 = Utils.findRequiredViewAsType(source, R.id.et_product_price2, "field 'etProductPrice2'", EditText.class);
    target.etProductXiangou = Utils.findRequiredViewAsType(source, R.id.et_product_xiangou, "field 'etProductXiangou'", EditText.class);
    target.tvGuize = Utils.findRequiredViewAsType(source, R.id.tv_guize, "field 'tvGuize'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_create, "field 'tvCreate' and method 'onTvCreateClicked'");
    target.tvCreate = Utils.castView(view, R.id.tv_create, "field 'tvCreate'", TextView.class);
    tvCreateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvCreateClicked();
      }
    });
    target.switchCompat = Utils.findRequiredViewAsType(source, R.id.switchCompat, "field 'switchCompat'", SwitchCompat.class);
    target.ygvGoodsPhoto = Utils.findRequiredViewAsType(source, R.id.ygv_goods_photo, "field 'ygvGoodsPhoto'", YoungGridView.class);
    // These two are looked up as EditText, so the activity can read typed values from them.
    target.tvMinCount = Utils.findRequiredViewAsType(source, R.id.tv_min_count, "field 'tvMinCount'", EditText.class);
    target.tvMaxCount = Utils.findRequiredViewAsType(source, R.id.tv_max_count, "field 'tvMaxCount'", EditText.class);
    // This binding attaches no listener to tv_left or tv_right, so unbind has nothing to detach
    // for them.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KanJiaActivity target = this.target;
    // The first unbind nulls this.target, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The local target is used because this.target has just been cleared.
    target.titleTitle = null;
    target.titleBar = null;
    target.etProductName = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvProductType = null;
    target.recyclerView = null;
    target.etProductNumber = null;
    target.etProductPrice = null;
    target.etProductPrice2 = null;
    target.etProductXiangou = null;
    target.tvGuize = null;
    target.tvCreate = null;
    target.switchCompat = null;
    target.ygvGoodsPhoto = null;
    target.tvMinCount = null;
    target.tvMaxCount = null;
    target.tvLeft = null;
    target.tvRight = null;
    target.llBottom = null;

    // Detaching each listener drops the view's reference back to the activity through the captured
    // target.
    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
    tvProductTypeView.setOnClickListener(null);
    tvProductTypeView = null;
    tvCreateView.setOnClickListener(null);
    tvCreateView = null;
  }
}
