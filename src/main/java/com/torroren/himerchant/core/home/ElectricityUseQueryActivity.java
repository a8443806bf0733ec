/*
 * Shows a paged list of meter readings for one instrument number between two picked dates, fetched
 * from the API 15 records at a time. Picking either date, once both are set, starts a fresh query
 * from page 1, and pull-to-refresh does the same. queryElectricity replaces the list, while the
 * adapter's load-more callback calls loadMoreElectricity to append the next page. mIndex holds the
 * next page to ask for and moves on only after a successful page. mLoadSeq is bumped by every
 * fresh query, so a load-more reply started before it is dropped.
 */
package com.torroren.himerchant.core.home;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.torroren.himerchant.R;
import com.torroren.himerchant.base.BaseActivity;
import com.torroren.himerchant.base.BaseBean;
import com.torroren.himerchant.common.OKLinearLayoutManager;
import com.torroren.himerchant.common.PostHandler;
import com.torroren.himerchant.core.home.entity.UseElectricityPageBean;
import com.torroren.himerchant.network.ApiService;
import com.torroren.himerchant.network.AppError;
import com.torroren.himerchant.network.CBImpl;
import com.torroren.himerchant.util.DataUtil;
import com.torroren.himerchant.util.ToastUtil;
import com.torroren.himerchant.widgets.LoadingUtil;
import com.torroren.himerchant.widgets.SpaceItemDecoration;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用电查询界面
 */
public class ElectricityUseQueryActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.title_bar)
    Toolbar titleBar;
    @BindView(R.id.tv_date_from)
    TextView tvDateFrom;
    @BindView(R.id.tv_date_to)
    TextView tvDateTo;
    @BindView(R.id.rv_electricity)
    RecyclerView rvElectricity;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    protected final String TAG = ElectricityUseQueryActivity.class.getSimpleName();

    /**
     * Renders mRecords directly, so queryElectricity edits that same list and then hands it back
     * with setNewData.
     */
    private BaseQuickAdapter<UseElectricityPageBean.ItemUserElectricity, BaseViewHolder> mAdapter;
    /**
     * Instrument number read from the intent extra "Data" and sent as instrumentNo on every
     * request.
     */
    private String instrumentNo = "";
    /**
     * Delay in milliseconds before a load-more or refresh request runs; both are posted on
     * mHandler.
     */
    private final int DELAY_MILLIS = 200;
    /**
     * Next page number to request: fresh queries reset it to 1 and each successful non-empty page
     * adds 1, so after page 1 arrives, load-more asks for page 2.
     */
    private int mIndex = 1;
    /**
     * Counter of fresh queries; loadMoreElectricity captures it when sending and ignores the reply
     * if it has changed by the time the reply arrives.
     */
    private int mLoadSeq;
    /**
     * Page size sent with every request, and also the threshold for ending load-more: a page
     * shorter than this means there is no more data.
     */
    private int mSize = 15;
    private PostHandler<ElectricityUseQueryActivity> mHandler = new PostHandler<>(this);

    /**
     * Today's date, captured in onResume and used as the initial selection of both date pickers;
     * month is 0-based, as Calendar gives it.
     */
    private int year;
    private int month;
    private int day;
    private int hour;
    private int minute;

    private List<UseElectricityPageBean.ItemUserElectricity> mRecords = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleTitle.setText("用电查询");
        titleTitle.setTextColor(getResources().getColor(R.color.white));
        titleBar.setBackgroundColor(getResources().getColor(R.color.customColor));
        titleBar.setNavigationIcon(R.mipmap.title_back_white);
        titleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        initEvent();

    }

    private void initEvent() {
        // The launching intent must carry extras, or getExtras() returns null and this line
        // throws; a missing "Data" key yields an empty string.
        instrumentNo = getIntent().getExtras().getString("Data", "");
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        swipeLayout.setOnRefreshListener(this);


        mAdapter = new BaseQuickAdapter<UseElectricityPageBean.ItemUserElectricity, BaseViewHolder>(R.layout.item_elecricity_record, mRecords) {

            @Override
            protected void convert(BaseViewHolder helper, UseElectricityPageBean.ItemUserElectricity item) {
                // A null quantity shows as 0.00; otherwise the string is parsed as a double, so a
                // non-numeric value throws NumberFormatException, and "3.5" is shown as 3.50.
                double instrumentQuantity = item.getInstrumentQuantity()==null?0:Double.parseDouble(item.getInstrumentQuantity());
                helper.setText(R.id.item_tv_instrument_data, "仪表示数：" + new DecimalFormat("0.00").format(instrumentQuantity));
                helper.setText(R.id.item_tv_instrument_date, item.getInstrumentDate()==null?"":item.getInstrumentDate());
            }
        };

        rvElectricity.setLayoutManager(new OKLinearLayoutManager(this));
        rvElectricity.setHasFixedSize(true);
        rvElectricity.setAdapter(mAdapter);
        ((SimpleItemAnimator) rvElectricity.getItemAnimator()).setSupportsChangeAnimations(false);
        rvElectricity.addItemDecoration(new SpaceItemDecoration(0, 1));
        mAdapter.openLoadAnimation(2);

        // Fires when the list scrolls to its end while load-more is open; after the delay the
        // request reads the date fields and mIndex as they are at that moment.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Appending 00:00:00 to the start day and 23:59:59 to the end day widens
                        // the range to include both whole days.
                        loadMoreElectricity(tvDateFrom.getText().toString().trim() + " 00:00:00"
                                , tvDateTo.getText().toString().trim() + " 23:59:59"
                                , instrumentNo
                                , mIndex
                                , mSize);
                    }
                }, DELAY_MILLIS);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume, so the pickers open on the current day even if the screen stayed
        // in the background across a day change.
        Calendar cal = Calendar.getInstance();
        year = cal.get(Calendar.YEAR);//获取年月日时分
        month = cal.get(Calendar.MONTH);//获取月份，0表示1月份
        day = cal.get(Calendar.DAY_OF_MONTH);//获取当前天数
        hour = cal.get(Calendar.HOUR_OF_DAY);
        minute = cal.get(Calendar.MINUTE);
    }

    @OnClick({R.id.tv_date_from, R.id.tv_date_to})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_date_from:
                DatePickerDialog startDatePickerDialog = new DatePickerDialog(ElectricityUseQueryActivity.this,
                        (datePicker, year, monthOfYear, dayOfMonth) -> {
                            tvDateFrom.setText(String.format("%d-%02d-%02d", year, monthOfYear + 1, dayOfMonth));
                            // A query runs only once both ends are set; picking the start alone
                            // just fills the field.
                            if (!TextUtils.isEmpty(tvDateTo.getText().toString().trim())) {
                                mIndex = 1;
                                queryElectricity(tvDateFrom.getText().toString().trim() + " 00:00:00"
                                        , tvDateTo.getText().toString().trim() + " 23:59:59"
                                        , instrumentNo
                                        , mIndex
                                        , mSize);
                            }

                        },
                        year, month, day);
                // Caps the selectable start at the present moment, so future days cannot be
                // picked.
                startDatePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);
                startDatePickerDialog.show();
                break;

            case R.id.tv_date_to:
                DatePickerDialog endDatePickerDialog = new DatePickerDialog(ElectricityUseQueryActivity.this,
                        (datePicker, year, monthOfYear, dayOfMonth) -> {
                            tvDateTo.setText(String.format("%d-%02d-%02d", year, monthOfYear + 1, dayOfMonth));
                            if (!TextUtils.isEmpty(tvDateFrom.getText().toString().trim())) {
                                mIndex = 1;
                                queryElectricity(tvDateFrom.getText().toString().trim() + " 00:00:00"
                                        , tvDateTo.getText().toString().trim() + " 23:59:59"
                                        , instrumentNo
                                        , mIndex
                                        , mSize);
                            }

                        },
                        year, month, day);

                // Keeps the end date from falling before the chosen start, which is parsed with
                // the same yyyy-MM-dd pattern the picker writes. Without a start date, any day up
                // to today is allowed.
                if (!TextUtils.isEmpty(tvDateFrom.getText().toString().trim())) {
                    long beginAt = DataUtil.dt_Str2Long(tvDateFrom.getText().toString().trim(), "yyyy-MM-dd");
                    endDatePickerDialog.getDatePicker().setMinDate(beginAt);
                }
                endDatePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);
                endDatePickerDialog.show();

                break;
        }
    }

    /**
     * Fresh query: replaces the whole list with the returned page and resets load-more to match
     * that page.
     */
    private void queryElectricity(String startDate, String endDate, String code, int current, int size) {
        LoadingUtil.LoadingDialog(this);
        Map<String, Object> params = new HashMap<>();
        params.put("instrumentDateGe", startDate);
        params.put("instrumentDateLe", endDate);
        params.put("instrumentNo", code);
        // Bumped before the call so any load-more already in flight finds a different value and
        // discards its reply.
        mLoadSeq++;
        ApiService.getApi()
                .queryElectricity(params, current, size)
                .enqueue(new CBImpl<BaseBean<UseElectricityPageBean>>() {
                    @Override
                    protected void success(BaseBean<UseElectricityPageBean> obj) {
                        // A code other than "0" leaves the list and the load-more state untouched.
                        if (obj.getCode().equals("0")) {
                            // A null result leaves the current list and page number unchanged;
                            // an empty one empties the list.
                            if (obj.getData() != null && obj.getData().getRecords() != null) {
                                mRecords.clear();
                                mRecords.addAll(obj.getData().getRecords());
                                mAdapter.setNewData(mRecords);
                                // mIndex was reset to 1 before the call, so after this the next
                                // load-more asks for page 2.
                                mIndex++;
                                // For example, 7 records out of 15 ends load-more, while a full
                                // page of 15 keeps it open for the next page.
                                if (obj.getData().getRecords().size() < size) {
                                    mAdapter.loadMoreEnd();
                                } else {
                                    mAdapter.loadMoreComplete();
                                }
                            }
                        }

                    }

                    @Override
                    protected void error(AppError error) {
                        super.error(error);
                        ToastUtil.show(error.getMessage());
                    }
                });


    }


    /**
     * Appends the next page; only the load-more listener calls it, passing mIndex as the page.
     */
    private void loadMoreElectricity(String startDate, String endDate, String code, int current, int size) {
        LoadingUtil.LoadingDialog(this);
        Map<String, Object> params = new HashMap<>();
        params.put("instrumentDateGe", startDate);
        params.put("instrumentDateLe", endDate);
        params.put("instrumentNo", code);
        // Snapshot of the fresh-query counter, compared again when the reply arrives.
        final int seq = mLoadSeq;
        ApiService.getApi()
                .queryElectricity(params, current, size)
                .enqueue(new CBImpl<BaseBean<UseElectricityPageBean>>() {
                    @Override
                    protected void success(BaseBean<UseElectricityPageBean> obj) {
                        if (seq != mLoadSeq) {
                            return;
                        }
                        if (obj.getCode().equals("0")) {
                            // A missing or empty page ends load-more without advancing mIndex.
                            if (obj.getData() != null && obj.getData().getRecords() != null && !obj.getData().getRecords().isEmpty()) {
                                mAdapter.addData(obj.getData().getRecords());
                                mIndex++;
                                if (obj.getData().getRecords().size() < size) {
                                    mAdapter.loadMoreEnd();
                                } else {
                                    mAdapter.loadMoreComplete();
                                }
                            } else {
                                mAdapter.loadMoreEnd();
                            }
                        }

                    }

                    @Override
                    protected void error(AppError error) {
                        super.error(error);
                        ToastUtil.show(error.getMessage());
                        // Marks this load-more as failed; mIndex is unchanged, so the next attempt
                        // asks for the same page again.
                        mAdapter.loadMoreFail();
                    }
                });


    }


    @Override
    public void onRefresh() {
        // Waits DELAY_MILLIS, then acts only if the spinner is still showing. It stops the spinner
        // first, then re-queries from page 1 if both dates are set; with a date missing, the
        // refresh simply ends.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (swipeLayout.isRefreshing()) {
                    swipeLayout.setRefreshing(false);
                    if (!TextUtils.isEmpty(tvDateTo.getText().toString().trim()) && !TextUtils.isEmpty(tvDateFrom.getText().toString().trim())) {
                        mIndex = 1;
                        queryElectricity(tvDateFrom.getText().toString().trim() + " 00:00:00"
                                , tvDateTo.getText().toString().trim() + " 23:59:59"
                                , instrumentNo
                                , mIndex
                                , mSize);
                    }
                }
            }
        }, DELAY_MILLIS);
    }

    @Override
    protected int getLayoutId() {
        // Layout whose ids must match every id looked up in the binding class.
        return R.layout.activity_electricity_use_query;
    }
}
