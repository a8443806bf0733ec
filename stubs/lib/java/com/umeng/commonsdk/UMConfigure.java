// Stand-in for Umeng's common SDK (com.umeng.umsdk:common). The served 9.5.6 AAR does not load on a
// JVM: its obfuscated classes (class file version 51) lack the stack map frames the verifier needs
// (VerifyError in UMConfigure). Analytics is a service that nothing here reports to, so the calls do nothing.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        // no analytics server to register with
    }

    public static void setLogEnabled(boolean enabled) {
        // the stand-in has nothing to log
    }
}
