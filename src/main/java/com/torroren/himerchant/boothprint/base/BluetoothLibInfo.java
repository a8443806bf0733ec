package com.torroren.himerchant.boothprint.base;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Holds the app context and the remembered printer. The printer's address and name live in
 * SharedPreferences and are read back by init, so the printer is kept across restarts.
 */
public class BluetoothLibInfo {
    private static final String PREFS_NAME = "bluetooth_lib_info";
    private static final String KEY_ADDRESS = "bt_address";
    private static final String KEY_NAME = "bt_name";

    public static Context appContext;
    /** Address of the remembered printer; empty when none has been chosen. */
    public static String btAddress;
    public static String btName;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
        SharedPreferences sp = getPrefs();
        btAddress = sp.getString(KEY_ADDRESS, "");
        btName = sp.getString(KEY_NAME, "");
    }

    /** Remembers the chosen printer. */
    public static void setBtDevice(String address, String name) {
        btAddress = address;
        btName = name;
        getPrefs().edit().putString(KEY_ADDRESS, address).putString(KEY_NAME, name).apply();
    }

    private static SharedPreferences getPrefs() {
        return appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
