/*
 * Holds one page of case records whose private fields have no setters. Only code that writes
 * fields directly, such as a reflection-based JSON mapper, can fill them, and they are read back
 * through getters alone.
 */
package com.torroren.himerchant.core.anli.entity;

import java.util.List;

/**
 * 优秀案例分页
 */
public class AnLi {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {
        private String id;
        private String caseName;
        private String showImage;
        /**
         * views and shares are int counts, so they read 0 when they are missing.
         */
        private int views;
        private int shares;

        public String getId() {
            return id;
        }

        public String getCaseName() {
            return caseName;
        }

        public String getShowImage() {
            return showImage;
        }

        public int getViews() {
            return views;
        }

        public int getShares() {
            return shares;
        }
    }
}
