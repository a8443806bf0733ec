// Stand-in for MPAndroidChart 3.1: where the legend (a colour box and label per entry, in one row) is drawn.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {

    public enum LegendVerticalAlignment {
        TOP, BOTTOM
    }

    public enum LegendHorizontalAlignment {
        LEFT, CENTER
    }

    public enum LegendOrientation {
        HORIZONTAL
    }

    private LegendVerticalAlignment mVertical = LegendVerticalAlignment.BOTTOM;
    private LegendHorizontalAlignment mHorizontal = LegendHorizontalAlignment.LEFT;
    private boolean mDrawInside;

    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
        mVertical = alignment;
    }

    public LegendVerticalAlignment getVerticalAlignment() {
        return mVertical;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
        mHorizontal = alignment;
    }

    public LegendHorizontalAlignment getHorizontalAlignment() {
        return mHorizontal;
    }

    public void setOrientation(LegendOrientation orientation) {
        // one row is the only layout here
    }

    /** Inside: drawn over the chart; otherwise the chart gives it room. */
    public void setDrawInside(boolean drawInside) {
        mDrawInside = drawInside;
    }

    public boolean isDrawInsideEnabled() {
        return mDrawInside;
    }
}
