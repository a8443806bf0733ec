/*
 * Shows one month's withdrawal records in a paged list and that month's income total. The month
 * starts as the current one and can be changed with a date picker. On every resume and every pick,
 * searchRecord replaces the list with page 1 and incomeIndex refreshes the total. The adapter's
 * load-more callback calls loadMore, which appends the page held in mIndex. The shared state is
 * the record list owned by the adapter, the mIndex page counter and selectedMonth, and loadMore
 * drops any response whose month no longer matches selectedMonth.
 */
package com.torroren.himerchant.core.tixian;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.torroren.himerchant.R;
import com.torroren.himerchant.base.BaseActivity;
import com.torroren.himerchant.base.BaseBean;
import com.torroren.himerchant.core.home.entity.InCome;
import com.torroren.himerchant.core.tixian.adapter.TixianRecordAdapter;
import com.torroren.himerchant.core.tixian.entity.TixianRecord;
import com.torroren.himerchant.network.ApiService;
import com.torroren.himerchant.network.AppError;
import com.torroren.himerchant.network.CBImpl;
import com.torroren.himerchant.util.ToastUtil;
import com.torroren.himerchant.widgets.LoadingUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TixianRecordActivity extends BaseActivity {


    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.title_bar)
    Toolbar titleBar;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_shouru)
    TextView tvShouru;
    @BindView(R.id.tv_tixian)
    TextView tvTixian;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * This is the same list object handed to the adapter, so searchRecord clears and refills it in
     * place and loadMore appends to it.
     */
    private List<TixianRecord.TixianRecordBean> tixianRecordBeanList=new ArrayList<>();
    private TixianRecordAdapter tixianRecordAdapter;
    /**
     * The next page for loadMore: a first page sets it to 2, each further page advances it.
     */
    private int mIndex = 1;
    /**
     * Records per page: a page that returns fewer than this many records ends load-more.
     */
    private int mSize = 10;
    /**
     * Held as year, a dash and a two-digit month, and sent both as the createdTime filter and as
     * the incomeIndex argument.
     */
    private String selectedMonth;

    private final int DELAY_MILLIS =200;//延迟   毫秒
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The view fields are used right after this call, so they must already be bound once
        // super.onCreate returns.
        super.onCreate(savedInstanceState);
        //初始化标题栏
        titleTitle.setText("提现记录");
        titleTitle.setTextColor(getResources().getColor(R.color.white));
        titleBar.setBackgroundColor(getResources().getColor(R.color.customColor));
        titleBar.setNavigationIcon(R.mipmap.title_back_white);
        titleBar.setNavigationOnClickListener(v -> TixianRecordActivity.this.finish());

        //填充空数据
        @SuppressLint("InflateParams")
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_tixian_record, null);
        // The adapter shows this full-size view in place of rows while the record list is empty.
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        tixianRecordAdapter = new TixianRecordAdapter(tixianRecordBeanList);
        tixianRecordAdapter.setEmptyView(emptyView);
        recyclerView.setAdapter(tixianRecordAdapter);

        // mIndex is read only when the delayed runnable runs, so it picks up the value left by the
        // last successful page.
        tixianRecordAdapter.setOnLoadMoreListener(() -> recyclerView.postDelayed(() ->
                loadMore(mIndex, mSize),DELAY_MILLIS));
        //默认当前时间
        Calendar calendar = Calendar.getInstance();
        int month = (calendar.get(Calendar.MONTH) + 1);
        String mon = month + "";
        // Zero-pads single-digit months, so Calendar.MONTH 2 gives month 3, shown as "03", while
        // month 11 stays "11".
        if (month < 10) {
            mon = "0" + month;
        }

        selectedMonth = calendar.get(Calendar.YEAR) + "-" + mon;
        tvDate.setText(selectedMonth);
        tvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new TimePickerBuilder(TixianRecordActivity.this, new OnTimeSelectListener() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        calendar.setTime(date);
                        int y = calendar.get(Calendar.YEAR);
                        int m = calendar.get(Calendar.MONTH) + 1;
                        // Does the same padding the other way round: it starts padded and drops
                        // the zero once the month is above 9.
                        String mon = "0" + m + "";
                        if (m > 9) {
                            mon = m + "";
                        }
                        // The picked month is kept in selectedMonth so that onResume queries the
                        // same month again.
                        selectedMonth=y + "-" + mon;
                        tvDate.setText(y + "-" + mon);
                        // A new month restarts paging at page 1 and replaces the list rather than
                        // appending to it.
                        searchRecord(1,mSize,selectedMonth);
                        incomeIndex(selectedMonth);
                    }
                }).build().show();
            }
        });


    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_tixian_record;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also performs the first load, since onCreate sends no request of its own, and it
        // runs again on every return to the screen.
        searchRecord(1,mSize,selectedMonth);
        incomeIndex(selectedMonth);
    }

    public static void open(Context context) {
        context.startActivity(new Intent(context, TixianRecordActivity.class));
    }

    /**
     * Requests one page of records for the given month and, on code "0" with non-null data,
     * replaces the whole list with it.
     */
    private void searchRecord(int page,int size,String date) {
        LoadingUtil.LoadingDialog(this);

        Map<String, Object> map = new HashMap<>();
        map.put("createdTime", date);
        map.put("page", page);
        map.put("size", size);

        ApiService.getApi().searchRecord(map).enqueue(new CBImpl<BaseBean<TixianRecord>>() {
            @SuppressLint("SetTextI18n")
            @Override
            protected void success(BaseBean<TixianRecord> s) {
                // Any response code other than "0", or null data, leaves the list and the paging
                // state untouched.
                if (s.getCode().equals("0")) {
                    if (s.getData()!=null){
                        try {
                            tixianRecordBeanList.clear();
                            TixianRecord data = s.getData();
                            tixianRecordBeanList.addAll(data.records);
                            tixianRecordAdapter.notifyDataSetChanged();
                            // After page 1 this sets the next load-more page to 2.
                            mIndex = page + 1;
                            // With size 10, a full page of 10 calls loadMoreComplete so paging
                            // continues, while a page of 4 calls loadMoreEnd and stops it.
                            if (s.getData().records.size() < size ){
                                tixianRecordAdapter.loadMoreEnd();
                            }else {
                                tixianRecordAdapter.loadMoreComplete();
                            }
                        } catch (Exception pe) {
                            pe.printStackTrace();
                        }
                    }

                }
            }


            @Override
            protected void error(AppError e) {
                super.error(e);
                ToastUtil.show(e.getMessage());
            }
        });
    }


    /**
     * 设置加载更多查询
     */
    @SuppressLint("SetTextI18n")
    private void loadMore(int page,int size) {

        LoadingUtil.LoadingDialog(this);
        Map<String, Object> map = new HashMap<>();
        // 加载所选月份的下一页
        final String pageMonth = selectedMonth;
        map.put("createdTime", pageMonth);
        map.put("page", page);
        map.put("size", size);
        ApiService.getApi().searchRecord(map).enqueue(new CBImpl<BaseBean<TixianRecord>>() {
            @SuppressLint("SetTextI18n")
            @Override
            protected void success(BaseBean<TixianRecord> s) {
                if (s.getCode().equals("0")) {
                    if (s.getData()!=null){
                        try {
                            // The month may have changed while this request was pending, and
                            // appending its rows then would mix two months in the list.
                            if (!pageMonth.equals(selectedMonth)) return;
                            TixianRecord data = s.getData();
                            tixianRecordBeanList.addAll(data.records);
                            tixianRecordAdapter.setNewData(tixianRecordBeanList);
                            // This moves to the next page only on success, so after a failure the
                            // next load-more attempt asks for the same page again.
                            mIndex++;
                            if (s.getData().records.size() < size ){
                                tixianRecordAdapter.loadMoreEnd();
                            }else {
                                tixianRecordAdapter.loadMoreComplete();
                            }
                        } catch (Exception pe) {
                            pe.printStackTrace();
                        }
                    }

                }
            }

            @Override
            protected void error(AppError e) {
                super.error(e);
                ToastUtil.show(e.getMessage());
                // A failure for a month that is no longer selected leaves the load-more state of
                // the current month alone.
                if (pageMonth.equals(selectedMonth)) {
                    tixianRecordAdapter.loadMoreFail();
                }
            }
        });
    }

    /**
     * Fetches the income summary for the month and shows its total, prefixed with "￥", in
     * tvShouru.
     */
    private void incomeIndex(String date) {
        LoadingUtil.LoadingDialog(this);

        ApiService.getApi().incomeIndex(date).enqueue(new CBImpl<BaseBean<InCome>>() {
            @SuppressLint("SetTextI18n")
            @Override
            protected void success(BaseBean<InCome> s) {
                if (s.getCode().equals("0")) {
                    InCome data = s.getData();
                    // With null data, the total from the previous month stays on screen.
                    if (data == null) return;
                    try {
                        tvShouru.setText("￥" + data.total);
                    } catch (Exception pe) {
                    }
                }
            }



            @Override
            protected void error(AppError e) {
                super.error(e);
                ToastUtil.show(e.getMessage());
            }
        });
    }

}
