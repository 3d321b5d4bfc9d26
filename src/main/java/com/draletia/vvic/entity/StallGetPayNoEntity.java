/*
 * Wraps the single payNo string of a fetched pay number.
 */
package com.draletia.vvic.entity;

/**
 * 获取单号实体类
 */
public class StallGetPayNoEntity {

	/**
	 * 当前最新交易流水号
	 */
	public String payNo;

	public StallGetPayNoEntity() {
	}
}
