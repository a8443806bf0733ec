package com.torroren.himerchant.base;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

/**
 * Quick adapter on one row layout whose subclasses fill a row in onBindVH.
 */
public abstract class BaseRVAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public BaseRVAdapter(int layoutId) {
        super(layoutId, new ArrayList<T>());
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        onBindVH(new BaseRVHolder(helper.itemView), item, helper.getAdapterPosition());
    }

    public abstract void onBindVH(BaseRVHolder holder, T entity, int position);
}
