/*
 * Holds one page of goods list items. Each item has an id, a main image, a title, a price and a
 * stock, all kept as text, and records defaults to null until it is filled.
 */
package com.torroren.himerchant.core.home.entity;

import java.util.List;

/**
 * One page of goods.
 */
public class GoodsPageBean {

    private List<ItemGoodsBean> records;

    public List<ItemGoodsBean> getRecords() {
        return records;
    }

    public static class ItemGoodsBean {
        /**
         * The spu id; the goods screens read it back with getString.
         */
        private String id;
        private String mainImg;
        private String title;
        /**
         * price and stock are Strings here, unlike the numeric price in the campaign beans, so
         * they need parsing before any comparison.
         */
        private String price;
        private String stock;

        public String getId() {
            return id;
        }

        public String getMainImg() {
            return mainImg;
        }

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }

        public String getStock() {
            return stock;
        }
    }
}
