/*
 * One picker row: an id and the text shown, returned by both getPickerViewText and toString.
 */
package com.torroren.himerchant.common;

/**
 * 选项选择器的一行: 序号和显示文字
 */
public class OptionBean {
    private int id;
    private String name;

    public OptionBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getPickerViewText() {
        return name;
    }

    /**
     * 选择器按 toString 显示行文字
     */
    @Override
    public String toString() {
        return name;
    }
}
