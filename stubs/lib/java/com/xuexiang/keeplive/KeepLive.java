// Stand-in for KeepLive: startWork reports the work as running (no service is started here);
// gotoWhiteListActivity opens the system's battery-optimisation settings.
package com.xuexiang.keeplive;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.xuexiang.keeplive.config.ForegroundNotification;
import com.xuexiang.keeplive.config.KeepLiveService;

public final class KeepLive {

    public enum RunMode {
        ENERGY
    }

    public static void startWork(Application application, RunMode runMode,
                                 ForegroundNotification foregroundNotification, KeepLiveService keepLiveService) {
        keepLiveService.onWorking();
    }

    /** Asks the user to exempt the app from battery optimisation; reason names what needs it. */
    public static void gotoWhiteListActivity(Fragment fragment, String reason) {
        Context context = fragment.requireContext();
        Toast.makeText(context, "为保证" + reason + "正常运行，请关闭本应用的电池优化", Toast.LENGTH_LONG).show();
        fragment.startActivity(new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS));
    }
}
