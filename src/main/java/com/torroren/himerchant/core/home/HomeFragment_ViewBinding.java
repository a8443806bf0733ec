/*
 * Connects a HomeFragment to its inflated layout. The constructor looks up each required view by
 * id, stores six of them in the fragment's fields, and attaches a debouncing click listener to ten
 * views that all forward to onViewClicked. Each clickable view is also kept in a field here, so
 * unbind can later detach its listener and drop the reference. unbind may run only once; the
 * target field doubles as the "still bound" flag.
 */
package com.torroren.himerchant.core.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torroren.himerchant.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  private HomeFragment target;

  /**
   * Kept only so unbind can remove this view's click listener; the fields below serve the same
   * purpose.
   */
  private View tvEarningsTodayView;

  private View imgScanVerificationView;

  private View imgPayQrCodeView;

  private View imgTosendParketView;

  private View tvBusinessReportView;

  private View tvCurrentAccountView;

  private View tvAccountBalanceView;

  private View tvVerificationRecordView;

  private View tvGoodsManageView;

  private View tvMyOrderView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw if the id is absent from source or the view has another type,
    // so a layout lacking any of these ids cannot be bound.
    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Toolbar.class);
    // This view is both a field and a click target, so it is looked up once and then cast instead
    // of being looked up twice.
    view = Utils.findRequiredView(source, R.id.tv_earnings_today, "field 'tvEarningsToday' and method 'onViewClicked'");
    target.tvEarningsToday = Utils.castView(view, R.id.tv_earnings_today, "field 'tvEarningsToday'", TextView.class);
    tvEarningsTodayView = view;
    // The debouncing listener drops clicks that arrive while a previous click is still being
    // handled, so rapid taps do not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.tvTodayOrder = Utils.findRequiredViewAsType(source, R.id.tv_today_order, "field 'tvTodayOrder'", TextView.class);
    target.tvTodayCashIncome = Utils.findRequiredViewAsType(source, R.id.tv_today_cash_income, "field 'tvTodayCashIncome'", TextView.class);
    target.tvTodayVerificationIncome = Utils.findRequiredViewAsType(source, R.id.tv_today_verification_income, "field 'tvTodayVerificationIncome'", TextView.class);
    // From here on most views are click-only, so no fragment field is set for them; the last three
    // text views in the list are the exception.
    view = Utils.findRequiredView(source, R.id.img_scan_verification, "method 'onViewClicked'");
    imgScanVerificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_pay_qr_code, "method 'onViewClicked'");
    imgPayQrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_tosend_parket, "method 'onViewClicked'");
    imgTosendParketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_business_report, "method 'onViewClicked'");
    tvBusinessReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_current_account, "method 'onViewClicked'");
    tvCurrentAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account_balance, "method 'onViewClicked'");
    tvAccountBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_verification_record, "method 'onViewClicked'");
    tvVerificationRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goods_manage, "method 'onViewClicked'");
    tvGoodsManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_order, "method 'onViewClicked'");
    tvMyOrderView = view;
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
    HomeFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first marks this binding as spent before the views are released.
    this.target = null;

    // Drops the fragment's references to the views, so the view hierarchy can be released while
    // the fragment itself lives on.
    target.titleTitle = null;
    target.titleBar = null;
    target.tvEarningsToday = null;
    target.tvTodayOrder = null;
    target.tvTodayCashIncome = null;
    target.tvTodayVerificationIncome = null;

    // Each listener is removed before its view reference is dropped; the listeners capture the
    // target, so leaving them attached would keep the fragment reachable from the views.
    tvEarningsTodayView.setOnClickListener(null);
    tvEarningsTodayView = null;
    imgScanVerificationView.setOnClickListener(null);
    imgScanVerificationView = null;
    imgPayQrCodeView.setOnClickListener(null);
    imgPayQrCodeView = null;
    imgTosendParketView.setOnClickListener(null);
    imgTosendParketView = null;
    tvBusinessReportView.setOnClickListener(null);
    tvBusinessReportView = null;
    tvCurrentAccountView.setOnClickListener(null);
    tvCurrentAccountView = null;
    tvAccountBalanceView.setOnClickListener(null);
    tvAccountBalanceView = null;
    tvVerificationRecordView.setOnClickListener(null);
    tvVerificationRecordView = null;
    tvGoodsManageView.setOnClickListener(null);
    tvGoodsManageView = null;
    tvMyOrderView.setOnClickListener(null);
    tvMyOrderView = null;
  }
}
