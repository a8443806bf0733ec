/*
 * Fans connectivity broadcasts out to observers kept in one static list shared by every caller.
 * registerObserver adds an observer and creates and registers a single receiver the first time.
 * onReceive reads the current type once and sends each observer either onDisConnect or onConnect.
 * unRegisterNetworkStateReceiver drops the receiver but leaves the observers listed, so a later
 * registration brings the same observers back into the broadcasts.
 */
package com.torroren.himerchant.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.torroren.himerchant.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Watches connectivity changes and tells the registered observers. The receiver registers itself
 * on App.appContext with the first observer.
 */
public class NetworkStateReceiver extends BroadcastReceiver {

    /**
     * No duplicate check: an observer added twice is called twice per broadcast, and nothing here
     * ever removes one.
     */
    private static final List<NetworkChangeObserver> sObservers = new ArrayList<>();
    private static NetworkStateReceiver sReceiver;

    @Override
    public void onReceive(Context context, Intent intent) {
        NetworkUtils.NetType type = NetworkUtils.getNetType(context);
        // The loop runs over a copy, so an observer that registers another during its callback
        // does not break the iteration.
        for (NetworkChangeObserver observer : new ArrayList<>(sObservers)) {
            if (type == NetworkUtils.NetType.NONE) {
                observer.onDisConnect();
            } else {
                observer.onConnect(type);
            }
        }
    }

    public static void registerObserver(NetworkChangeObserver observer) {
        sObservers.add(observer);
        // Only the first observer creates the receiver; later ones just join the list while it
        // stays registered.
        if (sReceiver == null) {
            sReceiver = new NetworkStateReceiver();
            // Registered on the application context, so it keeps running after any single activity
            // has gone.
            App.appContext.registerReceiver(sReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    public static void unRegisterNetworkStateReceiver(Context context) {
        if (sReceiver != null) {
            // Android unregisters a receiver only from the context it was registered with, here
            // App.appContext.
            context.unregisterReceiver(sReceiver);
            sReceiver = null;
        }
    }
}
