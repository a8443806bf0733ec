package com.torroren.himerchant.boothprint.bt;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.torroren.himerchant.boothprint.base.BluetoothLibInfo;
import com.torroren.himerchant.boothprint.print.PrintQueue;

/**
 * Base for screens that print. Holds the adapter and, while the screen exists, hears adapter
 * state changes and lost links through btStatusChanged.
 */
public abstract class BluetoothActivity extends AppCompatActivity {
    protected BluetoothAdapter mAdapter;

    private final BroadcastReceiver mBtReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            btStatusChanged(intent);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAdapter = BluetoothAdapter.getDefaultAdapter();
        IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        registerReceiver(mBtReceiver, filter);
    }

    /** When the remembered printer's link drops, its socket is closed so the next print reconnects. */
    public void btStatusChanged(Intent intent) {
        if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(intent.getAction())) {
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            if (device != null && device.getAddress().equals(BluetoothLibInfo.btAddress)) {
                PrintQueue.getQueue(getApplicationContext()).disconnect();
            }
        }
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(mBtReceiver);
        super.onDestroy();
    }
}
