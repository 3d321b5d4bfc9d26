/*
 * Membership SKU options with an isEnable flag for the whole list.
 */
package com.draletia.vvic.entity;

import java.util.List;

public class StallSkuListEntity {

	/**
	 * Prices come as numbers (salePrice as a double, originalPrice and discount as floats) and
	 * also as matching text fields; isChecked marks the chosen option.
	 */
	public static class SkuList {
		/**
		 * vasSkuId
		 */
		public String vasSkuId;
		/**
		 * vasId
		 */
		public String vasId;
		/**
		 * salePrice
		 */
		public double salePrice;
		/**
		 * salePriceText
		 */
		public String salePriceText;
		/**
		 * originalPrice
		 */
		public float originalPrice;
		/**
		 * originalPriceText
		 */
		public String originalPriceText;
		/**
		 * discount
		 */
		public float discount;
		/**
		 * discountText
		 */
		public String discountText;
		/**
		 * 有效期
		 */
		public int period;
		/**
		 * periodType
		 */
		public int periodType;
		/**
		 * periodName
		 */
		public String periodName;
		/**
		 * 选中
		 */
		public boolean isChecked;
	}

	/**
	 * 是否支持
	 */
	public boolean isEnable;
	/**
	 *	成为会员的列表
	 */
	public List<SkuList> skuList;
}
