/*
 * Binds records of coupons handed to users: avatar, nickname, coupon name, time and use status.
 * The shared send flag picks the name and time fields and whether a coupon-kind icon shows, while
 * the status text always comes from the record's type field.
 */
package com.torroren.himerchant.core.tinchequan.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.torroren.himerchant.R;
import com.torroren.himerchant.core.tinchequan.CouponUtil;
import com.torroren.himerchant.core.tinchequan.entity.SendTicketRecord;

import java.util.List;

public class SendTicketRecordAdapter extends BaseQuickAdapter<SendTicketRecord.RecordsBean, BaseViewHolder> {

    public SendTicketRecordAdapter(List<SendTicketRecord.RecordsBean> list) {
        super(R.layout.item_send_ticket_record, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, SendTicketRecord.RecordsBean item) {
        if (item == null) return;
        if (CouponUtil.isTincheSend()) {
            holder.setVisible(R.id.iv_coupon, false);
        } else {
            holder.setVisible(R.id.iv_coupon, true);
            // Here the coupon kind comes from coupType, because type holds the use status.
            holder.setImageResource(R.id.iv_coupon, item.coupType == 0 ? R.drawable.icon_yhqgl_fyhq_yhq : R.drawable.icon_yhqgl_fyhq_spq);
        }
        // The placeholder image shows while the avatar loads.
        Glide.with(holder.itemView.getContext())
                .load(item.getHeadImg())
                .placeholder(R.mipmap.defaulthead)
                .into((ImageView) holder.getView(R.id.iv_avatar));
        holder.setText(R.id.tv_user_nickname, item.getNickName());
        holder.setText(R.id.tv_ticket_name, CouponUtil.isTincheSend() ? item.getTitle() : item.coupName);
        holder.setText(R.id.tv_date, CouponUtil.isTincheSend() ? item.getGrantTime() : item.drawTime);
        setTicketUseStatus(holder, item);
    }

    /**
     * A status outside 0–2 leaves type empty, so the label is cleared; the same red color applies
     * to every status.
     */
    private void setTicketUseStatus(BaseViewHolder holder, SendTicketRecord.RecordsBean item) {
        String type = "";
        /*
        未使用	0
        已使用	1
        已过期	2
        * */
        switch (item.type) {
            case 0:
                type = "未使用";
                break;
            case 1:
                type = "已使用";
                break;
            case 2:
                type = "已过期";
                break;
        }
        holder.setText(R.id.tv_type, type);
        holder.setTextColor(R.id.tv_type, Color.parseColor("#FC432A"));
    }
}
