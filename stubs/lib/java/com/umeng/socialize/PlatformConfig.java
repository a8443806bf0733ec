// Stand-in for Umeng share: keeps the WeChat app keys and file provider the app registers.
package com.umeng.socialize;

public class PlatformConfig {
    public static String sWeixinId;
    public static String sWeixinSecret;
    public static String sFileProvider;

    public static void setWeixin(String appId, String appSecret) {
        sWeixinId = appId;
        sWeixinSecret = appSecret;
    }

    public static void setWXFileProvider(String authority) {
        sFileProvider = authority;
    }
}
