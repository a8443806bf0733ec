/*
 * Adapts InComeNew records to item_income_new rows, showing each SKU name with its count in one
 * text view.
 */
package com.torroren.himerchant.core.home.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torroren.himerchant.R;
import com.torroren.himerchant.core.home.entity.InComeNew;

import java.util.List;

public class IncomeNewAdapter extends BaseQuickAdapter<InComeNew.RecordsBean, BaseViewHolder> {

    public IncomeNewAdapter(@Nullable List<InComeNew.RecordsBean> data) {
        super(R.layout.item_income_new, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InComeNew.RecordsBean item) {

        // The count follows the name in parentheses, e.g. skuName "Tea" with count 4 shows
        // "Tea(4)".
        helper.setText(R.id.tv_name,item.skuName+"("+item.count+")");

    }
}
