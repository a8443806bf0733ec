package com.torroren.himerchant.core.home.theme.bean;

import java.util.List;

/**
 * One page of shop theme templates.
 */
public class ThemeListBean {

    private List<Records> records;

    public List<Records> getRecords() {
        return records;
    }

    public static class Records {
        /**
         * Template id, passed to the detail screen as a String extra.
         */
        private String id;
        private String name;
        private String formName;  //业态名称
        private String levelName;  //专享的会员等级
        private String storeStyleImgMain;  //列表主图

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getFormName() {
            return formName;
        }

        public String getLevelName() {
            return levelName;
        }

        public String getStoreStyleImgMain() {
            return storeStyleImgMain;
        }
    }
}
