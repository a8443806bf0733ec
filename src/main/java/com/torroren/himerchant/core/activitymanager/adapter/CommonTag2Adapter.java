/*
 * Read-only list of product attributes: each row shows the attribute name and, in a flow layout,
 * one tag holding the value already chosen for it. The tag is disabled, so the row shows the
 * choice without letting the user change it.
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
import com.torroren.himerchant.core.activitymanager.entity.ProductGuiGe;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class CommonTag2Adapter extends BaseQuickAdapter<ProductGuiGe, BaseViewHolder> {

    private Context context;

    public CommonTag2Adapter(@Nullable List<ProductGuiGe> data, Context context) {
        super(R.layout.item_tag, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductGuiGe item) {

        helper.setText(R.id.tv_title, item.attributeName);

        TagFlowLayout tagFlowLayout = helper.getView(R.id.id_flowlayout);

        // Only the chosen value goes into the tag list, so the flow layout always shows exactly
        // one tag; a null choice still yields one tag with empty text.
        List<String> selectGuiGeList = new ArrayList<>();
        selectGuiGeList.add(item.selectGuiGe);

        // A new tag adapter is set on every bind, replacing the one left by whatever item the
        // recycled row showed before.
        tagFlowLayout.setAdapter(new TagAdapter<String>(selectGuiGeList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.item_tv1, tagFlowLayout, false);
                textView.setText(s);

                textView.setEnabled(false);
                return textView;
            }
        });
    }
}
