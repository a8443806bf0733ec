/*
 * Adds fixed spacing around RecyclerView items by filling each item's offset rect in
 * getItemOffsets; nothing is drawn. type picks list spacing (0) or grid spacing (1). leftMargin
 * supplies the horizontal gaps and topMargin the vertical ones, and iscludeFirst decides whether
 * the first item gets its leading gap. Any other type leaves the rect untouched.
 */
package com.torroren.himerchant.widgets;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int leftMargin =0;
    private int topMargin = 0;
    private boolean iscludeFirst = true;
    private int type = 0;
    //0 为横竖版 1为九宫格版本


    public SpaceItemDecoration(int leftMargin,int topMargin,boolean iscludeFirst) {
        this.leftMargin = leftMargin;
        this.topMargin = topMargin;
        this.iscludeFirst = iscludeFirst;
    }
    public SpaceItemDecoration(int leftMargin,int topMargin,boolean iscludeFirst,int type) {
        this.leftMargin = leftMargin;
        this.topMargin = topMargin;
        this.iscludeFirst = iscludeFirst;
        this.type = type;
    }
    /**
     * The shorter constructors default iscludeFirst to true; this one also keeps the list type 0.
     */
    public SpaceItemDecoration(int leftMargin,int topMargin) {
        this(leftMargin,topMargin,true);
    }
    public SpaceItemDecoration(int leftMargin,int topMargin,int type) {
        this(leftMargin,topMargin,true,type);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (type == 0) {
            // The cast needs a LinearLayoutManager or a subclass such as GridLayoutManager; any
            // other manager throws ClassCastException.
            LinearLayoutManager manager = (LinearLayoutManager) parent.getLayoutManager();
            //判断方向
            if (manager.getOrientation() == RecyclerView.VERTICAL) {

                // Example with leftMargin 10, topMargin 8, three items and iscludeFirst false:
                // item 0 gets top 0, items 1 and 2 get top 8, and item 2 also gets bottom 8. All
                // three get 10 on the left and right, so neighbours sit 8 apart.
                if (parent.getChildAdapterPosition(view) == manager.getItemCount() - 1) {
                    outRect.bottom = topMargin;
                }
                if (!iscludeFirst){
                    if (parent.getChildAdapterPosition(view) == 0){
                        outRect.top = 0;
                    }else {
                        outRect.top = topMargin;
                    }
                }else {
                    outRect.top = topMargin;
                }


                outRect.left = leftMargin;
                outRect.right = leftMargin;
            } else {
                // In a horizontal list every item gets leftMargin on its left and topMargin above
                // and below. Only the last item also gets leftMargin on its right, which closes
                // the row.
                if (parent.getChildAdapterPosition(view) == manager.getItemCount() - 1) {
                    outRect.right = leftMargin;
                }
                outRect.top = topMargin;
                outRect.left = leftMargin;
                outRect.bottom = topMargin;
            }
        }else if (type == 1){
            GridLayoutManager manager = (GridLayoutManager) parent.getLayoutManager();
            //一个是最后一个item
                if (parent.getChildAdapterPosition(view) == manager.getItemCount()-1){
                    outRect.bottom = topMargin;
                    outRect.right = leftMargin;
                }
            //一个是第一个item
                if (!iscludeFirst){
                    if (parent.getChildAdapterPosition(view) == 0){
                        outRect.left = 0;
                    }else {
                        outRect.left = leftMargin;
                    }
                }else {
                    outRect.left = leftMargin;
                }
                outRect.right = leftMargin;
                outRect.bottom = topMargin;
                outRect.top = topMargin;



        }

    }


}
