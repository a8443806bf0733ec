/*
 * Hosts the coupon management screen in one of two modes chosen through CouponUtil: a tabbed pager
 * of TinCheQuanFragment instances, one per status code, plus bottom buttons that open
 * ApplyParkActivity. open stores the mode before starting the activity, and onCreate reads it
 * while building the title, fragments, tab titles and bottom bar, in that order. The activity
 * listens on the default EventBus from onCreate to onDestroy and closes itself on a BackHomeEvent.
 */
package com.torroren.himerchant.core.tinchequan.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.torroren.himerchant.R;
import com.torroren.himerchant.base.BaseActivity;
import com.torroren.himerchant.core.member.adapter.CommonFragmentAdapter;
import com.torroren.himerchant.core.tinchequan.CouponUtil;
import com.torroren.himerchant.core.tinchequan.entity.BackHomeEvent;
import com.torroren.himerchant.core.tinchequan.fragment.TinCheQuanFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TinCheQuanActivity extends BaseActivity {
    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.title_bar)
    Toolbar titleBar;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.tv_apply_discount)
    TextView tvApplyDiscount;
    @BindView(R.id.tv_apply_shop)
    TextView tvApplyShop;
    @BindView(R.id.ll_other_coupon)
    LinearLayout llOtherCoupon;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tin_che_quan;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus rejects a subscriber with no @Subscribe method, so this needs onEvent below;
        // the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        initTitle();
        initFragments();
        initTab();
        initBottom();
    }

    private void initTitle() {
        titleTitle.setText(CouponUtil.isTincheCoupon() ? "停车券" : "优惠券管理");
        titleTitle.setTextColor(getResources().getColor(R.color.white));
        titleBar.setBackgroundColor(getResources().getColor(R.color.customColor));
        titleBar.setNavigationIcon(R.mipmap.title_back_white);
        titleBar.setNavigationOnClickListener(view -> finish());
    }

    /**
     * Fragment order must line up with the titles built in initTab: parking mode yields codes 0,
     * 1, 2, 4, 5 against five titles, and the other mode yields 0, 1, 2, 3 against four, so page 3
     * shows code 4 in the first case and code 3 in the second.
     */
    private void initFragments() {
        fragmentList.add(TinCheQuanFragment.getInstance("0"));
        fragmentList.add(TinCheQuanFragment.getInstance("1"));
        fragmentList.add(TinCheQuanFragment.getInstance("2"));
        if (CouponUtil.isTincheCoupon()) {
            fragmentList.add(TinCheQuanFragment.getInstance("4"));
        } else {
            fragmentList.add(TinCheQuanFragment.getInstance("3"));
        }

        if (CouponUtil.isTincheCoupon()) {
            fragmentList.add(TinCheQuanFragment.getInstance("5"));
        }
    }

    private void initTab() {
        List<String> listTitle = new ArrayList<>();
        listTitle.add("待提交");
        listTitle.add("审核中");
        listTitle.add("已审核");
        // This extra title exists only in parking mode, matching the extra fragment added there.
        if (CouponUtil.isTincheCoupon()) {
            listTitle.add("已支付");
        }
        listTitle.add("已失效");
        CommonFragmentAdapter commonAdapter = new CommonFragmentAdapter(getSupportFragmentManager(), fragmentList, listTitle);
        viewPager.setAdapter(commonAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Only one of the two bottom controls is made visible; the other keeps whatever visibility the
     * layout declares.
     */
    private void initBottom() {
        if (CouponUtil.isTincheCoupon()) {
            tvBuy.setVisibility(View.VISIBLE);
        } else {
            llOtherCoupon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BackHomeEvent event) {
        finish();
    }

    /**
     * The mode is not put in the Intent; it is stored through CouponUtil before starting, so
     * onCreate reads whatever type was set last.
     */
    public static void open(Context context, int couponType) {
        Intent intent = new Intent(context, TinCheQuanActivity.class);
        CouponUtil.setCouponType(couponType);
        context.startActivity(intent);
    }

    @OnClick({R.id.tv_buy, R.id.tv_apply_discount, R.id.tv_apply_shop})
    public void onViewClicked(View view) {
        // Maps the tapped button to 0, 1 or 2 for ApplyParkActivity; -1 remains only for an id
        // outside the three bound here.
        int i = -1;
        switch (view.getId()) {
            case R.id.tv_buy:
                i = 0;
                break;
            case R.id.tv_apply_discount:
                i = 1;
                break;
            case R.id.tv_apply_shop:
                i = 2;
                break;
        }
        ApplyParkActivity.open(this, i);
    }
}
