/*
 * Holds one page of coupon-issue records together with a total count. Each record gives the
 * recipient's avatar and nickname, the coupon, the grant and draw times, and status codes.
 */
package com.torroren.himerchant.core.tinchequan.entity;

import java.util.List;

/**
 * 发券记录分页
 */
public class SendTicketRecord {
    private int total;
    private List<RecordsBean> records;

    public int getTotal() {
        return total;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {
        private String headImg;
        private String nickName;
        private String title;
        private String grantTime;
        /**
         * coupName and coupType are public fields read directly, while the first four fields go
         * through getters.
         */
        public String coupName;
        /**
         * 0 优惠券, 其他 商品券
         */
        public int coupType;
        public String drawTime;
        /**
         * 0 未使用, 1 已使用, 2 已过期
         */
        public int type;

        public String getHeadImg() {
            return headImg;
        }

        public String getNickName() {
            return nickName;
        }

        public String getTitle() {
            return title;
        }

        public String getGrantTime() {
            return grantTime;
        }
    }
}
