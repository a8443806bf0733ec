/*
 * Shows a report screen with three tabs over a ViewPager whose pages come from
 * IncomeReportAdapter, and closes when the toolbar's back icon is tapped. The labels in mTabName
 * are given both to the TabLayout and to the adapter, so the tabs and the pages read the same
 * array. The screen takes no input from its pages, because the interaction callback is empty.
 */
package com.torroren.himerchant.core.home;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.torroren.himerchant.R;
import com.torroren.himerchant.base.BaseActivity;
import com.torroren.himerchant.core.adapter.IncomeReportAdapter;

/**
 * 收款码报表页面
 */
public class IncomeReportActivity extends BaseActivity
        implements IncomeReportFragment.OnFragmentInteractionListener {


    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.title_bar)
    Toolbar titleBar;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    protected final String TAG = IncomeDetailActivity.class.getSimpleName();
    /**
     * This array is used for the tabs and is also passed to the adapter, so both read the same
     * three labels in the same order.
     */
    private String[] mTabName = new String[]{"日报","周报","月报"};

    @Override
    protected void initView() {
        titleTitle.setText("收款码报表");
        titleTitle.setTextColor(getResources().getColor(R.color.white));
        titleBar.setBackgroundColor(getResources().getColor(R.color.customColor));
        titleBar.setNavigationIcon(R.mipmap.title_back_white);
        for (String title: mTabName){
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // The adapter is built on this activity's fragment manager, so its page fragments belong
        // to this activity.
        viewPager.setAdapter(new IncomeReportAdapter(getSupportFragmentManager(),mTabName));
        // Links the tabs and the pager, so selecting a tab and swiping a page stay in step.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void setListener() {
        titleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back icon only ends the activity; nothing is returned to the caller.
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_income_report;
    }

    @Override
    public void onFragmentInteraction(Uri uri) {

    }
}
