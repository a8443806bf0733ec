// Stand-in for Android-PickerView: collects the time picker's settings and builds it.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class TimePickerBuilder {
    private final Context mContext;
    private final OnTimeSelectListener mListener;
    private Calendar mDate;
    private Calendar mStartDate;
    private Calendar mEndDate;
    private boolean[] mType = {true, true, true, false, false, false};
    private String[] mLabels = {"年", "月", "日"};
    private boolean mCenterLabel = true;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        mContext = context;
        mListener = listener;
    }

    /** The time the picker opens on; now when not set. */
    public TimePickerBuilder setDate(Calendar date) {
        mDate = date;
        return this;
    }

    /** Either bound may be null (open). */
    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        mStartDate = startDate;
        mEndDate = endDate;
        return this;
    }

    /** Which of year, month, day, hour, minute, second get a column (the app shows none of the last three). */
    public TimePickerBuilder setType(boolean[] type) {
        mType = type;
        return this;
    }

    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        mLabels = new String[]{year, month, day};
        return this;
    }

    /** true: one label beside each column; false: the label follows every value in the column. */
    public TimePickerBuilder isCenterLabel(boolean centerLabel) {
        mCenterLabel = centerLabel;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(mContext, mListener, mDate, mStartDate, mEndDate, mType, mLabels, mCenterLabel);
    }
}
