package com.torroren.himerchant.core.home.entity;

import java.io.Serializable;

/**
 * Payment result with amount, card balance and card number, all kept as strings.
 */
public class CollectionResult implements Serializable {
	/// <summary> 支付金额 </summary>
	public String payAmount;
	/// <summary> 支付卡余额 </summary>
	public String cardBalance;
	/// <summary> 支付卡卡号 </summary>
	public String cardNo;
}
