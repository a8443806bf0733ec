/*
 * Shows a paged list of per-date income summaries fetched from the account-list API, and opens the
 * bill list for a tapped date. Each onResume resets the page index to 1 and reloads the first
 * page, replacing the list. When the adapter asks for more, a delayed request fetches the page at
 * mIndex and appends it. Both requests share mIndex, which advances only after a page arrives with
 * code "0" and records present. A page shorter than mSize ends further loading. The header icon
 * opens SelectTradingAccountActivity.
 */
package com.torroren.himerchant.core.home;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.torroren.himerchant.App;
import com.torroren.himerchant.R;
import com.torroren.himerchant.base.BaseActivity;
import com.torroren.himerchant.base.BaseBean;
import com.torroren.himerchant.common.OKLinearLayoutManager;
import com.torroren.himerchant.common.PostHandler;
import com.torroren.himerchant.core.home.entity.TradingAccountPageBean;
import com.torroren.himerchant.network.ApiService;
import com.torroren.himerchant.network.AppError;
import com.torroren.himerchant.network.CBImpl;
import com.torroren.himerchant.util.ToastUtil;
import com.torroren.himerchant.widgets.LoadingUtil;
import com.torroren.himerchant.widgets.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TradingAccountActivity extends BaseActivity {
    /**
     * Prefix for the debug log lines written when a page arrives.
     */
    protected String TAG = TradingAccountActivity.class.getSimpleName();
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.v_top_bg)
    View vTopBg;
    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.title_bar)
    Toolbar titleBar;
    @BindView(R.id.img_account_select)
    ImageView imgAccountSelect;
    /**
     * Row adapter whose initial data list is mAccounts.
     */
    private BaseQuickAdapter<TradingAccountPageBean.AccountsBean, BaseViewHolder> mAdapter;
    private List<TradingAccountPageBean.AccountsBean> mAccounts;
    /**
     * Wait in milliseconds between the adapter asking for more and the request being sent.
     */
    private final int DELAY_MILLIS = 200;
    /**
     * Page number of the next page to fetch, starting at 1. For example, after page 1 loads it is
     * 2, so the next load-more asks for page 2.
     */
    private int mIndex = 1;
    /**
     * Page size sent with each request, and also the threshold for deciding that no more data
     * remains.
     */
    private int mSize = 10;
    /**
     * Handler built with this activity, used only to delay load-more requests.
     */
    private PostHandler<TradingAccountActivity> mHandler = new PostHandler<>(this);
    /**
     * Extras sent to BillListActivity under "Data"; only the "date" key is written, and each tap
     * overwrites it.
     */
    private HashMap<String, Object> map = new HashMap<>();

    @Override
    protected void initData() {
        // The list must exist before initView passes it to the adapter.
        mAccounts = new ArrayList<>();
    }

    @Override
    protected void initView() {
        titleTitle.setText("收款码账本");
        titleTitle.setTextColor(getResources().getColor(R.color.white));
        titleBar.setBackgroundColor(getResources().getColor(R.color.customColor));
        titleBar.setNavigationIcon(R.mipmap.title_back_white);

        mAdapter = new BaseQuickAdapter<TradingAccountPageBean.AccountsBean, BaseViewHolder>(R.layout.item_trading_account, mAccounts) {
            @Override
            protected void convert(BaseViewHolder helper, final TradingAccountPageBean.AccountsBean item) {
                // Each row shows the date, the amount prefixed with ¥, and the bill count inside
                // its text.
                helper.setText(R.id.tv_trading_account_time, item.getDate() + "  共计收入");
                helper.setText(R.id.tv_merchant_record_count_money, "¥" + item.getAmount());
                helper.setText(R.id.tv_merchant_record_count_order_no, "查看" + item.getNum() + "笔账单");

                // The listener is set in convert, on each bind, so the captured item always
                // matches the row being shown.
                helper.setOnClickListener(R.id.item_trading_account, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        map.put("date", item.getDate());
                        startActivity(new Intent(TradingAccountActivity.this, BillListActivity.class).putExtra("Data", map));
                    }
                });
            }
        };
        rvList.setLayoutManager(new OKLinearLayoutManager(this));
        rvList.setHasFixedSize(true);
        rvList.setAdapter(mAdapter);
        //修复刷新闪烁问题
        ((SimpleItemAnimator) rvList.getItemAnimator()).setSupportsChangeAnimations(false);
        //设置分割线边界间距
        rvList.addItemDecoration(new SpaceItemDecoration(0, 2));

        // Inflated with no parent, so it gets explicit MATCH_PARENT params to fill the list area
        // when there are no rows.
        View emptyView = getLayoutInflater().inflate(R.layout.rv_income_empty, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(emptyView);
        mAdapter.openLoadAnimation(2);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The runnable reads the mIndex field when it runs, not when it is posted.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadMoreAccountList(mIndex, mSize);
                    }
                }, DELAY_MILLIS);
            }
        });
    }

    @Override
    protected void setListener() {
        titleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        imgAccountSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(TradingAccountActivity.this,SelectTradingAccountActivity.class));
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trading_account;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume, including a return from BillListActivity or SelectTradingAccountActivity,
        // restarts at page 1 so the list is rebuilt from the server.
        mIndex = 1;
        getAccountList(mIndex, mSize);
    }

    /**
     * The parameters shadow the fields of the same names: mIndex here is the page requested, and
     * the field is updated through TradingAccountActivity.this.
     */
    private void getAccountList(int mIndex, final int mSize) {
        LoadingUtil.LoadingDialog(this);
        ApiService.getApi().getAccountList(mIndex, mSize).enqueue(new CBImpl<BaseBean<TradingAccountPageBean>>() {
            @Override
            protected void success(BaseBean<TradingAccountPageBean> bean) {
                if (App.DEBUG) Log.e(TAG+"账本查询：",bean.toString());
                if (bean.getCode().equals("0")) {
                    if (bean.getData() != null && bean.getData().getRecords() != null) {
                        // Clearing and refilling mAccounts before setNewData replaces any pages
                        // loaded earlier.
                        mAccounts.clear();
                        mAccounts.addAll(bean.getData().getRecords());
                        mAdapter.setNewData(mAccounts);
                        TradingAccountActivity.this.mIndex++;
                        // With mSize 10, a page of 7 records calls loadMoreEnd and stops further
                        // requests. A full page of 10 keeps load-more enabled; if the next page is
                        // then empty, loading ends there.
                        if (bean.getData().getRecords().size() < mSize) {
                            //数据全部加载完毕
                            mAdapter.loadMoreEnd();
                        } else {
                            //成功获取更多数据
                            mAdapter.loadMoreComplete();
                        }
                    }
                }
            }

            @Override
            protected void error(AppError e) {
                // CBImpl's shared error handling runs before the message is shown.
                super.error(e);
                ToastUtil.show(e.getMessage());
            }
        });
    }

    /**
     * Same request as getAccountList, but the page is appended and failures are reported to the
     * adapter.
     */
    private void loadMoreAccountList(int mIndex, final int mSize) {
        LoadingUtil.LoadingDialog(this);
        ApiService.getApi().getAccountList(mIndex, mSize).enqueue(new CBImpl<BaseBean<TradingAccountPageBean>>() {
            @Override
            protected void success(BaseBean<TradingAccountPageBean> bean) {
                if (App.DEBUG) Log.e(TAG+"加载更多账本查询：",bean.toString());
                if (bean.getCode().equals("0")) {
                    if (bean.getData() != null && bean.getData().getRecords() != null) {
                        mAdapter.addData(bean.getData().getRecords());
                        TradingAccountActivity.this.mIndex++;
                        if (bean.getData().getRecords().size() < mSize) {
                            //数据全部加载完毕
                            mAdapter.loadMoreEnd();
                        } else {
                            //成功获取更多数据
                            mAdapter.loadMoreComplete();
                        }
                    }
                } else {
                    // A non-"0" code marks this load-more as failed in the adapter; mIndex is left
                    // unchanged, so a later attempt asks for the same page.
                    mAdapter.loadMoreFail();
                }
            }

            @Override
            protected void error(AppError e) {
                super.error(e);
                // A network or parse error also marks the load-more as failed and leaves mIndex
                // unchanged.
                mAdapter.loadMoreFail();
                ToastUtil.show(e.getMessage());
            }
        });
    }
}
