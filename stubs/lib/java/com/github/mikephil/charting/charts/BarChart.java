// Stand-in for MPAndroidChart 3.1: draws its bar sets plainly, with value labels from the data's formatter,
// a left/right value axis and an x axis.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

public class BarChart extends Chart<BarData> {
    private final XAxis mXAxis = new XAxis();
    private final AxisBase mAxisLeft = new AxisBase();
    private final AxisBase mAxisRight = new AxisBase();
    private boolean mDrawBarShadow;
    private boolean mDrawGridBackground;
    private boolean mFitBars;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public AxisBase getAxisLeft() {
        return mAxisLeft;
    }

    public AxisBase getAxisRight() {
        return mAxisRight;
    }

    public BarData getBarData() {
        return mData;
    }

    public void setPinchZoom(boolean enabled) {
        // this chart does not zoom
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    /** Fitted: the x range ends half a bar beyond the outer bars. */
    public void setFitBars(boolean enabled) {
        mFitBars = enabled;
    }

    @Override
    protected void collectLegend(List<String> labels, List<Integer> colors) {
        for (BarDataSet set : mData.getDataSets()) {
            labels.add(set.getLabel());
            colors.add(set.getColor(0));
        }
    }

    @Override
    protected void drawChart(Canvas canvas, RectF r) {
        // The value range spans exactly the data's extremes, with no added space above the highest
        // bar. The library leaves a top margin, 10 % of the range by default.
        float min = 0, max = 0, xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE;
        for (BarDataSet set : mData.getDataSets()) {
            for (BarEntry e : set.getEntries()) {
                min = Math.min(min, e.getY());
                max = Math.max(max, e.getY());
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
            }
        }
        if (max == min) {
            max = min + 1;
        }
        float half = mData.getBarWidth() / 2;
        // Unfitted, each end of the x range gets an extra half unit here. The library then keeps
        // the range at the outer bars' x values and lets those bars overhang it.
        float pad = mFitBars ? half : half + 0.5f;
        xMin -= pad;
        xMax += pad;
        ValueFormatter formatter = mData.getValueFormatter();
        float text = dp(10);
        mPaint.setTextSize(text);
        mPaint.setStyle(Paint.Style.FILL);
        boolean xLabels = mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled();
        boolean xBottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        if (xLabels && xBottom) {
            r.bottom -= text * 1.5f;
        } else if (xLabels) {
            r.top += text * 1.5f;
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled()) {
            r.left += mPaint.measureText(formatter.getAxisLabel(max, mAxisLeft)) + dp(4);
        }
        if (mAxisRight.isEnabled() && mAxisRight.isDrawLabelsEnabled()) {
            r.right -= mPaint.measureText(formatter.getAxisLabel(max, mAxisRight)) + dp(4);
        }
        float valueText = dp(mData.getValueTextSize());
        r.top += valueText * 1.4f;
        if (mDrawGridBackground) {
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(r, mPaint);
        }
        // Five evenly spaced lines and labels are always drawn. The library defaults to six labels
        // at rounded values and lets setLabelCount change that.
        for (int i = 0; i <= 4; i++) {
            float value = min + (max - min) * i / 4;
            float y = r.bottom - (value - min) / (max - min) * r.height();
            mPaint.setColor(Color.LTGRAY);
            if (mAxisLeft.isEnabled() && mAxisLeft.isDrawGridLinesEnabled()
                    || mAxisRight.isEnabled() && mAxisRight.isDrawGridLinesEnabled()) {
                canvas.drawLine(r.left, y, r.right, y, mPaint);
            }
            mPaint.setColor(Color.GRAY);
            if (mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled()) {
                mPaint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(formatter.getAxisLabel(value, mAxisLeft), r.left - dp(4), y + text / 3, mPaint);
            }
            if (mAxisRight.isEnabled() && mAxisRight.isDrawLabelsEnabled()) {
                mPaint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(formatter.getAxisLabel(value, mAxisRight), r.right + dp(4), y + text / 3, mPaint);
            }
        }
        mPaint.setColor(Color.GRAY);
        if (mAxisLeft.isEnabled()) {
            canvas.drawLine(r.left, r.top, r.left, r.bottom, mPaint);
        }
        if (mAxisRight.isEnabled()) {
            canvas.drawLine(r.right, r.top, r.right, r.bottom, mPaint);
        }
        if (mXAxis.isEnabled()) {
            float y = xBottom ? r.bottom : r.top;
            canvas.drawLine(r.left, y, r.right, y, mPaint);
        }
        float zero = r.bottom - (0 - min) / (max - min) * r.height();
        mPaint.setTextAlign(Paint.Align.CENTER);
        for (BarDataSet set : mData.getDataSets()) {
            List<BarEntry> entries = set.getEntries();
            for (int i = 0; i < entries.size(); i++) {
                BarEntry e = entries.get(i);
                float left = r.left + (e.getX() - half - xMin) / (xMax - xMin) * r.width();
                float right = r.left + (e.getX() + half - xMin) / (xMax - xMin) * r.width();
                float top = r.bottom - (e.getY() * mPhaseY - min) / (max - min) * r.height();
                if (mDrawBarShadow) {
                    mPaint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(left, r.top, right, r.bottom, mPaint);
                }
                mPaint.setColor(set.getColor(i));
                canvas.drawRect(left, Math.min(zero, top), right, Math.max(zero, top), mPaint);
                if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled()) {
                    mPaint.setColor(Color.LTGRAY);
                    canvas.drawLine((left + right) / 2, r.top, (left + right) / 2, r.bottom, mPaint);
                }
                mPaint.setColor(Color.DKGRAY);
                mPaint.setTextSize(valueText);
                canvas.drawText(formatter.getFormattedValue(e.getY()), (left + right) / 2, Math.min(zero, top) - dp(4), mPaint);
                mPaint.setTextSize(text);
                if (xLabels) {
                    float y = xBottom ? r.bottom + text * 1.3f : r.top - text * 0.5f;
                    float x = mXAxis.isCenterAxisLabelsEnabled() ? (left + right) / 2 : left;
                    canvas.drawText(formatter.getAxisLabel(e.getX(), mXAxis), x, y, mPaint);
                }
            }
        }
    }
}
