package com.torroren.himerchant.core.home.entity;

import java.io.Serializable;

/**
 * Electricity account of one door. Serializable: the info screen hands the whole bean to the
 * recharge screen as an Intent extra. Quantity, price and balance are Strings and get parsed
 * where arithmetic is needed.
 */
public class ElectricInfoBean implements Serializable {

    private String newDoorno;  //户号
    private String instrumentNo;  //电表号
    private String customerName;  //用户名称
    private String theRoomName;  //房间所在楼栋及房号
    private String contactsName;  //联系人名称
    private String contactsMobile;  //联系人电话
    private String quantity;  //剩余电量
    private String unitPrice;  //电费单价
    private String balance;  //余额

    public String getNewDoorno() {
        return newDoorno;
    }

    public String getInstrumentNo() {
        return instrumentNo;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getTheRoomName() {
        return theRoomName;
    }

    public String getContactsName() {
        return contactsName;
    }

    public String getContactsMobile() {
        return contactsMobile;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public String getBalance() {
        return balance;
    }
}
