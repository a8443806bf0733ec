package com.torroren.himerchant.core.activitymanager.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One product attribute with its options; CommonTagAdapter shows attrSkuRef as tags, while
 * CommonTag2Adapter shows only selectGuiGe as the chosen value.
 */
public class ProductGuiGe implements Serializable {
    public String attributeId;
    public String attributeName;
    public List<AttrSkuRefBeanX> attrSkuRef;
    public String selectGuiGe;

    public static class AttrSkuRefBeanX implements Serializable {
        public String optionId;
        public String optionName;
    }
}
