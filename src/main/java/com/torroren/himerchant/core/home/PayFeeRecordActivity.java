/*
 * Shows the payment records of one room, whose id comes from the launching intent's "Data" extra,
 * as a paged, pull-to-refresh list. Every resume or pull-to-refresh sets mIndex back to 1 and
 * calls getPayFeeList, which replaces the shared mRecords list with the first page. Scrolling to
 * the end waits DELAY_MILLIS, then calls loadMorePayFeeList, which appends the page numbered
 * mIndex. mIndex moves forward only when a successful page has records. mLoadSeq lets load-more
 * responses that started before a later first-page load be dropped.
 */
package com.torroren.himerchant.core.home;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.torroren.himerchant.App;
import com.torroren.himerchant.R;
import com.torroren.himerchant.base.BaseActivity;
import com.torroren.himerchant.base.BaseBean;
import com.torroren.himerchant.common.OKLinearLayoutManager;
import com.torroren.himerchant.common.PostHandler;
import com.torroren.himerchant.core.home.entity.PayFeePageBean;
import com.torroren.himerchant.network.ApiService;
import com.torroren.himerchant.network.AppError;
import com.torroren.himerchant.network.CBImpl;
import com.torroren.himerchant.util.ToastUtil;
import com.torroren.himerchant.widgets.LoadingUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 缴费记录
 */
public class PayFeeRecordActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.title_bar)
    Toolbar titleBar;
    @BindView(R.id.rv_payFee)
    RecyclerView rvPayFee;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    protected final String TAG = PayFeeRecordActivity.class.getSimpleName();
    private BaseQuickAdapter<PayFeePageBean.ItemPayFeeBean,BaseViewHolder> mAdapter;
    /**
     * Page number to send as current next; the first page is 1, and each non-empty successful page
     * adds one.
     */
    private int mIndex = 1;
    /**
     * Raised by each first-page load; a load-more request stores the value it saw so its success
     * can tell whether a newer first-page load has started.
     */
    private int mLoadSeq;
    /**
     * A page with fewer records than this ends paging.
     */
    private int mSize = 10;//缴费记录单页请求数目
    private final int DELAY_MILLIS = 200;
    /**
     * The same list object is handed to the adapter and refilled in place by first-page loads.
     */
    private List<PayFeePageBean.ItemPayFeeBean> mRecords = new ArrayList<>();
    private PostHandler<PayFeeRecordActivity> mHandler = new PostHandler<>(this);
    /**
     * Sent as roomId on every request; stays empty when the extra is absent.
     */
    private String mDoorNO = "";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_fee_record;
    }


    @Override
    protected void initView() {
        super.initView();
        initEvent();
    }

    private void initEvent() {
        mDoorNO = getIntent().getExtras().getString("Data","");
        titleTitle.setText("缴费记录");
        titleTitle.setTextColor(getResources().getColor(R.color.white));
        titleBar.setBackgroundColor(getResources().getColor(R.color.customColor));
        titleBar.setNavigationIcon(R.mipmap.title_back_white);
        titleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        swipeLayout.setOnRefreshListener(this);
        mAdapter = new BaseQuickAdapter<PayFeePageBean.ItemPayFeeBean, BaseViewHolder>(R.layout.item_payfee_record, mRecords) {
            @Override
            protected void convert(BaseViewHolder helper, PayFeePageBean.ItemPayFeeBean item) {
                //收款类型 : 0 :电费缴纳 1：水费缴纳 2：物业费缴纳
                helper.setText(R.id.fee_type_name,"");
                // Views are reused, so the name is blanked above and stays blank for any code
                // other than 0, 1 or 2.
                if (item.getInstrumentAttribute().equals("0")){ helper.setText(R.id.fee_type_name,"电费");}
                else if (item.getInstrumentAttribute().equals("1")) { helper.setText(R.id.fee_type_name,"水费");}
                else if (item.getInstrumentAttribute().equals("2")) {helper.setText(R.id.fee_type_name,"物业费");}


                String mDoorNo = "房间号：";
                if (item.getRoomName() != null) mDoorNo += item.getRoomName();
                helper.setText(R.id.fee_door_no,mDoorNo);

                // A payCost of "35.5" shows as "¥35.5"; a null cost shows nothing.
                String mFeeDetail = item.getPayCost() != null?"\u00a5"+item.getPayCost():"";
                helper.setText(R.id.fee_detail,mFeeDetail);

                String mRecordTime = "支付时间：";
                if (item.getPayTime() != null) mRecordTime += item.getPayTime();
                helper.setText(R.id.fee_record_time,mRecordTime);

                //支付方式 : 0 : 微信 1：支付宝
                helper.setText(R.id.fee_pay_type,"支付方式：");
                // A null or unknown pay type leaves only the label set just above.
                if (item.getPayType() != null){
                    if (item.getPayType().equals("0")){ helper.setText(R.id.fee_pay_type,"支付方式：微信支付");}
                    else if (item.getPayType().equals("1")) { helper.setText(R.id.fee_pay_type,"支付方式：支付宝支付");}
                }

                String mOrderNo = "订单号：";
                if (item.getOrderNo() != null) mOrderNo += item.getOrderNo();
                helper.setText(R.id.fee_order_no,mOrderNo);

            }
        };
        rvPayFee.setLayoutManager(new OKLinearLayoutManager(this));
        rvPayFee.setHasFixedSize(true);
        rvPayFee.setAdapter(mAdapter);
        mAdapter.openLoadAnimation(2);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number is read when the delayed task runs, not when load more is
                // requested.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadMorePayFeeList(mDoorNO,mIndex,mSize);
                    }
                }, DELAY_MILLIS);

            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Going back to page 1 on each resume discards scrolled pages.
        mIndex = 1;
        getPayFeeList(mDoorNO,mIndex,mSize);
    }

    /**
     * Loads page current and, on a non-empty success, replaces the list and sets the load-more
     * state; a non-zero code or an empty page leaves the list, mIndex and paging state as they
     * were.
     */
    private void getPayFeeList(String roomId,int current,int size){
        LoadingUtil.LoadingDialog(this);
        // Any load-more request made before this point now fails the check in its success callback
        // and is ignored.
        mLoadSeq++;
        ApiService.getApi().getPayFeeList(roomId,current,size).enqueue(new CBImpl<BaseBean<PayFeePageBean>>() {
            @Override
            protected void success(BaseBean<PayFeePageBean> response) {
                if (App.DEBUG) Log.e(TAG + "首次查询缴费记录:", response.toString());
                if (response.getCode().equals("0") && response.getData() != null && response.getData().getRecords() != null && !response.getData().getRecords().isEmpty()) {

                    mRecords.clear();
                    mRecords.addAll(response.getData().getRecords());
                    mAdapter.setNewData(mRecords);
                    mIndex++;

                    // With size 10, a page of 7 records ends paging, while a full page of 10
                    // allows another request.
                    if (response.getData().getRecords().size() < size) {
                        mAdapter.loadMoreEnd();
                    } else {
                        mAdapter.loadMoreComplete();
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

    private void loadMorePayFeeList(String roomId,int current,int size){
        LoadingUtil.LoadingDialog(this);
        // If a refresh starts while this request is pending, mLoadSeq moves past seq, say from 3
        // to 4, and the response is dropped.
        final int seq = mLoadSeq;
        ApiService.getApi().getPayFeeList(roomId,current,size).enqueue(new CBImpl<BaseBean<PayFeePageBean>>() {
            @Override
            protected void success(BaseBean<PayFeePageBean> response) {
                if (seq != mLoadSeq) {
                    return;
                }
                if (App.DEBUG) Log.e(TAG + "查询更多缴费记录:", response.toString());
                if (response.getCode().equals("0") && response.getData() != null && response.getData().getRecords() != null && !response.getData().getRecords().isEmpty()) {


                    // The adapter holds mRecords, so this appends the page once.
                    mAdapter.addData(response.getData().getRecords());
                    mIndex++;

                    if (response.getData().getRecords().size() < size) {
                        mAdapter.loadMoreEnd();
                    } else {
                        mAdapter.loadMoreComplete();
                    }

                } else if (response.getCode().equals("0")) {
                    mAdapter.loadMoreEnd();
                }

            }

            @Override
            protected void error(AppError error) {
                super.error(error);
                ToastUtil.show(error.getMessage());
                // mIndex is unchanged, so a retry asks for the same page again.
                mAdapter.loadMoreFail();
            }
        });
    }

    @Override
    public void onRefresh() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The reload runs only if the spinner is still showing once the delay ends; the
                // spinner is turned off before the first page is requested.
                if (swipeLayout.isRefreshing()) {
                    swipeLayout.setRefreshing(false);
                    mIndex = 1;
                    getPayFeeList(mDoorNO, mIndex, mSize);
                }
            }
        }, DELAY_MILLIS);
    }

}
