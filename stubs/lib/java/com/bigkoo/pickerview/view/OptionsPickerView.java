// Stand-in for Android-PickerView: a dialog with a column of the items' text (their toString()) and, for
// two-level data, a second column; 确定 reports the picked positions.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

/**
 * Only two columns exist: a third level cannot be set and options3 always reaches the listener as
 * 0. The library's picker can show a third column.
 */
public class OptionsPickerView<T> {
    private final Context mContext;
    private final OnOptionsSelectListener mListener;
    private List<T> mOptions1;
    private List<List<T>> mOptions2;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        mContext = context;
        mListener = listener;
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null);
    }

    /** options2.get(i) holds the second-level items under options1.get(i). */
    public void setPicker(List<T> options1, List<List<T>> options2) {
        mOptions1 = options1;
        mOptions2 = options2;
    }

    public void show() {
        LinearLayout row = new LinearLayout(mContext);
        final NumberPicker first = addColumn(row, mOptions1);
        final NumberPicker second = mOptions2 == null ? null
                : addColumn(row, mOptions2.isEmpty() ? null : mOptions2.get(0));
        if (second != null) {
            first.setOnValueChangedListener((picker, oldVal, newVal) ->
                    fill(second, newVal < mOptions2.size() ? mOptions2.get(newVal) : null));
        }
        new AlertDialog.Builder(mContext)
                .setView(row)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    if (mOptions1 != null && first.getValue() < mOptions1.size()) {
                        mListener.onOptionsSelect(first.getValue(), second == null ? 0 : second.getValue(), 0, null);
                    }
                })
                .show();
    }

    private NumberPicker addColumn(LinearLayout row, List<?> items) {
        NumberPicker picker = new NumberPicker(mContext);
        fill(picker, items);
        row.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    private static void fill(NumberPicker picker, List<?> items) {
        int size = items == null ? 0 : items.size();
        String[] texts = new String[Math.max(size, 1)];
        texts[0] = "";
        for (int i = 0; i < size; i++) {
            texts[i] = String.valueOf(items.get(i));
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(texts.length - 1);
        picker.setDisplayedValues(texts);
        picker.setValue(0);
        picker.setWrapSelectorWheel(false);
    }
}
