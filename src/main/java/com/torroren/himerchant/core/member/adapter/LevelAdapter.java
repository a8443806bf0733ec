/*
 * Multi-type list adapter over LevelDetailEntity with three view types. Type item binds nothing,
 * item1 shows a vip row with a title and three select or unselect marks, and item2 shows four
 * placeholder texts. Rows of type item1 and item2 form one single-choice group: a tap posts a
 * Position event on the default EventBus, clears select on every entity, marks the tapped one and
 * redraws all rows, so the highlight follows the flag.
 */
package com.torroren.himerchant.core.member.adapter;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torroren.himerchant.R;
import com.torroren.himerchant.core.member.entity.LevelDetailEntity;
import com.torroren.himerchant.core.member.event.Position;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LevelAdapter extends BaseMultiItemQuickAdapter<LevelDetailEntity, BaseViewHolder> {


    /**
     * These are view type constants; each entity's getItemType must return one of them to get the
     * matching layout registered in the constructor.
     */
    public static final int item = 0;
    public static final int item1 = 1;
    public static final int item2 = 2;

    /**
     * This is the same list reference as the adapter's data, so clearing flags here changes what
     * convert reads on the next bind.
     */
    private List<LevelDetailEntity> levelDetailEntityList;


    public LevelAdapter(List<LevelDetailEntity> data) {
        super(data);
        addItemType(item, R.layout.item_level_detail);
        addItemType(item1, R.layout.item_level_detail1);
        addItemType(item2, R.layout.item_level_detail2);
        levelDetailEntityList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, LevelDetailEntity data) {
        switch (data.getItemType()) {
            // Rows of this type show item_level_detail as inflated, with no data bound.
            case item:
                break;
            case item1:
                helper.setText(R.id.tv_title, data.vip.title);
                // Each boolean on data.vip picks the select or unselect drawable for its column.
                helper.setImageResource(R.id.iv, data.vip.common ? R.drawable.select : R.drawable.unselect);
                helper.setImageResource(R.id.iv2, data.vip.advance ? R.drawable.select : R.drawable.unselect);
                helper.setImageResource(R.id.iv3, data.vip.moreLevel ? R.drawable.select : R.drawable.unselect);
                helper.setOnClickListener(R.id.ll_1, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The posted index is the adapter position minus one; for example, a tap
                        // on the row at adapter position 3 posts Position(2). The position is read
                        // at click time, not bind time, so it stays correct after rows shift.
                        EventBus.getDefault().post(new Position(helper.getAdapterPosition() - 1));
                        //遍历所有items
                        for (LevelDetailEntity levelDetailEntity : levelDetailEntityList) {
                            levelDetailEntity.select = false;
                        }
                        // data is the entity captured at bind time. notifyDataSetChanged then
                        // rebinds every row, so only this row keeps the #A1C5FF background.
                        data.select = true;
                        notifyDataSetChanged();
                    }
                });

                // The colour is set on every bind, both selected and not, so a recycled view never
                // keeps an earlier row's highlight.
                helper.getView(R.id.ll_1).setBackgroundColor(data.select ? Color.parseColor("#A1C5FF") : Color.WHITE);
                break;
            case item2:
                helper.setText(R.id.tv_place1, data.item.placeholder);
                helper.setText(R.id.tv_place2, data.item.placeholder1);
                helper.setText(R.id.tv_place3, data.item.placeholder2);
                helper.setText(R.id.tv_place4, data.item.placeholder3);

                helper.setOnClickListener(R.id.ll_1, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // These are the same selection steps as for item1 rows. The select flags
                        // are shared across both types, so choosing a row here also clears an
                        // item1 highlight.
                        EventBus.getDefault().post(new Position(helper.getAdapterPosition() - 1));
                        //遍历所有items
                        for (LevelDetailEntity levelDetailEntity : levelDetailEntityList) {
                            levelDetailEntity.select = false;
                        }
                        data.select = true;
                        notifyDataSetChanged();
                    }
                });

                helper.getView(R.id.ll_1).setBackgroundColor(data.select ? Color.parseColor("#A1C5FF") : Color.WHITE);
                break;
        }
    }
}
