/*
 * Holds one credit-score dimension for a stall, with CycleType mapping the period code in
 * cycleType to its display texts.
 */
package com.draletia.vvic.entity;

import com.lorlavik.lib.base.netcore.internal.BaseSerializable;

public class StallCreditDataEntity extends BaseSerializable {

	public enum CycleType {

		D90("90", "90天", "季度"),
		D180("180", "180", "半年"),
		D365("365", "365", "一年"),
		D730("730", "730", "两年"),
		D1460("1460", "1460天","4年");


		public String type;
		public String cycle;
		public String alias;

		CycleType(String type, String cycle, String alias) {
			this.type = type;
			this.cycle = cycle;
			this.alias = alias;
		}

		/**
		 * Scans values() in declaration order and returns the first constant whose type equals the
		 * argument, so getType("180") gives D180; an unknown code or null returns null, because
		 * equals on a non-null type is false for null.
		 */
		public static CycleType getType(String type) {
			for (CycleType temp : CycleType.values()) {
				if (temp.type.equals(type)) {
					return temp;
				}
			}
			return null;
		}
	}

	/**
	 * 周期
	 */
	public String cycleType;
	/**
	 * 维度名
	 */
	public String name;
	/**
	 * 显示的值+单位
	 */
	public String value;
	/**
	 * 超过同市场卖家百分比
	 */
	public String overSameMarketRatio;
	/**
	 * tips
	 */
	public String tips;
	/**
	 * type
	 */
	public int type;
	/**
	 * 是否是回退数据
	 */
	public boolean fallBack;
	/**
	 * 数据稀少
	 */
	public boolean dataPoor;
}
