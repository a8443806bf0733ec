/*
 * Holds the application context from init and reuses one Toast for every message shown.
 */
package com.torroren.himerchant.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Short toasts through one reused Toast, so a message shown twice in a row appears once.
 */
public class ToastUtil {

    @SuppressLint("StaticFieldLeak")
    private static Context sContext;
    /**
     * Created on the first show and then reused, with only its text replaced.
     */
    private static Toast sToast;

    public static void init(Context context) {
        // Must run before the first show, since show builds the Toast from sContext.
        sContext = context.getApplicationContext();
    }

    public static void show(String msg) {
        // Null or empty messages are ignored without a toast.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (sToast == null) {
            sToast = Toast.makeText(sContext, msg, Toast.LENGTH_SHORT);
        } else {
            sToast.setText(msg);
        }
        sToast.show();
    }

    /**
     * The context argument is ignored; the toast always uses the one from init.
     */
    public static void show(Context context, String msg) {
        show(msg);
    }
}
