package com.torroren.himerchant.boothprint.print;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.text.TextUtils;

import com.torroren.himerchant.boothprint.base.BluetoothLibInfo;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.UUID;

/**
 * One queue for the app. Chunks are written in order to the remembered printer over an RFCOMM
 * (SPP) socket that stays open between prints. Chunks that could not be written stay queued and
 * go out with the next add; clear_add drops them first. Writes block, so call from a worker.
 */
public class PrintQueue {
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private static PrintQueue mInstance;

    private final ArrayList<byte[]> mQueue = new ArrayList<>();
    private BluetoothSocket mSocket;
    private String mSocketAddress;

    private PrintQueue() {
    }

    public static synchronized PrintQueue getQueue(Context context) {
        if (mInstance == null) {
            mInstance = new PrintQueue();
        }
        return mInstance;
    }

    public synchronized void add(byte[] bytes) {
        mQueue.add(bytes);
        print();
    }

    public synchronized void add(ArrayList<byte[]> bytes) {
        mQueue.addAll(bytes);
        print();
    }

    /** Drops chunks left over from a failed print, then prints these. */
    public synchronized void clear_add(ArrayList<byte[]> bytes) {
        mQueue.clear();
        add(bytes);
    }

    /** Connects to the given printer and remembers it; false (and a tip) when that fails. */
    public synchronized boolean connect(BluetoothDevice device) {
        try {
            open(device);
        } catch (IOException e) {
            post("连接打印机失败，请确认打印机已开启");
            return false;
        }
        BluetoothLibInfo.setBtDevice(device.getAddress(), device.getName());
        return true;
    }

    public synchronized void disconnect() {
        if (mSocket != null) {
            try {
                mSocket.close();
            } catch (IOException ignored) {
            }
            mSocket = null;
            mSocketAddress = null;
        }
    }

    private void print() {
        if (mQueue.isEmpty()) {
            return;
        }
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled()) {
            post("蓝牙未打开");
            return;
        }
        if (TextUtils.isEmpty(BluetoothLibInfo.btAddress)) {
            post("请先连接蓝牙打印机");
            return;
        }
        try {
            if (mSocket == null || !BluetoothLibInfo.btAddress.equals(mSocketAddress)) {
                open(adapter.getRemoteDevice(BluetoothLibInfo.btAddress));
            }
            OutputStream out = mSocket.getOutputStream();
            while (!mQueue.isEmpty()) {
                out.write(mQueue.get(0));
                mQueue.remove(0);
            }
            out.flush();
        } catch (IOException e) {
            // The socket is dead (printer off or out of range); the next print reconnects.
            disconnect();
            post("打印失败，请检查打印机");
        }
    }

    private void open(BluetoothDevice device) throws IOException {
        disconnect();
        BluetoothSocket socket = device.createRfcommSocketToServiceRecord(SPP_UUID);
        try {
            socket.connect();
        } catch (IOException e) {
            socket.close();
            throw e;
        }
        mSocket = socket;
        mSocketAddress = device.getAddress();
    }

    private void post(String msg) {
        EventBus.getDefault().post(new PrintMsgEvent(PrintMsgEvent.TYPE_TIP, msg));
    }
}
