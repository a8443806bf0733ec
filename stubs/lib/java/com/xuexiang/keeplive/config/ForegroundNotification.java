// Stand-in for KeepLive: the foreground notification the app describes; no service runs here to show it.
package com.xuexiang.keeplive.config;

public class ForegroundNotification {

    public ForegroundNotification(String title, String description, int iconRes,
                                  ForegroundNotificationClickListener clickListener) {
    }

    public ForegroundNotification setIsShow(boolean isShow) {
        return this;
    }
}
