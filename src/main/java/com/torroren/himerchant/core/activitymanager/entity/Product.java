/*
 * Plain holder of a product's id and title; both are public and null until assigned.
 */
package com.torroren.himerchant.core.activitymanager.entity;

/**
 * 可参加活动的商品(SPU)
 */
public class Product {
    public String id;
    public String title;
}
