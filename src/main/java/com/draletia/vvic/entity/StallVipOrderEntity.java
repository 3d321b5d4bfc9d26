/*
 * One page of stall membership order records, with success and body fields next to the paging
 * counters. Each Record holds order identity, status, String-formatted fees and cycle dates, plus
 * nested product and SKU details.
 */
package com.draletia.vvic.entity;

import java.util.List;

/**
 * 订单记录列表
 */
public class StallVipOrderEntity {

	/**
	 * orderId, shopId, cityMarketId and payNo are longs while the fees stay Strings; payNo here is
	 * a long, unlike the String payNo of the pay-number entities.
	 */
	public static class Record {
		/**
		 * orderId
		 */
		public long orderId;
		/**
		 * 支付时间
		 */
		public String createTime;
		/**
		 * shopName
		 */
		public String shopName;
		/**
		 * shopId
		 */
		public long shopId;
		/**
		 * 市场ID
		 */
		public long cityMarketId;
		/**
		 * bizType
		 */
		public String bizType;
		/**
		 * bizTypeName
		 */
		public String bizTypeName;
		/**
		 * orderStatus
		 */
		public int orderStatus;
		/**
		 * orderStatusName
		 */
		public String orderStatusName;
		/**
		 * 订单费用；
		 * 实际支付费用
		 */
		public String orderFeeText;
		/**
		 * 开始时间
		 */
		public String orderCycleStart;
		/**
		 * 过期时间
		 */
		public String orderCycleEnd;
		/**
		 * orderOriginPrice
		 */
		public String orderOriginPrice;
		/**
		 * promFee
		 */
		public String promFee;
		/**
		 * 支付流水号
		 */
		public long payNo;
		/**
		 * shopVasProductDTO
		 */
		public ShopVasProductDTO shopVasProductDTO;
		/**
		 * shopVasProductSkuDTO
		 */
		public ShopVasProductSkuDTO shopVasProductSkuDTO;
	}

	public static class ShopVasProductDTO {
		/**
		 * productName
		 */
		public String productName;
	}

	/**
	 * originPrice is a float here, while Record.orderOriginPrice is a String; cycleVal and
	 * cycleType are int codes this class does not interpret.
	 */
	public static class ShopVasProductSkuDTO {
		/**
		 * originPrice
		 */
		public float originPrice;
		/**
		 * cycleVal
		 */
		public int cycleVal;
		/**
		 * cycleType
		 */
		public int cycleType;
	}

	/**
	 * 记录列表
	 */
	public List<Record> recordList;
	/**
	 * currentPage
	 */
	public int currentPage;
	/**
	 * pageSize
	 */
	public int pageSize;
	/**
	 * recordCount
	 */
	public int recordCount;
	/**
	 * success
	 */
	public boolean success;
	/**
	 * body
	 */
	public String body;
}
