package com.torroren.himerchant.core.home.entity;

import java.util.List;

/**
 * Details of one goods item (spu) with its spec attributes. Numbers such as price, stock and the
 * purchase limit are Strings, so they go straight into the edit fields.
 */
public class UnEditGoodsBean {

    private String title;
    private String beginTime;
    private String endTime;
    private String categoryId;
    private String categoryName;
    /**
     * 1 checks the first display option, 0 the second.
     */
    private int showModel;
    private List<SkuListBean> skuList;
    private String prices;
    private String stock;
    private String maxBuyNum;
    private String description;
    private String mainImg;
    private List<String> imgs;

    public String getTitle() {
        return title;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getShowModel() {
        return showModel;
    }

    public List<SkuListBean> getSkuList() {
        return skuList;
    }

    public String getPrices() {
        return prices;
    }

    public String getStock() {
        return stock;
    }

    public String getMaxBuyNum() {
        return maxBuyNum;
    }

    public String getDescription() {
        return description;
    }

    public String getMainImg() {
        return mainImg;
    }

    public List<String> getImgs() {
        return imgs;
    }

    /**
     * A spec attribute (e.g. 规格) with its options.
     */
    public static class SkuListBean {
        private String attributeName;
        private List<AttrSkuRefBean> attrSkuRef;

        public String getAttributeName() {
            return attributeName;
        }

        public List<AttrSkuRefBean> getAttrSkuRef() {
            return attrSkuRef;
        }

        public static class AttrSkuRefBean {
            private String optionId;
            private String optionName;

            public String getOptionId() {
                return optionId;
            }

            public String getOptionName() {
                return optionName;
            }
        }
    }
}
