/*
 * Connects a MineFragment to the views inside its layout and to its click handlers. The
 * constructor looks up each view by resource id under source, stores it in the fragment's field,
 * and attaches click listeners that forward to the fragment's handler methods. Every view that
 * gets a listener is also kept in this object's own fields so unbind can detach the listener
 * later. Binding runs once on the UI thread after the layout exists. unbind then clears the
 * fragment's fields and the listeners, and may be called only once.
 */
package com.torroren.himerchant.core.user;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torroren.himerchant.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private MineFragment target;

  /**
   * Each *View field holds a view that got a click listener, so unbind can remove the listener
   * even from views the fragment has no field for, such as tvSetPawdView.
   */
  private View tvVoiceOnOffView;

  private View ivShengJiView;

  private View ivXuFeiView;

  private View llTrustManage2View;

  private View llTrustManage3View;

  private View llTrustManage4View;

  private View tvSetPawdView;

  private View tvAccountManageView;

  private View btLogoutView;

  private View llFreightManageView;

  private View llDistributionManageView;

  private View llTrustManageView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the quoted field if the id is
    // not under source or the view has another type, so a layout change that drops or retypes a
    // view fails here rather than later with a null field.
    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Toolbar.class);
    target.imgUserHead = Utils.findRequiredViewAsType(source, R.id.img_user_head, "field 'imgUserHead'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    // For a view that is both a field and a click target, the view is looked up once, cast for the
    // field, saved for unbind, and then given the listener.
    view = Utils.findRequiredView(source, R.id.tv_voice_on_off, "field 'tvVoiceOnOff' and method 'onViewClicked'");
    target.tvVoiceOnOff = Utils.castView(view, R.id.tv_voice_on_off, "field 'tvVoiceOnOff'", ImageButton.class);
    tvVoiceOnOffView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run a posted
    // re-enable step, and that flag is shared by all such listeners, so a quick double tap reaches
    // the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so the fragment's onViewClicked(View) can tell the sources apart
        // by id; that method also serves the six id-only click targets further down.
        target.onViewClicked(p0);
      }
    });
    target.cv_user = Utils.findRequiredViewAsType(source, R.id.cv_user, "field 'cv_user'", CardView.class);
    target.llAccountManage = Utils.findRequiredViewAsType(source, R.id.ll_account_manage, "field 'llAccountManage'", LinearLayout.class);
    target.tvCares2 = Utils.findRequiredViewAsType(source, R.id.tv_cares2, "field 'tvCares2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_sheng_ji, "field 'ivShengJi' and method 'onIvShengJiClicked'");
    target.ivShengJi = Utils.castView(view, R.id.iv_sheng_ji, "field 'ivShengJi'", ImageView.class);
    ivShengJiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvShengJiClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_xu_fei, "field 'ivXuFei' and method 'onIvXuFeiClicked'");
    target.ivXuFei = Utils.castView(view, R.id.iv_xu_fei, "field 'ivXuFei'", ImageView.class);
    ivXuFeiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvXuFeiClicked();
      }
    });
    target.tvTrustManage2 = Utils.findRequiredViewAsType(source, R.id.tv_trust_manage2, "field 'tvTrustManage2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_trust_manage2, "field 'llTrustManage2' and method 'onViewClicked'");
    target.llTrustManage2 = Utils.castView(view, R.id.ll_trust_manage2, "field 'llTrustManage2'", LinearLayout.class);
    llTrustManage2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument onViewClicked, a different overload from the View-taking one the
        // other onViewClicked listeners here use.
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_trust_manage3, "field 'llTrustManage3' and method 'onLlTrustManage3Clicked'");
    target.llTrustManage3 = Utils.castView(view, R.id.ll_trust_manage3, "field 'llTrustManage3'", LinearLayout.class);
    llTrustManage3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlTrustManage3Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_trust_manage4, "field 'llTrustManage4' and method 'onLlTrustManage4Clicked'");
    target.llTrustManage4 = Utils.castView(view, R.id.ll_trust_manage4, "field 'llTrustManage4'", LinearLayout.class);
    llTrustManage4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlTrustManage4Clicked();
      }
    });
    // Looked up without a type check, so a view of any class under this id is accepted.
    target.v = Utils.findRequiredView(source, R.id.v, "field 'v'");
    target.tvLevelName = Utils.findRequiredViewAsType(source, R.id.tv_level_name, "field 'tvLevelName'", TextView.class);
    // These ids get a listener but no fragment field; after binding, the view is reachable only
    // through the saved *View field.
    view = Utils.findRequiredView(source, R.id.tv_set_pawd, "method 'onViewClicked'");
    tvSetPawdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account_manage, "method 'onViewClicked'");
    tvAccountManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_logout, "method 'onViewClicked'");
    btLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_freight_manage, "method 'onViewClicked'");
    llFreightManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_distribution_manage, "method 'onViewClicked'");
    llDistributionManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_trust_manage, "method 'onViewClicked'");
    llTrustManageView = view;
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
    MineFragment target = this.target;
    // target is cleared right after this check, so any later call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the view tree be released while the fragment lives
    // on; fragment code that runs after unbind sees null in these fields.
    target.titleTitle = null;
    target.titleBar = null;
    target.imgUserHead = null;
    target.tvUserName = null;
    target.tvShopName = null;
    target.tvVoiceOnOff = null;
    target.cv_user = null;
    target.llAccountManage = null;
    target.tvCares2 = null;
    target.ivShengJi = null;
    target.ivXuFei = null;
    target.tvTrustManage2 = null;
    target.llTrustManage2 = null;
    target.llTrustManage3 = null;
    target.llTrustManage4 = null;
    target.v = null;
    target.tvLevelName = null;

    // The saved views are non-null here because the constructor would have thrown before finishing
    // otherwise; removing the listener drops the anonymous class's reference to the fragment.
    tvVoiceOnOffView.setOnClickListener(null);
    tvVoiceOnOffView = null;
    ivShengJiView.setOnClickListener(null);
    ivShengJiView = null;
    ivXuFeiView.setOnClickListener(null);
    ivXuFeiView = null;
    llTrustManage2View.setOnClickListener(null);
    llTrustManage2View = null;
    llTrustManage3View.setOnClickListener(null);
    llTrustManage3View = null;
    llTrustManage4View.setOnClickListener(null);
    llTrustManage4View = null;
    tvSetPawdView.setOnClickListener(null);
    tvSetPawdView = null;
    tvAccountManageView.setOnClickListener(null);
    tvAccountManageView = null;
    btLogoutView.setOnClickListener(null);
    btLogoutView = null;
    llFreightManageView.setOnClickListener(null);
    llFreightManageView = null;
    llDistributionManageView.setOnClickListener(null);
    llDistributionManageView = null;
    llTrustManageView.setOnClickListener(null);
    llTrustManageView = null;
  }
}
