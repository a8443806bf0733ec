// Stand-in for JPush's vendor-channel plugin: there is no vendor channel here, so it only keeps whether the
// hosting activity is started.
package cn.jpush.android.api;

import android.app.Activity;
import android.content.Context;

public class JPluginPlatformInterface {
    private boolean mStarted;

    public JPluginPlatformInterface(Context context) {
    }

    public void onStart(Activity activity) {
        mStarted = true;
    }

    public void onStop(Activity activity) {
        mStarted = false;
    }
}
