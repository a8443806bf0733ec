/*
 * Selectable list of product attributes: each row shows the attribute name and a flow layout of
 * its options as tags. Selecting or clearing a tag changes no data here; it posts a
 * CollectionIdEvent on the default EventBus carrying the option id, the attribute id and "add" or
 * "remove", so a subscriber can track the chosen options.
 */
package com.torroren.himerchant.core.activitymanager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torroren.himerchant.R;
import com.torroren.himerchant.core.activitymanager.entity.CollectionIdEvent;
import com.torroren.himerchant.core.activitymanager.entity.ProductGuiGe;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CommonTagAdapter extends BaseQuickAdapter<ProductGuiGe, BaseViewHolder> {

    private Context context;

    public CommonTagAdapter(@Nullable List<ProductGuiGe> data, Context context) {
        super(R.layout.item_tag, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductGuiGe item) {
        helper.setText(R.id.tv_title, item.attributeName);

        TagFlowLayout tagFlowLayout = helper.getView(R.id.id_flowlayout);
        // Captured as final so the selection callbacks below look up the tapped option by position
        // in the same list the tags were built from.
        final List<ProductGuiGe.AttrSkuRefBeanX> attrSkuRefBeanXList = item.attrSkuRef;
        tagFlowLayout.setAdapter(new TagAdapter<ProductGuiGe.AttrSkuRefBeanX>(attrSkuRefBeanXList) {
            @Override
            public View getView(FlowLayout parent, int position, ProductGuiGe.AttrSkuRefBeanX bean) {
                TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.item_tv, tagFlowLayout, false);
                textView.setText(bean.optionName);
                return textView;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                // Each change posts one event and nothing here stores the selection, so a receiver
                // must pair each "add" with any later "remove" to know the current state.
                EventBus.getDefault().post(new CollectionIdEvent(attrSkuRefBeanXList.get(position).optionId, item.attributeId, "add"));
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                EventBus.getDefault().post(new CollectionIdEvent(attrSkuRefBeanXList.get(position).optionId, item.attributeId, "remove"));
            }
        });
    }
}
