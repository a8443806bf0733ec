/*
 * Looks up the views of HomeFragmentSecond's layout by id, stores them in the fragment's fields,
 * and connects taps on twenty of them to the fragment's handlers through ButterKnife. The
 * constructor does every lookup at once from a given root view. unbind reverses this by nulling
 * each field the constructor set and removing each listener it attached. Fourteen tappable views,
 * including the earnings text, share onViewClicked(View), so that handler has to tell them apart
 * by the view it receives. The other six each call their own no-argument method.
 */
package com.torroren.himerchant.core.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torroren.himerchant.R;

/**
 * Implements ButterKnife's Unbinder, so whoever creates this binding must keep it and call unbind
 * once when the fragment's views go away.
 */
public class HomeFragmentSecond_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind. A null here means the bindings are already
     * gone.
     */
    private HomeFragmentSecond target;

    /**
     * Views that fill a fragment field and also carry a click listener, kept so unbind can remove
     * their listeners.
     */
    private View view_a60, view_a61, view_a62, view_655, view_661;
    /**
     * Views bound only for clicks, with no matching fragment field. They are held only so unbind
     * can detach their listeners.
     */
    private View view_scan_verification, view_pay_qr_code, view_tosend_parket, view_business_report,
            view_current_account, view_account_balance, view_verification_record, view_goods_manage,
            view_my_order, view_living_contributions, view_zhutipifu, view_scan_pay, view_tosend_arch,
            view_apply_coupons, view_huo_dong_guan_li;

    /**
     * Must run on the UI thread after the layout under source exists. Each required lookup throws
     * if its id is missing or the view has the wrong type, and the quoted description goes into
     * the error. A layout change that drops one of these ids therefore fails here, not later with
     * a null field.
     */
    @UiThread
    public HomeFragmentSecond_ViewBinding(HomeFragmentSecond target, View source) {
        this.target = target;

        target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Toolbar.class);
        // Found as a plain View first, so the same object can get a listener and, after the cast
        // below, also be stored in the fragment's typed field.
        view_a60 = Utils.findRequiredView(source, R.id.tv_earnings_today, "field 'tvEarningsToday' and method 'onViewClicked'");
        target.tvEarningsToday = Utils.castView(view_a60, R.id.tv_earnings_today, "field 'tvEarningsToday'", TextView.class);
        // ButterKnife's debouncing listener ignores a second tap that arrives before the first has
        // been handled, so a quick double tap reaches the handler once.
        view_a60.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Passes the tapped view through so onViewClicked can branch on its id. Thirteen
                // more views below go to this same method.
                target.onViewClicked(view);
            }
        });
        target.tvTodayOrder = Utils.findRequiredViewAsType(source, R.id.tv_today_order, "field 'tvTodayOrder'", TextView.class);
        target.tvTodayCashIncome = Utils.findRequiredViewAsType(source, R.id.tv_today_cash_income, "field 'tvTodayCashIncome'", TextView.class);
        target.tvTodayVerificationIncome = Utils.findRequiredViewAsType(source, R.id.tv_today_verification_income, "field 'tvTodayVerificationIncome'", TextView.class);
        // The next four views each map to their own no-argument handler, so the tapped view is not
        // passed on.
        view_a61 = Utils.findRequiredView(source, R.id.tv_tin_che_quan, "field 'tvTinCheQuan' and method 'onTvTinCheQuanClicked'");
        target.tvTinCheQuan = Utils.castView(view_a61, R.id.tv_tin_che_quan, "field 'tvTinCheQuan'", TextView.class);
        view_a61.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onTvTinCheQuanClicked();
            }
        });
        view_a62 = Utils.findRequiredView(source, R.id.tv_huo_dong_dai_li, "field 'tvHuoDongDaiLi' and method 'onTvHuoDongDaiLiClicked'");
        target.tvHuoDongDaiLi = Utils.castView(view_a62, R.id.tv_huo_dong_dai_li, "field 'tvHuoDongDaiLi'", TextView.class);
        view_a62.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onTvHuoDongDaiLiClicked();
            }
        });
        view_655 = Utils.findRequiredView(source, R.id.tv_you_xiu_an_li, "field 'tvYouXiuAnLi' and method 'onTvYouXiuAnLiClicked'");
        target.tvYouXiuAnLi = Utils.castView(view_655, R.id.tv_you_xiu_an_li, "field 'tvYouXiuAnLi'", TextView.class);
        view_655.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onTvYouXiuAnLiClicked();
            }
        });
        view_661 = Utils.findRequiredView(source, R.id.tv_zi_xun, "field 'tvZiXun' and method 'onTvZiXunClicked'");
        target.tvZiXun = Utils.castView(view_661, R.id.tv_zi_xun, "field 'tvZiXun'", TextView.class);
        view_661.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onTvZiXunClicked();
            }
        });
        // Bound as fields only. They get no listener, so unbind has nothing to detach for them.
        target.iv_member_level = Utils.findRequiredViewAsType(source, R.id.iv_member_level, "field 'iv_member_level'", ImageView.class);
        target.tv_member_level = Utils.findRequiredViewAsType(source, R.id.tv_member_level, "field 'tv_member_level'", TextView.class);
        target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);

        // Bound for clicks only, since the fragment has no field for this view. The tapped view is
        // handed to the shared onViewClicked.
        view_scan_verification = Utils.findRequiredView(source, R.id.img_scan_verification, "method 'onViewClicked'");
        view_scan_verification.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.onViewClicked(view);
                    }
                });
        view_pay_qr_code = Utils.findRequiredView(source, R.id.tv_pay_qr_code, "method 'onViewClicked'");
        view_pay_qr_code.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.onViewClicked(view);
                    }
                });
        view_tosend_parket = Utils.findRequiredView(source, R.id.img_tosend_parket, "method 'onViewClicked'");
        view_tosend_parket.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.onViewClicked(view);
                    }
                });
        view_business_report = Utils.findRequiredView(source, R.id.tv_business_report, "method 'onViewClicked'");
        view_business_report.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.onViewClicked(view);
                    }
                });
        view_current_account = Utils.findRequiredView(source, R.id.tv_current_account, "method 'onViewClicked'");
        view_current_account.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.onViewClicked(view);
                    }
                });
        view_account_balance = Utils.findRequiredView(source, R.id.tv_account_balance, "method 'onViewClicked'");
        view_account_balance.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.onViewClicked(view);
                    }
                });
        view_verification_record = Utils.findRequiredView(source, R.id.tv_verification_record, "method 'onViewClicked'");
        view_verification_record.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.onViewClicked(view);
                    }
                });
        view_goods_manage = Utils.findRequiredView(source, R.id.tv_goods_manage, "method 'onViewClicked'");
        view_goods_manage.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.onViewClicked(view);
                    }
                });
        view_my_order = Utils.findRequiredView(source, R.id.tv_my_order, "method 'onViewClicked'");
        view_my_order.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.onViewClicked(view);
                    }
                });
        view_living_contributions = Utils.findRequiredView(source, R.id.tv_living_contributions, "method 'onViewClicked'");
        view_living_contributions.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.onViewClicked(view);
                    }
                });
        view_zhutipifu = Utils.findRequiredView(source, R.id.tv_zhutipifu, "method 'onViewClicked'");
        view_zhutipifu.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.onViewClicked(view);
                    }
                });
        view_scan_pay = Utils.findRequiredView(source, R.id.img_scan_pay, "method 'onViewClicked'");
        view_scan_pay.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.onViewClicked(view);
                    }
                });
        view_tosend_arch = Utils.findRequiredView(source, R.id.img_tosend_arch, "method 'onViewClicked'");
        view_tosend_arch.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.onViewClicked(view);
                    }
                });
        // The coupon view calls applyCoupons rather than the shared handler.
        view_apply_coupons = Utils.findRequiredView(source, R.id.tv_apply_coupons, "method 'applyCoupons'");
        view_apply_coupons.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.applyCoupons();
                    }
                });
        // The handler here is a fragment method with the same name as the layout id,
        // tv_huo_dong_guan_li.
        view_huo_dong_guan_li = Utils.findRequiredView(source, R.id.tv_huo_dong_guan_li, "method 'tv_huo_dong_guan_li'");
        view_huo_dong_guan_li.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.tv_huo_dong_guan_li();
                    }
                });
    }

    /**
     * A subclass that overrides unbind must call this one, because it is what releases every field
     * and listener set up in the constructor.
     */
    @CallSuper
    @Override
    public void unbind() {
        HomeFragmentSecond target = this.target;
        // A second call throws instead of quietly doing nothing, because the first call cleared
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, which is what lets the check above catch any later call.
        this.target = null;

        // Nulling the fragment's fields stops it from holding on to views of a layout that is
        // being torn down.
        target.titleTitle = null;
        target.titleBar = null;
        target.tvEarningsToday = null;
        target.tvTodayOrder = null;
        target.tvTodayCashIncome = null;
        target.tvTodayVerificationIncome = null;
        target.tvTinCheQuan = null;
        target.tvHuoDongDaiLi = null;
        target.tvYouXiuAnLi = null;
        target.tvZiXun = null;
        target.iv_member_level = null;
        target.tv_member_level = null;
        target.ll_container = null;

        // Removing each listener drops the anonymous object that captures target, so the view can
        // no longer call into the fragment. The reference is then nulled.
        view_a60.setOnClickListener(null);
        view_a60 = null;
        view_a61.setOnClickListener(null);
        view_a61 = null;
        view_a62.setOnClickListener(null);
        view_a62 = null;
        view_655.setOnClickListener(null);
        view_655 = null;
        view_661.setOnClickListener(null);
        view_661 = null;
        view_scan_verification.setOnClickListener(null);
        view_scan_verification = null;
        view_pay_qr_code.setOnClickListener(null);
        view_pay_qr_code = null;
        view_tosend_parket.setOnClickListener(null);
        view_tosend_parket = null;
        view_business_report.setOnClickListener(null);
        view_business_report = null;
        view_current_account.setOnClickListener(null);
        view_current_account = null;
        view_account_balance.setOnClickListener(null);
        view_account_balance = null;
        view_verification_record.setOnClickListener(null);
        view_verification_record = null;
        view_goods_manage.setOnClickListener(null);
        view_goods_manage = null;
        view_my_order.setOnClickListener(null);
        view_my_order = null;
        view_living_contributions.setOnClickListener(null);
        view_living_contributions = null;
        view_zhutipifu.setOnClickListener(null);
        view_zhutipifu = null;
        view_scan_pay.setOnClickListener(null);
        view_scan_pay = null;
        view_tosend_arch.setOnClickListener(null);
        view_tosend_arch = null;
        view_apply_coupons.setOnClickListener(null);
        view_apply_coupons = null;
        view_huo_dong_guan_li.setOnClickListener(null);
        view_huo_dong_guan_li = null;
    }
}
