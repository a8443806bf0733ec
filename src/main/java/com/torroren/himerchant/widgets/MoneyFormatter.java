/*
 * Formats chart values as money with thousands grouping and exactly two decimals, so 1234.5
 * becomes 1,234.50. Data values always get the prefix. Axis labels get it only on non-X axes and
 * only when the value is positive.
 */
package com.torroren.himerchant.widgets;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

public class MoneyFormatter extends ValueFormatter {

    private final DecimalFormat mFormat = new DecimalFormat("###,###,##0.00");

    private String prefix;

    public MoneyFormatter(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public String getFormattedValue(float value) {
        return prefix + mFormat.format(value);
    }

    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        if (axis instanceof XAxis) {
            return mFormat.format(value);
        } else if (value > 0) {
            return prefix + mFormat.format(value);
        } else {
            return mFormat.format(value);
        }
    }
}
