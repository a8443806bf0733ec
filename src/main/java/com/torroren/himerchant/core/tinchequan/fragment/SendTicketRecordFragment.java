/*
 * Shows a paged list of gift records with pull-to-refresh, plus the server's total count in
 * tv_count. CouponUtil.isTincheSend() chooses between the grantRecord and discountGrantRecord
 * endpoints. Refresh, becoming visible and the first view setup call loadData(false), and the
 * adapter's load-more calls loadData(true). mLoadSeq drops replies from refreshes that have been
 * superseded. Unlike SendTicketFragment, it subscribes to no events.
 */
package com.torroren.himerchant.core.tinchequan.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.library.BaseQuickAdapter;
import com.torroren.himerchant.R;
import com.torroren.himerchant.base.BaseBean;
import com.torroren.himerchant.base.BaseFragment;
import com.torroren.himerchant.core.tinchequan.CouponUtil;
import com.torroren.himerchant.core.tinchequan.adapter.SendTicketRecordAdapter;
import com.torroren.himerchant.core.tinchequan.entity.SendTicketRecord;
import com.torroren.himerchant.network.ApiService;
import com.torroren.himerchant.network.AppError;
import com.torroren.himerchant.network.CBImpl;
import com.torroren.himerchant.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 赠送记录
 */

public class SendTicketRecordFragment extends BaseFragment {

    private RecyclerView recyclerView;
    /**
     * Holds data.getTotal() from the latest accepted reply, and is updated on load-more as well as
     * on refresh.
     */
    private TextView tv_count;
    SwipeRefreshLayout swipe;
    private List<SendTicketRecord.RecordsBean> sendTicketList = new ArrayList<>();
    private SendTicketRecordAdapter sendTicketRecordAdapter;
    /**
     * Page to request next. It goes up by one after every accepted success, refresh or load-more,
     * so refresh paths set it to 1 first. For example, refresh loads page 1 and leaves it at 2,
     * then load-more loads page 2 and leaves it at 3.
     */
    int mIndex = 1;
    /**
     * Bumped by each loadData(false). A reply whose captured value differs is ignored, so only the
     * newest refresh is applied.
     */
    private int mLoadSeq;
    /**
     * Page size. A shorter page ends paging.
     */
    private int mSize = 10;
    private final int DELAY_MILLIS = 200;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_send_ticket_record;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.recyclerView);
        tv_count = view.findViewById(R.id.tv_count);

        swipe = view.findViewById(R.id.swipe);
        swipe.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        // After 200 ms the spinner is hidden and page 1 reloads, but only if it is still
        // refreshing.
        swipe.setOnRefreshListener(() -> {
            swipe.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(swipe.isRefreshing()) {
                        swipe.setRefreshing(false);
                        mIndex = 1;
                        loadData(false);
                    }
                }
            }, DELAY_MILLIS);

        });

        sendTicketRecordAdapter = new SendTicketRecordAdapter(sendTicketList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(sendTicketRecordAdapter);
        sendTicketRecordAdapter.setEmptyView(CouponUtil.getSendEmptyView(getContext()));
        // Load-more waits the same delay and then requests page mIndex.
        sendTicketRecordAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadData(true);
                    }
                }, DELAY_MILLIS);
            }
        });
        loadData(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isPrepared comes from BaseFragment. As the inline note says, it keeps loads from
        // starting before the layout is ready.
        if (isVisibleToUser && isPrepared) {// 当前页面可见 并且 layout 加载完成之后才可以请求数据
            mIndex = 1;
            loadData(false);
        }
    }

    /**
     * 获取赠送记录
     */
    final void loadData(boolean isLoadMore) {
        Call<BaseBean<SendTicketRecord>> baseBeanCall;
        if (CouponUtil.isTincheSend()) {
            baseBeanCall = ApiService.getApi().grantRecord(mIndex, mSize);
        } else {
            baseBeanCall = ApiService.getApi().discountGrantRecord(mIndex, mSize);
        }

        // Load-more keeps the current sequence, so a later refresh invalidates it.
        if (!isLoadMore) {
            mLoadSeq++;
        }
        final int seq = mLoadSeq;
        baseBeanCall.enqueue(new CBImpl<BaseBean<SendTicketRecord>>() {
            @Override
            protected void success(BaseBean<SendTicketRecord> s) {
                // A stale reply changes nothing, including tv_count.
                if (seq != mLoadSeq) {
                    return;
                }
                if (s.getCode().equals("0")) {
                    try {
                        SendTicketRecord data = s.getData();
                        if (data == null) {
                            return;
                        }
                        // Set before the list changes, so the count updates even if adding the
                        // records fails afterwards.
                        tv_count.setText(String.valueOf(data.getTotal()));
                        // A refresh replaces the rows, while load-more appends to them.
                        if (!isLoadMore) {
                            sendTicketList.clear();
                        }
                        sendTicketList.addAll(data.getRecords());
                        sendTicketRecordAdapter.setNewData(sendTicketList);
                        mIndex++;
                        // For example, with mSize 10, a 4-record page ends paging, while a full
                        // page keeps it open.
                        if (s.getData().getRecords().size() < mSize) {
                            sendTicketRecordAdapter.loadMoreEnd();
                        } else {
                            sendTicketRecordAdapter.loadMoreComplete();
                        }
                    } catch (Exception e) {
                        // Here any exception while applying the data marks load-more as failed,
                        // even on a refresh.
                        sendTicketRecordAdapter.loadMoreFail();
                    }
                } else {
                    ToastUtil.show(s.getMsg());
                    // A failed refresh reports only the toast, and the load-more state is left
                    // unchanged.
                    if (isLoadMore) {
                        sendTicketRecordAdapter.loadMoreFail();
                    }
                }
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
                ToastUtil.show(error.getMessage());
                if (isLoadMore) {
                    sendTicketRecordAdapter.loadMoreFail();
                }
            }
        });
    }
}
