// Stand-in for NumberCodeView (com.lkp.numbercodeview): shows the subclass's createView() and takes digits
// from the keyboard into its TextViews (one digit each, in layout order); when all are filled it calls
// onResult with the code. Delete removes the last digit.
package com.lkp.numbercodeview;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseNumberCodeView extends FrameLayout {

    public interface OnInputNumberCodeCallback {
        void onResult(String input);
    }

    protected Context mContext;
    protected OnInputNumberCodeCallback mCallback;
    private final List<TextView> mCells = new ArrayList<>();
    private final StringBuilder mCode = new StringBuilder();

    public BaseNumberCodeView(Context context) {
        this(context, null);
    }

    public BaseNumberCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        View view = createView();
        addView(view);
        collectCells(view);
        setFocusableInTouchMode(true);
        setOnClickListener(v -> {
            requestFocus();
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(this, 0);
        });
    }

    protected abstract View createView();

    protected abstract void onResult(String result);

    public void setNumberCodeCallback(OnInputNumberCodeCallback callback) {
        mCallback = callback;
    }

    private void collectCells(View view) {
        if (view instanceof TextView) {
            mCells.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectCells(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        requestFocus();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        int length = mCells.size();
        if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
            if (mCode.length() < length) {
                // Digit key codes are consecutive, so KEYCODE_7 minus KEYCODE_0 gives 7 and
                // appends '7'; once every cell is filled, further digits are dropped.
                mCode.append((char) ('0' + keyCode - KeyEvent.KEYCODE_0));
                showCode();
                if (mCode.length() == length) {
                    // Only the abstract onResult is called here and mCallback is left for the
                    // subclass to invoke; deleting and retyping the last digit fires onResult
                    // again.
                    onResult(mCode.toString());
                }
            }
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            if (mCode.length() > 0) {
                mCode.deleteCharAt(mCode.length() - 1);
                showCode();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showCode() {
        for (int i = 0; i < mCells.size(); i++) {
            mCells.get(i).setText(i < mCode.length() ? String.valueOf(mCode.charAt(i)) : "");
        }
    }

    @Override
    public boolean onCheckIsTextEditor() {
        return true;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        outAttrs.inputType = InputType.TYPE_CLASS_NUMBER;
        outAttrs.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI;
        return new BaseInputConnection(this, false);
    }
}
