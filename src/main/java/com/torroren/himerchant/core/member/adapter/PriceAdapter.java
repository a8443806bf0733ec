/*
 * Shows each Price.DetailListBean in an ItemPriceView and makes the rows single-choice. A tap
 * posts the tapped bean itself on the default EventBus, clears select on every bean, marks the
 * tapped one and redraws all rows. The list passed to the constructor is both the displayed data
 * and the list whose flags are cleared on tap.
 */
package com.torroren.himerchant.core.member.adapter;

import android.view.View;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.torroren.himerchant.R;
import com.torroren.himerchant.core.member.entity.Price;
import com.torroren.himerchant.widgets.ItemPriceView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PriceAdapter extends BaseQuickAdapter<Price.DetailListBean, BaseViewHolder> {

    private List<Price.DetailListBean> detailListBeanList;

    public PriceAdapter(List<Price.DetailListBean> data) {
        super(R.layout.adapter_price, data);
        this.detailListBeanList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, Price.DetailListBean item) {
        // A null item binds nothing, so the row keeps whatever it last showed.
        if (item == null) {
            return;
        }
        ItemPriceView itemPriceView = (ItemPriceView) helper.getView(R.id.itemPriceView);
        itemPriceView.setData(item);
        // The listener is replaced on each bind, so a recycled view always acts on the bean it
        // currently shows.
        itemPriceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(item);
                //遍历所有items
                for (Price.DetailListBean detailBean : detailListBeanList) {
                    detailBean.select = false;
                }
                item.select = true;
                // Every row is rebound, so each ItemPriceView gets setData again with the updated
                // select flags.
                notifyDataSetChanged();
            }
        });
    }
}
