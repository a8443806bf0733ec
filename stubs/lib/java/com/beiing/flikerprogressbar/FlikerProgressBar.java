// Stand-in for FlikerProgressBar (com.beiing.flikerprogressbar): a rounded bar filled to the progress
// (0-100) with the percentage written on it, "下载完成" once finishLoad() is called. Safe to update from
// any thread.
package com.beiing.flikerprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.Locale;

public class FlikerProgressBar extends View {
    private static final int COLOR = Color.parseColor("#4B89EE");
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private volatile float mProgress;
    private volatile boolean mFinished;

    public FlikerProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(float progress) {
        mProgress = Math.max(0f, Math.min(100f, progress));
        postInvalidate();
    }

    public void finishLoad() {
        mFinished = true;
        mProgress = 100f;
        postInvalidate();
    }

    /**
     * Unlike the library's bar, this draws no moving flicker highlight across the fill while
     * loading; the view is redrawn only when setProgress or finishLoad posts an invalidate.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = getResources().getDisplayMetrics().density;
        RectF bar = new RectF(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        float radius = bar.height() / 2;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(stroke);
        mPaint.setColor(COLOR);
        canvas.drawRoundRect(bar, radius, radius, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        canvas.save();
        canvas.clipRect(bar.left, bar.top, bar.left + bar.width() * mProgress / 100f, bar.bottom);
        canvas.drawRoundRect(bar, radius, radius, mPaint);
        canvas.restore();
        String text = mFinished ? "下载完成" : String.format(Locale.US, "下载中 %.1f%%", mProgress);
        mPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setColor(mProgress >= 50f ? Color.WHITE : COLOR);
        canvas.drawText(text, bar.centerX(), bar.centerY() - (mPaint.descent() + mPaint.ascent()) / 2, mPaint);
    }
}
