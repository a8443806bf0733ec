/*
 * Searches orders of one kind, to-shop or take-out, chosen once from the intent, and shows the
 * matches in a paged list. initView builds only the adapter for that kind and gives it a load-more
 * listener; onResume resets to page 1 and calls search, which requests the current page. Each
 * reply goes through showPage, which replaces or appends rows, advances mIndex and tells the
 * adapter whether more pages remain. mIndex is the shared paging state and moves only after a
 * successful page, so a failed request asks for the same page again.
 */
package com.torroren.himerchant.core.user;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.torroren.himerchant.App;
import com.torroren.himerchant.R;
import com.torroren.himerchant.base.BaseActivity;
import com.torroren.himerchant.base.BaseBean;
import com.torroren.himerchant.common.OKLinearLayoutManager;
import com.torroren.himerchant.core.user.entity.TakeOutOrderPageBean;
import com.torroren.himerchant.core.user.entity.ToShopOrderPageBean;
import com.torroren.himerchant.network.ApiService;
import com.torroren.himerchant.network.AppError;
import com.torroren.himerchant.network.CBImpl;
import com.torroren.himerchant.util.ToastUtil;
import com.torroren.himerchant.widgets.LoadingUtil;
import com.torroren.himerchant.widgets.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单搜索：orders of the tab MyOrderActivity was on ("Data": 0 到店, 1 外送) that match the
 * query ("Title"), page by page.
 */
public class OrderSearchActivity extends BaseActivity {
    protected final String TAG = OrderSearchActivity.class.getSimpleName();
    private int mType;
    private String mTerm;
    /**
     * Next page to request, counted from 1; showPage sets it to the loaded page plus one.
     */
    private int mIndex = 1;
    /**
     * Page size, and also the last-page threshold: a reply with fewer than 10 records ends
     * loading.
     */
    private int mSize = 10;
    private List<ToShopOrderPageBean.ToShopOrderBean> mToShopOrders = new ArrayList<>();
    private List<TakeOutOrderPageBean.TakeOutOrderBean> mTakeOutOrders = new ArrayList<>();
    private BaseQuickAdapter<ToShopOrderPageBean.ToShopOrderBean, BaseViewHolder> mToShopAdapter;
    private BaseQuickAdapter<TakeOutOrderPageBean.TakeOutOrderBean, BaseViewHolder> mTakeOutAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_search;
    }

    @Override
    protected void initView() {
        mType = getIntent().getIntExtra("Data", 0);
        // A missing query becomes an empty string, which is sent unchanged as the search term.
        mTerm = getIntent().getStringExtra("Title") != null ? getIntent().getStringExtra("Title") : "";
        TextView titleTitle = findViewById(R.id.title_title);
        Toolbar titleBar = findViewById(R.id.title_bar);
        titleTitle.setText("订单搜索");
        titleTitle.setTextColor(getResources().getColor(R.color.white));
        titleBar.setBackgroundColor(getResources().getColor(R.color.customColor));
        titleBar.setNavigationIcon(R.mipmap.title_back_white);
        titleBar.setNavigationOnClickListener(v -> finish());

        RecyclerView rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new OKLinearLayoutManager(this));
        rvList.addItemDecoration(new SpaceItemDecoration(0, 10, false));
        // Inflated with a null parent, so explicit MATCH_PARENT params are set to let the empty
        // view fill the list.
        View emptyView = getLayoutInflater().inflate(R.layout.rv_goods_empty, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Load-more only calls search, which reads mIndex, so it fetches the page after the last
        // one loaded.
        BaseQuickAdapter.RequestLoadMoreListener loadMore = new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                search();
            }
        };
        // Only 0 selects the to-shop list, and a missing extra defaults to 0; any other value,
        // such as 1, takes the take-out branch.
        if (mType == 0) {
            mToShopAdapter = createToShopAdapter(mToShopOrders);
            mToShopAdapter.setEmptyView(emptyView);
            mToShopAdapter.setOnLoadMoreListener(loadMore);
            rvList.setAdapter(mToShopAdapter);
        } else {
            // Take-out rows come from TakeOutOrderFragment's adapter factory, so they look the
            // same as in that fragment.
            mTakeOutAdapter = TakeOutOrderFragment.createAdapter(mTakeOutOrders);
            mTakeOutAdapter.setEmptyView(emptyView);
            mTakeOutAdapter.setOnLoadMoreListener(loadMore);
            rvList.setAdapter(mTakeOutAdapter);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on return from a detail screen, whose actions may change the states.
        mIndex = 1;
        search();
    }

    /**
     * The to-shop row, as ToShopOrderFragment shows it; a tap opens the to-shop detail.
     */
    private BaseQuickAdapter<ToShopOrderPageBean.ToShopOrderBean, BaseViewHolder> createToShopAdapter(List<ToShopOrderPageBean.ToShopOrderBean> orders) {
        return new BaseQuickAdapter<ToShopOrderPageBean.ToShopOrderBean, BaseViewHolder>(R.layout.item_toshop_order, orders) {
            @Override
            protected void convert(BaseViewHolder helper, ToShopOrderPageBean.ToShopOrderBean item) {
                // A null order number or pickup time shows as empty text, not the word "null".
                helper.setText(R.id.tv_order_no, "订单编号：" + (item.getOrderNo() != null ? item.getOrderNo() : ""));
                Glide.with(helper.itemView.getContext()).load(TextUtils.isEmpty(item.getSkuMainImages()) ? "" : item.getSkuMainImages())
                        .into((ImageView) helper.getView(R.id.item_item_goods_cover));
                helper.setText(R.id.item_item_goods_name, TextUtils.isEmpty(item.getSkuTitle()) ? "" : item.getSkuTitle());
                // An empty amount shows as ¥0.00; a present one only gets the ¥ prefix and is not
                // reformatted, so "12.5" shows as ¥12.5.
                helper.setText(R.id.tv_price1, TextUtils.isEmpty(item.payableAmount) ? "\u00a50.00" : ("\u00a5" + item.payableAmount));
                helper.setText(R.id.tv_price2, TextUtils.isEmpty(item.couponAmount) ? "\u00a50.00" : ("\u00a5" + item.couponAmount));
                helper.setText(R.id.tv_price3, TextUtils.isEmpty(item.payAmount) ? "\u00a50.00" : ("\u00a5" + item.payAmount));
                helper.setText(R.id.tv_date, item.getPickupTime() != null ? item.getPickupTime() : "");
                helper.setText(R.id.tv_order_item_state, item.isPickup() ? "已核销" : "未核销");
                helper.setText(R.id.item_order_goods_count, "共计" + item.getCount() + "件商品");
                helper.setText(R.id.item_order_total_price, "合计：\u00a5" + (item.getSkuDiscountPrice() != null ? item.getSkuDiscountPrice() : "0"));
                // The detail screen receives the goods id under "Data", not the order number.
                helper.setOnClickListener(R.id.ll_toshop_order, v -> startActivity(
                        new Intent(OrderSearchActivity.this, ToShopOrderInfoActivity.class).putExtra("Data", item.getGoodsId())));
            }
        };
    }

    /**
     * Loads page mIndex of the matching orders; page 1 replaces the list, later pages append.
     */
    private void search() {
        // Copied so that each callback knows which page it answers, even if mIndex changes before
        // the reply arrives.
        final int page = mIndex;
        LoadingUtil.LoadingDialog(this);
        if (mType == 0) {
            ApiService.getApi().searchList(page, mSize, "", mTerm).enqueue(new CBImpl<BaseBean<ToShopOrderPageBean>>() {
                @Override
                protected void success(BaseBean<ToShopOrderPageBean> bean) {
                    if (App.DEBUG) {
                        Log.e(TAG + "搜索到店订单：", bean.toString());
                    }
                    if (bean.getCode().equals("0")) {
                        // A missing data object is passed on as null records, which showPage
                        // treats as an empty page.
                        showPage(mToShopAdapter, mToShopOrders, bean.getData() != null ? bean.getData().getRecords() : null, page);
                    } else {
                        ToastUtil.show(bean.getMsg());
                        // Only load-more failures are reported to the adapter; a failed page 1
                        // keeps the rows already shown, and mIndex stays put so the next attempt
                        // asks for the same page.
                        if (page > 1) {
                            mToShopAdapter.loadMoreFail();
                        }
                    }
                }

                @Override
                protected void error(AppError e) {
                    super.error(e);
                    ToastUtil.show(e.getMessage());
                    if (page > 1) {
                        mToShopAdapter.loadMoreFail();
                    }
                }
            });
        } else {
            ApiService.getApi().getTakeOutOrDerList(page, mSize, 0, mTerm).enqueue(new CBImpl<BaseBean<TakeOutOrderPageBean>>() {
                @Override
                protected void success(BaseBean<TakeOutOrderPageBean> bean) {
                    if (App.DEBUG) {
                        Log.e(TAG + "搜索外送订单：", bean.toString());
                    }
                    if (bean.getCode().equals("0")) {
                        showPage(mTakeOutAdapter, mTakeOutOrders, bean.getData() != null ? bean.getData().getRecords() : null, page);
                    } else {
                        ToastUtil.show(bean.getMsg());
                        if (page > 1) {
                            mTakeOutAdapter.loadMoreFail();
                        }
                    }
                }

                @Override
                protected void error(AppError e) {
                    super.error(e);
                    ToastUtil.show(e.getMessage());
                    if (page > 1) {
                        mTakeOutAdapter.loadMoreFail();
                    }
                }
            });
        }
    }

    /**
     * Generic, so one method serves both order kinds; the caller must pass an adapter, list and
     * page that belong together.
     */
    private <T> void showPage(BaseQuickAdapter<T, BaseViewHolder> adapter, List<T> shown, List<T> records, int page) {
        if (records == null) {
            records = new ArrayList<>();
        }
        if (page == 1) {
            // The same list instance is refilled and handed back, so shown stays the adapter's
            // data list and later addData calls extend it.
            shown.clear();
            shown.addAll(records);
            adapter.setNewData(shown);
        } else {
            adapter.addData(records);
        }
        // Set only here, after a successful reply; for example, loading page 2 leaves mIndex at 3.
        mIndex = page + 1;
        // A short page ends paging: with mSize 10, 7 records calls loadMoreEnd, while exactly 10
        // allows one more request, which may come back empty and then end it.
        if (records.size() < mSize) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }
}
