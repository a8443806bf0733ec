/*
 * One page of member purchase records, each holding a level name, a start and end time, and the
 * amount paid.
 */
package com.torroren.himerchant.core.user.entity;

import java.util.List;

/**
 * 会员购买记录分页
 */
public class BuyRecord {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {
        private String levelName;
        private String startTime;
        private String endTime;
        /**
         * A primitive, so an absent amount reads as 0.0 rather than null.
         */
        private double payAmount;

        public String getLevelName() {
            return levelName;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public double getPayAmount() {
            return payAmount;
        }
    }
}
