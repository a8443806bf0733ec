/*
 * Serializable record of a title plus three boolean flags: common, advance and moreLevel. The
 * constructor fixes all four, but they stay publicly writable.
 */
package com.torroren.himerchant.core.member.entity;

import java.io.Serializable;

public class Vip implements Serializable {


    public Vip(String title,boolean common, boolean advance,boolean moreLevel ) {
        this.title=title;
        this.common = common;
        this.advance = advance;
        this.moreLevel=moreLevel;
    }

    public String title;
    public boolean common;
    public boolean advance;
    public boolean moreLevel;
}
