/*
 * Shows the review history of one record in a list: the record arrives as a serialized extra,
 * onCreate sets up the title bar and an adapter backed by ticketReviewList, and then a single
 * request fills that list. The endpoint depends on the coupon mode held by CouponUtil, and the
 * list is replaced only when the response code is "0".
 */
package com.torroren.himerchant.core.tinchequan.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torroren.himerchant.R;
import com.torroren.himerchant.base.BaseActivity;
import com.torroren.himerchant.base.BaseBean;
import com.torroren.himerchant.core.tinchequan.CouponUtil;
import com.torroren.himerchant.core.tinchequan.adapter.TickReviewAdapter;
import com.torroren.himerchant.core.tinchequan.entity.Park;
import com.torroren.himerchant.core.tinchequan.entity.TicketReview;
import com.torroren.himerchant.network.ApiService;
import com.torroren.himerchant.network.AppError;
import com.torroren.himerchant.network.CBImpl;
import com.torroren.himerchant.util.ToastUtil;
import com.torroren.himerchant.widgets.LoadingUtil;

import java.util.ArrayList;
import java.util.List;

public class TicketReviewActivity extends BaseActivity {
    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.title_bar)
    Toolbar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Backing list handed to the adapter; each successful response clears and refills this same
     * instance in place rather than replacing it.
     */
    private List<TicketReview> ticketReviewList = new ArrayList<>();

    /**
     * Set from the Intent in getIntentData; checkRecord reads its id, so it must be non-null by
     * the time onCreate calls checkRecord.
     */
    private Park.RecordsBean bean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ticket_review;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleTitle.setText("审核记录");
        titleTitle.setTextColor(getResources().getColor(R.color.white));
        titleBar.setBackgroundColor(getResources().getColor(R.color.customColor));
        titleBar.setNavigationIcon(R.mipmap.title_back_white);
        titleBar.setNavigationOnClickListener(view -> finish());

        tickReviewAdapter = new TickReviewAdapter(ticketReviewList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The empty view is inflated without a parent, so it has no layout params of its own and
        // is given MATCH_PARENT here.
        View emptyView = getLayoutInflater().inflate(R.layout.rv_goods_empty, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        tickReviewAdapter.setEmptyView(emptyView);
        recyclerView.setAdapter(tickReviewAdapter);
        checkRecord();
    }

    private TickReviewAdapter tickReviewAdapter;

    private void checkRecord() {
        // Shows a loading dialog, then sends the request: parking-coupon mode sends only the
        // record id, and any other mode sends the id and the record type to the discount endpoint.
        LoadingUtil.LoadingDialog(this);
        (CouponUtil.isTincheCoupon() ? ApiService.getApi().checkRecord(bean.id) : ApiService.getApi().discountCheckRecord(bean.id, bean.type))
                .enqueue(new CBImpl<BaseBean<List<TicketReview>>>() {
            // Inside this callback, bean is the response and hides the record field of the same
            // name.
            @Override
            protected void success(BaseBean<List<TicketReview>> bean) {
                if (bean.getCode().equals("0")) {
                    // If getData() returns null, addAll throws after the list was already cleared;
                    // the catch swallows it, leaving ticketReviewList empty and setNewData
                    // uncalled.
                    try {
                        ticketReviewList.clear();
                        ticketReviewList.addAll(bean.getData());
                        tickReviewAdapter.setNewData(ticketReviewList);
                    } catch (Exception e) {
                        e.printStackTrace();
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
     * Starts the screen for one record; the extra key "bean" must match the key read in
     * getIntentData.
     */
    public static void open(Context context, Park.RecordsBean bean) {
        Intent intent = new Intent(context, TicketReviewActivity.class);
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }

    @Override
    protected void getIntentData(Intent intent) {
        bean = (Park.RecordsBean) intent.getSerializableExtra("bean");
    }
}
