/*
 * Connects the layout views of FightTogetherActivity to that activity's fields, and sends taps on
 * six of those views to its handler methods. The constructor finds each view by id under one root
 * view and assigns it to the activity. For the six clickable views it also keeps the view in a
 * private field and attaches a debounced listener that calls the matching activity method. unbind
 * may run once after construction: it nulls the activity's view fields and detaches those
 * listeners, and a second call throws.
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
 * 描述:拼团
 */
public class FightTogetherActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields this binding fills. unbind sets it to null, and that null is how a
   * repeated unbind call is detected.
   */
  private FightTogetherActivity target;

  /**
   * The clickable views are kept as plain View references so that unbind can still detach their
   * listeners after the activity's own fields have been nulled.
   */
  private View tvStartTimeView;
  private View tvEndTimeView;
  private View tvProductTypeView;
  private View tvCreateView;
  private View tvLeftView;
  private View tvRightView;

  @UiThread
  public FightTogetherActivity_ViewBinding(FightTogetherActivity target) {
    // The window's decor view is the search root, so this constructor must run after the
    // activity's content view is set. Otherwise every required lookup fails and throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FightTogetherActivity_ViewBinding(final FightTogetherActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException that names the quoted field if the id
    // is absent under source or the view is not of the given class. A layout that lacks any of
    // these ids therefore fails here rather than later.
    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Toolbar.class);
    target.etProductName = Utils.findRequiredViewAsType(source, R.id.et_product_name, "field 'etProductName'", EditText.class);
    // Clickable views are fetched untyped and then cast. This lets the same View object be stored
    // for unbind and also receive a listener. The description names both the field and the handler
    // method so that either can be found from an error message.
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onTvStartTimeClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    tvStartTimeView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before it re-enables itself, so
    // a fast double tap calls the handler once. The anonymous class captures target, which is why
    // unbind has to detach it.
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
    target.etProductPeople = Utils.findRequiredViewAsType(source, R.id.et_product_people, "field 'etProductPeople'", EditText.class);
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
    // On this screen tv_left and tv_right get click handlers. KanJiaActivity_ViewBinding binds the
    // same ids only as fields, with no listener.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onTvLeftClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvLeftClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onTvRightClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvRightClicked();
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FightTogetherActivity target = this.target;
    // The first call nulled this.target, so any later call stops here with an exception before
    // touching the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The local copy is used because this.target is already null. Nulling the activity's fields
    // lets it release its views.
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
    target.etProductPeople = null;
    target.etProductXiangou = null;
    target.tvGuize = null;
    target.tvCreate = null;
    target.switchCompat = null;
    target.ygvGoodsPhoto = null;
    target.tvLeft = null;
    target.tvRight = null;
    target.llBottom = null;

    // Removing each listener breaks the path from that view to the activity through the captured
    // target. Nulling the stored view lets this binding release it too.
    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
    tvProductTypeView.setOnClickListener(null);
    tvProductTypeView = null;
    tvCreateView.setOnClickListener(null);
    tvCreateView = null;
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
