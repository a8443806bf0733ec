/*
 * Shows a paged list of giftable coupons with pull-to-refresh. When a SendTicketEvent arrives over
 * EventBus, it fetches a QR code for that record and shows it in a dialog.
 * CouponUtil.isTincheSend() decides which pair of endpoints both the list and the QR request use.
 * Every fetch goes through loadData: refresh, becoming visible and closing the QR dialog set
 * mIndex to 1 and call loadData(false), while the adapter's load-more calls loadData(true).
 * mLoadSeq lets late replies from superseded refreshes be ignored.
 */
package com.torroren.himerchant.core.tinchequan.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torroren.himerchant.R;
import com.torroren.himerchant.base.BaseBean;
import com.torroren.himerchant.base.BaseFragment;
import com.torroren.himerchant.core.tinchequan.CouponUtil;
import com.torroren.himerchant.core.tinchequan.adapter.SendTicketAdapter;
import com.torroren.himerchant.core.tinchequan.entity.SendTicket;
import com.torroren.himerchant.core.tinchequan.entity.SendTicketEvent;
import com.torroren.himerchant.core.tinchequan.widget.ShowTicketQRDialog;
import com.torroren.himerchant.network.ApiService;
import com.torroren.himerchant.network.AppError;
import com.torroren.himerchant.network.CBImpl;
import com.torroren.himerchant.util.ToastUtil;
import com.torroren.himerchant.widgets.LoadingUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * 可赠送优惠
 */

public class SendTicketFragment extends BaseFragment {

    /**
     * The adapter is built on this same list instance, and the list is cleared and refilled in
     * place rather than replaced.
     */
    private List<SendTicket.RecordsBean> sendTicketList = new ArrayList<>();
    private SendTicketAdapter sendTicketAdapter;
    private RecyclerView recyclerView;
    SwipeRefreshLayout swipe;
    /**
     * Page number to request next, counting from 1. A successful refresh sets it to 2 and each
     * successful load-more adds 1.
     */
    int mIndex = 1;
    /**
     * Bumped by every loadData(false). Each reply compares the value it captured with the current
     * one. Load-more reuses the current value, so a refresh that starts later also discards the
     * earlier load-more reply.
     */
    private int mLoadSeq;
    /**
     * Page size. A page with fewer records than this ends load-more.
     */
    private int mSize = 10;
    private final int DELAY_MILLIS = 200;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregistration in onDestroy, so events reach the
        // fragment for its whole lifetime and not only while its view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_send_ticket;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.recyclerView);
        swipe = view.findViewById(R.id.swipe);

        swipe.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        // The listener only schedules work. After 200 ms the spinner is hidden and page 1 is
        // reloaded, but only if it is still refreshing at that point.
        swipe.setOnRefreshListener(() -> {
            swipe.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (swipe.isRefreshing()) {
                        swipe.setRefreshing(false);
                        mIndex = 1;
                        loadData(false);
                    }
                }
            }, DELAY_MILLIS);

        });
        sendTicketAdapter = new SendTicketAdapter(sendTicketList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(sendTicketAdapter);
        sendTicketAdapter.setEmptyView(CouponUtil.getSendEmptyView(getContext()));
        // Load-more is deferred by the same delay and then requests page mIndex.
        sendTicketAdapter.setOnLoadMoreListener(() -> recyclerView.postDelayed(() -> loadData(true), DELAY_MILLIS));
        loadData(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isPrepared comes from BaseFragment. As the inline note says, it keeps loadData from
        // running before the layout has set up sendTicketAdapter.
        if (isVisibleToUser && isPrepared) {// 当前页面可见 并且 layout 加载完成之后才可以请求数据
            mIndex = 1;
            loadData(false);
        }
    }

    /**
     * MAIN mode runs showGiveCode and the dialog work on the UI thread, whichever thread posted
     * the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SendTicketEvent event) {
        showGiveCode(event);
    }

    /**
     * Kept so that a reply arriving while a dialog is already showing can be dropped instead of
     * stacking a second dialog.
     */
    private ShowTicketQRDialog mShowTicketQRDialog;

    /**
     * 显示赠送的卡券二维码
     */
    private void showGiveCode(SendTicketEvent event) {
        LoadingUtil.LoadingDialog(mActivity);
        Call<BaseBean<SendTicket.RecordsBean>> mBaseBeanCall;
        // Same switch as in loadData. One endpoint takes only the record id, the other takes the
        // id and its type.
        if (CouponUtil.isTincheSend()) {
            mBaseBeanCall = ApiService.getApi().showGiveCode(event.recordsBean.id);
        } else {
            mBaseBeanCall = ApiService.getApi().discountShowGiveCode(event.recordsBean.id, event.recordsBean.type);
        }
        mBaseBeanCall.enqueue(new CBImpl<BaseBean<SendTicket.RecordsBean>>() {
            @Override
            protected void success(BaseBean<SendTicket.RecordsBean> tBaseBean) {
                if (tBaseBean.getCode().equals("0")) {
                    try {
                        // If the previous dialog is still open, the reply is ignored.
                        if (mShowTicketQRDialog != null) {
                            if (mShowTicketQRDialog.isShowing()) {
                                return;
                            }
                        }
                        mShowTicketQRDialog = new ShowTicketQRDialog(getContext(), tBaseBean.getData());
                        mShowTicketQRDialog.setRequestInfo(mBaseBeanCall);
                        mShowTicketQRDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                // Closing the dialog fetches the list again from the first page.
                                mIndex = 1;
                                loadData(false);
                            }
                        });
                        mShowTicketQRDialog.show();
                    } catch (Exception e) {
                        //防止异常退出导致崩溃
                    }
                } else {
                    ToastUtil.show(tBaseBean.getMsg());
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
     * 获取可赠送的优惠
     */
    final void loadData(boolean isLoadMore) {
        Call<BaseBean<SendTicket>> baseBeanCall;
        if (CouponUtil.isTincheSend()) {
            baseBeanCall = ApiService.getApi().couponlist(mIndex, mSize);
        } else {
            baseBeanCall = ApiService.getApi().releasableList(mIndex, mSize);
        }
        // Only fresh loads start a new sequence. Load-more replies stay valid until the next
        // refresh.
        if (!isLoadMore) {
            mLoadSeq++;
        }
        final int seq = mLoadSeq;
        baseBeanCall.enqueue(new CBImpl<BaseBean<SendTicket>>() {
            @Override
            protected void success(BaseBean<SendTicket> s) {
                // A reply from a superseded load is dropped without touching the list or the
                // load-more state.
                if (seq != mLoadSeq) {
                    return;
                }
                if (s.getCode().equals("0")) {
                    try {
                        SendTicket data = s.getData();
                        // With null data the method returns without calling loadMoreEnd or
                        // loadMoreComplete.
                        if (data == null) {
                            return;
                        }
                        // A refresh replaces the contents, while load-more appends to them.
                        if (!isLoadMore) {
                            sendTicketList.clear();
                        }
                        sendTicketList.addAll(data.getRecords());
                        sendTicketAdapter.setNewData(sendTicketList);
                        // For example, a refresh of page 1 sets mIndex to 2, and a load-more of
                        // page 2 then sets it to 3.
                        mIndex = isLoadMore ? mIndex + 1 : 2;
                        // For example, with mSize 10, 7 records end paging. Exactly 10 records
                        // keep it open, so the next request may return an empty page.
                        if (s.getData().getRecords().size() < mSize) {
                            sendTicketAdapter.loadMoreEnd();
                        } else {
                            sendTicketAdapter.loadMoreComplete();
                        }
                    } catch (Exception e) {
                    }
                } else {
                    ToastUtil.show(s.getMsg());
                    // Only load-more reports failure to the adapter. A failed refresh shows the
                    // toast alone.
                    if (isLoadMore) {
                        sendTicketAdapter.loadMoreFail();
                    }
                }
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
                ToastUtil.show(error.getMessage());
                if (isLoadMore) {
                    sendTicketAdapter.loadMoreFail();
                }
            }
        });
    }
}
