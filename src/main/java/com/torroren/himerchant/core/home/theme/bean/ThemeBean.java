package com.torroren.himerchant.core.home.theme.bean;

/**
 * Details of one shop theme template and the member level it is reserved for.
 */
public class ThemeBean {

    private String name;
    private String formName;  //业态名称
    private String levelName;  //专享的会员等级
    private String storeDemoImg;  //店铺效果图
    private String detailDemoImg;  //详情效果图

    public String getName() {
        return name;
    }

    public String getFormName() {
        return formName;
    }

    public String getLevelName() {
        return levelName;
    }

    public String getStoreDemoImg() {
        return storeDemoImg;
    }

    public String getDetailDemoImg() {
        return detailDemoImg;
    }
}
