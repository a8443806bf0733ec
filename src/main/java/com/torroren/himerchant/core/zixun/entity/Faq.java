/*
 * A single answer's title and content, read-only once decoded.
 */
package com.torroren.himerchant.core.zixun.entity;

/**
 * 问答详情
 */
public class Faq {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
