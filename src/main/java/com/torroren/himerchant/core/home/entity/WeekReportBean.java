/*
 * Holds a weekly report as the server sends it: a current-week summary, a last-week summary for
 * comparison, a per-weekday trend list and the income pie split. The current week carries a
 * transaction count that the last-week summary does not have, so only amount and customer count
 * can be compared side by side. Pie entries reuse the daily report's channel fields through
 * inheritance.
 */
package com.torroren.himerchant.core.home.entity;

import java.util.List;

/**
 * Weekly report: this week against last week, per-weekday trends and the income split by channel.
 */
public class WeekReportBean {

    private CurrentWeekBean currentWeek;
    private LastWeekBean lastWeek;
    private List<TrendsBean> trends;
    private List<PieBean> pie;

    public CurrentWeekBean getCurrentWeek() {
        return currentWeek;
    }

    public LastWeekBean getLastWeek() {
        return lastWeek;
    }

    public List<TrendsBean> getTrends() {
        return trends;
    }

    public List<PieBean> getPie() {
        return pie;
    }

    public static class CurrentWeekBean {
        private String week;
        /**
         * Amounts are floats, so sums over many values can show rounding error in the last digits.
         */
        private float amount;
        private int transactionCount;
        private int customerCount;

        public String getWeek() {
            return week;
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

    public static class LastWeekBean {
        private String week;
        private float amount;
        private int customerCount;

        public String getWeek() {
            return week;
        }

        public float getAmount() {
            return amount;
        }

        public int getCustomerCount() {
            return customerCount;
        }
    }

    /**
     * One point per weekday, in the order received; nothing here sorts the list.
     */
    public static class TrendsBean {
        private String weekday;
        private float amount;

        public String getWeekday() {
            return weekday;
        }

        public float getAmount() {
            return amount;
        }
    }

    /** The same channel split as the daily report's. */
    public static class PieBean extends DayReportBean.PieBean {
    }
}
