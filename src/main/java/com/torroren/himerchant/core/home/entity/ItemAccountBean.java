/*
 * Carries the account fields of one room: door number, a new door number, contact name and mobile,
 * room name, meter number and a flag for whether the door number exists.
 */
package com.torroren.himerchant.core.home.entity;

import java.io.Serializable;

public class ItemAccountBean implements Serializable {

    /**
     * doorno : 231234
     */

    private String doorno;
    private String newDoorno;
    private String contactsName;
    private String contactsMobile;
    private String theRoomName;
    /**
     * This field has a getter, but this class declares no setter for it.
     */
    private String instrumentNo; // 表号
    /**
     * As a primitive boolean it reads false until it is set.
     */
    private boolean theExistDoorno;

    public String getDoorno() {
        return doorno;
    }

    public void setDoorno(String doorno) {
        this.doorno = doorno;
    }

    public String getInstrumentNo() {
        return instrumentNo;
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

    public String getTheRoomName() {
        return theRoomName;
    }

    public void setTheRoomName(String theRoomName) {
        this.theRoomName = theRoomName;
    }

    /**
     * The accessor uses the boolean "is" prefix, so a bean-style property named theExistDoorno
     * maps to isTheExistDoorno and setTheExistDoorno.
     */
    public boolean isTheExistDoorno() {
        return theExistDoorno;
    }

    public void setTheExistDoorno(boolean theExistDoorno) {
        this.theExistDoorno = theExistDoorno;
    }
}
