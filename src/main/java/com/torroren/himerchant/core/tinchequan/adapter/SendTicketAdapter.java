/*
 * Binds coupons a merchant can issue, choosing background, icon and fields by the shared send
 * flag: parking rows read district, end time, stock and granted, while other rows read business
 * name, valid period, remaining and used amounts. Tapping the send button posts a SendTicketEvent
 * with the row for a subscriber to handle.
 */
package com.torroren.himerchant.core.tinchequan.adapter;

import android.view.View;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.torroren.himerchant.R;
import com.torroren.himerchant.core.tinchequan.CouponUtil;
import com.torroren.himerchant.core.tinchequan.entity.SendTicket;
import com.torroren.himerchant.core.tinchequan.entity.SendTicketEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SendTicketAdapter extends BaseQuickAdapter<SendTicket.RecordsBean, BaseViewHolder> {
    public SendTicketAdapter(List<SendTicket.RecordsBean> list) {
        super(R.layout.item_send_ticket, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, final SendTicket.RecordsBean item) {
        if (item == null) return;
        holder.itemView.setBackgroundResource(CouponUtil.isTincheSend() ? R.drawable.bg_ticket : R.drawable.icon_yhqgl_fyhq_qbj);
        // Both branches set the icon's visibility, so a recycled row never keeps the other mode's
        // state.
        if (CouponUtil.isTincheSend()) {
            holder.setVisible(R.id.iv_coupon, false);
        } else {
            holder.setVisible(R.id.iv_coupon, true);
            // Type 0 selects icon_yhqgl_fyhq_yhq, and any other value selects icon_yhqgl_fyhq_spq.
            holder.setImageResource(R.id.iv_coupon, item.type == 0 ? R.drawable.icon_yhqgl_fyhq_yhq : R.drawable.icon_yhqgl_fyhq_spq);
        }
        holder.setText(R.id.tv_title, item.title);
        holder.setText(R.id.tv_merchant, "本券仅" + (CouponUtil.isTincheSend() ? item.districtName : item.busdName) + "使用");
        holder.setText(R.id.tv_time, "有效期至:" + (CouponUtil.isTincheSend() ? item.endTime : item.validPeriod));
        holder.setText(R.id.tv_stock, "剩余:" + (CouponUtil.isTincheSend() ? item.stock : item.remainingAmount) + "张");
        // The total comes from the same field in both modes; only the issued count changes its
        // source.
        holder.setText(R.id.tv_number, "库存数量 " + item.total + " ,已经发放" + (CouponUtil.isTincheSend() ? item.granted : item.usedAmount) + "张");
        holder.setOnClickListener(R.id.tv_send, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new SendTicketEvent(item));
            }
        });
    }
}
