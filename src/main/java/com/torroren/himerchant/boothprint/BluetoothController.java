package com.torroren.himerchant.boothprint;

import android.bluetooth.BluetoothAdapter;

import com.torroren.himerchant.boothprint.bt.BluetoothActivity;
import com.torroren.himerchant.boothprint.print.PrintQueue;

/**
 * Keeps the printer connection in step with the adapter.
 */
public class BluetoothController {

    /**
     * Run when a Bluetooth screen starts and on each state change: with Bluetooth off (or
     * absent) the open printer socket is dead, so it is closed; the next print reconnects.
     */
    public static void init(BluetoothActivity activity) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled()) {
            PrintQueue.getQueue(activity.getApplicationContext()).disconnect();
        }
    }
}
