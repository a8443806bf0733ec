/*
 * Has no fields, so an instance carries nothing beyond its type.
 */
package com.torroren.himerchant.core.user.entity;

public class StatusEvent {

    public StatusEvent() {
    }

}
