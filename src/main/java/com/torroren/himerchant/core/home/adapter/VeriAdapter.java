/*
 * Fills one item_verifi_record row per VerrficationRecord record: five labelled price lines, the
 * pickup time, the user's mobile and an icon chosen from the pay type.
 */
package com.torroren.himerchant.core.home.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torroren.himerchant.R;
import com.torroren.himerchant.core.home.entity.VerrficationRecord;

import java.util.List;

public class VeriAdapter extends BaseQuickAdapter<VerrficationRecord.RecordsBean, BaseViewHolder> {

    public VeriAdapter(@Nullable List<VerrficationRecord.RecordsBean> data) {
        super(R.layout.item_verifi_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VerrficationRecord.RecordsBean item) {

        // The prices are doubles joined to the label by string concatenation, so 12 prints as
        // "12.0" and 9.5 as "9.5".
        helper.setText(R.id.tv_price,"用户应付金额:¥"+item.skuOriginalPrice);

        helper.setText(R.id.tv_price1,"用户实付金额:¥"+item.skuDiscountPrice);
        helper.setText(R.id.tv_price2,"商户优惠总金额:¥"+item.useReductionMount );

        helper.setText(R.id.tv_price3,"商户承担优惠:¥"+item.divideMerchant );
        helper.setText(R.id.tv_date,"核销时间:"+item.pickupTime);
        helper.setText(R.id.tv_price4,"+"+item.skuSettlementPrice);
        helper.setText(R.id.tv_name,"用户"+item.mobile);

        // Only "1", "3" and "4" set the icon. A null payType or any other value, including the
        // field's default "2", leaves the iv_ic image untouched.
        if(item.payType != null) {
            switch (item.payType) {
                case "1":
                    //余额支付
                    helper.setImageResource(R.id.iv_ic, R.mipmap.icon_yueka);

                    break;
                case "3":
                    //支付宝
                    helper.setImageResource(R.id.iv_ic, R.mipmap.icon_zfb);

                    break;
                case "4":
                    //微信
                    helper.setImageResource(R.id.iv_ic, R.mipmap.icon_wx);

                    break;
            }
        }


    }
}
