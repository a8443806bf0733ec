package com.torroren.himerchant.core.home.entity;

/**
 * A goods item recommended after a fee payment. The screen only keeps a list of them.
 */
public class RecommendGoodsBean {
}
