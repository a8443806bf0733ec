/*
 * Carries one remark string, set at construction, in a public mutable field.
 */
package com.torroren.himerchant.core.user.entity;

public class ShopRemarkEvent {

    public String remark;

    public ShopRemarkEvent(String remark) {
        this.remark = remark;
    }
}
