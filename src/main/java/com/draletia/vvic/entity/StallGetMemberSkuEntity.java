/*
 * Response data for the stall membership purchase screen: display texts, SkuItem options,
 * CouponItem entries and a PreOrderInfo summary. SkuItem identity rests on vasSkuId alone, so two
 * items with the same id but different period text count as equal in sets, maps and list lookups.
 */
package com.draletia.vvic.entity;

import java.util.List;

public class StallGetMemberSkuEntity {

	public static class CouponItem {
		/**
		 * couponId
		 */
		public String couponId;
		/**
		 *  优惠券名称
		 */
		public String couponName;
		/**
		 * 优惠券金额
		 */
		public String couponAmount;
	}


	public static class SkuItem {
		/**
		 * vas_sku_id
		 */
		public int vasSkuId;
		/**
		 * skuType
		 */
		public String skuType;
		/**
		 * period
		 */
		public String period;
		/**
		 * periodName
		 */
		public String periodName;

		/**
		 * Equal when the other object is a SkuItem, subclasses included, with the same vasSkuId;
		 * skuType, period and periodName are ignored.
		 */
		@Override
		public boolean equals(Object o) {
			if (this == o) return true;
			if (!(o instanceof SkuItem)) return false;
			SkuItem skuItem = (SkuItem) o;
			return vasSkuId == skuItem.vasSkuId;
		}

		@Override
		public int hashCode() {
			// Returns vasSkuId itself, which keeps it consistent with equals: equal items share an
			// id and so a hash.
			return vasSkuId;
		}
	}

	/**
	 * Prices are Strings; vasSkuId is an int of the same type as SkuItem.vasSkuId.
	 */
	public static class PreOrderInfo {
		/**
		 * vasSkuId
		 */
		public int vasSkuId;
		/**
		 * 产品总价
		 */
		public String totalPayPrice;
		/**
		 * 总价
		 */
		public String originalPrice;
		/**
		 * 促销优惠
		 */
		public String promotePrice;
		/**
		 * 到期后续费
		 */
		public String renewPrice;
		/**
		 * 会员开通的版本类型
		 */
		public int skuType;
		/**
		 * 产品名称
		 */
		public String productName;
		/**
		 * 档口会员时长
		 */
		public String periodName;
		/**
		 * begin_time
		 */
		public String beginTime;
		/**
		 * end_time
		 */
		public String endTime;
	}

	/**
	 * 是否支持
	 */
	public boolean isEnable;
	/**
	 * 免费成为会员标题
	 */
	public String title;
	/**
	 * 友情提示
	 */
	public String remindText;
	/**
	 * 权益描述
	 */
	public String descriptionText;
	/**
	 * 续费价格
	 */
	public String renewPrice;
	/**
	 * 立即开通
	 */
	public String purchaseText;
	/**
	 * 带更新到期
	 */
	public String memberExpireTime;
	/**
	 * 订单比例
	 */
	public String orderRatioText;
	/**
	 * 平均
	 */
	public String perMonthFeeText;
	/**
	 * shopId
	 */
	public long shopId;
	/**
	 * shopName
	 */
	public String shopName;
	/**
	 * skuList
	 */
	public List<SkuItem> skuList;
	public List<CouponItem> couponList;
	public PreOrderInfo preOrder;
	/**
	 * 神策数据
	 */
	public SensorEventDataEntity sensorData;

}
