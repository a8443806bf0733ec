/*
 * Serializable wrapper around a single linkStr string, read and written through a getter and a
 * setter.
 */
package com.torroren.himerchant.core.member.entity;

import java.io.Serializable;

public class PrePayBean implements Serializable {

    private String linkStr;

    public String getLinkStr() {
        return linkStr;
    }

    public void setLinkStr(String linkStr) {
        this.linkStr = linkStr;
    }
}
