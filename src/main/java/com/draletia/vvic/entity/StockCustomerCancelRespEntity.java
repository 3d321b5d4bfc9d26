/*
 * Paged list of items, each with its SKU rows. pageCount is an int, but pageSize, recordCount and
 * currentPage are Strings and need parsing before arithmetic.
 */
package com.draletia.vvic.entity;

import java.util.List;

public class StockCustomerCancelRespEntity {

	/**
	 * num is an int count while skuPrice stays a String.
	 */
	public static class SkuItem {

		/**
		 * skuId
		 */
		public String skuId;
		/**
		 * goodInfos
		 */
		public String goodInfos;
		/**
		 * num
		 */
		public int num;
		/**
		 * skuPrice
		 */
		public String skuPrice;
	}

	public static class Item {
		/**
		 * imgPath
		 */
		public String imgPath;
		/**
		 * itemId
		 */
		public String itemId;
		/**
		 * skuList
		 */
		public List<SkuItem> skuList;
		/**
		 * productNo
		 */
		public String productNo;
		/**
		 * cancelContent
		 */
		public String cancelContent;
	}

	/**
	 * pageCount
	 */
	public int pageCount;
	/**
	 * pageSize
	 */
	public String pageSize;
	/**
	 * recordCount
	 */
	public String recordCount;
	/**
	 * currentPage
	 */
	public String currentPage;
	/**
	 * recordList
	 */
	public List<Item> recordList;

}
