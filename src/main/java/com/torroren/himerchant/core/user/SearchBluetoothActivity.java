/*
 * Finds Bluetooth devices and connects one as the receipt printer. search fills the upper list
 * from the bonded devices and restarts discovery; the receiver adds each newly found unbonded
 * device to the lower list and relabels the search button when the scan ends. Each device list and
 * its label adapter keep the same order, so a tapped position maps straight to its device. connect
 * runs the blocking connection on a worker thread, then returns to the UI thread to close the
 * screen or refresh the current-printer line.
 */
package com.torroren.himerchant.core.user;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.torroren.himerchant.R;
import com.torroren.himerchant.boothprint.base.BluetoothLibInfo;
import com.torroren.himerchant.boothprint.bt.BluetoothActivity;
import com.torroren.himerchant.boothprint.print.PrintQueue;
import com.torroren.himerchant.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 连接打印机：lists the paired devices and the ones a scan finds; tapping one connects it as
 * the receipt printer, which PrintQueue then remembers.
 */
public class SearchBluetoothActivity extends BluetoothActivity {
    private TextView tvCurrent;
    private TextView tvSearch;
    /**
     * Kept in the same order as mPairedAdapter; search rebuilds both together so list positions
     * match.
     */
    private final List<BluetoothDevice> mPaired = new ArrayList<>();
    private final List<BluetoothDevice> mFound = new ArrayList<>();
    private ArrayAdapter<String> mPairedAdapter;
    private ArrayAdapter<String> mFoundAdapter;
    /**
     * True while a connection attempt runs; further taps are ignored until the worker thread
     * reports back on the UI thread.
     */
    private boolean mConnecting;

    private final BroadcastReceiver mScanReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (BluetoothDevice.ACTION_FOUND.equals(intent.getAction())) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // Paired devices are already in the upper list.
                if (device != null && device.getBondState() != BluetoothDevice.BOND_BONDED && !mFound.contains(device)) {
                    mFound.add(device);
                    mFoundAdapter.add(label(device));
                }
            } else {
                // ACTION_DISCOVERY_FINISHED is the only other registered action, so any other
                // action here means the scan has ended.
                tvSearch.setText("重新搜索");
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_bluetooth);
        TextView titleTitle = findViewById(R.id.title_title);
        Toolbar titleBar = findViewById(R.id.title_bar);
        titleTitle.setText("连接打印机");
        titleTitle.setTextColor(getResources().getColor(R.color.white));
        titleBar.setBackgroundColor(getResources().getColor(R.color.customColor));
        titleBar.setNavigationIcon(R.mipmap.title_back_white);
        titleBar.setNavigationOnClickListener(v -> finish());
        tvCurrent = findViewById(R.id.tv_current);
        tvSearch = findViewById(R.id.tv_search);
        ListView lvPaired = findViewById(R.id.lv_paired);
        ListView lvFound = findViewById(R.id.lv_found);
        mPairedAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        mFoundAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        lvPaired.setAdapter(mPairedAdapter);
        lvFound.setAdapter(mFoundAdapter);
        lvPaired.setOnItemClickListener((parent, view, position, id) -> connect(mPaired.get(position)));
        lvFound.setOnItemClickListener((parent, view, position, id) -> connect(mFound.get(position)));
        tvSearch.setOnClickListener(v -> search());
        showCurrent();

        // mAdapter comes from BluetoothActivity; when it is null the receiver is never registered,
        // and onDestroy checks the same null.
        if (mAdapter == null) {
            ToastUtil.show("该设备不支持蓝牙");
            finish();
            return;
        }
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        registerReceiver(mScanReceiver, filter);
        if (mAdapter.isEnabled()) {
            search();
        } else {
            // The lists fill in btStatusChanged once the adapter is on.
            mAdapter.enable();
            ToastUtil.show("正在打开蓝牙...");
        }
    }

    @Override
    public void btStatusChanged(Intent intent) {
        super.btStatusChanged(intent);
        // Other state changes, such as turning off, go only to the base class; the lists reload
        // only on STATE_ON.
        if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())
                && intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1) == BluetoothAdapter.STATE_ON) {
            search();
        }
    }

    private static String label(BluetoothDevice device) {
        String name = device.getName();
        // Name and address go on two lines; a nameless device shows 未知设备 above its address, and
        // connect joins the two lines with a space for its toast.
        return (TextUtils.isEmpty(name) ? "未知设备" : name) + "\n" + device.getAddress();
    }

    private void showCurrent() {
        // Reads the printer saved in BluetoothLibInfo; an empty address means none is connected,
        // and the name is shown only when present.
        tvCurrent.setText(TextUtils.isEmpty(BluetoothLibInfo.btAddress) ? "当前未连接打印机"
                : "当前打印机：" + (TextUtils.isEmpty(BluetoothLibInfo.btName) ? "" : BluetoothLibInfo.btName + " ") + BluetoothLibInfo.btAddress);
    }

    /**
     * Reloads the paired list and starts a new scan for other devices.
     */
    private void search() {
        if (!mAdapter.isEnabled()) {
            mAdapter.enable();
            ToastUtil.show("正在打开蓝牙...");
            return;
        }
        mPaired.clear();
        mPaired.addAll(mAdapter.getBondedDevices());
        mPairedAdapter.clear();
        for (BluetoothDevice device : mPaired) {
            mPairedAdapter.add(label(device));
        }
        mFound.clear();
        mFoundAdapter.clear();
        // Cancelling first makes discovery start over if a scan is already running.
        mAdapter.cancelDiscovery();
        mAdapter.startDiscovery();
        tvSearch.setText("正在搜索...");
    }

    /**
     * The socket is opened off the main thread; on success the printer is remembered and the
     * screen closes.
     */
    private void connect(BluetoothDevice device) {
        if (mConnecting) {
            return;
        }
        mConnecting = true;
        // The scan is stopped before connecting because an active discovery slows Bluetooth
        // connections.
        mAdapter.cancelDiscovery();
        ToastUtil.show("正在连接" + label(device).replace("\n", " ") + "...");
        new Thread(() -> {
            // Blocks until the connection succeeds or fails, which is why it runs off the main
            // thread.
            boolean ok = PrintQueue.getQueue(getApplicationContext()).connect(device);
            runOnUiThread(() -> {
                mConnecting = false;
                // The user may have left while the connection was in progress, and a finishing
                // screen is not updated.
                if (isFinishing()) {
                    return;
                }
                if (ok) {
                    ToastUtil.show("打印机连接成功");
                    finish();
                } else {
                    // On failure the screen stays open and the current-printer line is read again.
                    showCurrent();
                }
            });
        }).start();
    }

    @Override
    protected void onDestroy() {
        // The receiver was registered only when an adapter existed, so this guard avoids
        // unregistering one that was never registered.
        if (mAdapter != null) {
            mAdapter.cancelDiscovery();
            unregisterReceiver(mScanReceiver);
        }
        super.onDestroy();
    }
}
