// Stand-in for MPAndroidChart 3.1: a View that holds chart data and draws it with a legend; the y phase
// animates from 0 to 1 on animateY.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;

import java.util.ArrayList;
import java.util.List;

public abstract class Chart<T extends ChartData<?>> extends View {
    protected T mData;
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected float mPhaseY = 1f;
    private final ComponentBase mDescription = new ComponentBase();
    private final Legend mLegend = new Legend();

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        mData = data;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    /** The description text is empty here; only its switch is kept. */
    public ComponentBase getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    /** Nothing is highlighted here, so clearing highlights only redraws. */
    public void highlightValues(Object[] highs) {
        invalidate();
    }

    public void animateY(int durationMillis) {
        animateY(durationMillis, null);
    }

    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(easing != null ? easing : new LinearInterpolator());
        animator.addUpdateListener(a -> {
            mPhaseY = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /** Legend labels and colours, one per entry shown in the legend. */
    protected abstract void collectLegend(List<String> labels, List<Integer> colors);

    /** Draws the data inside the content rect. */
    protected abstract void drawChart(Canvas canvas, RectF content);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The no-data text is fixed here and is also shown for data with zero entries. The library
        // shows its text, set by setNoDataText, only when no data is set.
        if (mData == null || mData.getEntryCount() == 0) {
            mPaint.setColor(Color.rgb(247, 189, 51));
            mPaint.setTextSize(dp(12));
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("暂无数据", getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }
        float pad = dp(8);
        RectF content = new RectF(getPaddingLeft() + pad, getPaddingTop() + pad,
                getWidth() - getPaddingRight() - pad, getHeight() - getPaddingBottom() - pad);
        if (mLegend.isEnabled()) {
            drawLegend(canvas, content);
        }
        drawChart(canvas, content);
    }

    private void drawLegend(Canvas canvas, RectF content) {
        List<String> labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        collectLegend(labels, colors);
        float text = dp(11), form = dp(8), gap = dp(6), line = text * 1.6f;
        mPaint.setTextSize(text);
        mPaint.setTextAlign(Paint.Align.LEFT);
        mPaint.setStyle(Paint.Style.FILL);
        float width = 0;
        for (String label : labels) {
            width += form + gap + mPaint.measureText(label == null ? "" : label) + 2 * gap;
        }
        boolean bottom = mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.BOTTOM;
        float top = bottom ? content.bottom - line : content.top;
        float x = mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.CENTER
                ? content.centerX() - width / 2 : content.left;
        for (int i = 0; i < labels.size(); i++) {
            String label = labels.get(i) == null ? "" : labels.get(i);
            mPaint.setColor(colors.get(i));
            canvas.drawRect(x, top + (line - form) / 2, x + form, top + (line + form) / 2, mPaint);
            mPaint.setColor(Color.DKGRAY);
            canvas.drawText(label, x + form + gap, top + line / 2 + text / 3, mPaint);
            x += form + gap + mPaint.measureText(label) + 2 * gap;
        }
        if (!mLegend.isDrawInsideEnabled() && bottom) {
            content.bottom = top;
        } else if (!mLegend.isDrawInsideEnabled()) {
            content.top = top + line;
        }
    }
}
