/*
 * Holds the id and original price of one selected sku; they start as null and 0.0.
 */
package com.torroren.himerchant.core.activitymanager.entity;

/**
 * 选中规格的SKU
 */
public class SkuInfo {
    public String id;
    public double originalPrice;
}
