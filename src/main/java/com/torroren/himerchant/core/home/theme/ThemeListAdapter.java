/*
 * Binds one theme record per list row: loads its main style image with Glide, picks a level badge
 * by matching the level name text, and shows the form name and the name in two text views. Each
 * row is inflated from the layout id passed to the constructor.
 */
package com.torroren.himerchant.core.home.theme;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.torroren.himerchant.R;
import com.torroren.himerchant.base.BaseRVAdapter;
import com.torroren.himerchant.base.BaseRVHolder;
import com.torroren.himerchant.core.home.theme.bean.ThemeListBean;

public class ThemeListAdapter extends BaseRVAdapter<ThemeListBean.Records> {

    public ThemeListAdapter(int layoutID) {
        super(layoutID);
    }

    @Override
    public void onBindVH(BaseRVHolder holder, ThemeListBean.Records entity, int position) {
        AppCompatImageView view = holder.itemView.findViewById(R.id.imageView);
        Glide.with(mContext).load(entity.getStoreStyleImgMain()).into(view);
        AppCompatTextView textView1 = holder.itemView.findViewById(R.id.textView1);
        String levelName = entity.getLevelName();
        Drawable drawable;
        // TextUtils.equals accepts a null levelName. Any name that matches neither label, null
        // included, falls through to the putong badge.
        if (TextUtils.equals(levelName, "旗舰商家")) {
            drawable = mContext.getResources().getDrawable(R.mipmap.icon_vip_qijian);
        } else if (TextUtils.equals(levelName, "高级商家")) {
            drawable = mContext.getResources().getDrawable(R.mipmap.icon_vip_gaoji);
        } else {
            drawable = mContext.getResources().getDrawable(R.mipmap.icon_vip_putong);
        }

        // The badge is set as a relative start drawable, so it sits on the left in LTR layouts and
        // on the right in RTL ones; intrinsic bounds keep its own size. The padding of 8 on the
        // next line is in raw pixels, not dp.
        textView1.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
        textView1.setCompoundDrawablePadding(8);
        textView1.setText(entity.getFormName());
        AppCompatTextView textView2 = holder.itemView.findViewById(R.id.textView2);
        textView2.setText(entity.getName());
    }
}
