/*
 * Filter screen that collects a date range and payment channels, then opens BillListActivity with
 * them. Date picks and checkbox taps arrive through one click handler. Each date pick stores a
 * formatted bound in a shared map and narrows the other picker's range. The checkboxes keep a list
 * of channel codes in step with their state. Confirm puts that list into the map and passes the
 * map as the "Data" extra, but only when at least one channel is selected.
 */
package com.torroren.himerchant.core.home;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.torroren.himerchant.R;
import com.torroren.himerchant.base.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class SelectTradingAccountActivity extends BaseActivity {

    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.title_bar)
    Toolbar titleBar;
    @BindView(R.id.cb_card)
    CheckBox cbCard;
    @BindView(R.id.cb_wx)
    CheckBox cbWx;
    @BindView(R.id.cb_zfb)
    CheckBox cbZfb;
    @BindView(R.id.tv_time_from)
    TextView tvTimeFrom;
    @BindView(R.id.tv_time_to)
    TextView tvTimeTo;
    @BindView(R.id.tv_sc_trad_account_cancel)
    Button tvScTradAccountCancel;
    @BindView(R.id.tv_sc_trad_account_confirm)
    Button tvScTradAccountConfirm;

    protected String TAG = SelectTradingAccountActivity.class.getSimpleName();

    /**
     * Today's date and time, captured once in initData; the pickers use them as their default date
     * and upper limit.
     */
    private int year;
    private int month;
    private int day;
    private int hour;
    private int minute;
    /**
     * Chosen start date, used as the lower bound of the end picker. Before any pick it is the
     * moment the activity was created.
     */
    private Date frome = new Date();
    /**
     * Upper bound for the start-date picker. It stays "now" until an end date is picked.
     */
    private Date toDate = new Date();

    /**
     * Request parameters built up by the pickers and checkboxes: "startTime", "endTime" and, on
     * confirm, "channels".
     */
    private HashMap<String,Object> map = new HashMap<>();
    /**
     * Channel codes matching the checked boxes, in the order they were checked, with no
     * duplicates.
     */
    private List<String> types = new ArrayList<>();

    @Override
    protected void initData() {

        // Only records the current date and time; the pickers read these fields later.
        initTime();

    }

    private void initTime() {
        Calendar calendar = Calendar.getInstance();

        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);
    }

    @Override
    protected void initView() {
        titleTitle.setText("收款码账本");
        titleTitle.setTextColor(getResources().getColor(R.color.white));
        titleBar.setBackgroundColor(getResources().getColor(R.color.customColor));
        titleBar.setNavigationIcon(R.mipmap.title_back_white);
    }

    @Override
    protected void setListener() {
        titleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_trading_account;
    }

    @OnClick({R.id.tv_time_from, R.id.tv_time_to, R.id.cb_card, R.id.cb_wx, R.id.cb_zfb, R.id.tv_sc_trad_account_cancel, R.id.tv_sc_trad_account_confirm})
    public void onViewClicked(View view) {
        // calendar becomes the end picker's lower bound. calendar1 starts as the stored day at the
        // current time and is the default and upper bound.
        Calendar calendar = Calendar.getInstance();
        Calendar calendar1 = Calendar.getInstance();
        calendar1.set(year,month,day);

        switch (view.getId()) {
            case R.id.tv_time_from:
                // The start picker may not go past the chosen end date, or past now if no end date
                // has been picked yet.
                calendar1.setTime(toDate);
                //时间选择器
                new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        String stringDate2 = new SimpleDateFormat("yyyy-MM-dd").format(date);

                        frome = date;
                        tvTimeFrom.setText(stringDate2);
                        // The start bound covers the whole day: a pick shown as yyyy-MM-dd is
                        // stored with " 00:00:00" appended.
                        map.put("startTime",stringDate2 + " 00:00:00");
                    }
                }).setRangDate(null,calendar1).build().show();

                break;
            case R.id.tv_time_to:

                // The end picker may not start before the chosen start date. If none was picked,
                // it starts at the activity's creation time, so only the day captured in initData
                // can be chosen.
                calendar.setTime(frome);
                TimePickerBuilder builder_to = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        String stringDate = new SimpleDateFormat("yyyy-MM-dd").format(date);
                        toDate = date;
                        tvTimeTo.setText(stringDate);
                        // The end bound is stored with " 23:59:59", so the chosen end day is
                        // included in full.
                        map.put("endTime",stringDate + " 23:59:59");
                    }
                });

                // The end picker opens on the day captured in initData, and that day is also its
                // latest allowed date, whatever start date was picked.
                builder_to.setDate(calendar1).setRangDate(calendar,calendar1).build().show();
                break;
            case R.id.cb_card:

                // Each checkbox adds its code when checked and removes it when unchecked. The
                // contains test stops a repeated check from adding a second copy.
                if(cbCard.isChecked()){
                    if(!types.contains("1"))
                        types.add("1");

                }else if(types.contains("1")){
                    types.remove("1");
                }

                break;
            case R.id.cb_wx:

                if(cbWx.isChecked()){
                    if(!types.contains("2"))
                    types.add("2");

                }else if(types.contains("2")){
                    types.remove("2");
                }

                break;
            case R.id.cb_zfb:

                if(cbZfb.isChecked()){
                    if(!types.contains("3"))
                        types.add("3");

                }else if(types.contains("3")){
                    types.remove("3");
                }

                break;
            case R.id.tv_sc_trad_account_cancel:
                finish();
                break;
            case R.id.tv_sc_trad_account_confirm:
                //点击确定，传数据到账本列表界面

                if(!types.isEmpty()){ //拿到数据
                    // The list object itself goes into the map. Without a selection nothing
                    // happens, while missing dates simply leave their keys out of the map.
                    map.put("channels",types);
                    startActivity(new Intent(this,BillListActivity.class).putExtra("Data",map));
                }

                break;
        }
    }
}
