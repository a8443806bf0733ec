/*
 * Makes RadioButtons inside inner layouts act as one exclusive group. After inflation it walks the
 * whole subtree once, gives every RadioButton it finds the same internal listener and keeps them
 * in a list. When one becomes checked, that listener unchecks the rest and then reports the new id
 * to the caller's listener. Buttons added after inflation are not tracked.
 */
package com.torroren.himerchant.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import java.util.ArrayList;
import java.util.List;

/**
 * A LinearLayout that works as a RadioGroup for RadioButtons at any depth inside it: checking one
 * unchecks the others and reports the checked id.
 */
public class NestRadioGroup extends LinearLayout {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(NestRadioGroup group, int checkedId);
    }

    private final List<RadioButton> mButtons = new ArrayList<>();
    private OnCheckedChangeListener mListener;
    private boolean mUpdating;

    private final CompoundButton.OnCheckedChangeListener mChildListener = (button, isChecked) -> {
        if (mUpdating || !isChecked) {
            return;
        }
        // Unchecking the others fires this same listener again; the flag, together with the
        // isChecked test, makes those nested calls return at once.
        mUpdating = true;
        for (RadioButton other : mButtons) {
            if (other != button) {
                other.setChecked(false);
            }
        }
        mUpdating = false;
        // Only a change to checked is reported, after the others are cleared, so the caller sees a
        // single checked button.
        if (mListener != null) {
            mListener.onCheckedChanged(this, button.getId());
        }
    };

    public NestRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        collect(this);
    }

    private void collect(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton) {
                RadioButton button = (RadioButton) child;
                button.setOnCheckedChangeListener(mChildListener);
                mButtons.add(button);
            } else if (child instanceof ViewGroup) {
                collect((ViewGroup) child);
            }
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mListener = listener;
    }
}
