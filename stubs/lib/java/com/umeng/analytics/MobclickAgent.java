// Stand-in for Umeng analytics' MobclickAgent (see UMConfigure for why the served SDK is replaced): no pages
// are collected here.
package com.umeng.analytics;

public class MobclickAgent {
    public enum PageMode { AUTO }

    public static void setPageCollectionMode(PageMode mode) {
        // no pages are collected
    }
}
