/*
 * Carries one page of verification income records, each holding a payer's mobile, pay time, amount
 * and remark; all four are kept as strings, so any formatting or number parsing is up to the
 * reader.
 */
package com.torroren.himerchant.core.home.entity;

import java.util.List;

/**
 * One page of verification income records.
 */
public class VerifyIncomePageBean {

    private List<VerifyIncomeBean> records;

    public List<VerifyIncomeBean> getRecords() {
        return records;
    }

    public static class VerifyIncomeBean {
        private String mobile;
        private String payTime;
        /**
         * Kept as text, so convert it before doing arithmetic.
         */
        private String amount;
        private String remark;

        public String getMobile() {
            return mobile;
        }

        public String getPayTime() {
            return payTime;
        }

        public String getAmount() {
            return amount;
        }

        public String getRemark() {
            return remark;
        }
    }
}
