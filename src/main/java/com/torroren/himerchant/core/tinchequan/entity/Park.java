/*
 * Holds one page of coupon applications. Each record is Serializable so that it can travel in an
 * Intent extra to the pay and review screens.
 */
package com.torroren.himerchant.core.tinchequan.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 券申请记录分页
 */
public class Park {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * 一条申请; 经 Intent 传给 ParkPayActivity / TicketReviewActivity
     */
    public static class RecordsBean implements Serializable {
        public String id;
        /**
         * 优惠券类型, 查审核记录时作 coupType 传回
         */
        public int type;
        public String typeName;
        public String title;
        public int buyNum;
        public int checkNum;
        public double price;
        public double payCash;
        public String applyTime;
        public String createdTime;
        /**
         * Only beginTime is private with a getter; the other fields are read directly.
         */
        private String beginTime;
        public String endTime;

        public String getBeginTime() {
            return beginTime;
        }
    }
}
