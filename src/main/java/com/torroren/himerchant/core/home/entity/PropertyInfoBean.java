/*
 * Holds one property's billing details as strings: room area, owner and contact data, door
 * numbers, unit fee and the start of the fee period, each with a getter and setter.
 */
package com.torroren.himerchant.core.home.entity;

import java.io.Serializable;

public class PropertyInfoBean implements Serializable {

    /**
     * Area, unit price and due time are all kept as strings, so no arithmetic or date handling can
     * happen here without parsing them first.
     */
    private String roomArea;  //房屋面积
    private String customerName;  //用户名称
    private String doorno;  //门牌号
    private String newDoorno;    //新的门牌号
    private String contactsName; //联系人名称
    private String contactsMobile;  //联系人电话
    private String unitPrice; //物业费单价
    private String theRoomName; //房间所在楼栋及房号
    private String feeDueTime; //缴纳物业费时间段起始时间


    /**
     * Every getter and setter simply returns or assigns its field, with no conversion or checks.
     */
    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getDoorno() {
        return doorno;
    }

    public void setDoorno(String doorno) {
        this.doorno = doorno;
    }

    public String getNewDoorno() {
        return newDoorno;
    }

    public void setNewDoorno(String newDoorno) {
        this.newDoorno = newDoorno;
    }

    public String getContactsName() {
        return contactsName;
    }

    public void setContactsName(String contactsName) {
        this.contactsName = contactsName;
    }

    public String getContactsMobile() {
        return contactsMobile;
    }

    public void setContactsMobile(String contactsMobile) {
        this.contactsMobile = contactsMobile;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getTheRoomName() {
        return theRoomName;
    }

    public void setTheRoomName(String theRoomName) {
        this.theRoomName = theRoomName;
    }

    /**
     * The area accessors sit at the end of the class, although roomArea is the first field
     * declared.
     */
    public String getRoomArea() {
        return roomArea;
    }

    public void setRoomArea(String roomArea) {
        this.roomArea = roomArea;
    }

    public String getFeeDueTime() {
        return feeDueTime;
    }

    public void setFeeDueTime(String feeDueTime) {
        this.feeDueTime = feeDueTime;
    }
}
