package com.torroren.himerchant.core.home.entity;

/**
 * Result of an image upload: the URL the image is served from.
 */
public class UpImageResultBean {

    private String url;

    public String getUrl() {
        return url;
    }
}
