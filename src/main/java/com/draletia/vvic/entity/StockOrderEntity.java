/*
 * Holds lackOrderList, whose orders each carry an order number, lackTime, item image and
 * item_type.
 */
package com.draletia.vvic.entity;

import java.util.List;

public class StockOrderEntity {


	public static class Item {
		/**
		 * orderNo
		 */
		public String orderNo;
		/**
		 * lackTime
		 */
		public String lackTime;
		/**
		 * itemImg
		 */
		public String itemImg;
		/**
		 * item_type
		 */
		public int item_type;
	}

	/**
	 * lackOrderList
	 */
	public List<Item> lackOrderList;
}
