/*
 * GridView whose measured height covers all its rows, so no items scroll inside it.
 */
package com.torroren.himerchant.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class YoungGridView extends GridView {

    public YoungGridView(Context context) {
        super(context);
    }

    public YoungGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YoungGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * True from each measure pass until the following layout pass.
     */
    public boolean isOnMeasure;

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size is shifted right by two because a MeasureSpec keeps its mode in the top two
        // bits, leaving 30 bits for the size.
        isOnMeasure = true;
        //高度按 AT_MOST 取极大值测量，使所有条目全部展开
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }


    @Override
    protected void onLayout(boolean arg0, int arg1, int arg2, int arg3, int arg4) {
        isOnMeasure = false;
        super.onLayout(arg0, arg1, arg2, arg3, arg4);

    }
}
