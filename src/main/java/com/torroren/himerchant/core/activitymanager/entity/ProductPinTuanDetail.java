/*
 * Plain data holder: public fields that can be set directly, each mirrored by a getter and setter
 * of the same name. Nothing is validated or derived, so every value stays exactly as it was set.
 */
package com.torroren.himerchant.core.activitymanager.entity;

/**
 * 拼团商品详情
 */
public class ProductPinTuanDetail {

    public String attrs;
    /**
     * Begin and end dates are kept as strings, with no parsing and no check that one comes before
     * the other.
     */
    public String beginDate;
    /**
     * checkStatus is an int while status below is a string; they are separate fields and neither
     * is interpreted here.
     */
    public int checkStatus;
    public String endDate;
    public int grouponNum;
    /**
     * Prices are doubles, so sums or comparisons carry binary floating-point rounding; for example
     * 0.1 + 0.2 gives 0.30000000000000004.
     */
    public double grouponPrice;
    /**
     * grouponStock and skuStock are kept apart; nothing here ties one to the other or keeps either
     * above zero.
     */
    public int grouponStock;
    public String id;
    public boolean isOriginalPrice;
    public String mainImg;
    /**
     * Stored as given; zero or negative values are not rejected.
     */
    public int maxBuy;
    public String name;
    public double originalPrice;
    public String remarks;
    public String skuId;
    public String skuName;
    public int skuStock;
    public String status;

    public String getAttrs() {
        return attrs;
    }

    public void setAttrs(String attrs) {
        this.attrs = attrs;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public int getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public int getGrouponNum() {
        return grouponNum;
    }

    public void setGrouponNum(int grouponNum) {
        this.grouponNum = grouponNum;
    }

    public double getGrouponPrice() {
        return grouponPrice;
    }

    public void setGrouponPrice(double grouponPrice) {
        this.grouponPrice = grouponPrice;
    }

    public int getGrouponStock() {
        return grouponStock;
    }

    public void setGrouponStock(int grouponStock) {
        this.grouponStock = grouponStock;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Named with a doubled Is because the field itself starts with is; bean tools reading this
     * getter see a property named isOriginalPrice.
     */
    public boolean isIsOriginalPrice() {
        return isOriginalPrice;
    }

    public void setIsOriginalPrice(boolean isOriginalPrice) {
        this.isOriginalPrice = isOriginalPrice;
    }

    public String getMainImg() {
        return mainImg;
    }

    public void setMainImg(String mainImg) {
        this.mainImg = mainImg;
    }

    public int getMaxBuy() {
        return maxBuy;
    }

    public void setMaxBuy(int maxBuy) {
        this.maxBuy = maxBuy;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public int getSkuStock() {
        return skuStock;
    }

    public void setSkuStock(int skuStock) {
        this.skuStock = skuStock;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
