/*
 * Shows a vertical list of image URLs. Each URL is loaded into the row view's background through a
 * Glide target, and that target is kept in the view's tag so a recycled row can cancel its older
 * load.
 */
package com.torroren.himerchant.core.anli.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.torroren.himerchant.R;

import java.util.List;

public class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ImageAdapter(List<String> data) {
        super(R.layout.item_img, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final String item) {
        final View imageView = helper.getView(R.id.iv_img);
        // The tag key is the view id. A target already stored there is cleared before the new
        // load, so a slow earlier URL cannot overwrite the image of the row's current item.
        Object previous = imageView.getTag(R.id.iv_img);
        if (previous instanceof SimpleTarget) {
            Glide.with(helper.itemView.getContext()).clear((SimpleTarget<?>) previous);
        }
        SimpleTarget<Drawable> target = Glide.with(helper.itemView.getContext())
                .load(item)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // The drawable is set as the background, so it is stretched to fill the
                        // view's bounds.
                        imageView.setBackgroundDrawable(resource);
                    }
                });
        imageView.setTag(R.id.iv_img, target);

    }


}
