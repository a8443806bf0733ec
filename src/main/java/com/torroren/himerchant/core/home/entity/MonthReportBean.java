/*
 * Mirrors DayReportBean at month scale. It holds a current block with the amount and both counts,
 * a previous block without the transaction count, trends keyed by a day string rather than an int
 * hour, and a channel split. Its PieBean adds nothing to DayReportBean.PieBean, so both reports
 * read the same channel and boxed amount getters.
 */
package com.torroren.himerchant.core.home.entity;

import java.util.List;

/**
 * Monthly report: this month against last month, per-day trends and the income split by channel.
 */
public class MonthReportBean {

    private CurrentMonthBean currentMonth;
    private LastMonthBean lastMonth;
    private List<TrendsBean> trends;
    private List<PieBean> pie;

    public CurrentMonthBean getCurrentMonth() {
        return currentMonth;
    }

    public LastMonthBean getLastMonth() {
        return lastMonth;
    }

    public List<TrendsBean> getTrends() {
        return trends;
    }

    public List<PieBean> getPie() {
        return pie;
    }

    public static class CurrentMonthBean {
        private String month;
        /**
         * amount is a float and reads 0 when it is missing.
         */
        private float amount;
        private int transactionCount;
        private int customerCount;

        public String getMonth() {
            return month;
        }

        public float getAmount() {
            return amount;
        }

        public int getTransactionCount() {
            return transactionCount;
        }

        public int getCustomerCount() {
            return customerCount;
        }
    }

    /**
     * LastMonthBean has no transactionCount, just as YesterdayBean in the daily report has none.
     */
    public static class LastMonthBean {
        private String month;
        private float amount;
        private int customerCount;

        public String getMonth() {
            return month;
        }

        public float getAmount() {
            return amount;
        }

        public int getCustomerCount() {
            return customerCount;
        }
    }

    public static class TrendsBean {
        /**
         * day is text, unlike the daily trend's int hour, so sorting on it is string sorting
         * unless it is parsed first.
         */
        private String day;
        private float amount;

        public String getDay() {
            return day;
        }

        public float getAmount() {
            return amount;
        }
    }

    /** The same channel split as the daily report's. */
    public static class PieBean extends DayReportBean.PieBean {
    }
}
