/*
 * Data for fetching one print command, set in full by the constructor.
 */
package com.draletia.vvic.entity;

/**
 * 获取CMD的实体类
 */
public class StockGetCmdEntity {

	/**
	 * 打印Key
	 */
	public String printKey;
	/**
	 * 当前打印页数
	 */
	public int printIndex;
	/**
	 * 打印标签总数
	 */
	public int printCount;
	/**
	 * 重试次数
	 */
	public int retryIndex;

	/**
	 * Takes the print key, the current page index, the total label count and the retry count, in
	 * that order, and stores each unchanged.
	 */
	public StockGetCmdEntity(String printKey, int printIndex, int printCount, int retryIndex) {
		this.printKey = printKey;
		this.printIndex = printIndex;
		this.printCount = printCount;
		this.retryIndex = retryIndex;
	}
}
