/*
 * Adapter that fills one item_tixian_record row per withdrawal record. It sets four text fields
 * and colours the status text according to checkStatus.
 */
package com.torroren.himerchant.core.tixian.adapter;

import android.graphics.Color;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.torroren.himerchant.R;
import com.torroren.himerchant.core.tixian.entity.TixianRecord;

import java.util.List;

public class TixianRecordAdapter extends BaseQuickAdapter<TixianRecord.TixianRecordBean, BaseViewHolder> {
    public TixianRecordAdapter(List<TixianRecord.TixianRecordBean> data) {
        super(R.layout.item_tixian_record, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, TixianRecord.TixianRecordBean item) {
        // Concatenating with "" turns a null field into the literal text "null" rather than
        // throwing.
        helper.setText(R.id.tv_withdrawableType,item.withdrawableTypeName+"");
        helper.setText(R.id.tv_createdTime,item.createdTime+"");
        helper.setText(R.id.tv_account,item.amount+"");
        helper.setText(R.id.tv_state,item.checkStatusName+"");

        // A null checkStatus throws in this String switch. Any other unlisted value leaves
        // the state text colour unchanged.
        switch (item.checkStatus){
            // Status codes "0", "1" and "2" each map to one fixed colour.
            case "0":
                helper.setTextColor(R.id.tv_state,Color.parseColor("#ff999999"));
                break;
            case "1":
                helper.setTextColor(R.id.tv_state,Color.parseColor("#25C16B"));
                break;
            case "2":
                helper.setTextColor(R.id.tv_state,Color.parseColor("#FC432A"));
                break;
        }
    }
}
