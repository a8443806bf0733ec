/*
 * Lists the price tiers of a member level. Each tier has a validity in months, a unit price, a
 * discount price and a selected flag that exists only on the client.
 */
package com.torroren.himerchant.core.member.entity;

import java.util.List;

/**
 * 会员等级的价格档位
 */
public class Price {
    private List<DetailListBean> detailList;

    public List<DetailListBean> getDetailList() {
        return detailList;
    }

    public static class DetailListBean {
        public String id;
        /**
         * 有效期(月)
         */
        public int periodValidity;
        public double unitPrice;
        public double discountPrice;
        /**
         * 本地选中状态, 不来自服务端
         */
        public boolean select;
    }
}
