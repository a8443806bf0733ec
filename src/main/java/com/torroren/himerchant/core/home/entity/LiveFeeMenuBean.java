package com.torroren.himerchant.core.home.entity;

/**
 * One living fee entry of a door.
 */
public class LiveFeeMenuBean {

    //收费类型 : 0 :电费 1：水费 2：物业费
    private String instrumentAttribute;
    private String doorno;
    private String balance;
    private String endTime;
    /**
     * Whether the property fee is in arrears.
     */
    private boolean whether;

    public String getInstrumentAttribute() {
        return instrumentAttribute;
    }

    public String getDoorno() {
        return doorno;
    }

    public String getBalance() {
        return balance;
    }

    public String getEndTime() {
        return endTime;
    }

    public boolean isWhether() {
        return whether;
    }
}
