/*
 * Another name for DensityUtils.dp2px, with the same rounding to nearest.
 */
package com.torroren.himerchant.util;

import android.content.Context;

public class ScreenUtils {

    public static int dpToPxInt(Context context, float dp) {
        return DensityUtils.dp2px(context, dp);
    }
}
