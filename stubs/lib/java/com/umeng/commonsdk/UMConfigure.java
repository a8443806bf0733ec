// Stand-in for Umeng's common SDK (com.umeng.umsdk:common). The served 9.5.6 AAR does not load on a
// JVM: its obfuscated classes (class file version 51) lack the stack map frames the verifier needs
// (VerifyError in UMConfigure). Analytics is a service: this keeps the configuration the app sets.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static String appKey;
    public static boolean logEnabled;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        UMConfigure.appKey = appKey;
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }
}
