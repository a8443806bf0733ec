/*
 * Serializable holder of four public String fields, with no behaviour of its own.
 */
package com.torroren.himerchant.core.member.entity;

import java.io.Serializable;

public class Item implements Serializable {

    public String  placeholder,placeholder1,placeholder2,placeholder3;

}
