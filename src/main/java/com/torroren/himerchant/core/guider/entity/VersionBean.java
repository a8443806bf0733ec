/*
 * Holds a version check answer: the latest version name, an update type and a download url, each
 * readable only through its getter.
 */
package com.torroren.himerchant.core.guider.entity;

/**
 * 版本检查结果
 */
public class VersionBean {
    private String latestVersion;
    /**
     * 1 建议升级, 2 强制升级, 其他 不升级
     */
    private int updateType;
    private String url;

    public String getLatestVersion() {
        return latestVersion;
    }

    public int getUpdateType() {
        return updateType;
    }

    public String getUrl() {
        return url;
    }
}
