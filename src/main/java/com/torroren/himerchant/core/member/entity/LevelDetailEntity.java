/*
 * List entry for the BaseRecyclerViewAdapterHelper multi-type adapter. getItemType returns the
 * type field, so the constructor used decides both the view type and whether vip or item is
 * filled.
 */
package com.torroren.himerchant.core.member.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class LevelDetailEntity implements MultiItemEntity {

    public LevelDetailEntity() {
    }

    public LevelDetailEntity(int type, Vip vip) {
        this.type = type;
        this.vip = vip;
    }

    public LevelDetailEntity(int type, Item item) {
        this.type = type;
        this.item = item;
    }

    public int type;
    /**
     * Starts false; nothing in this class changes it.
     */
    public boolean select;
    public Vip vip;
    public Item item;

    @Override
    public int getItemType() {
        return type;
    }
}
