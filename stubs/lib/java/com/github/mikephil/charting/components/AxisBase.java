// Stand-in for MPAndroidChart 3.1: an axis with optional grid lines and labels (the y axes use it as is).
package com.github.mikephil.charting.components;

public class AxisBase extends ComponentBase {
    private boolean mDrawGridLines = true;
    private boolean mDrawLabels = true;

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public void setDrawLabels(boolean enabled) {
        mDrawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return mDrawLabels;
    }
}
