// Stand-in for KeepLive: the app's hooks for when the kept-alive work runs or stops.
package com.xuexiang.keeplive.config;

public interface KeepLiveService {
    void onWorking();

    void onStop();
}
