/*
 * Read-only sub-account record: with no setters, its user id, username and mobile can only be
 * filled reflectively, as Gson does.
 */
package com.torroren.himerchant.core.user.entity;

/**
 * 子账号
 */
public class SonAccountBean {
    private String userId;
    private String username;
    private String mobile;

    public String getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public String getMobile() {
        return mobile;
    }
}
