/*
 * Serves as a reusable ViewPager adapter base: subclasses supply each page through newView, and
 * the adapter holds the backing list, page views and click routing. instantiateItem builds a page,
 * records it in a position-keyed SparseArray, attaches a click listener and adds it to the
 * container. destroyItem later uses that same map to find the view to remove. notifyDataSetChanged
 * and getItemPosition work as a pair so that a data change rebuilds pages instead of reusing stale
 * views.
 */
package com.torroren.himerchant.base.adapter;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractViewPagerAdapter<T> extends PagerAdapter {
    private SparseArray<View> mViews;
    protected List<T> mData;
    private int mChildCount = 0;
    OnPagerClickedCallBack mOnPagerCallBack;

    public interface OnPagerClickedCallBack {
        void onClicked(int position);
    }

    public AbstractViewPagerAdapter(List<T> data) {
        // A null list becomes an empty one, so getCount returns 0 rather than throwing.
        mData = data != null ? data : new ArrayList<>();
        mViews = new SparseArray<>(mData.size());
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public void notifyDataSetChanged() {
        // Arms getItemPosition() to answer POSITION_NONE for enough calls to cover every loaded
        // page. Without this, ViewPager keeps showing the old views after a data change.
        mChildCount = Math.max(getCount(), mViews.size());
        super.notifyDataSetChanged();
    }

    // After a data change, report existing pages as gone so they get rebuilt
    @Override
    public int getItemPosition(Object object) {
        // Example: 3 items and 2 loaded views set the counter to 3, so the next three calls return
        // POSITION_NONE and later calls fall back to the default.
        if (mChildCount > 0) {
            mChildCount--;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View child = newView(position);
        // Replaces any view already stored at this position; destroyItem looks views up here
        // rather than using its object argument.
        mViews.put(position, child);

        child.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setmOnPagerCallBack(mOnPagerCallBack);
                if (mOnPagerCallBack != null) {
                    // The position is fixed when the page is created, so it stays the same after
                    // later data changes until the page is rebuilt.
                    mOnPagerCallBack.onClicked(position);
                }
            }
        });
        container.addView(child);
        return child;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(mViews.get(position));
    }

    public abstract View newView(int position);

    public T getItem(int i) {
        return mData.get(i);
    }

    public void setmOnPagerCallBack(OnPagerClickedCallBack mOnPagerCallBack) {
        this.mOnPagerCallBack = mOnPagerCallBack;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the view itself as the page key, so a page matches only by
        // identity.
        return view == object;
    }
}
