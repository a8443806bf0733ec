/*
 * Shows a list of activity records split into five status tabs. Above the list sit two type
 * buttons and a time-range picker that filter it. The filter state lives in public static fields
 * (selectType, timeType, startTime, endTime, currentPosition), so other classes can read it
 * without a reference to this screen. Every filter change posts a RefreshEvent carrying the
 * current tab index on the default EventBus. onCreate resets the numeric filters, builds the pager
 * and keeps currentPosition in step with the selected tab, and the create button opens
 * CreateMarketActivity.
 */
package com.torroren.himerchant.core.activitymanager.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.android.material.tabs.TabLayout;
import com.torroren.himerchant.R;
import com.torroren.himerchant.base.BaseActivity;
import com.torroren.himerchant.core.activitymanager.entity.RefreshEvent;
import com.torroren.himerchant.core.activitymanager.fragment.GoodsFragment;
import com.torroren.himerchant.core.member.adapter.CommonFragmentAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 活动管理
 */
public class ActivityManagerActivity extends BaseActivity {
    /**
     * Type filter: 0 after onCreate or a tv_pintuan click, 1 after a tv_kanjia click. It is
     * static, so it keeps its value across instances until onCreate resets it.
     */
    public static int selectType;

    @BindView(R.id.tv_pintuan)
    TextView tvPintuan;
    @BindView(R.id.tv_kanjia)
    TextView tvKanjia;

    /**
     * Time filter: 0 to 3 is the index of a preset chosen in the options picker, and 4 means a
     * custom start date held in startTime and endTime.
     */
    public static int timeType;
    /**
     * Custom range as yyyy-MM-dd strings, assigned only when a date is confirmed in customDate.
     */
    public static String startTime = "";
    public static String endTime = "";

    /**
     * Index of the selected pager tab, sent as a string in every RefreshEvent; for example the
     * third tab posts "2".
     */
    public static int currentPosition;

    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.title_bar)
    Toolbar titleBar;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Fragments for the five status tabs, kept in the same order as the title list built in
     * onCreate.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private CommonFragmentAdapter commonFragmentAdapter;

    @BindView(R.id.tv_create)
    TextView tvCreate;
    @BindView(R.id.tv_select_time)
    TextView tvSelectTime;
    @BindView(R.id.ll_select_time)
    LinearLayout llSelectTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bound views are used right after this call, so they must already be set when it
        // returns; setup placed before it would find null fields.
        super.onCreate(savedInstanceState);


        // Reset the static filters, which otherwise keep the values from an earlier visit to this
        // screen.
        selectType = 0;//默认拼团
        currentPosition = 0;
        timeType = 0;

        titleTitle.setText("活动管理");
        titleTitle.setTextColor(getResources().getColor(R.color.white));
        titleBar.setBackgroundColor(getResources().getColor(R.color.customColor));
        titleBar.setNavigationIcon(R.mipmap.title_back_white);
        titleBar.setNavigationOnClickListener(view -> ActivityManagerActivity.this.finish());


        // Each fragment gets its tab index as a string, "0" to "4", matching the status title at
        // the same index in stringList.
        fragmentList.add(GoodsFragment.getInstance("0"));
        fragmentList.add(GoodsFragment.getInstance("1"));
        fragmentList.add(GoodsFragment.getInstance("2"));
        fragmentList.add(GoodsFragment.getInstance("3"));
        fragmentList.add(GoodsFragment.getInstance("4"));

        List<String> stringList = new ArrayList<>();
        stringList.add("未通过");//0
        stringList.add("待审核");//1
        stringList.add("未开始");//2
        stringList.add("已开始");//3
        stringList.add("已下架");//4

        // The adapter is given the fragments and the titles side by side, index for index.
        commonFragmentAdapter = new CommonFragmentAdapter(getSupportFragmentManager(), fragmentList, stringList);
        viewPager.setAdapter(commonFragmentAdapter);
        // Tabs are created from the pager's adapter, so the tab count and titles follow the two
        // lists.
        tabLayout.setupWithViewPager(viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Record the tab so later refresh events name the page now shown; selecting a tab
                // by itself posts no event.
                currentPosition = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }


    /**
     * No extras are passed; the screen takes its whole starting state from onCreate.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, ActivityManagerActivity.class);
        context.startActivity(intent);
    }


    @OnClick({R.id.tv_pintuan, R.id.tv_kanjia})
    public void onViewClicked(View view) {
        // Both type buttons share this handler. The clicked one takes bg_pintuan and the highlight
        // text color, the other takes bg_kanjia and grey text, and then a refresh is posted for
        // the current tab.
        switch (view.getId()) {
            case R.id.tv_pintuan://拼团
                selectType = 0;
                tvPintuan.setBackgroundResource(R.drawable.bg_pintuan);
                tvPintuan.setTextColor(Color.parseColor("#fffc432a"));
                tvKanjia.setBackgroundResource(R.drawable.bg_kanjia);
                tvKanjia.setTextColor(Color.parseColor("#ff999999"));
                // The event carries only the tab index as a string; selectType itself is not part
                // of it.
                EventBus.getDefault().post(new RefreshEvent(currentPosition + ""));

                break;
            case R.id.tv_kanjia:
                selectType = 1;

                tvKanjia.setBackgroundResource(R.drawable.bg_pintuan);
                tvKanjia.setTextColor(Color.parseColor("#fffc432a"));
                tvPintuan.setBackgroundResource(R.drawable.bg_kanjia);
                tvPintuan.setTextColor(Color.parseColor("#ff999999"));
                EventBus.getDefault().post(new RefreshEvent(currentPosition + ""));

                break;
        }
    }


    @OnClick({R.id.tv_create})
    public void onViewClicked() {
        // The current screen is not finished, so back returns here.
        CreateMarketActivity.open(this);
    }

    @OnClick(R.id.ll_select_time)
    public void ll_select_time() {
        // The five labels are rebuilt on every tap. Indices 0 to 3 become timeType directly, and
        // index 4 opens the date picker instead.
        List<String> dataList = new ArrayList<>();
        dataList.add("一周内");
        dataList.add("一个月");
        dataList.add("三个月");
        dataList.add("近半年");
        dataList.add("自定义");
        // Only options1 matters, because the picker is given a single-level list.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = dataList.get(options1);

                // 最后一项为自定义时间
                if (options1 == dataList.size() - 1) {
                    // Custom choice: timeType and the label stay as they are and nothing is posted
                    // here; they change only when a date is confirmed in customDate.
                    customDate();
                } else {
                    // Example: picking the third label sets timeType to 2 and shows that label
                    // before the refresh is posted.
                    timeType = options1;
                    tvSelectTime.setText(tx);
                    EventBus.getDefault().post(new RefreshEvent(currentPosition + ""));
                }

            }
        }).build();
        pvOptions.setPicker(dataList);
        pvOptions.show();

    }

    private void customDate() {
        // One Calendar is reused inside the callback to split the picked Date into its fields.
        Calendar selectedDate = Calendar.getInstance();
        TimePickerView pvTime = new TimePickerBuilder(ActivityManagerActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                selectedDate.setTime(date);

                //时间
                int year = selectedDate.get(Calendar.YEAR);
                // Calendar.MONTH counts from 0, hence the +1. Months and days below 10 get a
                // leading zero, so month 3 and day 7 give "03" and "07", which keeps every date
                // string the same width.
                int month = selectedDate.get(Calendar.MONTH) + 1;
                String monthString = "";
                if (month > 9) {
                    monthString = month + "";
                } else {
                    monthString = "0" + month;
                }
                int day = selectedDate.get(Calendar.DAY_OF_MONTH);
                String dayString = "";
                if (day > 9) {
                    dayString = day + "";
                } else {
                    dayString = "0" + day;
                }

                timeType = 4;
                startTime = year + "-" + monthString + "-" + dayString;
                endTime = getEndTime();

                // Fixed-width yyyy-MM-dd strings sort in the same order as the dates, so a plain
                // string compare finds a start date after today; such a start is pulled back to
                // today.
                if (startTime.compareTo(endTime) > 0) {
                    startTime = endTime;
                }

                // The label shows the start date followed by text meaning "up to now".
                tvSelectTime.setText(startTime + "-至今");
                EventBus.getDefault().post(new RefreshEvent(currentPosition + ""));

            }
        }).build();

        pvTime.show();
    }

    /**
     * Returns today's date in the same zero-padded yyyy-MM-dd form used for startTime, taken from
     * the device clock and default time zone. customDate uses it as the end of a custom range.
     */
    public String getEndTime() {
        Calendar selectedDate = Calendar.getInstance();
        //时间
        int year = selectedDate.get(Calendar.YEAR);
        //时间
        int month = selectedDate.get(Calendar.MONTH) + 1;
        String monthString = "";
        if (month > 9) {
            monthString = month + "";
        } else {
            monthString = "0" + month;
        }
        int day = selectedDate.get(Calendar.DAY_OF_MONTH);
        String dayString = "";
        if (day > 9) {
            dayString = day + "";
        } else {
            dayString = "0" + day;
        }
        return year + "-" + monthString + "-" + dayString;
    }

    @Override
    protected int getLayoutId() {
        // Layout resource whose view ids the @BindView fields refer to.
        return R.layout.activity_manager;
    }
}
