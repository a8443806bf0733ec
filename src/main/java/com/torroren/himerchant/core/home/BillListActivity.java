/*
 * Shows a merchant's account detail list in pages. onResume reloads page 1 and replaces the list,
 * while the adapter's load-more callback fetches later pages after a short delay and appends them.
 * Both requests share mIndex as the next page number, mSize as the page size, and a filter map
 * taken from the launching intent's "Data" extra. Each successful page increments mIndex, and a
 * page shorter than mSize tells the adapter there is nothing more to load. Only the first-page
 * response fills the order count and total amount header.
 */
package com.torroren.himerchant.core.home;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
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
import com.torroren.himerchant.core.home.entity.BillPageBean;
import com.torroren.himerchant.network.ApiService;
import com.torroren.himerchant.network.AppError;
import com.torroren.himerchant.network.CBImpl;
import com.torroren.himerchant.util.ToastUtil;
import com.torroren.himerchant.widgets.LoadingUtil;
import com.torroren.himerchant.widgets.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillListActivity extends BaseActivity {
    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.title_bar)
    Toolbar titleBar;
    @BindView(R.id.tv_order_count)
    TextView tvOrderCount;
    @BindView(R.id.tv_money_count)
    TextView tvMoneyCount;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * Log tag, prefixed to the debug log lines written on each response.
     */
    protected String TAG = BillListActivity.class.getSimpleName();

    /**
     * Built over mBills; first-page results are written into that same list before setNewData is
     * called.
     */
    private BaseQuickAdapter<BillPageBean.BillBean, BaseViewHolder> mAdapter;
    private List<BillPageBean.BillBean> mBills;
    /**
     * Posted through mHandler rather than run directly inside the adapter's load-more callback.
     */
    private final int DELAY_MILLIS = 200;//分页加载延时时间
    /**
     * Next page to request, starting at 1. It is reset in onResume and incremented after each page
     * that arrives with records; after a first page it is 2.
     */
    private int mIndex = 1;
    /**
     * Page size, also used as the threshold for detecting the last page.
     */
    private int mSize = 10;

    //进度延时
    private PostHandler<BillListActivity> mHandler = new PostHandler<>(BillListActivity.this);
    /**
     * Filters passed unchanged to every request; stays empty when the intent has no extras.
     */
    private HashMap<String, Object> map = new HashMap<>();

    @Override
    protected void initData() {
        mBills = new ArrayList<>();
        // With no extras the empty map from the field initializer is kept. If extras exist but
        // lack "Data", map becomes null and is passed to the requests as such.
        if (getIntent().getExtras() != null) {
            map = (HashMap<String, Object>) getIntent().getExtras().get("Data");
        }
    }

    @Override
    protected void initView() {
        // Falls back to an empty title when the login bean has no merchant name.
        titleTitle.setText(App.loginBean.getMerchantName() == null ? "" : App.loginBean.getMerchantName());
        titleTitle.setTextColor(getResources().getColor(R.color.white));
        titleBar.setBackgroundColor(getResources().getColor(R.color.customColor));
        titleBar.setNavigationIcon(R.mipmap.title_back_white);

        // Each row uses item_cash_income and shows mobile, pay time and amount as plain strings
        // from the bean.
        mAdapter = new BaseQuickAdapter<BillPageBean.BillBean, BaseViewHolder>(R.layout.item_cash_income, mBills) {

            @Override
            protected void convert(BaseViewHolder baseViewHolder, BillPageBean.BillBean incomeList) {
                // Channels "1", "2" and "3" each choose one icon. Any other value sets no icon, so
                // the row keeps whatever the layout or a recycled row left there.
                if (TextUtils.equals("1", incomeList.getChannel())) {
                    baseViewHolder.setImageResource(R.id.img_income_pay_icon, R.mipmap.icon_yueka);
                } else if (TextUtils.equals("2", incomeList.getChannel())) {
                    baseViewHolder.setImageResource(R.id.img_income_pay_icon, R.mipmap.icon_wx);
                } else if (TextUtils.equals("3", incomeList.getChannel())) {
                    baseViewHolder.setImageResource(R.id.img_income_pay_icon, R.mipmap.icon_zfb);
                }

                baseViewHolder.setText(R.id.tv_income_pay_user, incomeList.getMobile());
                baseViewHolder.setText(R.id.tv_income_pay_time, incomeList.getPayTime());
                baseViewHolder.setText(R.id.tv_income_pay_amount, incomeList.getAmount());

            }
        };
        rvList.setLayoutManager(new OKLinearLayoutManager(this));
        rvList.setHasFixedSize(true);
        rvList.setAdapter(mAdapter);

        ((SimpleItemAnimator) rvList.getItemAnimator()).setSupportsChangeAnimations(false);// 动态更新 会使item闪烁 这里设置为false
        rvList.addItemDecoration(new SpaceItemDecoration(0, 2));

        // Shown by the adapter in place of rows when the list is empty, sized to fill the whole
        // list area.
        View emptyView = getLayoutInflater().inflate(R.layout.rv_bill_empty, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(emptyView);

    }

    @Override
    protected void setListener() {
        titleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //设置动画效果
        mAdapter.openLoadAnimation(2);
        // The adapter calls this when the list is scrolled to its end while more loading is still
        // allowed. The request is posted after DELAY_MILLIS instead of being sent at once.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                //延时分页加载数据
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // mIndex is read when the runnable runs, not when it was posted.
                        loadMoreAccountDetail(mIndex, mSize, map);
                    }
                }, DELAY_MILLIS);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bill_list;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reset on every resume, so returning to the screen re-fetches from page 1 and drops pages
        // appended earlier.
        mIndex = 1;
        getAccountDetail(mIndex, mSize, map);
    }

    //查询账本明细
    private void getAccountDetail(int index, int size, Map<String, Object> map) {
        // Shows the loading dialog, then requests the given page; the response arrives through
        // CBImpl's success or error.
        LoadingUtil.LoadingDialog(BillListActivity.this);
        ApiService.getApi().getAccountDetail(index, size, map).enqueue(new CBImpl<BaseBean<BillPageBean>>() {
            @Override
            protected void success(BaseBean<BillPageBean> d) {
                if (App.DEBUG) {
                    Log.e(TAG + "账本明细列表：", d.toString());
                }

                // Only code "0" counts as success; on any other code the list and header stay as
                // they were.
                if (d.getCode().equals("0")) {
                    if (d.getData() != null && d.getData().getRecords() != null) {
                        // Clearing and refilling mBills, the list the adapter was built on,
                        // replaces any previously appended pages.
                        mBills.clear();
                        mBills.addAll(d.getData().getRecords());
                        mAdapter.setNewData(mBills);

                        //分页显示
                        mIndex++;
                        // With size 10, a page of 7 records marks the end and stops further
                        // load-more calls. A page of exactly 10 allows one more request, which
                        // ends the list if it comes back short or empty.
                        if (d.getData().getRecords().size() < size) {
                            mAdapter.loadMoreEnd();
                        } else {
                            mAdapter.loadMoreComplete();
                        }

                        // The header uses the server's totals, not the number of rows loaded so
                        // far.
                        tvOrderCount.setText(d.getData().getTotal() + "笔");
                        tvMoneyCount.setText("¥" + d.getData().getTotalAmount());

                    }
                }
            }

            @Override
            protected void error(AppError e) {
                // CBImpl's own error handling runs first, then the message is toasted; the list is
                // left unchanged.
                super.error(e);
                ToastUtil.show(e.getMessage());
            }
        });
    }

    //加载更多账本明细
    private void loadMoreAccountDetail(int index, int size, Map<String, Object> map) {
        // Same request as getAccountDetail, but it appends instead of replacing. Every path ends
        // by telling the adapter complete, end or fail, so its load-more state is released.
        LoadingUtil.LoadingDialog(BillListActivity.this);
        ApiService.getApi().getAccountDetail(index, size, map).enqueue(new CBImpl<BaseBean<BillPageBean>>() {
            @Override
            protected void success(BaseBean<BillPageBean> d) {
                if (App.DEBUG) {
                    Log.e(TAG + "加载更多账本明细列表：", d.toString());
                }

                if (d.getCode().equals("0")) {
                    if (d.getData() != null && d.getData().getRecords() != null) {
                        mAdapter.addData(d.getData().getRecords());

                        //分页显示
                        mIndex++;
                        if (d.getData().getRecords().size() < size) {
                            mAdapter.loadMoreEnd();
                        } else {
                            mAdapter.loadMoreComplete();
                        }
                        // Returning here skips the loadMoreFail below, which covers a non-"0" code
                        // or a response without records.
                        return;
                    }
                }
                mAdapter.loadMoreFail();
            }

            @Override
            protected void error(AppError e) {
                super.error(e);
                ToastUtil.show(e.getMessage());
                // Marks the load as failed so the adapter leaves its loading state; mIndex is not
                // advanced, so the same page is requested again next time.
                mAdapter.loadMoreFail();
            }
        });
    }
}
