/*
 * Renders each column as a title plus an inner vertical list of that column's entries, built by
 * ItemZiXunAdapter.
 */
package com.torroren.himerchant.core.zixun.adapter;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torroren.himerchant.R;
import com.torroren.himerchant.core.zixun.entity.ZiXun;

import java.util.List;

public class ZiXunAdapter extends BaseQuickAdapter<ZiXun.ListBean, BaseViewHolder> {

    public ZiXunAdapter(@Nullable List<ZiXun.ListBean> data) {
        super(R.layout.item_zixun, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZiXun.ListBean item) {
        helper.setText(R.id.tv_title, item.getColumnName());
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // A fresh layout manager and inner adapter are made on every bind, so a recycled row never
        // keeps the previous column's entries.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(new ItemZiXunAdapter(item.getFaqList()));
    }

}
