// Stand-in for Umeng analytics' MobclickAgent (see UMConfigure for why the served SDK is replaced):
// keeps the page collection mode the app sets.
package com.umeng.analytics;

public class MobclickAgent {
    public enum PageMode { AUTO, MANUAL }

    public static PageMode pageMode = PageMode.AUTO;

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }
}
