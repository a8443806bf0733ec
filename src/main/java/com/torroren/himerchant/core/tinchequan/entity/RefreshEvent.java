/*
 * Refresh event that carries only an int position.
 */
package com.torroren.himerchant.core.tinchequan.entity;

/**
 * 刷新事件
 */

public class RefreshEvent {
    public int position;

    public RefreshEvent(int position) {
        this.position = position;
    }
}
