/*
 * Shows a merchant's in-store orders as a paged, filterable list with pull-to-refresh and
 * load-more, and opens the detail screen for a tapped order. The radio group, onResume and the
 * refresh handler each reset the page counter to 1 and call getOrDerList, which replaces the list.
 * The adapter's load-more callback calls loadMoreOrDerList, which appends. Both requests share
 * mIndex as the next page to fetch and pickup as the filter, and mLoadSeq lets an append that was
 * started before a full reload be dropped when its reply arrives.
 */
package com.torroren.himerchant.core.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.torroren.himerchant.App;
import com.torroren.himerchant.R;
import com.torroren.himerchant.base.BaseBean;
import com.torroren.himerchant.base.BaseFragment;
import com.torroren.himerchant.common.OKLinearLayoutManager;
import com.torroren.himerchant.common.PostHandler;
import com.torroren.himerchant.core.user.entity.ToShopOrderPageBean;
import com.torroren.himerchant.network.ApiService;
import com.torroren.himerchant.network.AppError;
import com.torroren.himerchant.network.CBImpl;
import com.torroren.himerchant.push.entity.MySearchEvent;
import com.torroren.himerchant.util.ToastUtil;
import com.torroren.himerchant.widgets.LoadingUtil;
import com.torroren.himerchant.widgets.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

//到店订单Fragment
public class ToShopOrderFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Bundle key under which newInstance stores the string argument that onCreate reads back into
     * mParam.
     */
    private static final String ARG_PARAM = "param";

    @BindView(R.id.rd_item1)
    RadioButton rdItem1;
    @BindView(R.id.rd_item2)
    RadioButton rdItem2;
    @BindView(R.id.rd_item3)
    RadioButton rdItem3;
    @BindView(R.id.rg_order_item)
    RadioGroup rgOrderItem;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_swipe)
    SwipeRefreshLayout srlSwipe;

    protected final String TAG = ToShopOrderFragment.class.getSimpleName();
    /**
     * Backing list handed to the adapter; getOrDerList clears and refills this same instance on
     * each full reload.
     */
    private List<ToShopOrderPageBean.ToShopOrderBean> mOrders;
    /**
     * Page number for the next request, starting at 1: it is reset to 1 before every full reload
     * and advanced by one after each page that comes back with records, so after loading pages 1
     * and 2 it holds 3.
     */
    private int mIndex = 1;
    /**
     * Counts full reloads. loadMoreOrDerList captures its value when it sends a request and
     * ignores the reply if another full reload has started since, so a page fetched for an earlier
     * filter or list is dropped instead of appended.
     */
    private int mLoadSeq;
    /**
     * Page size sent as limit; a page shorter than this tells the adapter there is nothing more to
     * load.
     */
    private int mSize = 10;
    /**
     * Delay in milliseconds before a load-more request or a refresh reload is run.
     */
    private final int DELAY_MILLIS = 200;
    private BaseQuickAdapter<ToShopOrderPageBean.ToShopOrderBean, BaseViewHolder> mAdapter;
    private String mParam;

    /**
     * Runs the delayed load-more and refresh tasks for this fragment.
     */
    private PostHandler<ToShopOrderFragment> mHandler = new PostHandler<>(this);
    /**
     * Filter sent as isPickup: empty for all orders, or "false" or "true" as set by the radio
     * group; the value persists across reloads, load-more and refresh.
     */
    private String pickup = "";//是否核销：true/false

    public ToShopOrderFragment() {

    }

    /**
     * Stores param in the fragment's arguments so it comes back with the fragment when it is
     * recreated; onCreate reads it back.
     */
    public static ToShopOrderFragment newInstance(String param) {
        ToShopOrderFragment fragment = new ToShopOrderFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM, param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment was created with the empty constructor instead of
        // newInstance.
        if (getArguments() != null) {
            mParam = getArguments().getString(ARG_PARAM);
        }
        // Created here, before initView, because the adapter is built around this same list
        // instance.
        mOrders = new ArrayList<>();
    }

    @Override
    protected void initView() {
        // Binds one order per row. Each text falls back to an empty string or a zero amount when
        // its field is missing, so a partial record still renders.
        mAdapter = new BaseQuickAdapter<ToShopOrderPageBean.ToShopOrderBean, BaseViewHolder>(R.layout.item_toshop_order, mOrders) {
            // Amounts are only prefixed with a yen sign: an empty payableAmount, couponAmount or
            // payAmount shows ¥0.00, while "12.5" shows ¥12.5 as is; the total uses the discount
            // price, or 0 when it is null.
            @Override
            protected void convert(BaseViewHolder helper, final ToShopOrderPageBean.ToShopOrderBean item) {
                //订单编号
                helper.setText(R.id.tv_order_no, "订单编号：" + (item.getOrderNo() != null ? item.getOrderNo() : ""));
                //商品图片
                Glide.with(mContext).load(TextUtils.isEmpty(item.getSkuMainImages()) ? "" : item.getSkuMainImages())
                        .into((ImageView) helper.getView(R.id.item_item_goods_cover));
                //商品标题
                helper.setText(R.id.item_item_goods_name, TextUtils.isEmpty(item.getSkuTitle()) ? "" : item.getSkuTitle());
                //应付金额
                helper.setText(R.id.tv_price1, TextUtils.isEmpty(item.payableAmount) ? "\u00a50.00" : ("\u00a5" + item.payableAmount));
                //抵扣金额
                helper.setText(R.id.tv_price2, TextUtils.isEmpty(item.couponAmount) ? "\u00a50.00" : ("\u00a5" + item.couponAmount));
                //支付金额
                helper.setText(R.id.tv_price3, TextUtils.isEmpty(item.payAmount) ? "\u00a50.00" : ("\u00a5" + item.payAmount));
                //核销时间
                helper.setText(R.id.tv_date, (item.getPickupTime() != null ? item.getPickupTime() : "") + "");
                // The status label comes only from isPickup: true shows written off, false shows
                // not written off.
                if (item.isPickup()) {
                    helper.setText(R.id.tv_order_item_state, "已核销");
                } else {
                    helper.setText(R.id.tv_order_item_state, "未核销");
                }
                //共计？件商品
                helper.setText(R.id.item_order_goods_count, "共计" + item.getCount() + "件商品");
                //合计：¥
                helper.setText(R.id.item_order_total_price, "合计：\u00a5" + (item.getSkuDiscountPrice() != null ? item.getSkuDiscountPrice() : "0"));
                //点击事件
                helper.setOnClickListener(R.id.ll_toshop_order, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the detail screen with the item's goods id under the "Data" extra,
                        // which ToShopOrderInfoActivity reads as the key for its detail request.
                        startActivity(new Intent(getActivity(), ToShopOrderInfoActivity.class)
                                .putExtra("Data", item.getGoodsId()));
                    }
                });
            }
        };
        rvList.setLayoutManager(new OKLinearLayoutManager(mActivity));
        rvList.setHasFixedSize(true);
        //空数据布局
        View emptyView = getLayoutInflater().inflate(R.layout.rv_goods_empty, null);
        // The empty layout is inflated without a parent, so it is given explicit match-parent
        // sizes to cover the list area when there are no orders.
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(emptyView);
        rvList.setAdapter(mAdapter);
        ((SimpleItemAnimator) rvList.getItemAnimator()).setSupportsChangeAnimations(false);
        rvList.addItemDecoration(new SpaceItemDecoration(0, 10, false));
    }

    @Override
    protected void setListener() {
        srlSwipe.setColorSchemeResources(
                android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        // Pull-to-refresh calls onRefresh on this fragment.
        srlSwipe.setOnRefreshListener(this);
        //选项切换
        rgOrderItem.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Every choice resets to page 1 and reloads; only the filter value differs.
                switch (i) {
                    case R.id.rd_item1://全部
                        pickup = "";
                        mIndex = 1;
                        getOrDerList(mIndex, mSize, pickup, "");
                        break;
                    case R.id.rd_item2://未核销
                        pickup = "false";
                        mIndex = 1;
                        getOrDerList(mIndex, mSize, pickup, "");
                        break;
                    case R.id.rd_item3://已核销
                        pickup = "true";
                        mIndex = 1;
                        getOrDerList(mIndex, mSize, pickup, "");
                        break;
                }
            }
        });
        //加载更多
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The request reads mIndex and pickup when the delayed task runs, not when
                // load-more was requested.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadMoreOrDerList(mIndex, mSize, pickup, "");
                    }
                }, DELAY_MILLIS);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 with the current filter each time the fragment resumes, for example after
        // returning from the detail screen.
        mIndex = 1;
        getOrDerList(mIndex, mSize, pickup, "");
    }

    /**
     * 获取到店商品（订单）信息列表
     *
     * @param offset     页码
     * @param limit      数量
     * @param isPickup   是否核销：true/false
     * @param sortFields 排序字段：托底字段
     */
    private void getOrDerList(int offset, int limit, String isPickup, String sortFields) {
        // Posts a search-box event to the default EventBus before every full reload.
        EventBus.getDefault().post(new MySearchEvent(200));//搜索框事件
        LoadingUtil.LoadingDialog(mActivity);
        // Marks a new full reload so that any load-more reply still in flight is ignored.
        mLoadSeq++;
        ApiService.getApi().searchList(offset, limit, isPickup, sortFields).enqueue(new CBImpl<BaseBean<ToShopOrderPageBean>>() {
            @Override
            protected void success(BaseBean<ToShopOrderPageBean> bean) {
                if (App.DEBUG) {
                    Log.e(TAG + "获取到店单品列表：", bean.toString());
                }
                // Only code "0" with non-null records changes the list; any other code or a null
                // body leaves the list as it was, with no message.
                if (bean.getCode().equals("0")) {
                    if (bean.getData() != null) {
                        if (bean.getData().getRecords() != null) {
                            // Replaces the rows with this page instead of appending.
                            mOrders.clear();
                            mOrders.addAll(bean.getData().getRecords());
                            mAdapter.setNewData(mOrders);
                            mIndex++;
                            //可滚动的列表数目小于一页数目
                            if (bean.getData().getRecords().size() < limit) {
                                mAdapter.loadMoreEnd();
                            } else {
                                mAdapter.loadMoreComplete();
                            }
                        }
                    }
                }
            }

            @Override
            protected void error(AppError e) {
                // Shows the error text as a toast after the base callback has handled the error.
                super.error(e);
                ToastUtil.show(e.getMessage());
            }
        });
    }

    /**
     * 加载更多到店订单
     *
     * @param offset     页码
     * @param limit      数量
     * @param isPickup   是否核销：true/false
     * @param sortFields 排序字段：托底字段
     */
    private void loadMoreOrDerList(int offset, int limit, String isPickup, String sortFields) {
        LoadingUtil.LoadingDialog(mActivity);
        // Remembers which full reload this page belongs to.
        final int seq = mLoadSeq;
        ApiService.getApi().searchList(offset, limit, isPickup, sortFields).enqueue(new CBImpl<BaseBean<ToShopOrderPageBean>>() {
            @Override
            protected void success(BaseBean<ToShopOrderPageBean> bean) {
                // A full reload has run since this request started, so this page belongs to a list
                // that is gone.
                if (seq != mLoadSeq) {
                    return;
                }
                if (App.DEBUG) {
                    Log.e(TAG + "加载更多到店单品列表：", bean.toString());
                }
                if (bean.getCode().equals("0")) {
                    if (bean.getData() != null) {
                        // An empty page ends load-more without advancing mIndex.
                        if (bean.getData().getRecords() != null && !bean.getData().getRecords().isEmpty()) {
                            // Appends after the rows already loaded.
                            mAdapter.addData(bean.getData().getRecords());
                            mIndex++;
                            //可滚动的列表数目小于一页数目
                            if (bean.getData().getRecords().size() < limit) {
                                mAdapter.loadMoreEnd();
                            } else {
                                mAdapter.loadMoreComplete();
                            }
                        } else {
                            mAdapter.loadMoreEnd();
                        }
                    }
                }
            }

            @Override
            protected void error(AppError e) {
                super.error(e);
                // Marks this load-more as failed so the adapter can offer it again; mIndex is
                // unchanged, so a retry asks for the same page.
                mAdapter.loadMoreFail();
                ToastUtil.show(e.getMessage());
            }
        });
    }

    @Override
    public void onRefresh() {
        // Runs after DELAY_MILLIS, and only if the spinner is still showing. It hides the spinner
        // and reloads page 1 with the current filter.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (srlSwipe.isRefreshing()) {
                    srlSwipe.setRefreshing(false);
                    mIndex = 1;
                    getOrDerList(mIndex, mSize, pickup, "");
                }
            }
        }, DELAY_MILLIS);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_toshop_order;
    }
}
