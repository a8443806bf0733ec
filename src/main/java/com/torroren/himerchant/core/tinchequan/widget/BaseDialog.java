package com.torroren.himerchant.core.tinchequan.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

/**
 * Dialog on a given layout. Subclasses choose through withoutTitle and cancelAble whether the
 * window has a title and whether back or an outside touch closes it; they bind their own views.
 */
public class BaseDialog extends Dialog {

    protected Context context;

    public BaseDialog(Context context, int layoutId) {
        super(context);
        this.context = context;
        if (withoutTitle()) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        setContentView(layoutId);
        setCancelable(cancelAble());
        setCanceledOnTouchOutside(cancelAble());
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public boolean withoutTitle() {
        return false;
    }

    public boolean cancelAble() {
        return false;
    }
}
