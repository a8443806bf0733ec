/*
 * Shows freight order figures for a date range: total, completed and canceled order counts plus
 * the freight used. initData records today's date, starts the range at the same day one month
 * back, ends it today and requests the figures. Tapping either date opens a day picker bounded by
 * the other end of the range; a pick updates the shown date, rebuilds the matching bound string
 * and refetches. Bounds are sent as yyyy-MM-dd plus 00:00:00 or 23:59:59, so both end days count
 * in full.
 */
package com.torroren.himerchant.core.user;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.torroren.himerchant.App;
import com.torroren.himerchant.R;
import com.torroren.himerchant.base.BaseActivity;
import com.torroren.himerchant.base.BaseBean;
import com.torroren.himerchant.core.user.entity.FreightOrderInfo;
import com.torroren.himerchant.network.ApiService;
import com.torroren.himerchant.network.AppError;
import com.torroren.himerchant.network.CBImpl;
import com.torroren.himerchant.util.ToastUtil;
import com.torroren.himerchant.widgets.LoadingUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class FreightOrderListActivity extends BaseActivity {

    @BindView(R.id.tv_freight_order_total_count)
    TextView tvFreightOrderTotalCount;
    @BindView(R.id.tv_freight_order_finished_count)
    TextView tvFreightOrderFinishedCount;
    @BindView(R.id.tv_freight_order_canceled_count)
    TextView tvFreightOrderCanceledCount;
    @BindView(R.id.tv_freight_used_count)
    TextView tvFreightUsedCount;
    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.title_bar)
    Toolbar titleBar;
    //日期
    private int year;//当前的年
    private int month;//当前的月
    private int day;//当前的日
    private int hour;
    private int minute;

    /**
     * Start date last picked and lower bound of the end picker; until a start is picked it holds
     * the time this activity was created.
     */
    private Date frome = new Date();
    /**
     * Holds the end date last picked and serves as the upper bound of the start picker. Until an
     * end is picked, it holds the time this activity was created.
     */
    private Date toDate = new Date();
    /**
     * Query bounds passed to getShopOrderInfo, formatted as yyyy-MM-dd HH:mm:ss.
     */
    String startTime;
    String endTime;

    protected final String TAG = FreightOrderListActivity.class.getSimpleName();
    private HashMap<String, Object> map = new HashMap<>();
    private int mIndex=1;
    @BindView(R.id.tv_time_from)
    TextView tvTimeFrom;
    @BindView(R.id.tv_time_tips)
    TextView tvTimeTips;
    @BindView(R.id.tv_time_to)
    TextView tvTimeTo;
    @BindView(R.id.tv_time_to_tips)
    TextView tvTimeToTips;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_freight_order_list;
    }

    @Override
    protected void initData() {
        // getLastMonthDate and getNowDate also set the two date labels, so this depends on the
        // views already being bound.
        initTime();
        startTime = getLastMonthDate();
        endTime = getNowDate();
        getFreightOrderDetail();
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
        titleTitle.setText("运费账单");
        titleTitle.setTextColor(getResources().getColor(R.color.white));
        titleBar.setBackgroundColor(getResources().getColor(R.color.customColor));
        titleBar.setNavigationIcon(R.mipmap.title_back_white);
    }

    @Override
    protected void setListener() {
        titleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FreightOrderListActivity.this.finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 获取一月前时间
     *
     * @return yyyy-MM-dd 00:00:00
     */
    private String getLastMonthDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        /* 格式化日期（月份也包含在内） */
        Calendar calendar = Calendar.getInstance(); // 得到日历
        calendar.setTime(new Date());// 把当前时间赋给日历
        calendar.add(Calendar.MONTH, -1);  //设置为前一个月
        Date dBefore = calendar.getTime();   //得到前一个月的时间
        String yesterday = sdf.format(dBefore);    //格式化前一个月的时间
        tvTimeFrom.setText(yesterday);
        // Returns the start of that day, while the label shows only the date part.
        return yesterday + " 00:00:00";
    }

    private String getNowDate() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(System.currentTimeMillis());
        String now = simpleDateFormat.format(date);
        tvTimeTo.setText(now);
        // The 23:59:59 suffix makes today count in full in the query.
        return now + " 23:59:59";
    }

    /**
     * Requests the figures for the current startTime and endTime fields and turns each value into
     * text by concatenation; a code other than "0" or empty data leaves the old figures on screen.
     */
    private void getFreightOrderDetail() {
        LoadingUtil.LoadingDialog(FreightOrderListActivity.this);
        ApiService.getApi().getShopOrderInfo(startTime,endTime).enqueue(new CBImpl<BaseBean<FreightOrderInfo>>() {
            @Override
            protected void success(BaseBean<FreightOrderInfo> bean) {
                if (App.DEBUG) {
                    Log.e(TAG + "商户运费订单信息：", bean.toString());
                }
                if (bean.getCode().equals("0") && bean.getData() != null) {
                    tvFreightOrderTotalCount.setText(bean.getData().getDeliveryVolume() + "");
                    tvFreightOrderFinishedCount.setText(bean.getData().getCompleteVolume() + "");
                    tvFreightOrderCanceledCount.setText(bean.getData().getCancelVolume() + "");
                    tvFreightUsedCount.setText(bean.getData().getConsume() + "");
                }
            }


            @Override
            protected void error(AppError e) {
                super.error(e);
                ToastUtil.show(e.getMessage());
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_time_from, R.id.tv_time_to})
    public void onViewClicked(View view) {
        // These locals shadow the startTime and endTime fields, which is why the pick callbacks
        // reach the fields through FreightOrderListActivity.this.
        Calendar startTime = Calendar.getInstance();
        Calendar endTime = Calendar.getInstance();
        // Defaults the upper bound to the date initTime read, keeping the current time of day.
        endTime.set(year, month , day );
        switch (view.getId()) {
            case R.id.tv_time_from:
                // The start picker is limited to the chosen end.
                endTime.setTime(toDate);
                // Only the upper bound is given; the start of the range is passed as null.
                TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        String time = simpleDateFormat.format(date);
                        // The full picked Date is stored and becomes the end picker's lower bound.
                        frome = date;
                        tvTimeFrom.setText(time);
                        FreightOrderListActivity.this.startTime = time + " 00:00:00";
                        map.put("startTime", FreightOrderListActivity.this.startTime);

                        mIndex = 1;
                        getFreightOrderDetail();
                    }

                }).setRangDate(null, endTime).build();
                pvTime.show();
                break;
            case R.id.tv_time_to:
                startTime.setTime(frome);
                // The end picker cannot go before the chosen start or after the date from
                // initTime, and it opens on that date.
                TimePickerView pvTime_to = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        String time = simpleDateFormat.format(date);
                        // Remembered so that the start picker cannot go later than this end.
                        toDate = date;
                        tvTimeTo.setText(time);
                        // Only the date part of the pick is kept; its time of day is replaced by
                        // 23:59:59.
                        FreightOrderListActivity.this.endTime = time + " 23:59:59";
                        map.put("endTime", FreightOrderListActivity.this.endTime);

                        mIndex = 1;
                        getFreightOrderDetail();
                    }


                }).setDate(endTime).setRangDate(startTime, endTime).build();
                pvTime_to.show();
                break;
        }
    }
}
