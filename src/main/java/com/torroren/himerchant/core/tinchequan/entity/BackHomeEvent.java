package com.torroren.himerchant.core.tinchequan.entity;

/**
 * 回首页事件
 */

public class BackHomeEvent {
}
