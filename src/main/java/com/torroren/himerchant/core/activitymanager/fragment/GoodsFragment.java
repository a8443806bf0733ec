/*
 * Shows a paged list of market records for one status, given by the "type" argument, and acts on
 * list-item events sent over EventBus. Every request reads its filters from static fields of
 * ActivityManagerActivity: startTime, endTime, timeType and selectType. searchProduct fetches
 * pages into recordsBeanList, which the adapter shares. Pull-to-refresh, load-more, visibility
 * changes and successful status changes all go back through searchProduct. Every full reload sets
 * mIndex to 1 before the call, and mLoadSeq drops responses from requests that a newer reload has
 * replaced.
 */
package com.torroren.himerchant.core.activitymanager.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.library.BaseQuickAdapter;
import com.torroren.himerchant.R;
import com.torroren.himerchant.base.BaseBean;
import com.torroren.himerchant.base.BaseFragment;
import com.torroren.himerchant.common.CustomShareListener;
import com.torroren.himerchant.core.activitymanager.adapter.GoodsAdapter;
import com.torroren.himerchant.core.activitymanager.entity.EditEvent;
import com.torroren.himerchant.core.activitymanager.entity.Market;
import com.torroren.himerchant.core.activitymanager.entity.RefreshEvent;
import com.torroren.himerchant.core.activitymanager.entity.ReviewEvent;
import com.torroren.himerchant.core.activitymanager.entity.SeeReviewSuggestEvent;
import com.torroren.himerchant.core.activitymanager.entity.ShangJiaEvent;
import com.torroren.himerchant.core.activitymanager.entity.ShareEvent;
import com.torroren.himerchant.core.activitymanager.entity.XiaJiaEvent;
import com.torroren.himerchant.core.activitymanager.ui.ActivityManagerActivity;
import com.torroren.himerchant.core.activitymanager.ui.FightTogetherActivity;
import com.torroren.himerchant.core.activitymanager.ui.KanJiaActivity;
import com.torroren.himerchant.core.activitymanager.ui.ReviewRecordActivity;
import com.torroren.himerchant.network.ApiService;
import com.torroren.himerchant.network.AppError;
import com.torroren.himerchant.network.CBImpl;
import com.torroren.himerchant.util.ToastUtil;
import com.torroren.himerchant.widgets.LoadingUtil;
import com.torroren.himerchant.widgets.ShareDialog;
import com.torroren.himerchant.widgets.YoungDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment registers on the bus in onCreate and unregisters in onDestroy. Each event handler
 * acts only when event.type equals this fragment's type, so only the matching fragment handles an
 * event.
 */
public class GoodsFragment extends BaseFragment {
    RecyclerView recyclerView;
    SwipeRefreshLayout swipe;

    /**
     * Wait in milliseconds before a refresh or load-more request is sent.
     */
    private final int DELAY_MILLIS = 200;
    /**
     * The 1-based page number of the next request. It goes up by one after each successful page
     * and is reset to 1 before every full reload.
     */
    int mIndex = 1;
    /**
     * Page size sent as "size". It is also the end-of-list test: a page with fewer records than
     * this stops further load-more.
     */
    private int mSize = 10;
    /**
     * Generation counter that only full reloads increase. Each request saves the value current
     * when it starts. A response whose saved value no longer matches is ignored, and this covers
     * load-more requests made before the latest reload too.
     */
    private int mLoadSeq;

    private GoodsAdapter goodsAdapter;

    /**
     * The same list instance is given to the adapter. A full reload clears it and load-more
     * appends to it.
     */
    protected List<Market.RecordsBean> recordsBeanList = new ArrayList<>();

    /**
     * Used both as the "status" request parameter and as the key that event types must equal.
     * Without arguments it stays null, and then no event matches.
     */
    String type;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are restored with the fragment, so type survives recreation when it was set
        // through getInstance.
        if (getArguments() != null) {
            type = getArguments().getString("type");
        }
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.recyclerView);
        swipe = view.findViewById(R.id.swipe);
        swipe.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        // After DELAY_MILLIS the reload runs only if the spinner is still refreshing. If
        // refreshing was stopped in the meantime, no request is sent.
        swipe.setOnRefreshListener(() -> {
            swipe.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (swipe.isRefreshing()) {
                        swipe.setRefreshing(false);
                        mIndex = 1;
                        searchProduct(type, ActivityManagerActivity.startTime, ActivityManagerActivity.endTime, ActivityManagerActivity.timeType, ActivityManagerActivity.selectType, false);
                    }
                }
            }, DELAY_MILLIS);
        });

        // The view is inflated with no parent, so its layout attributes are not applied, which is
        // why MATCH_PARENT params are set by hand here.
        View emptyView = getLayoutInflater().inflate(R.layout.rv_goods_empty, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        goodsAdapter = new GoodsAdapter(recordsBeanList, type);
        recyclerView.setAdapter(goodsAdapter);
        goodsAdapter.setEmptyView(emptyView);
        // Load-more keeps the current mIndex, so it asks for the page after the last one loaded.
        goodsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        searchProduct(type, ActivityManagerActivity.startTime, ActivityManagerActivity.endTime, ActivityManagerActivity.timeType, ActivityManagerActivity.selectType, true);
                    }
                }, DELAY_MILLIS);
            }
        });

        // First load when the view is created, always starting from page 1.
        mIndex = 1;
        searchProduct(type, ActivityManagerActivity.startTime, ActivityManagerActivity.endTime, ActivityManagerActivity.timeType, ActivityManagerActivity.selectType, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EditEvent event) {
        // selectType 0 opens FightTogetherActivity for editing; any other value opens
        // KanJiaActivity.
        if (event.type.equals(type)) {
            if (ActivityManagerActivity.selectType == 0) {
                FightTogetherActivity.open(getContext(), event.recordsBean.merketId);
            }else {
                KanJiaActivity.open(getContext(), event.recordsBean.merketId);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReviewEvent event) {
        // Only shows a success toast; no request is made here.
        if (event.type.equals(type)) {
            ToastUtil.show("提醒审核成功!");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SeeReviewSuggestEvent event) {
        if (event.type.equals(type)) {
            ReviewRecordActivity.open(getContext(), event.recordsBean.merketId, ActivityManagerActivity.selectType);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShangJiaEvent event) {
        // Puts the item on sale at once with no confirmation, unlike XiaJiaEvent, which asks
        // first.
        if (event.type.equals(type)) {
            putaway(event.recordsBean.merketId, ActivityManagerActivity.selectType);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShareEvent event) {
        if (event.type.equals(type)) {
            getPoster(event.recordsBean.merketId, ActivityManagerActivity.selectType, event.recordsBean.title);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(XiaJiaEvent event) {
        // Taking an item off sale goes through a confirmation dialog before setStatus is called.
        if (event.type.equals(type)) {
            showTipDialog(event.recordsBean.merketId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        if (event.type.equals(type)) {
            mIndex = 1;
            searchProduct(type, ActivityManagerActivity.startTime, ActivityManagerActivity.endTime,
                    ActivityManagerActivity.timeType, ActivityManagerActivity.selectType, false);
        }
    }

    /**
     * Factory that stores type in the arguments bundle, where onCreate reads it back.
     */
    public static GoodsFragment getInstance(String type) {
        GoodsFragment fragment = new GoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * loadMore false replaces the list and starts a new generation; loadMore true appends to it.
     * Callers making a full reload must set mIndex to 1 first.
     */
    final void searchProduct(String status, String startTime, String endTime, int timeType, int selectType, final boolean loadMore) {
        Map<String, Object> params = new HashMap<>();
        params.put("status", status);
        params.put("createdTimeBegin", startTime);
        params.put("createdTimeEnd", endTime);
        params.put("timeType", timeType);
        params.put("type", selectType);
        params.put("page", mIndex);
        params.put("size", mSize);
        // A load-more request shares the current generation, so a later full reload also makes its
        // response stale.
        if (!loadMore) {
            mLoadSeq++;
        }
        final int seq = mLoadSeq;

        ApiService.getApi().marketList(params).enqueue(new CBImpl<BaseBean<Market>>() {
            @Override
            protected void success(BaseBean<Market> data) {
                // Drops the response if a newer full reload has started. For example, reload A
                // saves 1, then reload B saves 2; when A's response arrives, 1 != 2, so it is
                // ignored.
                if (seq != mLoadSeq) {
                    return;
                }
                // Code "0" means success; any other code is shown as a toast.
                if (data.getCode().equals("0")) {
                    try {
                        if (!loadMore) {
                            recordsBeanList.clear();
                        }
                        recordsBeanList.addAll(data.getData().records);
                        goodsAdapter.setNewData(recordsBeanList);
                        // Moves to the next page only after a successful response. For example, a
                        // reload fetches page 1 and leaves mIndex at 2, so the next load-more asks
                        // for page 2.
                        mIndex++;
                        // With a size of 10, a page of 7 records ends paging. A full page of 10
                        // keeps load-more on, so a later empty page ends it.
                        if (data.getData().getRecords().size() < mSize) {
                            goodsAdapter.loadMoreEnd();
                        } else {
                            goodsAdapter.loadMoreComplete();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtil.show(data.getMsg());
                    // The adapter's load-more state is only told of failures on load-more
                    // requests. A failed full reload only shows the message.
                    if (loadMore) {
                        goodsAdapter.loadMoreFail();
                    }
                }
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
                ToastUtil.show(error.getMessage());
                if (loadMore) {
                    goodsAdapter.loadMoreFail();
                }
            }
        });
    }

    // 下架商品
    private void setStatus(String marketId, int type) {
        // Sends the market id together with the selectType that the caller passes in as type.
        Map<String, Object> params = new HashMap<>();
        params.put("marketId", marketId);
        params.put("type", type);
        ApiService.getApi().setStatus(params).enqueue(new CBImpl<BaseBean>() {
            @Override
            protected void success(BaseBean data) {
                if (data.getCode().equals("0")) {
                    try {
                        mIndex = 1;
                        // GoodsFragment.this.type is needed because the int parameter type hides
                        // the field. The field gives this fragment's status for the reload.
                        searchProduct(GoodsFragment.this.type, ActivityManagerActivity.startTime, ActivityManagerActivity.endTime,
                                ActivityManagerActivity.timeType, ActivityManagerActivity.selectType, false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtil.show(data.getMsg());
                }
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
                ToastUtil.show(error.getMessage());
            }
        });
    }

    // 上架商品
    private void putaway(String marketId, int type) {
        // On code "0" the list reloads from page 1 so the changed item shows its new state.
        Map<String, Object> params = new HashMap<>();
        params.put("marketId", marketId);
        params.put("type", type);
        ApiService.getApi().putaway(params).enqueue(new CBImpl<BaseBean>() {
            @Override
            protected void success(BaseBean data) {
                if (data.getCode().equals("0")) {
                    try {
                        mIndex = 1;
                        // Uses GoodsFragment.this.type for the same reason as in setStatus, since
                        // the parameter hides the field.
                        searchProduct(GoodsFragment.this.type, ActivityManagerActivity.startTime, ActivityManagerActivity.endTime, ActivityManagerActivity.timeType, ActivityManagerActivity.selectType, false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtil.show(data.getMsg());
                }
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
                ToastUtil.show(error.getMessage());
            }
        });
    }

    private void getPoster(String marketId, int type, String title) {
        // The loading dialog is opened before the request is sent.
        LoadingUtil.LoadingDialog(getContext());
        Map<String, Object> params = new HashMap<>();
        params.put("marketId", marketId);
        params.put("type", type);
        ApiService.getApi().getPoster(params).enqueue(new CBImpl<BaseBean>() {
            @Override
            protected void success(BaseBean data) {
                if (data.getCode().equals("0")) {
                    try {
                        // The response data is read as a raw Map with a String under "posterUrl".
                        // A failed cast lands in the catch below.
                        Map resultMap = (Map) data.getData();
                        String posterUrl = (String) resultMap.get("posterUrl");
                        final ShareDialog shareDialog = new ShareDialog(getContext());
                        shareDialog.setTitle(title);
                        shareDialog.setPoster(posterUrl);
                        shareDialog.show();
                        shareDialog.setOnCancelListener(new ShareDialog.CancelListener() {
                            @Override
                            public void OnCancel() {
                                shareDialog.dismiss();
                            }
                        });
                        // Confirming closes the poster dialog and opens a share board limited to
                        // the WEIXIN and WEIXIN_CIRCLE media.
                        shareDialog.setOnConfirmListener(new ShareDialog.ConfirmListener() {
                            @Override
                            public void OnConfirm() {
                                shareDialog.dismiss();
                                new ShareAction(getActivity()).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE).setShareboardclickCallback(new ShareBoardlistener() {
                                    @Override
                                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                                        // When a platform is picked, a second ShareAction sends
                                        // the poster URL as an image to that platform, and
                                        // CustomShareListener receives the result.
                                        UMImage image = new UMImage(getContext(), posterUrl);
                                        new ShareAction(getActivity()).withMedia(image).setPlatform(share_media).setCallback(new CustomShareListener(getActivity())).share();
                                    }
                                }).open();
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtil.show(data.getMsg());
                }
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
                ToastUtil.show(error.getMessage());
            }
        });
    }

    private void showTipDialog(String id) {
        final YoungDialog dialog = new YoungDialog(getActivity());
        dialog.setTitle("下架");
        dialog.setContent("您确认将该商品下架吗？");
        dialog.setCancelOrConfirm(YoungDialog.DOUBLE, "取消", "确定");
        dialog.show();
        dialog.setOnCancelListener(new YoungDialog.CancelListener() {
            @Override
            public void OnCancel() {
                dialog.dismiss();
            }
        });
        // Confirming calls setStatus with the current selectType and then closes the dialog;
        // cancelling only closes it.
        dialog.setOnConfirmListener(new YoungDialog.ConfirmListener() {
            @Override
            public void OnConfirm() {
                setStatus(id, ActivityManagerActivity.selectType);
                dialog.dismiss();
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads page 1 every time the fragment becomes visible, but only after the inherited
        // isPrepared flag is set. Before that, the view may not be ready for the reload.
        if (isVisibleToUser && isPrepared) {
            mIndex = 1;
            searchProduct(type, ActivityManagerActivity.startTime, ActivityManagerActivity.endTime, ActivityManagerActivity.timeType, ActivityManagerActivity.selectType, false);
        }
    }

}
