package com.torroren.himerchant.widgets;

import android.content.Context;

/**
 * Same dialog as base.BaseCenterDialog, for the widgets that name it from this package.
 */
public class BaseCenterDialog extends com.torroren.himerchant.base.BaseCenterDialog {

    public BaseCenterDialog(int layoutId, Context context) {
        super(layoutId, context);
    }
}
