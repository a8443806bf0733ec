package com.torroren.himerchant.core.home.entity;

/**
 * One selectable report week: its label and the date of its Monday.
 */
public class WeekBean {

    private String name;
    private String monday;

    public String getName() {
        return name;
    }

    public String getMonday() {
        return monday;
    }
}
