package com.torroren.himerchant.core.home.entity;

/**
 * EventBus event carrying a goods search keyword and the goods status tab (0 to 3) it applies to.
 */
public class GoodsKeyWordsBean {

    private int index;
    private String keyWords;

    public int getIndex() {
        return index;
    }

    public String getKeyWords() {
        return keyWords;
    }

    @Override
    public String toString() {
        return "GoodsKeyWordsBean{index=" + index + ", keyWords='" + keyWords + "'}";
    }
}
