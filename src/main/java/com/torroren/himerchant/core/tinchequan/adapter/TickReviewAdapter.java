/*
 * Binds review history rows: a fixed approval text when status is "2", otherwise the stored check
 * reason, plus the check time.
 */
package com.torroren.himerchant.core.tinchequan.adapter;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.torroren.himerchant.R;
import com.torroren.himerchant.core.tinchequan.entity.TicketReview;

import java.util.List;

public class TickReviewAdapter extends BaseQuickAdapter<TicketReview, BaseViewHolder> {
    public TickReviewAdapter(List<TicketReview> list) {
        super(R.layout.item_ticket_review, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, TicketReview item) {
        // Calling equals on the literal sends a null status to the else branch instead of
        // throwing.
        if ("2".equals(item.status)) {
            holder.setText(R.id.tv_reason, "上架申请审核通过");
        } else {
            holder.setText(R.id.tv_reason, item.checkReason);
        }
        holder.setText(R.id.tv_date, item.checkTime);
    }
}
