/*
 * Question-and-answer columns as decoded: the list holds one ListBean per column, with its name
 * and its entries. Each FaqListBean keeps only an id and a title, and is Serializable so that it
 * can go into an Intent extra.
 */
package com.torroren.himerchant.core.zixun.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 问答栏目列表
 */
public class ZiXun {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String columnName;
        private List<FaqListBean> faqList;

        public String getColumnName() {
            return columnName;
        }

        public List<FaqListBean> getFaqList() {
            return faqList;
        }

        /**
         * 栏目下的一条问答; 经 Intent 传给 ZiXunDetailActivity
         */
        public static class FaqListBean implements Serializable {
            /**
             * Both fields are strings, so default Java serialization carries the bean whole.
             */
            private String id;
            private String title;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
