/*
 * Merchant delivery settings: an int delivery type plus daShopId and daMerchantId as strings. A
 * missing type reads as 0, the unset case.
 */
package com.torroren.himerchant.core.user.entity;

/**
 * 商户配送配置
 */
public class DistributionInfo {
    /**
     * 0 未设置, 1 自行配送, 2 达达配送
     */
    private int type;
    private String daShopId;
    private String daMerchantId;

    public int getType() {
        return type;
    }

    public String getDaShopId() {
        return daShopId;
    }

    public String getDaMerchantId() {
        return daMerchantId;
    }
}
