// Stand-in for MPAndroidChart 3.1: the data sets a chart shows, with the formatter and size of value labels.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

public abstract class ChartData<S extends DataSet<? extends Entry>> {
    private final List<S> mDataSets;
    /**
     * Default labels use String.valueOf, e.g. "12.0", whereas the library's default formatter
     * rounds to a fixed number of decimals.
     */
    private ValueFormatter mFormatter = new ValueFormatter() {
    };
    private float mValueTextSize = 13f;

    protected ChartData(List<S> dataSets) {
        mDataSets = dataSets;
    }

    public List<S> getDataSets() {
        return mDataSets;
    }

    public int getEntryCount() {
        int count = 0;
        for (S set : mDataSets) {
            count += set.getEntries().size();
        }
        return count;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        mFormatter = formatter;
    }

    public ValueFormatter getValueFormatter() {
        return mFormatter;
    }

    /** In dp. */
    public void setValueTextSize(float size) {
        mValueTextSize = size;
    }

    public float getValueTextSize() {
        return mValueTextSize;
    }
}
