/*
 * Binds coupon application records for parking or other coupons, styled by the shared coupon flag
 * and labelled by the list's status code. Clicking the action button posts an OperationEvent with
 * that code and the row, leaving the action to whichever subscriber receives it; the view button
 * opens the review screen for the row.
 */
package com.torroren.himerchant.core.tinchequan.adapter;

import android.graphics.Color;
import android.view.View;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.torroren.himerchant.R;
import com.torroren.himerchant.core.tinchequan.CouponUtil;
import com.torroren.himerchant.core.tinchequan.entity.OperationEvent;
import com.torroren.himerchant.core.tinchequan.entity.Park;
import com.torroren.himerchant.core.tinchequan.ui.TicketReviewActivity;
import com.torroren.himerchant.util.DensityUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 停车卷
 */
public class ParkAdapter extends BaseQuickAdapter<Park.RecordsBean, BaseViewHolder> {

    /**
     * Status code of the whole list as a string, compared with "0" to "5"; every row in the
     * adapter shares it.
     */
    public String type;

    public ParkAdapter(List<Park.RecordsBean> list, String type) {
        super(R.layout.item_tin_che_quan, list);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, final Park.RecordsBean item) {
        if (item == null) return;
        // Parking rows get 13dp left padding and other coupons 20dp; the bottom padding is 20dp
        // for both.
        holder.itemView.setPadding(
                DensityUtils.dp2px(mContext, CouponUtil.isTincheCoupon() ? 13 : 20),
                0,
                0,
                DensityUtils.dp2px(mContext, 20)
        );
        holder.itemView.setBackgroundResource(
                CouponUtil.isTincheCoupon() ?
                        R.drawable.bg_tin_che_quan : R.drawable.icon_yhqgl_yhqkp_yhqkpbj);
        // The type label is hidden for parking coupons, though its text is still set on the next
        // line.
        holder.setVisible(R.id.tv_coupon_type, !CouponUtil.isTincheCoupon());
        holder.setText(R.id.tv_coupon_type, "券类型：" + item.typeName);
        holder.setText(R.id.tv_title, item.title);
        holder.setText(R.id.number, "发放张数：" + item.buyNum + "张");
        holder.setText(R.id.tv_date, "申请时间：" + (CouponUtil.isTincheCoupon() ? item.applyTime : item.createdTime));
        holder.setText(R.id.tv_end_time, "有效期：" + item.getBeginTime() + "-" + item.endTime);
        holder.setText(R.id.tv_price, item.payCash + "元");

        // The style is set on every bind, so a recycled row never keeps the style of another list
        // code.
        if ("5".equals(type)) {
            holder.setBackgroundRes(R.id.tv_operation, R.drawable.bg_white);
            holder.setTextColor(R.id.tv_operation, Color.parseColor("#FC432A"));
        } else {
            holder.setTextColor(R.id.tv_operation, Color.parseColor("#4B89EE"));
            holder.setBackgroundRes(R.id.tv_operation, R.drawable.bg_btn_cancel);
        }
        // The price shows only for parking coupons by default; codes "0" and "1" then hide it
        // whatever the flag, so a parking row in list "2" shows its price but in list "0" it does
        // not.
        holder.setVisible(R.id.tv_price, CouponUtil.isTincheCoupon());
        switch (type) {
            case "0":
                holder.setText(R.id.tv_operation, "去提交");
                holder.setVisible(R.id.tv_price, false);
                break;
            case "1":
                holder.setText(R.id.tv_operation, "撤销");
                holder.setVisible(R.id.tv_price, false);
                break;
            case "2":
                // In list "2" the label depends on the flag: parking rows get the pay label, and
                // other coupons get the issue label that list "4" always uses.
                holder.setText(R.id.tv_operation, CouponUtil.isTincheCoupon() ? "去支付" : "立即发放");
                break;
            case "4":
                holder.setText(R.id.tv_operation, "立即发放");
                break;
            case "3":
            case "5":
                holder.setText(R.id.tv_operation, "券已失效");
                break;
        }
        holder.getView(R.id.tv_operation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type field is read at click time, so the event carries the adapter's code at
                // that moment.
                EventBus.getDefault().post(new OperationEvent(type,item.id,item));
            }
        });

        holder.getView(R.id.tv_find).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TicketReviewActivity.open(mContext, item);
            }
        });
    }
}
