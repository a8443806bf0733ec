/*
 * Shows one of two merchant income views, chosen by the string argument: cash income ("现金收入") or
 * verification income ("核销收入"). The mode decides which adapter initView builds and which pair of
 * requests runs on each reload: a statistics call that fills the summary labels, and a first-page
 * call that replaces the list. Date pickers and the pay-type picker write filters into the shared
 * map and reset mIndex to 1 before reloading. Scrolling to the end posts a delayed load-more that
 * appends the page at mIndex. onResume also resets paging and reloads, but it keeps the filters
 * already in the map.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.google.gson.GsonBuilder;
import com.torroren.himerchant.App;
import com.torroren.himerchant.R;
import com.torroren.himerchant.base.BaseBean;
import com.torroren.himerchant.base.BaseFragment;
import com.torroren.himerchant.common.OKLinearLayoutManager;
import com.torroren.himerchant.common.PostHandler;
import com.torroren.himerchant.core.home.entity.CashIncomePageBean;
import com.torroren.himerchant.core.home.entity.InComeNew;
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

/**
 * The layout comes from getLayoutId and the views are bound through BindView. mParam must be
 * non-null, because a Java string switch on null throws NullPointerException.
 */
public class IncomeDetailFragment2 extends BaseFragment {

    /**
     * Set only when the host context implements the interface, and cleared in onDetach, so callers
     * must check it for null.
     */
    private OnFragmentInteractionListener mListener;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.ll_select_pay)
    LinearLayout llSelectPay;
    @BindView(R.id.tv_money_count)
    TextView tvMoneyCount;
    @BindView(R.id.tv_order_count)
    TextView tvOrderCount;
    @BindView(R.id.tv_time_from)
    TextView tvTimeFrom;
    @BindView(R.id.tv_time_to)
    TextView tvTimeTo;
    @BindView(R.id.tv_money_count_refund)
    TextView tv_money_count_refund;

    /**
     * Creates a new instance of this fragment for the given income type.
     *
     * @param param the income type shown by the fragment.
     * @return A new instance of fragment IncomeDetailFragment2.
     */
    public static IncomeDetailFragment2 newInstance(String param) {
        IncomeDetailFragment2 fragment = new IncomeDetailFragment2();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM, param);
        fragment.setArguments(args);
        return fragment;
    }

    private String mParam;
    private static final String ARG_PARAM = "param";
    /**
     * Backing list for the cash adapter. It is created once in onCreate so that the adapter and
     * the request callbacks always work on the same instance.
     */
    private List<CashIncomePageBean.CashIncomeBean> mCashIncomes;
    private BaseQuickAdapter<CashIncomePageBean.CashIncomeBean, BaseViewHolder> mCashAdapter;
    /**
     * Backing list for the verification adapter, kept under the same rules as mCashIncomes.
     */
    private List<InComeNew.RecordsBean> mVerifications;
    private BaseQuickAdapter<InComeNew.RecordsBean, BaseViewHolder> mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_income2;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam = getArguments().getString(ARG_PARAM);
        }
        mCashIncomes = new ArrayList<>();
        mVerifications = new ArrayList<>();
    }

    protected final String TAG = IncomeDetailFragment2.class.getSimpleName();

    /**
     * Stores today's date in the year, month and day fields, which the pickers later use as their
     * upper bound. It also shows today on the pickup-date labels. It does not write any date into
     * the map, so the labels can differ from the active filters.
     */
    private void initTime() {
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String date = formatter.format(new Date());
        tvTimeFrom1.setText(date);
        tvTimeTo1.setText(date);
    }

    @Override
    protected void initView() {

        rvList.setLayoutManager(new OKLinearLayoutManager(mActivity));
        // The empty view is inflated with no parent, so layout params from its XML are dropped;
        // they are set to MATCH_PARENT here so the empty view fills the list area.
        View view = getLayoutInflater().inflate(R.layout.rv_income_empty, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Only the adapter for the current mode is created. The other adapter field stays null, so
        // each request method must only run in its own mode. For any other value of mParam, the
        // list gets no adapter at all.
        switch (mParam) {
            case "现金收入":
                mCashAdapter = new BaseQuickAdapter<CashIncomePageBean.CashIncomeBean, BaseViewHolder>(R.layout.item_cash_income, mCashIncomes) {
                    @Override
                    protected void convert(BaseViewHolder holder, CashIncomePageBean.CashIncomeBean item) {
                        // Channel codes "1", "2" and "3" each pick an icon; any other value sets
                        // no icon in this call.
                        if (TextUtils.equals("1", item.getChannel())) {
                            holder.setImageResource(R.id.img_income_pay_icon, R.mipmap.icon_yueka);
                        } else if (TextUtils.equals("2", item.getChannel())) {
                            holder.setImageResource(R.id.img_income_pay_icon, R.mipmap.icon_wx);
                        } else if (TextUtils.equals("3", item.getChannel())) {
                            holder.setImageResource(R.id.img_income_pay_icon, R.mipmap.icon_zfb);
                        }
                        holder.setText(R.id.tv_income_pay_user, item.getMobile());
                        holder.setText(R.id.tv_income_pay_time, item.getPayTime());
                        holder.setText(R.id.tv_income_pay_amount, item.getAmount());
                        holder.setText(R.id.tv_income_order_status, item.getTransationStatusName());
                        // Opens the order page, passing the record id as "Data" and its
                        // transaction status as "State".
                        holder.setOnClickListener(R.id.item, v -> startActivity(new Intent(mContext, IncomingOrderInfoActivity.class).putExtra("Data", item.getId()).putExtra("State", item.getTransationStatus())));
                    }
                };
                rvList.setAdapter(mCashAdapter);
                mCashAdapter.setEmptyView(view);
                mCashAdapter.openLoadAnimation(2);
                mCashAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        // The lambda reads mIndex and map when it runs, 200 ms later, not when it
                        // is posted. A filter change made in between therefore affects which page
                        // and filters are requested.
                        mHandler.postDelayed(() -> loadMoreCashIncomeDetail(mIndex, mSize, map), DELAY_MILLIS);
                    }
                });
                break;
            case "核销收入":
                mAdapter = new BaseQuickAdapter<InComeNew.RecordsBean, BaseViewHolder>(R.layout.item_income_new, mVerifications) {
                    @Override
                    protected void convert(BaseViewHolder helper, InComeNew.RecordsBean item) {
                        helper.setText(R.id.tv_name, item.skuName + "(" + item.count + ")");
                        // Opens the verification page for the SKU, using the row's own context.
                        helper.setOnClickListener(R.id.item, v -> VerificationPageActivity.open(helper.itemView.getContext(), item.skuId));
                    }
                };
                rvList.setAdapter(mAdapter);
                mAdapter.setEmptyView(view);
                mAdapter.openLoadAnimation(2);
                mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        mHandler.postDelayed(() -> loadMoreVerifyIncomeDetail(mIndex, mSize, map), DELAY_MILLIS);
                    }
                });
                break;
        }
        rvList.setHasFixedSize(true);
        ((SimpleItemAnimator) rvList.getItemAnimator()).setSupportsChangeAnimations(false);
        rvList.addItemDecoration(new SpaceItemDecoration(0, 2));
    }

    /**
     * Delay, in milliseconds, before a load-more request is sent after the adapter asks for more.
     */
    private final int DELAY_MILLIS = 200;
    /**
     * Next page to request; paging starts at 1. Every reload sets it back to 1, and every
     * successful page that is applied adds 1, so after the first page of 10 it holds 2.
     */
    private int mIndex = 1;
    /**
     * Page size sent with every detail request. It is also the threshold: a page with fewer
     * records than this ends paging.
     */
    private int mSize = 10;
    private PostHandler<IncomeDetailFragment2> mHandler = new PostHandler<>(this);
    private int year;
    private int month;
    private int day;
    private int hour;
    private int minute;
    private Date frome = new Date();
    /**
     * Query filters shared by every request in both modes. The keys used are startPayTime,
     * endPayTime, startPickupTime, endPickupTime and payType. Entries stay until replaced, and
     * only payType is ever removed.
     */
    private HashMap<String, Object> map = new HashMap<>();

    @Override
    public void onResume() {
        super.onResume();
        initTime();
        // The statistics and first-page requests are sent together, and each callback updates its
        // own views independently.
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

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Pay-date pickers for the start and end of the range. The "now" calendar takes the date
     * stored by initTime, so a chosen date can be no later than the day of the last resume.
     */
    @OnClick({R.id.tv_time_to, R.id.tv_time_from})
    public void onViewClicked(View view) {
        Calendar instance = Calendar.getInstance();
        Calendar now = Calendar.getInstance();
        now.set(year, month, day);
        switch (view.getId()) {
            case R.id.tv_time_to:
                TimePickerBuilder timePickerBuilder2 = new TimePickerBuilder(mActivity, (date, v) -> {
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                    String format = formatter.format(date);
                    tvTimeTo.setText(format);
                    // The end date is sent as 23:59:59 and the start date as 00:00:00, so both
                    // boundary days are fully included.
                    map.put("endPayTime", format + " 23:59:59");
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
                });

                timePickerBuilder2.setRangDate(null, now).build().show();
                break;
            case R.id.tv_time_from:
                TimePickerBuilder timePickerBuilder1 = new TimePickerBuilder(mActivity, (date, v) -> {
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                    String format = formatter.format(date);
                    frome = date;
                    tvTimeFrom.setText(format);
                    // Replaces any earlier start date in the map, then reloads from page 1 with
                    // every current filter.
                    map.put("startPayTime", format + " 00:00:00");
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
                });
                timePickerBuilder1.setRangDate(null, now).build().show();
                break;
        }
    }

    /**
     * Requests the summary totals for the current filters and writes the amount, order count and
     * refund count into the header labels. If the code is not "0", the labels are left as they
     * were.
     */
    private void getCashIncomeStatistics(Map<String, Object> map) {
        LoadingUtil.LoadingDialog(mActivity);
        ApiService.getApi().getCashIncomeStatistics(map).enqueue(new CBImpl<BaseBean>() {
            @Override
            protected void success(BaseBean bean) {
                if (App.DEBUG) {
                    Log.e(TAG + "现金收入统计：", bean.toString());
                }
                if (bean.getCode().equals("0")) {
                    try {
                        // The data is serialized to JSON with Gson and read back as a JSONObject,
                        // so its fields can be read by key whatever type the payload was parsed
                        // into.
                        JSONObject dataObject = new JSONObject(new GsonBuilder().create().toJson(bean.getData()));
                        String amount = "0.00";
                        // Keys missing from the payload fall back to "0.00" for the amount and "0"
                        // for the counts, so the labels never show an empty value.
                        if (dataObject.has("amount")) {
                            amount = dataObject.getString("amount");
                        }
                        String num = "0";
                        if (dataObject.has("num")) {
                            num = dataObject.getString("num");
                        }
                        String refundNum = "0";
                        if (dataObject.has("refundNum")) {
                            refundNum = dataObject.getString("refundNum");
                        }
                        tvOrderCount.setText(num + "笔");
                        tvMoneyCount.setText("¥" + amount);
                        tv_money_count_refund.setText(refundNum + "笔");
                    } catch (Exception e) {
                        e.printStackTrace();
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
     * Loads the page at pageIndex and replaces the whole cash list with it. This is used for every
     * reload, so results from earlier filters are discarded.
     */
    private void getCashIncomeDetail(int pageIndex, int pageSize, Map<String, Object> map) {
        LoadingUtil.LoadingDialog(mActivity);
        ApiService.getApi().getCashIncomeDetail(pageIndex, pageSize, map).enqueue(new CBImpl<BaseBean<CashIncomePageBean>>() {
            @Override
            protected void success(BaseBean<CashIncomePageBean> bean) {
                if (App.DEBUG) {
                    Log.e(TAG + "现金收入明细：", bean.toString());
                }
                if (bean.getCode().equals("0")) {
                    if (bean.getData() != null && bean.getData().getRecords() != null) {
                        mCashIncomes.clear();
                        mCashIncomes.addAll(bean.getData().getRecords());
                        // If the response has no data or no records, the list and mIndex are left
                        // unchanged and the load-more state is not updated.
                        mCashAdapter.setNewData(mCashIncomes);
                        // Moves paging to the next page. For example, a reload requests page 1
                        // and, on success, mIndex becomes 2 for the first load-more.
                        mIndex++;
                        // With mSize 10, a page of 7 records calls loadMoreEnd and stops further
                        // load-more calls. A full page of 10 calls loadMoreComplete, so scrolling
                        // to the end asks for the next page.
                        if (bean.getData().getRecords().size() < pageSize) {
                            mCashAdapter.loadMoreEnd();
                        } else {
                            mCashAdapter.loadMoreComplete();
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
     * Appends the next cash page instead of replacing the list. It is reached only through the
     * load-more listener, with the current mIndex.
     */
    private void loadMoreCashIncomeDetail(int pageIndex, int pageSize, Map<String, Object> map) {
        LoadingUtil.LoadingDialog(mActivity);
        ApiService.getApi().getCashIncomeDetail(pageIndex, pageSize, map).enqueue(new CBImpl<BaseBean<CashIncomePageBean>>() {
            @Override
            protected void success(BaseBean<CashIncomePageBean> bean) {
                if (App.DEBUG) {
                    Log.e(TAG + "加载更多现金收入明细：", bean.toString());
                }
                if (bean.getCode().equals("0")) {
                    // An empty page ends load-more, and the index and the list stay as they are.
                    if (bean.getData() != null && bean.getData().getRecords() != null && !bean.getData().getRecords().isEmpty()) {
                        mCashAdapter.addData(bean.getData().getRecords());
                        mIndex++;
                        if (bean.getData().getRecords().size() < pageSize) {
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
            protected void error(AppError e) {
                super.error(e);
                ToastUtil.show(e.getMessage());
                // Marks the load-more as failed and leaves mIndex unchanged, so the next attempt
                // asks for the same page again.
                mCashAdapter.loadMoreFail();
            }
        });
    }

    private void getVerifyIncomeStatistics(Map<String, Object> map) {
        // Forwards to getVerifyIncomeStatistics2. The reload paths call this name.
        getVerifyIncomeStatistics2(map);
    }

    /**
     * Same flow as the cash statistics, without a refund count. Only a JSONException is caught
     * here.
     */
    private void getVerifyIncomeStatistics2(Map<String, Object> map) {
        LoadingUtil.LoadingDialog(mActivity);
        ApiService.getApi().verifyStatsSku(map).enqueue(new CBImpl<BaseBean>() {
            @Override
            protected void success(BaseBean bean) {
                if (App.DEBUG) {
                    Log.e(TAG + "核销收入统计：", bean.toString());
                }
                if (bean.getCode().equals("0")) {
                    try {
                        JSONObject dataObject = new JSONObject(new GsonBuilder().create().toJson(bean.getData()));
                        String amount = "0.00";
                        if (dataObject.has("amount")) {
                            amount = dataObject.getString("amount");
                        }
                        String num = "0";
                        if (dataObject.has("num")) {
                            num = dataObject.getString("num");
                        }
                        tvOrderCount.setText(num + "笔");
                        tvMoneyCount.setText("¥" + amount);
                    } catch (JSONException e) {
                        e.printStackTrace();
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

    private void getVerifyIncomeDetail(int pageIndex, int pageSize, Map<String, Object> map) {
        getVerifyIncomeDetail2(pageIndex, pageSize, map);
    }

    /**
     * Verification counterpart of getCashIncomeDetail: it replaces mVerifications with the page
     * and updates paging by the same short-page rule.
     */
    private void getVerifyIncomeDetail2(int pageIndex, int pageSize, Map<String, Object> map) {
        LoadingUtil.LoadingDialog(mActivity);
        ApiService.getApi().verificationPage(pageIndex, pageSize, map).enqueue(new CBImpl<BaseBean<InComeNew>>() {
            @Override
            protected void success(BaseBean<InComeNew> bean) {
                if (App.DEBUG) {
                    Log.e(TAG + "核销收入明细：", bean.toString());
                }
                if (bean.getCode().equals("0")) {
                    // Records are read from the public records field of InComeNew rather than
                    // through a getter.
                    if (bean.getData() != null && bean.getData().records != null) {
                        mVerifications.clear();
                        mVerifications.addAll(bean.getData().records);
                        mAdapter.setNewData(mVerifications);
                        mIndex++;
                        if (bean.getData().records.size() < pageSize) {
                            mAdapter.loadMoreEnd();
                        } else {
                            mAdapter.loadMoreComplete();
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

    private void loadMoreVerifyIncomeDetail(int pageIndex, int pageSize, Map<String, Object> map) {
        loadMoreVerifyIncomeDetail2(pageIndex, pageSize, map);
    }

    /**
     * Appends a verification page on load-more; mIndex advances only when a non-empty page is
     * added.
     */
    private void loadMoreVerifyIncomeDetail2(int pageIndex, int pageSize, Map<String, Object> map) {
        LoadingUtil.LoadingDialog(mActivity);
        ApiService.getApi().verificationPage(pageIndex, pageSize, map).enqueue(new CBImpl<BaseBean<InComeNew>>() {
            @Override
            protected void success(BaseBean<InComeNew> bean) {
                if (App.DEBUG) {
                    Log.e(TAG + "加载更多核销收入明细：", bean.toString());
                }
                if (bean.getCode().equals("0")) {
                    // Load-more for verification records follows the same rules as the cash list:
                    // empty and short pages end paging.
                    if (bean.getData() != null && bean.getData().records != null && !bean.getData().records.isEmpty()) {
                        mAdapter.addData(bean.getData().records);
                        mIndex++;
                        if (bean.getData().records.size() < pageSize) {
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
            protected void error(AppError e) {
                super.error(e);
                ToastUtil.show(e.getMessage());
                // A failed request leaves mIndex unchanged, so a retry asks for the same page.
                mAdapter.loadMoreFail();
            }
        });
    }

    /**
     * Optional callback for the hosting activity; it is picked up in
     * {@link #onAttach(Context)} when the context implements it.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Forwards the URI to the host only while a listener is attached; otherwise the call does
     * nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    int position = 0;
    @BindView(R.id.tv_select_pay)
    TextView tvSelectPay;
    /**
     * Pay-type picker. The labels in dataList and the codes in payList are matched by position, so
     * the two lists must keep the same order and length.
     */
    @OnClick(R.id.ll_select_pay)
    public void onLlSelectPayClicked() {
        List<String> dataList = new ArrayList<>();
        dataList.add("全部");
        dataList.add("悦卡");
        dataList.add("微信");
        dataList.add("支付宝");
        List<String> payList = new ArrayList<>();
        payList.add("1");
        payList.add("1");
        payList.add("4");
        payList.add("3");
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = dataList.get(options1);
                tvSelectPay.setText("支付方式:" + tx);
                // Index 0 ("全部") removes the payType filter. Any other index puts the payList code
                // at that same index into the map.
                if (options1 != 0) {
                    map.put("payType", payList.get(options1));
                } else {
                    map.remove("payType");
                }
                // Like the date pickers, a pay-type change restarts paging at page 1 and reloads
                // both the statistics and the list.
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
        }).build();
        pvOptions.setPicker(dataList);//一级选择器
        pvOptions.show();
    }

    @BindView(R.id.tv_time_from1)
    TextView tvTimeFrom1;
    @BindView(R.id.tv_time_to1)
    TextView tvTimeTo1;
    @BindView(R.id.tv_time_tips1)
    TextView tvTimeTips1;
    /**
     * Pickup-date range pickers, bounded by the same date as the pay-date pickers. They write
     * startPickupTime and endPickupTime, which sit in the map alongside the pay-time filters.
     */
    @OnClick(R.id.tv_time_from1)
    public void onTvTimeFrom1Clicked() {
        Calendar instance = Calendar.getInstance();
        Calendar now = Calendar.getInstance();
        now.set(year, month, day);

        TimePickerBuilder timePickerBuilder1 = new TimePickerBuilder(mActivity, (date, v) -> {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            String format = formatter.format(date);
            frome = date;
            tvTimeFrom1.setText(format);
            // The start of the pickup range is sent as the beginning of the chosen day.
            map.put("startPickupTime", format + " 00:00:00");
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
        });
        // The lower bound is null, so only the upper bound limits the picker.
        timePickerBuilder1.setRangDate(null, now).build().show();
    }

    @OnClick(R.id.tv_time_to1)
    public void onViewClicked() {
        Calendar instance = Calendar.getInstance();
        Calendar now = Calendar.getInstance();
        now.set(year, month, day);
        TimePickerBuilder timePickerBuilder2 = new TimePickerBuilder(mActivity, (date, v) -> {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            String format = formatter.format(date);
            tvTimeTo1.setText(format);
            // The end of the pickup range is sent as the last second of the chosen day. The reload
            // that follows uses the full map, including any pay-time and payType filters.
            map.put("endPickupTime", format + " 23:59:59");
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
        });
        timePickerBuilder2.setRangDate(null, now).build().show();

    }

    @OnClick(R.id.tv_time_tips1)
    public void onTvTimeTips1Clicked() {
    }
}
