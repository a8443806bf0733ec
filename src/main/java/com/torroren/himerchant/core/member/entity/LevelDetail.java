/*
 * Serializable value object bundling a number, a title, detail text and an imgRes string. All four
 * are set by the constructor and stay publicly writable afterwards.
 */
package com.torroren.himerchant.core.member.entity;

import java.io.Serializable;

public class LevelDetail implements Serializable {

    public LevelDetail(int number, String title, String detail, String imgRes) {
        this.number = number;
        this.title = title;
        this.detail = detail;
        this.imgRes = imgRes;
    }

    public int number;
    public String title;
    public String detail;
    public String imgRes;

}
