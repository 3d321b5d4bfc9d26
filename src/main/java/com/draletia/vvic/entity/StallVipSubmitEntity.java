package com.draletia.vvic.entity;

/**
 * 档口vip 数据实体类
 */

public class StallVipSubmitEntity {


	/**
	 * 最新交易流水号
	 */
	public String payNo;
	/**
	 * 订单金额
	 */
	public String orderFee;
	/**
	 * 订单号
	 */
	public String orderNo;


}
