/*
 * Holds a merchant's income figures (today's, cumulative, monthly card, virtual balance,
 * withdrawable and unsettled) as plain strings, with a getter and setter for each.
 */
package com.torroren.himerchant.core.home.entity;

import java.io.Serializable;

public class InCome implements Serializable{
    //今日收入
    public String total;
    //累计收入
    public String amount;
    //月卡收入
    public String yueCard;
    //虚拟余额
    public String yueCoin;
    //可提现金额
    public String withdrawalAmount;
    //未结算金额
    public String unSettintAmount;

    /**
     * Each accessor only reads or writes its field. No parsing, rounding or validation takes
     * place, so callers that compute with an amount must parse it themselves.
     */
    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getYueCard() {
        return yueCard;
    }

    public void setYueCard(String yueCard) {
        this.yueCard = yueCard;
    }

    public String getYueCoin() {
        return yueCoin;
    }

    public void setYueCoin(String yueCoin) {
        this.yueCoin = yueCoin;
    }

    public String getWithdrawalAmount() {
        return withdrawalAmount;
    }

    public void setWithdrawalAmount(String withdrawalAmount) {
        this.withdrawalAmount = withdrawalAmount;
    }

    public String getUnSettintAmount() {
        return unSettintAmount;
    }

    public void setUnSettintAmount(String unSettintAmount) {
        this.unSettintAmount = unSettintAmount;
    }
}
