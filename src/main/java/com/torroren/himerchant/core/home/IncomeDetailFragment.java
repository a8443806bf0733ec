/*
 * Shows one list of merchant income, either cash income or verification income depending on the
 * argument string, with a date-range filter, summary totals and paged loading. newInstance stores
 * the mode; onCreate reads it and creates the backing lists; initView builds the adapter for that
 * mode over its list. onResume and every date pick reset the page counter, then send one
 * statistics request and one first-page request. The shared filter map carries the chosen start
 * and end times into every request, and mIndex is the page counter that both the first-page and
 * the load-more callbacks advance. Load-more requests come from the adapter's end-of-list callback
 * after a short delay.
 */
package com.torroren.himerchant.core.home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.torroren.himerchant.App;
import com.torroren.himerchant.R;
import com.torroren.himerchant.base.BaseBean;
import com.torroren.himerchant.base.BaseFragment;
import com.torroren.himerchant.common.OKLinearLayoutManager;
import com.torroren.himerchant.common.PostHandler;
import com.torroren.himerchant.core.home.entity.CashIncomePageBean;
import com.torroren.himerchant.core.home.entity.VerifyIncomePageBean;
import com.torroren.himerchant.core.user.IncomingOrderInfoActivity;
import com.torroren.himerchant.network.ApiService;
import com.torroren.himerchant.network.AppError;
import com.torroren.himerchant.network.CBImpl;
import com.torroren.himerchant.util.ToastUtil;
import com.torroren.himerchant.widgets.LoadingUtil;
import com.torroren.himerchant.widgets.SpaceItemDecoration;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class IncomeDetailFragment extends BaseFragment {

    @BindView(R.id.tv_time_from)
    TextView tvTimeFrom;
    @BindView(R.id.tv_time_to)
    TextView tvTimeTo;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_order_count)
    TextView tvOrderCount;
    @BindView(R.id.tv_money_count)
    TextView tvMoneyCount;
    @BindView(R.id.tv_money_count_refund)
    TextView tv_money_count_refund;

    /**
     * Bundle key under which newInstance stores the mode string and onCreate reads it back.
     */
    private static final String ARG_PARAM = "param";

    protected final String TAG = IncomeDetailFragment.class.getSimpleName();

    /**
     * initTime fills these with the current date each time the fragment resumes; onViewClicked
     * uses year, month and day as the latest day either picker offers. month is zero-based as
     * Calendar returns it, which Calendar.set also expects.
     */
    private int year, month, day, hour, minute;
    /**
     * Last chosen start date, used as the lower bound of the end-date picker. Until a start is
     * picked it holds the moment the fragment was created, so the end picker cannot go earlier
     * than that.
     */
    private Date frome = new Date();
    /**
     * Last chosen end date, used as the upper bound of the start-date picker. Until an end is
     * picked it is the moment the fragment was created.
     */
    private Date toDate = new Date();

    /**
     * These exact list instances are handed to the adapters when they are built; first-page loads
     * clear and refill them rather than replacing them.
     */
    private List<CashIncomePageBean.CashIncomeBean> mCashIncomes;
    private List<VerifyIncomePageBean.VerifyIncomeBean> mVerifications;

    /**
     * Query filters sent with every statistics and detail request. It starts empty, so the first
     * requests carry no date filter. The start picker writes "startTime" and the end picker writes
     * "endTime"; a later pick replaces the earlier value and nothing removes a key.
     */
    private HashMap<String, Object> map = new HashMap<>();

    /**
     * Milliseconds to wait after the adapter asks for more before the load-more request is sent.
     */
    private final int DELAY_MILLIS = 200;

    /**
     * mIndex is the 1-based number of the next page to request; mSize is the page size and also
     * the threshold that decides whether a page was the last one.
     */
    private int mIndex = 1, mSize = 10;

    private String mParam;

    private BaseQuickAdapter<CashIncomePageBean.CashIncomeBean, BaseViewHolder> mCashAdapter;
    private BaseQuickAdapter<VerifyIncomePageBean.VerifyIncomeBean, BaseViewHolder> mAdapter;
    private PostHandler<IncomeDetailFragment> mHandler = new PostHandler<>(this);

    /**
     * param must be one of the two mode strings that initView and onResume switch on.
     */
    public static IncomeDetailFragment newInstance(String param) {
        IncomeDetailFragment fragment = new IncomeDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM, param);
        fragment.setArguments(args);
        return fragment;
    }

    public IncomeDetailFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments mParam stays null, and the String switches in initView and
            // onResume would then throw a NullPointerException.
            mParam = getArguments().getString(ARG_PARAM);
        }

        // Created here, before initView runs, because the adapters are constructed around these
        // lists.
        mCashIncomes = new ArrayList<>();
        mVerifications = new ArrayList<>();
    }

    /**
     * Captures today's date and time fields from a fresh Calendar; called on every resume so the
     * picker bounds move forward when the fragment is reopened on a later day.
     */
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
        // Only one of the two adapters is created, chosen by mParam; with a value matching neither
        // case the list gets no adapter and onResume sends no request.
        rvList.setLayoutManager(new OKLinearLayoutManager(mActivity));

        // Inflating with a null parent drops the root view's layout params from the XML, so
        // full-size params are set explicitly for the empty view.
        View view = getLayoutInflater().inflate(R.layout.rv_income_empty, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        switch (mParam) {
            case "核销收入":
                mAdapter = new BaseQuickAdapter<VerifyIncomePageBean.VerifyIncomeBean, BaseViewHolder>(R.layout.item_verification_income, mVerifications) {

                    @Override
                    protected void convert(BaseViewHolder helper, VerifyIncomePageBean.VerifyIncomeBean item) {
                        helper.setText(R.id.tv_veri_pay_user, item.getMobile());
                        helper.setText(R.id.tv_veri_pay_time, item.getPayTime());
                        helper.setText(R.id.tv_veri_pay_amount, item.getAmount());
                        helper.setText(R.id.tv_veri_pay_content, item.getRemark());

                        // Verification rows register a click listener that does nothing.
                        helper.setOnClickListener(R.id.item, new View.OnClickListener() {

                            @Override
                            public void onClick(View view) {

                            }
                        });
                    }
                };
                rvList.setAdapter(mAdapter);

                mAdapter.setEmptyView(view);
                mAdapter.openLoadAnimation(2);
                // The adapter calls this when the user reaches the end of the list while more is
                // allowed. mIndex is read when the delayed runnable runs, so it already reflects
                // every page loaded before then.
                mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadMoreVerifyIncomeDetail(mIndex, mSize, map);
                            }
                        }, DELAY_MILLIS);
                    }
                });

                break;
            case "现金收入":
                mCashAdapter = new BaseQuickAdapter<CashIncomePageBean.CashIncomeBean, BaseViewHolder>(R.layout.item_cash_income, mCashIncomes) {

                    @Override
                    protected void convert(BaseViewHolder helper, CashIncomePageBean.CashIncomeBean item) {
                        // Channel codes "1", "2" and "3" each pick a payment icon; any other
                        // channel value sets no image.
                        if (TextUtils.equals("1", item.getChannel())) {
                            helper.setImageResource(R.id.img_income_pay_icon, R.mipmap.icon_yueka);
                        } else if (TextUtils.equals("2", item.getChannel())) {
                            helper.setImageResource(R.id.img_income_pay_icon, R.mipmap.icon_wx);
                        } else if (TextUtils.equals("3", item.getChannel())) {
                            helper.setImageResource(R.id.img_income_pay_icon, R.mipmap.icon_zfb);
                        }
                        helper.setText(R.id.tv_income_pay_user, item.getMobile());
                        helper.setText(R.id.tv_income_pay_time, item.getPayTime());
                        helper.setText(R.id.tv_income_pay_amount, item.getAmount());
                        helper.setText(R.id.tv_income_order_status, item.getTransationStatusName());

                        helper.setOnClickListener(R.id.item, new View.OnClickListener() {

                            @Override
                            public void onClick(View view) {

                                // Opens the order detail screen, passing the record id under
                                // "Data" and its transaction status under "State".
                                startActivity(new Intent(mContext, IncomingOrderInfoActivity.class).putExtra("Data", item.getId()).putExtra("State", item.getTransationStatus()));

                            }
                        });
                    }
                };
                rvList.setAdapter(mCashAdapter);

                mCashAdapter.setEmptyView(view);
                mCashAdapter.openLoadAnimation(2);
                mCashAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadMoreCashIncomeDetail(mIndex, mSize, map);
                            }
                        }, DELAY_MILLIS);
                    }
                });
                break;
        }

        // The default RecyclerView item animator is a SimpleItemAnimator; the cast on the next
        // line turns off its change animation so rows updated in place are not cross-faded.
        rvList.setHasFixedSize(true);
        ((SimpleItemAnimator) rvList.getItemAnimator()).setSupportsChangeAnimations(false);
        rvList.addItemDecoration(new SpaceItemDecoration(0, 2));
    }

    /**
     * Runs on every return to the fragment, including coming back from the order detail screen, so
     * the totals and first page are reloaded with the current filters each time.
     */
    @Override
    public void onResume() {
        super.onResume();

        initTime();
        // Restarts paging so the first-page callback, which increments mIndex, leaves it at 2 for
        // the next load-more.
        mIndex = 1;

        switch (mParam) {
            case "现金收入":

                getCashIncomeStatistics(map);

                getCashIncomeDetail(mIndex, mSize, map);
                break;
            case "核销收入":

                getVerifyIncomeStatistics(map);

                getVerifyIncomeDetail(mIndex, mSize, map);
                break;
        }

    }

    @OnClick({R.id.tv_time_from, R.id.tv_time_to})
    public void onViewClicked(View view) {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Only the date is overwritten; the time of day stays as Calendar.getInstance set it.
        endDate.set(year, month, day);

        switch (view.getId()) {
            case R.id.tv_time_from:
                TimePickerBuilder pvTime = new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调

                        // A picked day D is formatted as "yyyy-MM-dd" and sent as "D 00:00:00", so
                        // the filter starts at the beginning of that day.
                        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
                        String formetTime = df.format(date);

                        frome = date;
                        tvTimeFrom.setText(formetTime);
                        map.put("startTime", formetTime + " 00:00:00");

                        // A new filter invalidates loaded pages, so paging restarts from page 1
                        // before both reloads.
                        mIndex = 1;

                        switch (mParam) {
                            case "现金收入":

                                getCashIncomeStatistics(map);

                                getCashIncomeDetail(mIndex, mSize, map);
                                break;
                            case "核销收入":

                                getVerifyIncomeStatistics(map);

                                getVerifyIncomeDetail(mIndex, mSize, map);
                                break;
                        }
                    }
                });
                // The start picker has no lower bound and cannot go later than the chosen end.
                endDate.setTime(toDate);
                pvTime.setRangDate(null, endDate);
                pvTime.build().show();
                break;
            case R.id.tv_time_to:
                // The end picker cannot go earlier than the chosen start.
                startDate.setTime(frome);
                TimePickerBuilder pvToTime = new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调

                        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
                        String formetTime = df.format(date);

                        toDate = date;
                        tvTimeTo.setText(formetTime);
                        // The end of the range is sent as "D 23:59:59", so the picked end day is
                        // included in full.
                        map.put("endTime", formetTime + " 23:59:59");

                        mIndex = 1;

                        switch (mParam) {
                            case "现金收入":

                                getCashIncomeStatistics(map);

                                getCashIncomeDetail(mIndex, mSize, map);
                                break;
                            case "核销收入":

                                getVerifyIncomeStatistics(map);

                                getVerifyIncomeDetail(mIndex, mSize, map);
                                break;
                        }

                    }
                });
                // The end picker opens on today, the same day as its upper bound.
                pvToTime.setDate(endDate);
                pvToTime.setRangDate(startDate, endDate);
                pvToTime.build().show();
                break;
        }
    }

    /**
     * 现金收入统计
     */
    private void getCashIncomeStatistics(Map<String, Object> map) {
        // Requests the totals for the current filters; on code "0" the response data is read key
        // by key and written into the summary text views.
        LoadingUtil.LoadingDialog(mActivity);
        ApiService.getApi().getCashIncomeStatistics(map).enqueue(new CBImpl<BaseBean>() {
            @Override
            protected void success(BaseBean data) {

                if (App.DEBUG) {
                    Log.e(TAG + "现金收入统计：", data.toString());
                }

                if (data.getCode().equals("0")) {
                    try {

                        // data.getData() is untyped here, so it is serialized back to JSON with
                        // Gson and reparsed as a JSONObject to read fields by name.
                        Gson gson = new GsonBuilder().create();

                        JSONObject jsonObject = new JSONObject(gson.toJson(data.getData()));

                        // Each missing key falls back to a zero default, so a response without
                        // "amount", "num" or "refundNum" still shows zero values instead of stale
                        // text.
                        String amount = "0.00";
                        if (jsonObject.has("amount")) {
                            // JSONObject.getString coerces non-string values such as numbers to
                            // their string form.
                            amount = jsonObject.getString("amount");
                        }

                        String num = "0";
                        if (jsonObject.has("num")) {
                            num = jsonObject.getString("num");
                        }

                        String refundNum = "0";
                        if (jsonObject.has("refundNum")) {
                            refundNum = jsonObject.getString("refundNum");
                        }

                        // The order count and refund count get the same unit suffix; the amount
                        // gets a currency prefix.
                        tvOrderCount.setText(num + "笔");
                        tvMoneyCount.setText("¥" + amount);
                        tv_money_count_refund.setText(refundNum+"笔");

                    } catch (Exception e) {
                        e.printStackTrace();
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
     * 现金收入第一页明细
     */
    private void getCashIncomeDetail(int index, int size, Map<String, Object> map) {
        // Loads page index and replaces the whole list with it. Used for every reset: resume and
        // each date pick.
        LoadingUtil.LoadingDialog(mActivity);
        ApiService.getApi().getCashIncomeDetail(index, size, map).enqueue(new CBImpl<BaseBean<CashIncomePageBean>>() {
            @Override
            protected void success(BaseBean<CashIncomePageBean> data) {

                if (App.DEBUG) {
                    Log.e(TAG + "现金收入明细：", data.toString());
                }

                // Only code "0" counts as success; any other code changes nothing on screen and
                // does not advance mIndex.
                if (data.getCode().equals("0")) {
                    // With null data or null records the list keeps its old rows and mIndex is not
                    // advanced.
                    if (data.getData() != null && data.getData().getRecords() != null) {

                        // Clearing then refilling the same list the adapter was built with
                        // replaces the old rows; an empty page clears the list and leaves the
                        // empty view showing.
                        mCashIncomes.clear();
                        mCashIncomes.addAll(data.getData().getRecords());
                        mCashAdapter.setNewData(mCashIncomes);

                        // A short page ends paging: with mSize 10, 7 records give 7 < 10 and
                        // loadMoreEnd; exactly 10 records give loadMoreComplete and mIndex moves
                        // from 1 to 2. An empty first page also ends it, since 0 < 10.
                        mIndex++;
                        if (data.getData().getRecords().size() < size) {
                            mCashAdapter.loadMoreEnd();
                        } else {
                            mCashAdapter.loadMoreComplete();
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
     * 加载更多现金收入明细
     */
    private void loadMoreCashIncomeDetail(int index, int size, Map<String, Object> map) {
        // Appends the next page of cash records to the end of the list; triggered only through the
        // delayed load-more callback.
        LoadingUtil.LoadingDialog(mActivity);
        ApiService.getApi().getCashIncomeDetail(index, size, map).enqueue(new CBImpl<BaseBean<CashIncomePageBean>>() {
            @Override
            protected void success(BaseBean<CashIncomePageBean> data) {

                if (App.DEBUG) {
                    Log.e(TAG + "加载更多现金收入明细：", data.toString());
                }

                if (data.getCode().equals("0")) {
                    // Unlike the first-page load, an empty page is treated here as the end of the
                    // data.
                    if (data.getData() != null && data.getData().getRecords() != null && !data.getData().getRecords().isEmpty()) {

                        // Rows are appended, so earlier pages stay on screen.
                        mCashAdapter.addData(data.getData().getRecords());

                        mIndex++;
                        if (data.getData().getRecords().size() < size) {
                            mCashAdapter.loadMoreEnd();
                        } else {
                            mCashAdapter.loadMoreComplete();
                        }

                    } else {
                        mCashAdapter.loadMoreEnd();
                    }

                }
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
                ToastUtil.show(error.getMessage());
                // Marks the load as failed so the adapter can ask for the same page again; mIndex
                // was not advanced, so the retry repeats that page.
                mCashAdapter.loadMoreFail();
            }
        });
    }

    /**
     * 核销收入统计
     */
    private void getVerifyIncomeStatistics(Map<String, Object> map) {
        // Same flow as the cash statistics, without a refund count.
        LoadingUtil.LoadingDialog(mActivity);
        ApiService.getApi().getVerifyIncomeStatistics(map).enqueue(new CBImpl<BaseBean>() {
            @Override
            protected void success(BaseBean data) {

                if (App.DEBUG) {
                    Log.e(TAG + "核销收入统计：", data.toString());
                }

                // The refund count view is not written in this mode, so it keeps whatever text it
                // already has.
                if (data.getCode().equals("0")) {
                    try {

                        Gson gson = new GsonBuilder().create();

                        JSONObject jsonObject = new JSONObject(gson.toJson(data.getData()));

                        String amount = "0.00";
                        if (jsonObject.has("amount")) {
                            amount = jsonObject.getString("amount");
                        }

                        String num = "0";
                        if (jsonObject.has("num")) {
                            num = jsonObject.getString("num");
                        }

                        tvOrderCount.setText(num + "笔");
                        tvMoneyCount.setText("¥" + amount);

                    } catch (JSONException e) {
                        e.printStackTrace();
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
     * 核销收入第一页明细
     */
    private void getVerifyIncomeDetail(int index, int size, Map<String, Object> map) {
        // Verification counterpart of getCashIncomeDetail: replaces the list with page index and
        // sets the paging state from the page size.
        LoadingUtil.LoadingDialog(mActivity);
        ApiService.getApi().getVerifyIncomeDetail(index, size, map).enqueue(new CBImpl<BaseBean<VerifyIncomePageBean>>() {
            @Override
            protected void success(BaseBean<VerifyIncomePageBean> data) {

                if (App.DEBUG) {
                    Log.e(TAG + "核销收入明细：", data.toString());
                }

                if (data.getCode().equals("0")) {
                    if (data.getData() != null && data.getData().getRecords() != null) {

                        mVerifications.clear();
                        mVerifications.addAll(data.getData().getRecords());
                        mAdapter.setNewData(mVerifications);

                        // Same end-of-data rule as the cash list: fewer than size records means no
                        // further load-more.
                        mIndex++;
                        if (data.getData().getRecords().size() < size) {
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
     * 加载更多核销收入明细
     */
    private void loadMoreVerifyIncomeDetail(int index, int size, Map<String, Object> map) {
        // Verification counterpart of loadMoreCashIncomeDetail, appending the page and ending
        // paging on an empty or short page.
        LoadingUtil.LoadingDialog(mActivity);
        ApiService.getApi().getVerifyIncomeDetail(index, size, map).enqueue(new CBImpl<BaseBean<VerifyIncomePageBean>>() {
            @Override
            protected void success(BaseBean<VerifyIncomePageBean> data) {

                if (App.DEBUG) {
                    Log.e(TAG + "加载更多核销收入明细：", data.toString());
                }

                if (data.getCode().equals("0")) {
                    if (data.getData() != null && data.getData().getRecords() != null && !data.getData().getRecords().isEmpty()) {

                        mAdapter.addData(data.getData().getRecords());

                        mIndex++;
                        if (data.getData().getRecords().size() < size) {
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
                // Leaves mIndex unchanged so the adapter's retry requests the same page.
                mAdapter.loadMoreFail();
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        // The host is used as the interaction listener only if it implements the interface;
        // otherwise mListener stays null and onButtonPressed does nothing.
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach so the fragment holds no reference to a host it has left.
        mListener = null;
    }

    /**
     * Forwards the uri to the host listener when one is attached.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Callback a host activity can implement to receive uris from this fragment.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    private OnFragmentInteractionListener mListener;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_income;
    }

}
