/*
 * Adds freight, remarks and the rider's delivery status and phone to the delivery order detail,
 * all as strings, and inherits every base field and getter unchanged.
 */
package com.torroren.himerchant.core.user.entity;

/**
 * 配送订单详情(含运费、备注和骑手配送状态)
 */
public class TakeOutOrderInfoSecond extends TakeOutOrderInfo {
    private String freight;
    /**
     * 商品金额加运费
     */
    private String totalAmount;
    private String remarks;
    private String deliveryStatusName;
    /**
     * 骑手电话
     */
    private String transporterPhone;

    public String getFreight() {
        return freight;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getDeliveryStatusName() {
        return deliveryStatusName;
    }

    public String getTransporterPhone() {
        return transporterPhone;
    }
}
