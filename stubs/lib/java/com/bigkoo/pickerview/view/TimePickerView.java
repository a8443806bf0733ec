// Stand-in for Android-PickerView: a dialog with a number column per shown date field (year, month, day; the
// app shows no time of day); 确定 reports the picked time, kept within the range, to the listener.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Only year, month and day get columns, so flags after the third in mType and the hour, minute and
 * second labels are ignored. The picked time keeps the clock time of the clamped start value. The
 * library can also show hour, minute and second columns.
 */
public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH};

    private final Context mContext;
    private final OnTimeSelectListener mListener;
    private final Calendar mDate;
    private final Calendar mStartDate;
    private final Calendar mEndDate;
    private final boolean[] mType;
    private final String[] mLabels;
    private final boolean mCenterLabel;

    public TimePickerView(Context context, OnTimeSelectListener listener, Calendar date, Calendar startDate,
                          Calendar endDate, boolean[] type, String[] labels, boolean centerLabel) {
        mContext = context;
        mListener = listener;
        mDate = date;
        mStartDate = startDate;
        mEndDate = endDate;
        mType = type;
        mLabels = labels;
        mCenterLabel = centerLabel;
    }

    public void show() {
        show(null);
    }

    /** v is handed back to the listener with the picked time. */
    public void show(final View v) {
        final Calendar base = Calendar.getInstance();
        if (mDate != null) {
            base.setTimeInMillis(mDate.getTimeInMillis());
        }
        clamp(base);
        LinearLayout row = new LinearLayout(mContext);
        row.setGravity(Gravity.CENTER);
        final NumberPicker[] pickers = new NumberPicker[FIELDS.length];
        for (int i = 0; i < FIELDS.length; i++) {
            if (!mType[i]) {
                continue;
            }
            NumberPicker picker = new NumberPicker(mContext);
            if (i == 0) {
                picker.setMinValue(mStartDate != null ? mStartDate.get(Calendar.YEAR) : 1900);
                picker.setMaxValue(mEndDate != null ? mEndDate.get(Calendar.YEAR) : 2100);
            } else {
                picker.setMinValue(1);
                picker.setMaxValue(i == 1 ? 12 : base.getActualMaximum(Calendar.DAY_OF_MONTH));
            }
            picker.setValue(i == 1 ? base.get(Calendar.MONTH) + 1 : base.get(FIELDS[i]));
            final String label = mLabels[i];
            if (!mCenterLabel) {
                picker.setFormatter(value -> value + label);
            }
            row.addView(picker);
            if (mCenterLabel) {
                TextView labelView = new TextView(mContext);
                labelView.setText(label);
                row.addView(labelView);
            }
            pickers[i] = picker;
        }
        NumberPicker.OnValueChangeListener fixDays = (picker, oldVal, newVal) -> read(base, pickers);
        if (pickers[0] != null) {
            pickers[0].setOnValueChangedListener(fixDays);
        }
        if (pickers[1] != null) {
            pickers[1].setOnValueChangedListener(fixDays);
        }
        new AlertDialog.Builder(mContext)
                .setView(row)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    Calendar picked = read(base, pickers);
                    clamp(picked);
                    mListener.onTimeSelect(picked.getTime(), v);
                })
                .show();
    }

    /** The time the columns show; also keeps the day column within the shown month. */
    private static Calendar read(Calendar base, NumberPicker[] pickers) {
        Calendar c = (Calendar) base.clone();
        int day = c.get(Calendar.DAY_OF_MONTH);
        c.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < FIELDS.length; i++) {
            if (pickers[i] != null && i != 2) {
                c.set(FIELDS[i], i == 1 ? pickers[i].getValue() - 1 : pickers[i].getValue());
            }
        }
        int maxDay = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (pickers[2] != null) {
            pickers[2].setMaxValue(maxDay);
            day = pickers[2].getValue();
        }
        c.set(Calendar.DAY_OF_MONTH, Math.min(day, maxDay));
        return c;
    }

    /**
     * Every month and day stays pickable here, and a pick outside the range is pulled to the
     * nearer bound only on 确定. The library limits the columns themselves to the range.
     */
    private void clamp(Calendar c) {
        if (mStartDate != null && c.before(mStartDate)) {
            c.setTimeInMillis(mStartDate.getTimeInMillis());
        }
        if (mEndDate != null && c.after(mEndDate)) {
            c.setTimeInMillis(mEndDate.getTimeInMillis());
        }
    }
}
