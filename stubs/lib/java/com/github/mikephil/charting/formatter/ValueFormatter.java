// Stand-in for MPAndroidChart 3.1: turns values into label text; subclasses override what they need.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.PieEntry;

public abstract class ValueFormatter {

    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }

    public String getAxisLabel(float value, AxisBase axis) {
        return getFormattedValue(value);
    }

    /** The label of a pie slice: its value, or its share in percent when the pie uses percent values. */
    public String getPieLabel(float value, PieEntry entry) {
        return getFormattedValue(value);
    }
}
