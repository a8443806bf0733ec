// Stand-in for KeepLive: the foreground notification's text, icon, tap listener and whether it is shown.
package com.xuexiang.keeplive.config;

public class ForegroundNotification {
    private final String mTitle;
    private final String mDescription;
    private final int mIconRes;
    private final ForegroundNotificationClickListener mClickListener;
    private boolean mIsShow = true;

    public ForegroundNotification(String title, String description, int iconRes,
                                  ForegroundNotificationClickListener clickListener) {
        mTitle = title;
        mDescription = description;
        mIconRes = iconRes;
        mClickListener = clickListener;
    }

    public ForegroundNotification setIsShow(boolean isShow) {
        mIsShow = isShow;
        return this;
    }
}
