/*
 * Renders one column's entries as rows showing only their titles. Tapping a row opens the detail
 * screen with that entry passed in the intent.
 */
package com.torroren.himerchant.core.zixun.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torroren.himerchant.R;
import com.torroren.himerchant.core.zixun.entity.ZiXun;
import com.torroren.himerchant.core.zixun.ui.ZiXunDetailActivity;

import java.util.List;

public class ItemZiXunAdapter extends BaseQuickAdapter<ZiXun.ListBean.FaqListBean, BaseViewHolder> {

    public ItemZiXunAdapter(@Nullable List<ZiXun.ListBean.FaqListBean> data) {
        super(R.layout.item_zixun2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZiXun.ListBean.FaqListBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        // The listener is reset on every bind because rows are recycled; it captures this item, so
        // a reused row opens the entry it now shows.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZiXunDetailActivity.open(v.getContext(), item);
            }
        });
    }
}
