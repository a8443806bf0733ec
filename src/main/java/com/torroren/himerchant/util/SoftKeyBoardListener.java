/*
 * Infers the soft keyboard's state from layout passes on the activity's decor view. The first pass
 * records a baseline visible height. A later shrink of more than 200 px reports show, and a growth
 * of more than 200 px reports hide. The difference is passed on as the height, and the baseline
 * then moves to the new height.
 */
package com.torroren.himerchant.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * Reports the soft keyboard opening and closing, seen as the window's visible height shrinking
 * or growing by more than 200px.
 */
public class SoftKeyBoardListener {

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    /**
     * Zero means no layout pass has been seen yet.
     */
    private int mVisibleHeight;

    private SoftKeyBoardListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        View rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            rootView.getWindowVisibleDisplayFrame(r);
            int height = r.height();
            if (mVisibleHeight == 0) {
                mVisibleHeight = height;
            } else if (mVisibleHeight - height > 200) {
                listener.keyBoardShow(mVisibleHeight - height);
                mVisibleHeight = height;
            } else if (height - mVisibleHeight > 200) {
                listener.keyBoardHide(height - mVisibleHeight);
                mVisibleHeight = height;
            }
        });
    }

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        // The view tree observer holds the listener and nothing removes it, so each call adds
        // another layout listener.
        new SoftKeyBoardListener(activity, listener);
    }
}
