// Stand-in for Umeng share: where the app registers its WeChat keys and file provider; no platform is
// reached here, so nothing keeps them.
package com.umeng.socialize;

public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
        // no WeChat client to hand the keys to
    }

    public static void setWXFileProvider(String authority) {
        // no WeChat client to hand files to
    }
}
