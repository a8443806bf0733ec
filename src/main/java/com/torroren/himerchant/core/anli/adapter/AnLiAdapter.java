/*
 * Binds each case record into one grid card. It loads the record's show image with only the top
 * corners rounded, fills in the title, view count and share count, and wires the tv_zhi_zuo button
 * to open the detail screen for that record's id.
 */
package com.torroren.himerchant.core.anli.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.torroren.himerchant.App;
import com.torroren.himerchant.R;
import com.torroren.himerchant.core.anli.entity.AnLi;
import com.torroren.himerchant.core.anli.ui.AnLiDetailActivity;
import com.torroren.himerchant.util.ScreenUtils;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class AnLiAdapter extends BaseQuickAdapter<AnLi.RecordsBean, BaseViewHolder> {

    public AnLiAdapter(List<AnLi.RecordsBean> data) {
        super(R.layout.item_an_li, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final AnLi.RecordsBean item) {

        // The corner radius is 4dp converted to pixels through the application context, with zero
        // margin. RESOURCE caching stores the transformed image on disk, so scrolling back to a
        // card reuses it.
        Glide.with(mContext)
                .load(item.getShowImage())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(ScreenUtils.dpToPxInt(App.appContext, 4f), 0, RoundedCornersTransformation.CornerType.TOP)))
                .into((ImageView) helper.getView(R.id.iv_img));

        helper.setText(R.id.tv_title, item.getCaseName());
        helper.setText(R.id.tv_liu_lan_liang, "浏览量:" + item.getViews());
        helper.setText(R.id.tv_fen_xiang, "分享次数:" + item.getShares());
        // A new listener is set on every bind, so a recycled card opens the record it now shows,
        // not one it showed before.
        helper.getView(R.id.tv_zhi_zuo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnLiDetailActivity.open(helper.itemView.getContext(), item.getId());
            }
        });

    }


}
