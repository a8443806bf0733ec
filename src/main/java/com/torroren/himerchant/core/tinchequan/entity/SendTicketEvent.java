/*
 * EventBus payload. SendTicketFragment receives it on the main thread and reads recordsBean.id and
 * recordsBean.type.
 */
package com.torroren.himerchant.core.tinchequan.entity;

/**
 * 显示赠送卡券二维码事件
 */

public class SendTicketEvent {
    public SendTicket.RecordsBean recordsBean;

    public SendTicketEvent(SendTicket.RecordsBean recordsBean) {
        this.recordsBean = recordsBean;
    }
}
