/*
 * Serializable holder for three int counters and one double amount. Plain getter and setter pairs
 * store and return each value unchanged, with no validation and no derived state.
 */
package com.torroren.himerchant.core.user.entity;

import java.io.Serializable;

public class FreightOrderInfo implements Serializable {
    private int cancelVolume;
    private int completeVolume;
    /**
     * Only this field is a double, so fractional amounts survive where the counters cannot; every
     * field is zero until its setter runs.
     */
    private double consume;
    private int deliveryVolume;

    public int getCancelVolume() {
        return cancelVolume;
    }

    public void setCancelVolume(int cancelVolume) {
        this.cancelVolume = cancelVolume;
    }

    public int getCompleteVolume() {
        return completeVolume;
    }

    public void setCompleteVolume(int completeVolume) {
        this.completeVolume = completeVolume;
    }

    public double getConsume() {
        return consume;
    }

    public void setConsume(double consume) {
        this.consume = consume;
    }

    public int getDeliveryVolume() {
        return deliveryVolume;
    }

    public void setDeliveryVolume(int deliveryVolume) {
        this.deliveryVolume = deliveryVolume;
    }

}
