/*
 * Formats chart values as whole numbers with the default locale's grouping separators, so
 * 1234567.8 becomes 1,234,568. Value labels always get suffix; axis labels get it only on axes
 * other than the x axis, and only for positive values, so zero and negatives stay bare.
 */
package com.torroren.himerchant.widgets;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

public class UnitFormatter extends ValueFormatter {
    private final DecimalFormat mFormat;
    private String suffix;

    public UnitFormatter(String suffix) {
        mFormat = new DecimalFormat("###,###,###,###");
        this.suffix = suffix;
    }

    // 自定义数据格式
    @Override
    public String getFormattedValue(float value) {
        return mFormat.format(value)+suffix;
    }

    // 自定义轴格式
    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        if (axis instanceof XAxis )
        {
            return mFormat.format(value);
        }
        else if (value > 0)
        {
            return  mFormat.format(value)+suffix;
        }
        else
        {
            return mFormat.format(value);
        }
    }
}
