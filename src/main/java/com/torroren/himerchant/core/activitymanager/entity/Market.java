/*
 * Holds one page of campaign entries as public fields. records is null until it is filled, and
 * getRecords returns that same list rather than a copy.
 */
package com.torroren.himerchant.core.activitymanager.entity;

import java.util.List;

/**
 * 活动列表分页
 */
public class Market {
    public List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {
        public String merketId;
        public String merketImg;
        public String title;
        /**
         * price is a double and stock an int, so both read 0 when they are not set.
         */
        public double price;
        public int stock;
    }
}
