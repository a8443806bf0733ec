/*
 * Hosts product management with four status tabs over a ViewPager of pages from
 * GoodsManageAdapter. A search box hands the query and the current tab index to
 * GoodsSearchActivity, and a button opens the add-product screen. The submit and page-change
 * listeners share the search text field, and both clear it, drop focus and hide the keyboard.
 */
package com.torroren.himerchant.core.home;

import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.torroren.himerchant.R;
import com.torroren.himerchant.base.BaseActivity;
import com.torroren.himerchant.core.adapter.GoodsManageAdapter;
import com.torroren.himerchant.util.DisplayUtil;
import com.umeng.socialize.UMShareAPI;

/**
 * 商品管理界面
 */
public class GoodsManageActivity extends BaseActivity {

    @BindView(R.id.title_title)
    TextView    titleTitle;
    @BindView(R.id.title_bar)
    Toolbar     titleBar;
    @BindView(R.id.tabLayout)
    TabLayout   tabLayout;
    @BindView(R.id.viewPager)
    ViewPager   viewPager;
    @BindView(R.id.searching)
    SearchView  searching;
    @BindView(R.id.bt_add_goods)
    Button      btAddGoods;
    protected final String  TAG = GoodsManageActivity.class.getSimpleName();
    /**
     * Tab order is page order. The same array feeds the tabs and the adapter, so index 0 is 未通过
     * and index 3 is 已下架, and that index is what the search screen receives.
     */
    private         String[] mTabName = new String[]{"未通过", "待审核", "出售中", "已下架"};

    @Override
    protected void initView() {
        titleTitle.setText("商品管理");
        titleTitle.setTextColor(getResources().getColor(R.color.white));
        titleBar.setBackgroundColor(getResources().getColor(R.color.customColor));
        titleBar.setNavigationIcon(R.mipmap.title_back_white);

        for (String s : mTabName) {
            tabLayout.addTab(tabLayout.newTab().setText(s));//添加tab选项卡
        }
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        viewPager.setAdapter(new GoodsManageAdapter(getSupportFragmentManager(), mTabName));
        // Binding the pager to the tabs keeps tab taps and page swipes in step.
        tabLayout.setupWithViewPager(viewPager);//将TabLayout和ViewPager关联起来
    }

    @Override
    protected void setListener() {
        titleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //自定义搜索框
        SearchView.SearchAutoComplete textView = (SearchView.SearchAutoComplete) searching.findViewById(R.id.search_src_text);
        // Reaches the SearchView's inner text field by its id to set a 12sp text size. The
        // listeners below capture the same reference to clear the query.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        searching.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // After swiping to page 2 and searching "tea", the search screen starts with Data
                // = 2 and Title = "tea".
                int currentItem = viewPager.getCurrentItem();
                startActivity(new Intent(GoodsManageActivity.this, GoodsSearchActivity.class)
                        .putExtra("Data", currentItem)
                        .putExtra("Title", s));
                searching.clearFocus();
                textView.setText("");
                DisplayUtil.hideKeyboard(searching);
                // Returning true marks the submit as handled, so the SearchView takes no default
                // action of its own.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Typing triggers nothing; only a submitted query starts a search.
                return true;
            }
        });
        btAddGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(GoodsManageActivity.this, AddNewGoodsActivity.class));
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // This runs repeatedly while a swipe is in progress, so the query is cleared and
                // the keyboard hidden as soon as the user starts moving between tabs.
                textView.setText("");
                searching.clearFocus();
                DisplayUtil.hideKeyboard(searching);
            }

            @Override
            public void onPageSelected(int position) {
                textView.setText("");
                searching.clearFocus();
                DisplayUtil.hideKeyboard(searching);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to the Umeng share SDK, so that results meant for it
        // reach it.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_manage;
    }
}
