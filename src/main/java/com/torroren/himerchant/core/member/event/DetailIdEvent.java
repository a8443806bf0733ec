/*
 * Event object carrying one detail id string in a public field.
 */
package com.torroren.himerchant.core.member.event;

public class DetailIdEvent {
    public DetailIdEvent(String detailId) {
        this.detailId = detailId;
    }

    public String detailId;
}
