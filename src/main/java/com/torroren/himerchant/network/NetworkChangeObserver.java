package com.torroren.himerchant.network;

/**
 * Told by NetworkStateReceiver when the connection comes or goes.
 */
public interface NetworkChangeObserver {

    void onConnect(NetworkUtils.NetType type);

    void onDisConnect();
}
