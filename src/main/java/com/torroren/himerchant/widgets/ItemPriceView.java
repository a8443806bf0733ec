/*
 * A selectable price option tile. Construction inflates item_price into this layout and binds its
 * four child views through ButterKnife, and setData then fills them from one Price.DetailListBean.
 * The entry's select flag picks the selected or unselected background drawable and turns all three
 * texts blue or grey, and the entry's id is kept in the id field.
 */
package com.torroren.himerchant.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torroren.himerchant.R;
import com.torroren.himerchant.core.member.entity.Price;

public class ItemPriceView extends RelativeLayout {

    public ItemPriceView(Context context) {
        super(context);
        init();
    }

    public ItemPriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ItemPriceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // With attachToRoot true the inflated content becomes a child of this layout, so the bound
        // views are found inside this view.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_price, this, true);
        ButterKnife.bind(this, view);
    }

    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.rl_container)
    RelativeLayout rlContainer;

    @BindView(R.id.tv_price1)
    TextView tvPrice1;
    @BindView(R.id.tv_price2)
    TextView tvPrice2;

    String id;

    public void setData(Price.DetailListBean data) {
        if (data == null) {
            return;
        }
        // A periodValidity of 12 is shown as 12月.
        tvDate.setText(String.valueOf(data.periodValidity + "月"));
        // The strike-through flag is OR'd onto the current flags, so later setData calls keep it
        // set and leave other paint flags unchanged.
        tvPrice1.setPaintFlags(tvPrice1.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tvPrice1.setText(String.valueOf("原价" + data.unitPrice));
        tvPrice2.setText(String.valueOf(data.discountPrice));
        rlContainer.setBackgroundResource(data.select ? R.drawable.bg_price_select : R.drawable.bg_price_unselect);
        if (data.select) {
            tvPrice1.setTextColor(Color.parseColor("#4B89EE"));
            tvPrice2.setTextColor(Color.parseColor("#4B89EE"));
            tvDate.setTextColor(Color.parseColor("#4B89EE"));
        } else {
            tvPrice1.setTextColor(Color.parseColor("#999999"));
            tvPrice2.setTextColor(Color.parseColor("#999999"));
            tvDate.setTextColor(Color.parseColor("#999999"));
        }

        id = data.id;
    }

}
