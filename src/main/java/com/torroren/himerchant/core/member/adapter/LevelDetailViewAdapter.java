/*
 * ViewPager adapter with one page per LevelDetail. Each page inflates item_level_detail3, fills
 * the number, title and detail text, and looks up its image by treating imgRes as a drawable
 * resource name in this package. The inflated view is itself the page key, so isViewFromObject
 * compares identity and destroyItem removes that same view.
 */
package com.torroren.himerchant.core.member.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.torroren.himerchant.R;
import com.torroren.himerchant.core.member.entity.LevelDetail;

import java.util.List;

public class LevelDetailViewAdapter extends PagerAdapter {
    private List<LevelDetail> levelDetailList;
    private Context context;

    public LevelDetailViewAdapter(Context context, List<LevelDetail> levelDetailList) {
        this.levelDetailList = levelDetailList;
        this.context = context;
    }

    @Override
    public int getCount() {
        // The page count follows the list size each time the pager asks.
        return levelDetailList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // attachToRoot is false because the view is added to the container explicitly below,
        // before it is returned.
        ViewGroup view = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_level_detail3, container, false);
        TextView tvNumber = view.findViewById(R.id.tv_number);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvDetail = view.findViewById(R.id.tv_detail);
        ImageView ivImg = view.findViewById(R.id.iv_img);
        tvNumber.setText(String.valueOf(levelDetailList.get(position).number));
        tvTitle.setText(String.valueOf(levelDetailList.get(position).title));
        tvDetail.setText(String.valueOf(levelDetailList.get(position).detail));
        // getIdentifier resolves the drawable by name at run time and returns 0 when no drawable
        // has that name.
        ivImg.setImageResource(context.getResources().getIdentifier(levelDetailList.get(position).imgRes, "drawable", context.getPackageName()));
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // object is the view that instantiateItem returned for this position.
        container.removeView((View) object);
    }
}
