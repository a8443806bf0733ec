// Stand-in for Umeng share: the share entry point; lastShare is the last ShareAction shared.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {
    private static UMShareAPI sInstance;
    public static ShareAction lastShare;

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Shares finish inside share() here, so no platform activity hands a result back.
    }
}
