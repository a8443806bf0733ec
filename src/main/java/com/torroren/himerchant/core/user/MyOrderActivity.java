/*
 * Shows orders on two pager pages with matching tabs, plus a search box that hands the submitted
 * query and the current page index to OrderSearchActivity. The starting tab comes from the int
 * extra "Data", which initData reads and initView applies after the pager and tabs are linked. The
 * typed text is cleared and the keyboard hidden after a submit, on page movement, and when a
 * MySearchEvent arrives over EventBus. The activity is registered with EventBus between onCreate
 * and onDestroy.
 */
package com.torroren.himerchant.core.user;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.torroren.himerchant.R;
import com.torroren.himerchant.base.BaseActivity;
import com.torroren.himerchant.core.adapter.OrderAdapter;
import com.torroren.himerchant.push.entity.MySearchEvent;
import com.torroren.himerchant.util.DisplayUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的订单
 */
public class MyOrderActivity extends BaseActivity {
    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.title_bar)
    Toolbar titleBar;
    @BindView(R.id.searching)
    SearchView searching;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    protected final String TAG = MineFragment.class.getSimpleName();
    private String[] mTabName = {"到店订单", "外送订单"};
    /**
     * Index of the tab selected at start: 0 is the first entry of mTabName and 1 the second;
     * OrderCommingDialogActivity sends 1, and a missing extra leaves 0.
     */
    private int mSelectedTab = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order;
    }

    @Override
    protected void initData() {
        super.initData();
        if (getIntent() != null) {
            mSelectedTab = getIntent().getIntExtra("Data", 0);
        }
    }

    @Override
    protected void initView() {
        titleTitle.setText("我的订单");
        titleTitle.setTextColor(getResources().getColor(R.color.white));
        titleBar.setBackgroundColor(getResources().getColor(R.color.customColor));
        titleBar.setNavigationIcon(R.mipmap.title_back_white);
        for (String s : mTabName) {
            tabLayout.addTab(tabLayout.newTab().setText(s));
        }
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // The adapter is set before setupWithViewPager so the tab layout links to a pager that
        // already has its pages.
        viewPager.setAdapter(new OrderAdapter(getSupportFragmentManager(), mTabName));
        tabLayout.setupWithViewPager(viewPager); //与ViewPage联动
        // Runs after the link so selecting the tab also moves the pager; for an index outside the
        // two tabs getTabAt returns null, and this call fails.
        tabLayout.getTabAt(mSelectedTab).select();
    }

    @Override
    protected void setListener() {
        titleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //设置搜索内容字体大小
        final SearchView.SearchAutoComplete textView = (SearchView.SearchAutoComplete) searching.findViewById(R.id.search_src_text);
        // textView is the SearchView's inner edit field, found by the appcompat id
        // search_src_text; it is final so the listeners below can clear it.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        //设置搜索监听
        searching.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // The page index goes along as "Data", the same key this activity reads its own
                // starting tab from, and the query goes as "Title".
                int item = viewPager.getCurrentItem();
                startActivity(new Intent(MyOrderActivity.this, OrderSearchActivity.class).putExtra("Data", item).putExtra("Title", s));
                searching.clearFocus();
                textView.setText("");
                DisplayUtil.hideKeyboard(searching);
                // Returning true marks the submit as handled, so SearchView skips its own default
                // search action.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                return true;
            }
        });
        //viewPager滑动监听
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // onPageScrolled fires repeatedly during a swipe, so the query is cleared as soon
                // as a page starts moving, not only when a new page is chosen.
                textView.setText("");
                searching.clearFocus();
                DisplayUtil.hideKeyboard(searching);
            }

            @Override
            public void onPageSelected(int i) {
                textView.setText("");
                searching.clearFocus();
                DisplayUtil.hideKeyboard(searching);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * 收到EventBus的处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MySearchEvent event) {
        Log.e("onMessageEvent", "MySearchEvent");
        // ThreadMode.MAIN delivers the event on the main thread, so the SearchView can be touched
        // here even when the event was posted from another thread.
        searching.clearFocus();
        DisplayUtil.hideKeyboard(searching);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this registration, posted MySearchEvents never reach onMessageEvent; the
        // unregister in onDestroy stops EventBus from holding the finished activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
