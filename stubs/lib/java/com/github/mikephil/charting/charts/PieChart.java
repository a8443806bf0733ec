// Stand-in for MPAndroidChart 3.1: draws its slices plainly with a hole, and each slice's value (its share
// of the total in percent mode) through the data's formatter, inside the slice or at the end of a value line.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

public class PieChart extends Chart<PieData> {
    private boolean mDrawHole = true;
    private int mHoleColor = Color.WHITE;
    private int mTransparentCircleColor = Color.WHITE;
    private int mTransparentCircleAlpha = 100;
    private float mHoleRadius = 50f;
    private float mTransparentCircleRadius = 55f;
    private float mRotationAngle = 270f;
    private boolean mUsePercentValues;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    public void setTransparentCircleColor(int color) {
        mTransparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        mTransparentCircleAlpha = alpha;
    }

    /** In percent of the pie radius. */
    public void setHoleRadius(float percent) {
        mHoleRadius = percent;
    }

    /** In percent of the pie radius. */
    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadius = percent;
    }

    /** Where the first slice starts, in degrees clockwise from 3 o'clock. */
    public void setRotationAngle(float angle) {
        mRotationAngle = angle;
    }

    /**
     * The angle stays at whatever setRotationAngle set, because touches are ignored here; the
     * library, with rotation enabled, lets the user turn the pie by dragging.
     */
    public void setRotationEnabled(boolean enabled) {
        // this chart does not turn by touch
    }

    /**
     * Taps change nothing here, while the library highlights the tapped slice.
     */
    public void setHighlightPerTapEnabled(boolean enabled) {
        // this chart does not highlight on tap
    }

    /** Percent mode: slices are labelled with their share of the total instead of their value. */
    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public boolean isUsePercentValuesEnabled() {
        return mUsePercentValues;
    }

    @Override
    protected void collectLegend(List<String> labels, List<Integer> colors) {
        PieDataSet set = mData.getDataSet();
        for (int i = 0; i < set.getEntries().size(); i++) {
            labels.add(set.getEntries().get(i).getLabel());
            colors.add(set.getColor(i));
        }
    }

    @Override
    protected void drawChart(Canvas canvas, RectF r) {
        PieDataSet set = mData.getDataSet();
        List<PieEntry> entries = set.getEntries();
        float total = 0;
        for (PieEntry e : entries) {
            total += e.getY();
        }
        boolean outside = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        float radius = Math.min(r.width(), r.height()) / 2 * (outside ? 0.65f : 0.95f);
        float cx = r.centerX(), cy = r.centerY();
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        float[] sweeps = new float[entries.size()];
        float angle = mRotationAngle;
        for (int i = 0; i < entries.size(); i++) {
            sweeps[i] = total > 0 ? entries.get(i).getY() / total * 360f * mPhaseY : 0;
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle, sweeps[i], true, mPaint);
            // The gap is imitated by stroking each slice's outline in white at the slice-space
            // width, so it only looks like a gap on a white background; the library instead
            // narrows the slice angles and leaves the gap empty.
            if (set.getSliceSpace() > 0) {
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(dp(set.getSliceSpace()));
                mPaint.setColor(Color.WHITE);
                canvas.drawArc(oval, angle, sweeps[i], true, mPaint);
            }
            angle += sweeps[i];
        }
        mPaint.setStyle(Paint.Style.FILL);
        if (mDrawHole) {
            mPaint.setColor(mTransparentCircleColor);
            mPaint.setAlpha(mTransparentCircleAlpha);
            canvas.drawCircle(cx, cy, radius * mTransparentCircleRadius / 100, mPaint);
            mPaint.setColor(mHoleColor);
            canvas.drawCircle(cx, cy, radius * mHoleRadius / 100, mPaint);
        }
        float text = dp(mData.getValueTextSize());
        mPaint.setTextSize(text);
        mPaint.setStrokeWidth(dp(1));
        angle = mRotationAngle;
        for (int i = 0; i < entries.size(); i++) {
            double mid = Math.toRadians(angle + sweeps[i] / 2);
            float cos = (float) Math.cos(mid), sin = (float) Math.sin(mid);
            angle += sweeps[i];
            if (sweeps[i] <= 0) {
                continue;
            }
            PieEntry e = entries.get(i);
            String value = mData.getValueFormatter().getPieLabel(mUsePercentValues ? e.getY() / total * 100f : e.getY(), e);
            if (outside) {
                float r1 = radius * set.getValueLinePart1OffsetPercentage() / 100;
                float r2 = radius * (1 + set.getValueLinePart1Length());
                float x2 = cx + cos * r2, y2 = cy + sin * r2;
                float x3 = x2 + (cos >= 0 ? 1 : -1) * radius * set.getValueLinePart2Length();
                mPaint.setColor(set.getColor(i));
                canvas.drawLine(cx + cos * r1, cy + sin * r1, x2, y2, mPaint);
                canvas.drawLine(x2, y2, x3, y2, mPaint);
                mPaint.setColor(Color.DKGRAY);
                mPaint.setTextAlign(cos >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
                canvas.drawText(value, x3 + (cos >= 0 ? dp(2) : -dp(2)), y2 + text / 3, mPaint);
            } else {
                float lr = mDrawHole ? radius * (1 + mHoleRadius / 100) / 2 : radius * 0.6f;
                mPaint.setColor(Color.WHITE);
                mPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(value, cx + cos * lr, cy + sin * lr + text / 3, mPaint);
            }
        }
    }
}
