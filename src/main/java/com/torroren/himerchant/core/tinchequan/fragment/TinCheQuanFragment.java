/*
 * Shows one status tab of coupon applications as a paged list with pull-to-refresh and load-more,
 * and runs the actions that list items request. The status string comes from the fragment
 * arguments and is used both as the list's server-side status filter and to pick which
 * OperationEvent posts this fragment handles. applyList(false) restarts at page 1 and replaces the
 * list, while applyList(true) appends the next page, and a sequence counter drops answers to
 * superseded refreshes. Every action that succeeds on the server (submit, revoke, order, closing
 * the code dialog) ends in another refresh. EventBus registration lasts from onCreate to
 * onDestroy, so events arrive only between those calls.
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
import com.torroren.himerchant.core.tinchequan.adapter.ParkAdapter;
import com.torroren.himerchant.core.tinchequan.entity.OperationEvent;
import com.torroren.himerchant.core.tinchequan.entity.Park;
import com.torroren.himerchant.core.tinchequan.entity.RefreshEvent;
import com.torroren.himerchant.core.tinchequan.entity.SendTicket;
import com.torroren.himerchant.core.tinchequan.ui.ParkPayActivity;
import com.torroren.himerchant.core.tinchequan.widget.ShowTicketQRDialog;
import com.torroren.himerchant.domain.Api;
import com.torroren.himerchant.network.ApiService;
import com.torroren.himerchant.network.AppError;
import com.torroren.himerchant.network.CBImpl;
import com.torroren.himerchant.util.ToastUtil;
import com.torroren.himerchant.widgets.LoadingUtil;
import com.torroren.himerchant.widgets.YoungDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class TinCheQuanFragment extends BaseFragment {
    RecyclerView recyclerView;

    private SwipeRefreshLayout swipe;

    /**
     * Next page number to request; reset to 1 by each refresh and raised by one after each page
     * that is applied.
     */
    private int mIndex = 1;
    /**
     * Refresh generation counter. Only refreshes raise it, so a load-more shares the number of the
     * refresh before it.
     */
    private int mLoadSeq;
    /**
     * Page size, also used to detect the last page: a page shorter than this ends load-more.
     */
    private int mSize = 10;

    private final int DELAY_MILLIS = 200;
    /**
     * Backing list shared with parkAdapter. It is cleared and filled in place, then handed back to
     * the adapter.
     */
    private List<Park.RecordsBean> recordsBeanArrayList = new ArrayList<>();
    private ParkAdapter parkAdapter;
    String type;
    /**
     * Kept so that a second code request does not open another dialog while one is already
     * showing.
     */
    private ShowTicketQRDialog mShowTicketQRDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Status code for this tab, set by getInstance. It is compared by string equality with
            // event types and sent as the "status" filter.
            type = getArguments().getString("type");
        }

        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tin_che_quan;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.recyclerView);
        swipe = view.findViewById(R.id.swipe);

        swipe.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        // The load waits 200 ms and runs only if the spinner is still showing, so a refresh
        // stopped in the meantime sends no request.
        swipe.setOnRefreshListener(() -> swipe.postDelayed(() -> {
            if (swipe.isRefreshing()) {
                applyList(false);
            }

        }, DELAY_MILLIS));

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));


        parkAdapter = new ParkAdapter(recordsBeanArrayList, type);


        // Load-more appends the next page after the same 200 ms delay.
        parkAdapter.setOnLoadMoreListener(() -> recyclerView.postDelayed(() -> applyList(true), DELAY_MILLIS));
        recyclerView.setAdapter(parkAdapter);
        parkAdapter.setEmptyView(CouponUtil.getEmptyView(getContext()));
        // First load as soon as the views exist.
        applyList(false);


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // isPrepared comes from BaseFragment. The check keeps a visibility change that happens
            // before onViewCreated from touching swipe, which is still null then.
            if (isPrepared) {
                applyList(false);
            }
        }
    }

    /**
     * Factory that puts the type in the arguments, where onCreate reads it back.
     */
    public static TinCheQuanFragment getInstance(String type) {
        TinCheQuanFragment fragment = new TinCheQuanFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        // Any RefreshEvent reloads every live tab from page 1, whatever the event carries.
        applyList(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OperationEvent event) {
        // Each tab handles only events for its own status, so one post acts in one tab even when
        // several tabs are registered.
        if (!event.type.equals(type)) {
            return;
        }
        switch (event.type) {
            case "0":
                //提交审核
                submitCheck(event);
                break;
            case "1":
                showTipDialog(event);
                //撤销审核
                break;
            case "2":
                // The same status "2" either orders and pays for a parking coupon or shows the
                // give-away code for other coupons.
                if (CouponUtil.isTincheCoupon()) {
                    order(event.id, event.recordsBean);
                } else {
                    showGiveCode(event);
                }
                break;
            case "4":
                showGiveCode(event);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the page request, picks the parking or the discount endpoint, and applies the answer
     * to the shared list.
     */
    private void applyList(boolean isLoadMore) {
        if (!isLoadMore) {
            mIndex = 1;
            // Only a refresh shows the spinner; load-more uses the adapter's own footer state.
            swipe.setRefreshing(true);
        }


        Map<String, Object> map = new HashMap<>();
        map.put("status", type);

        Api api = ApiService.getApi();
        Call<BaseBean<Park>> call = CouponUtil.isTincheCoupon() ? api.applyList(map, mIndex, mSize) : api.discountApplyList(map, mIndex, mSize);
        if (!isLoadMore) {
            // Example: a refresh tagged 3 is still in flight and a new refresh raises the counter
            // to 4; the answer tagged 3 is then ignored.
            mLoadSeq++;
        }
        final int seq = mLoadSeq;
        call.enqueue(new CBImpl<BaseBean<Park>>() {
            @Override
            protected void success(BaseBean<Park> bean) {
                // Stale answers are dropped before touching the spinner or the list, so an older
                // page cannot overwrite a newer refresh.
                if (seq != mLoadSeq) {
                    return;
                }
                if (swipe.isRefreshing()) {
                    swipe.setRefreshing(false);
                }
                if (bean.getCode().equals("0")) {
                    Park data = bean.getData();
                    if (data == null) {
                        return;
                    }

                    try {
                        if (!isLoadMore) {
                            // A refresh replaces the list; load-more keeps the rows already shown
                            // and appends to them.
                            recordsBeanArrayList.clear();
                        }
                        recordsBeanArrayList.addAll(data.getRecords());
                        parkAdapter.setNewData(recordsBeanArrayList);
                        // Advances only after a page is applied, so a failed load-more asks for
                        // the same page again.
                        mIndex++;

                        // Example: with mSize 10, a page of 7 records ends paging, while a page of
                        // exactly 10 allows another request.
                        if (bean.getData().getRecords().size() < mSize) {
                            parkAdapter.loadMoreEnd();
                        } else {
                            parkAdapter.loadMoreComplete();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtil.show(bean.getMsg());
                    if (isLoadMore) {
                        parkAdapter.loadMoreFail();
                    }
                }
            }

            @Override
            protected void error(AppError e) {
                super.error(e);
                // Failures are reported whatever the sequence number is, and the spinner is
                // stopped.
                swipe.setRefreshing(false);
                ToastUtil.show(e.getMessage());
                if (isLoadMore) {
                    parkAdapter.loadMoreFail();
                }
            }
        });

    }

    private void submitCheck(OperationEvent event) {
        LoadingUtil.LoadingDialog(getContext());
        // The discount variant also needs the record's own type next to its id.
        Call<BaseBean> call = CouponUtil.isTincheCoupon() ? ApiService.getApi().submitCheck(event.id) : ApiService.getApi().discountSubmitCheck(event.id, event.recordsBean.type);
        call.enqueue(new CBImpl<BaseBean>() {
            @Override
            protected void success(BaseBean bean) {
                if (bean.getCode().equals("0")) {
                    // Reloads from page 1 so the submitted item shows its new status.
                    applyList(false);
                } else {
                    ToastUtil.show(bean.getMsg());
                }
            }

            @Override
            protected void error(AppError e) {
                super.error(e);
                ToastUtil.show(e.getMessage());
            }
        });
    }

    private void order(String id, Park.RecordsBean recordsBean) {
        LoadingUtil.LoadingDialog(getContext());

        // Creates an order for the parking coupon; the reply data is read as a map holding
        // "orderNo".
        ApiService.getApi().parkCouponOrder(id).enqueue(new CBImpl<BaseBean>() {
            @Override
            protected void success(BaseBean bean) {
                if (bean.getCode().equals("0")) {
                    // The list reloads before the payment screen opens, whether or not opening it
                    // succeeds.
                    applyList(false);
                    try {
                        // If the data is not a map, or the open call throws, the exception is
                        // caught and no payment screen opens.
                        String orderNo = (String) ((Map) bean.getData()).get("orderNo");
                        ParkPayActivity.open(getContext(), recordsBean, orderNo, id);
                    } catch (Exception e) {

                    }
                } else {
                    ToastUtil.show(bean.getMsg());
                }
            }

            @Override
            protected void error(AppError e) {
                super.error(e);
                ToastUtil.show(e.getMessage());
            }
        });
    }

    private void showGiveCode(OperationEvent event) {
        LoadingUtil.LoadingDialog(getContext());

        Call<BaseBean<SendTicket.RecordsBean>> call = CouponUtil.isTincheCoupon() ?
                ApiService.getApi().showGiveCodeByParkApply(event.recordsBean.id) : ApiService.getApi().discountShowGiveCode(event.recordsBean.id, event.recordsBean.type);
        call.enqueue(new CBImpl<BaseBean<SendTicket.RecordsBean>>() {
            @Override
            protected void success(BaseBean<SendTicket.RecordsBean> bean) {
                if (bean.getCode().equals("0")) {
                    try {
                        // A dialog that is still showing blocks a new one, so repeated taps show a
                        // single code.
                        if (mShowTicketQRDialog != null && mShowTicketQRDialog.isShowing()) {
                            return;
                        }

                        mShowTicketQRDialog = new ShowTicketQRDialog(getContext(), bean.getData());
                        // The dialog receives the Call that produced its data.
                        mShowTicketQRDialog.setRequestInfo(call);
                        mShowTicketQRDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                // Closing the dialog reloads the list.
                                applyList(false);
                            }
                        });
                        mShowTicketQRDialog.show();
                    } catch (Exception e) {

                    }

                } else {
                    ToastUtil.show(bean.getMsg());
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
     * Asks for confirmation before revoking an application; only the confirm button leads to the
     * server call.
     */
    private void showTipDialog(OperationEvent event) {
        YoungDialog dialog = new YoungDialog(getActivity());
        dialog.setTitle("撤销审核");
        // The prompt names a parking coupon or a discount coupon, following
        // CouponUtil.isTincheCoupon().
        dialog.setContent(CouponUtil.isTincheCoupon() ? "您确定要撤销此停车券的申请吗？" : "您确定要撤销此优惠券的申请吗？");
        dialog.setCancelOrConfirm(YoungDialog.DOUBLE, "取消", "确定");
        dialog.show();
        dialog.setOnCancelListener(new YoungDialog.CancelListener() {
            @Override
            public void OnCancel() {
                dialog.dismiss();
            }
        });
        dialog.setOnConfirmListener(new YoungDialog.ConfirmListener() {
            @Override
            public void OnConfirm() {
                // The revoke request starts before the dialog is dismissed.
                cancel(event);
                dialog.dismiss();
            }
        });
    }

    private void cancel(OperationEvent event) {
        LoadingUtil.LoadingDialog(getContext());

        // Revokes with the parking endpoint by id, or with the discount endpoint, which also takes
        // the record type.
        Call<BaseBean> call = CouponUtil.isTincheCoupon() ? ApiService.getApi().cancel(event.id) : ApiService.getApi().discountCancel(event.id, event.recordsBean.type);

        call.enqueue(new CBImpl<BaseBean>() {
            @Override
            protected void success(BaseBean bean) {
                if (bean.getCode().equals("0")) {
                    // On success the tab reloads from page 1.
                    applyList(false);
                } else {
                    ToastUtil.show(bean.getMsg());
                }
            }

            @Override
            protected void error(AppError e) {
                super.error(e);
                ToastUtil.show(e.getMessage());
            }
        });
    }


}
