/*
 * A code-input view that gives its base class the view_input_group_code2 layout and passes each
 * finished result on to the callback inherited from that base class.
 */
package com.torroren.himerchant.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lkp.numbercodeview.BaseNumberCodeView;
import com.torroren.himerchant.R;

public class NumberCodeView2 extends BaseNumberCodeView {

    private TextView mResultTextView;

    public NumberCodeView2(Context context) {
        super(context);
    }

    public NumberCodeView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected View createView() {
        // Inflated with no parent view, so the layout root's own layout params are not applied
        // here.
        return LayoutInflater.from(mContext).inflate(R.layout.view_input_group_code2, null);
    }


    @Override
    protected void onResult(String result) {
        // When no callback is set, the result is dropped.
        if (mCallback != null){
            mCallback.onResult(result);
        }
    }


}
