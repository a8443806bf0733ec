/*
 * Holds one daily report as read-only nested beans. These are a today block with the amount and
 * the transaction and customer counts, a yesterday block without the transaction count, a list of
 * hourly amounts and a list of per-channel amounts. MonthReportBean.PieBean extends PieBean, so
 * any field added here also shows up in the monthly report.
 */
package com.torroren.himerchant.core.home.entity;

import java.util.List;

/**
 * Daily report: today against yesterday, hourly trends (hour 0-23) and the income split by channel.
 */
public class DayReportBean {

    private TodayBean today;
    private YesterdayBean yesterday;
    private List<TrendsBean> trends;
    private List<PieBean> pie;

    public TodayBean getToday() {
        return today;
    }

    public YesterdayBean getYesterday() {
        return yesterday;
    }

    public List<TrendsBean> getTrends() {
        return trends;
    }

    public List<PieBean> getPie() {
        return pie;
    }

    public static class TodayBean {
        private String date;
        /**
         * amount is a float, so money values carry float precision and read 0 when they are
         * missing.
         */
        private float amount;
        private int transactionCount;
        private int customerCount;

        public String getDate() {
            return date;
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
     * YesterdayBean has no transactionCount, so a comparison with yesterday can only use amount
     * and customerCount.
     */
    public static class YesterdayBean {
        private String date;
        private float amount;
        private int customerCount;

        public String getDate() {
            return date;
        }

        public float getAmount() {
            return amount;
        }

        public int getCustomerCount() {
            return customerCount;
        }
    }

    public static class TrendsBean {
        private int hour;
        private float amount;

        public int getHour() {
            return hour;
        }

        public float getAmount() {
            return amount;
        }
    }

    public static class PieBean {
        //支付渠道名称
        private String channel;
        /**
         * amount is a boxed Double, so it is null when absent rather than 0. Unboxing it to a
         * double then throws NullPointerException.
         */
        private Double amount;

        public String getChannel() {
            return channel;
        }

        public Double getAmount() {
            return amount;
        }
    }
}
