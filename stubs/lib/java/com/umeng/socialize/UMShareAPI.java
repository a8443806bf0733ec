// Stand-in for Umeng share: the share entry point; lastShare is the last ShareAction shared.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();
    public static ShareAction lastShare;

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Shares finish inside share() here, so no platform activity hands a result back.
    }
}
