/*
 * Shows a two-tab pager with a send page and a send-record page, labelled for either parking
 * tickets or general coupons. The label choice comes from CouponUtil, whose send type open sets
 * before starting the activity. The mode therefore travels as shared state rather than as an
 * intent extra.
 */
package com.torroren.himerchant.core.tinchequan.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.torroren.himerchant.R;
import com.torroren.himerchant.base.BaseActivity;
import com.torroren.himerchant.core.member.adapter.CommonFragmentAdapter;
import com.torroren.himerchant.core.tinchequan.CouponUtil;
import com.torroren.himerchant.core.tinchequan.fragment.SendTicketFragment;
import com.torroren.himerchant.core.tinchequan.fragment.SendTicketRecordFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 发放停车券页
 */
public class SendParkTicketActivity extends BaseActivity {

    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.title_bar)
    Toolbar titleBar;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_park_ticket;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The title depends on the value CouponUtil holds when onCreate runs, not on anything in
        // the intent.
        titleTitle.setText(CouponUtil.isTincheSend() ? "发放停车券" : "发放优惠券");
        titleTitle.setTextColor(getResources().getColor(R.color.white));
        titleBar.setBackgroundColor(getResources().getColor(R.color.customColor));
        titleBar.setNavigationIcon(R.mipmap.title_back_white);

        titleBar.setNavigationOnClickListener(v -> finish());

        SendTicketFragment ticketFragment = new SendTicketFragment();
        SendTicketRecordFragment recordFragment = new SendTicketRecordFragment();
        // Fragments and titles are index-aligned: position 0 is the send page and position 1 the
        // record list.
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(ticketFragment);
        fragmentList.add(recordFragment);

        List<String> list = new ArrayList<>();
        list.add(CouponUtil.isTincheSend() ? "发放停车券" : "发放优惠券");
        list.add("发放记录");
        CommonFragmentAdapter mCommonFragmentAdapter =
                new CommonFragmentAdapter(getSupportFragmentManager(), fragmentList, list);
        viewPager.setAdapter(mCommonFragmentAdapter);

        // Tabs are created from the adapter already set on the pager.
        tabLayout.setupWithViewPager(viewPager);
    }

    public static void open(Context context, int sevenParkSendType) {
        Intent intent = new Intent(context, SendParkTicketActivity.class);
        // The type is stored before the start so onCreate can read it; it is not put in the
        // intent.
        CouponUtil.setCouponSendType(sevenParkSendType);
        context.startActivity(intent);
    }
}
