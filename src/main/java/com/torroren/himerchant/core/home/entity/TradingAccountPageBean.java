package com.torroren.himerchant.core.home.entity;

import java.util.List;

/**
 * One page of the trading account book, one record per day.
 */
public class TradingAccountPageBean {

    private List<AccountsBean> records;

    public List<AccountsBean> getRecords() {
        return records;
    }

    public static class AccountsBean {
        private String date;
        private String amount;  //当日收入
        private int num;  //当日账单数

        public String getDate() {
            return date;
        }

        public String getAmount() {
            return amount;
        }

        public int getNum() {
            return num;
        }
    }
}
