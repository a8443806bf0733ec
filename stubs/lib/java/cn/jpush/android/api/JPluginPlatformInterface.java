// Stand-in for JPush's vendor-channel plugin: there is no vendor channel here, so following the hosting
// activity's start and stop does nothing.
package cn.jpush.android.api;

import android.app.Activity;
import android.content.Context;

public class JPluginPlatformInterface {

    public JPluginPlatformInterface(Context context) {
    }

    public void onStart(Activity activity) {
        // no vendor channel to start
    }

    public void onStop(Activity activity) {
        // no vendor channel to stop
    }
}
