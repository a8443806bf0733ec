/*
 * Binds market records to cards showing cover, title, price and stock, plus a grey and a red
 * button. One status string given to the adapter sets the buttons' visibility and labels for every
 * row, and each button tap posts a status-specific event on the default EventBus for another
 * screen to handle. The static ActivityManagerActivity.selectType chooses the tag icon and which
 * detail screen a card tap opens.
 */
package com.torroren.himerchant.core.activitymanager.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.torroren.himerchant.R;
import com.torroren.himerchant.core.activitymanager.entity.EditEvent;
import com.torroren.himerchant.core.activitymanager.entity.Market;
import com.torroren.himerchant.core.activitymanager.entity.ReviewEvent;
import com.torroren.himerchant.core.activitymanager.entity.SeeReviewSuggestEvent;
import com.torroren.himerchant.core.activitymanager.entity.ShangJiaEvent;
import com.torroren.himerchant.core.activitymanager.entity.ShareEvent;
import com.torroren.himerchant.core.activitymanager.entity.XiaJiaEvent;
import com.torroren.himerchant.core.activitymanager.ui.ActivityManagerActivity;
import com.torroren.himerchant.core.activitymanager.ui.FightTogetherActivity;
import com.torroren.himerchant.core.activitymanager.ui.KanJiaActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GoodsAdapter extends BaseQuickAdapter<Market.RecordsBean, BaseViewHolder> {

    /**
     * Fixed at construction and shared by all rows. Only "0" to "4" are handled; any other value
     * leaves both buttons visible with the layout's text and makes their taps do nothing.
     */
    private String status;

    public GoodsAdapter(List<Market.RecordsBean> data, String status) {
        super(R.layout.item_goods, data);

        this.status = status;
    }

    @Override
    protected void convert(BaseViewHolder helper, final Market.RecordsBean item) {

        Glide.with(helper.itemView.getContext())
                .load(item.merketImg)
                .centerCrop()
                .into((ImageView) helper.getView(R.id.iv_cover));
        helper.setText(R.id.tv_title, item.title);
        helper.setText(R.id.tv_price, "￥" + String.valueOf(item.price));
        helper.setText(R.id.tv_count, "库存" + item.stock + "件");
        // selectType is static and read at bind time: 0 picks ic_pintuan, any other value
        // bg_kan_jia, so rows bound after it changes show the other icon.
        helper.setImageResource(R.id.iv_tag, ActivityManagerActivity.selectType == 0 ? R.drawable.ic_pintuan : R.drawable.bg_kan_jia);

        final TextView tv_grey = (TextView) helper.getView(R.id.tv_grey);
        final TextView tv_red = (TextView) helper.getView(R.id.tv_red);
        // Reset first because the switch below only ever hides the grey button, so each bind
        // starts from both visible.
        tv_grey.setVisibility(View.VISIBLE);
        tv_red.setVisibility(View.VISIBLE);
        switch (status) {
            // Keeps both buttons with the layout's text; grey then posts SeeReviewSuggestEvent and
            // red posts EditEvent.
            case "0":
                break;
            case "1":
                //审批中
                tv_grey.setVisibility(View.GONE);
                tv_red.setText("提醒审核");
                break;
            case "3":
                //审批通过
                tv_grey.setText("下架");
                tv_red.setText("分享海报");
                break;
            case "2":
                tv_grey.setVisibility(View.GONE);
                tv_red.setText("分享海报");
                break;
            case "4":
                //下架
                tv_grey.setVisibility(View.GONE);
                tv_red.setText("重新上架");
                break;
        }

        // Acts only for "0" and "3"; for "1", "2" and "4" the grey button is hidden anyway.
        tv_grey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (status) {
                    case "0":
                        EventBus.getDefault().post(new SeeReviewSuggestEvent(status, item));
                        break;
                    case "3":
                        //下架
                        EventBus.getDefault().post(new XiaJiaEvent(status, item));
                        break;
                }
            }
        });

        // Each status maps to one event; "2" and "3" both post ShareEvent, so a subscriber tells
        // them apart only by the event's type field, which holds the status.
        tv_red.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                switch (status) {
                    case "0":
                        EventBus.getDefault().post(new EditEvent(status, item));
                        break;
                    case "1":
                        //审核中
                        EventBus.getDefault().post(new ReviewEvent(status, item));
                        break;
                    case "3":
                        //审批通过
                        EventBus.getDefault().post(new ShareEvent(status, item));
                        break;
                    case "2":
                        //分享海报
                        EventBus.getDefault().post(new ShareEvent(status, item));
                        break;
                    case "4":
                        //上架
                        EventBus.getDefault().post(new ShangJiaEvent(status, item));
                        break;
                }
            }
        });


        // The whole card opens a detail screen for the record's merketId, choosing the screen from
        // selectType when tapped, not when bound.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityManagerActivity.selectType == 0) {
                    FightTogetherActivity.open(helper.itemView.getContext(), item.merketId);
                } else {
                    KanJiaActivity.open(helper.itemView.getContext(), item.merketId);
                }
            }
        });
    }
}
