/*
 * Holds one page of meter readings from the server: a list of records, each pairing a reading date
 * with an electricity quantity that is kept as text.
 */
package com.torroren.himerchant.core.home.entity;

import java.util.List;

/**
 * One page of meter readings.
 */
public class UseElectricityPageBean {

    private List<ItemUserElectricity> records;

    public List<ItemUserElectricity> getRecords() {
        return records;
    }

    public static class ItemUserElectricity {
        private String instrumentDate;  //抄表日期
        private String instrumentQuantity;  //用电量, parsed before use

        public String getInstrumentDate() {
            return instrumentDate;
        }

        public String getInstrumentQuantity() {
            return instrumentQuantity;
        }
    }
}
