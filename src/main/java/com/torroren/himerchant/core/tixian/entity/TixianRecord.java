/*
 * Serializable holder for one paged list response: paging values as strings, a searchCount flag,
 * and the list of records.
 */
package com.torroren.himerchant.core.tixian.entity;

import java.io.Serializable;
import java.util.List;

public class TixianRecord implements Serializable {

    public String total;
    public String size;
    public String current;
    public String pages;
    public boolean searchCount;
    public List<TixianRecordBean> records;

    /**
     * Each record holds its time and amount, plus its type and check status each as a code and a
     * display name, all as strings.
     */
    public static class TixianRecordBean implements Serializable {

        public String createdTime;
        public String withdrawableType;
        public String checkStatusName;
        public String withdrawableTypeName;
        public String checkStatus;
        public String amount;


    }


}
