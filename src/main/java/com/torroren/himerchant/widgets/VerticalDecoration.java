/*
 * Adds a fixed gap below every RecyclerView item; the gap is given in dp and converted once to
 * pixels when the decoration is built.
 */
package com.torroren.himerchant.widgets;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torroren.himerchant.util.DensityUtils;

/**
 * describe: VerticalSpaceItemDecoration
 */
public class VerticalDecoration extends RecyclerView.ItemDecoration
{

    private int space;

    public VerticalDecoration(Context context, float space)
    {
        this.space = DensityUtils.dp2px(context, space);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
    {
        // Only the bottom offset is set, so the last item also gets the gap.
        outRect.bottom = space;
    }
}
