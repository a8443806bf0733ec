package com.torroren.himerchant.core.home.entity;

/**
 * Today's figures on the home page. All are Strings; the incomes are parsed to draw the chart.
 */
public class HomeInfoBean {

    private String aggrepayIncome;  //今日收款收入
    private String goodsIncome;  //今日核销收入
    private String orderNum;  //今日订单数

    public String getAggrepayIncome() {
        return aggrepayIncome;
    }

    public String getGoodsIncome() {
        return goodsIncome;
    }

    public String getOrderNum() {
        return orderNum;
    }
}
