// Stand-in for MPAndroidChart 3.1: where the legend (a colour box and label per entry) is drawn.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {

    public enum LegendVerticalAlignment {
        TOP, CENTER, BOTTOM
    }

    public enum LegendHorizontalAlignment {
        LEFT, CENTER, RIGHT
    }

    public enum LegendOrientation {
        HORIZONTAL, VERTICAL
    }

    private LegendVerticalAlignment mVertical = LegendVerticalAlignment.BOTTOM;
    private LegendHorizontalAlignment mHorizontal = LegendHorizontalAlignment.LEFT;
    private LegendOrientation mOrientation = LegendOrientation.HORIZONTAL;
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
        mOrientation = orientation;
    }

    public LegendOrientation getOrientation() {
        return mOrientation;
    }

    /** Inside: drawn over the chart; otherwise the chart gives it room. */
    public void setDrawInside(boolean drawInside) {
        mDrawInside = drawInside;
    }

    public boolean isDrawInsideEnabled() {
        return mDrawInside;
    }
}
