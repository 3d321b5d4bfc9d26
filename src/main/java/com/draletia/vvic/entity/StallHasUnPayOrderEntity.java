package com.draletia.vvic.entity;

/**
 * 档口队列提交，支付，检测是否有未完成订单
 */
public class StallHasUnPayOrderEntity {

	/**
	 * 是否有未完成订单
	 */
	public int hasUnpayOrder;
	/**
	 * 如果有，未完成订单单号
	 */
	public String orderNo;
	/**
	 * 如果有未完成订单，支付流水号
	 */
	public String payNo;
}
