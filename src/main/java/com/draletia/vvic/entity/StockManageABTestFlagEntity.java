package com.draletia.vvic.entity;

/**
 * 新版库存ABTest标志位
 */
public class StockManageABTestFlagEntity {


	/**
	 * 是否是新版库存 true 新版 false 老版
	 */
	public boolean stockManageFlag;
}
