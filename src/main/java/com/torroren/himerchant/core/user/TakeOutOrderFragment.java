/*
 * Shows the merchant's delivery orders as a paged list filtered by a status tab. Every load goes
 * through getOrderList, which reads the shared page counter mIndex and the filter mStatus.
 * Refresh, a tab change and onResume reset mIndex to 1 first, while the adapter's load-more
 * callback keeps it. Replies for page 1 replace the list and later pages append. mLoadSeq lets a
 * newer page-1 load discard replies from older requests.
 */
package com.torroren.himerchant.core.user;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.torroren.himerchant.App;
import com.torroren.himerchant.R;
import com.torroren.himerchant.base.BaseBean;
import com.torroren.himerchant.base.BaseFragment;
import com.torroren.himerchant.common.OKLinearLayoutManager;
import com.torroren.himerchant.core.user.entity.TakeOutOrderPageBean;
import com.torroren.himerchant.core.user.entity.TakeOutOrderPageBean.TakeOutOrderBean;
import com.torroren.himerchant.network.ApiService;
import com.torroren.himerchant.network.AppError;
import com.torroren.himerchant.network.CBImpl;
import com.torroren.himerchant.push.entity.MySearchEvent;
import com.torroren.himerchant.util.ToastUtil;
import com.torroren.himerchant.widgets.LoadingUtil;
import com.torroren.himerchant.widgets.SpaceItemDecoration;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

//外送订单Fragment
public class TakeOutOrderFragment extends BaseFragment {
    protected final String TAG = TakeOutOrderFragment.class.getSimpleName();

    private SwipeRefreshLayout srlSwipe;
    private List<TakeOutOrderBean> mOrders = new ArrayList<>();
    private BaseQuickAdapter<TakeOutOrderBean, BaseViewHolder> mAdapter;
    /**
     * Next page to ask for (1-based), and the status filter of the checked tab (0 = all).
     */
    private int mIndex = 1;
    /**
     * Bumped at every page-1 load, and a reply whose captured value no longer matches is dropped.
     * For example, tab 待接单 starts load 3 and tab 待配送 starts load 4; when reply 3 then arrives it
     * is ignored, so its rows never mix into the new tab.
     */
    private int mLoadSeq;
    /**
     * Page size, and also the threshold for deciding that the last page has been reached.
     */
    private int mSize = 10;
    private int mStatus = 0;

    /**
     * Turns null into an empty string and anything else into its String.valueOf form, so setText
     * never gets null. It is package-visible so the detail screen can reuse it.
     */
    static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * One delivery order row; a tap opens its detail. Shared with OrderSearchActivity.
     */
    public static BaseQuickAdapter<TakeOutOrderBean, BaseViewHolder> createAdapter(List<TakeOutOrderBean> orders) {
        return new BaseQuickAdapter<TakeOutOrderBean, BaseViewHolder>(R.layout.item_takeout_order, orders) {
            @Override
            protected void convert(BaseViewHolder helper, TakeOutOrderBean item) {
                helper.setText(R.id.tv_order_no, "订单编号：" + text(item.getOrderNo()));
                helper.setText(R.id.tv_order_item_state, text(item.getStatusName()));
                Glide.with(helper.itemView.getContext()).load(text(item.getSkuMainImages()))
                        .into((ImageView) helper.getView(R.id.item_item_goods_cover));
                helper.setText(R.id.item_item_goods_name, text(item.getSkuTitle()));
                helper.setText(R.id.tv_date, text(item.getOrderTime()));
                helper.setText(R.id.item_order_goods_count, "共计" + item.getCount() + "件商品");
                // A null pay amount shows as ¥0 rather than as an empty price.
                helper.setText(R.id.item_order_total_price, "实付：\u00a5" + (item.getPayAmount() != null ? item.getPayAmount() : "0"));
                // The tap passes the order number as the Data extra, which the detail screen reads
                // back.
                helper.setOnClickListener(R.id.ll_takeout_order, v -> v.getContext().startActivity(
                        new Intent(v.getContext(), TakeOutOrderInfoActivitySecond.class).putExtra("Data", item.getOrderNo())));
            }
        };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_takeout_order;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        srlSwipe = view.findViewById(R.id.srl_swipe);
        RecyclerView rvList = view.findViewById(R.id.rv_list);
        RadioGroup rgOrderItem = view.findViewById(R.id.rg_order_item);

        mAdapter = createAdapter(mOrders);
        rvList.setLayoutManager(new OKLinearLayoutManager(mActivity));
        View emptyView = getLayoutInflater().inflate(R.layout.rv_goods_empty, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(emptyView);
        rvList.setAdapter(mAdapter);
        rvList.addItemDecoration(new SpaceItemDecoration(0, 10, false));

        srlSwipe.setOnRefreshListener(() -> {
            // The spinner is hidden at once rather than after the reply arrives.
            srlSwipe.setRefreshing(false);
            mIndex = 1;
            getOrderList();
        });
        // The status sent is the checked button's position among the group's children, so
        // reordering or inserting children in the layout changes which status each tab asks for.
        rgOrderItem.setOnCheckedChangeListener((group, checkedId) -> {
            // The tabs sit in status order: 0 全部, 1 待接单, 2 待配送, 3 配送中, 4 已完成.
            mStatus = group.indexOfChild(group.findViewById(checkedId));
            mIndex = 1;
            getOrderList();
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more does not reset mIndex, so it asks for the page after the last one that
                // succeeded.
                getOrderList();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back from the detail screen the states may have changed, so page 1 is read again.
        mIndex = 1;
        // onViewCreated starts no load itself, so the first list also comes from this call.
        getOrderList();
    }

    /**
     * Loads page mIndex of goHome/deliveryb/list; page 1 replaces the list, later pages append.
     */
    private void getOrderList() {
        // The page is captured now because a refresh or tab change may reset mIndex before the
        // reply arrives.
        final int page = mIndex;
        if (page == 1) {
            // Posted only for page-1 loads, never for load-more.
            EventBus.getDefault().post(new MySearchEvent(200));//搜索框事件
            mLoadSeq++;
        }
        final int seq = mLoadSeq;
        LoadingUtil.LoadingDialog(mActivity);
        ApiService.getApi().getTakeOutOrDerList(page, mSize, mStatus, "").enqueue(new CBImpl<BaseBean<TakeOutOrderPageBean>>() {
            @Override
            protected void success(BaseBean<TakeOutOrderPageBean> bean) {
                // Only page-1 loads advance mLoadSeq, so a load-more still in flight when a
                // refresh starts is also discarded.
                if (seq != mLoadSeq) {
                    return;
                }
                if (App.DEBUG) {
                    Log.e(TAG + "外送订单列表：", bean.toString());
                }
                if (!bean.getCode().equals("0")) {
                    ToastUtil.show(bean.getMsg());
                    mAdapter.loadMoreFail();
                    return;
                }
                // A missing data object or record list is treated as an empty page.
                List<TakeOutOrderBean> records = bean.getData() != null && bean.getData().getRecords() != null
                        ? bean.getData().getRecords() : new ArrayList<>();
                if (page == 1) {
                    mOrders.clear();
                    mOrders.addAll(records);
                    mAdapter.setNewData(mOrders);
                } else {
                    mAdapter.addData(records);
                }
                // mIndex advances only on success, so after a failure the next load-more asks for
                // the same page again.
                mIndex = page + 1;
                // Fewer rows than mSize means there are no more pages. With 10 per page, 7 rows
                // end loading, while exactly 10 rows allow one more request, which may come back
                // empty and end it then.
                if (records.size() < mSize) {
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.loadMoreComplete();
                }
            }

            @Override
            protected void error(AppError e) {
                super.error(e);
                ToastUtil.show(e.getMessage());
                mAdapter.loadMoreFail();
            }
        });
    }
}
