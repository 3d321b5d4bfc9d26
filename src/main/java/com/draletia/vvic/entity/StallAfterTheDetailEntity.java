/*
 * Plain data holder for one after-sale request as a stall sees it: order and status fields at the
 * top, plus nested types for buyer contacts, bottom action buttons, the returned item and a
 * key/value status list. It has no behaviour of its own; every field is public and is written and
 * read directly.
 */
package com.draletia.vvic.entity;

import java.util.List;

/**
 * 档口端下游申请售后详情
 */
public class StallAfterTheDetailEntity {

	/**
	 * id
	 */
	public String id;
	/**
	 * 三方平台的订单号
	 */
	public String orderNo;
	/**
	 * 用于列表页的售后单号
	 */
	public String reverseOrderNo;
	/**
	 * 售后订单状态（aftersale相同）
	 */
	public int reverseOrderStatus;
	/**
	 * 售后订单状态字符串（aftersale相同）
	 */
	public String reverseOrderStatusStr;
	/**
	 * 售后提示语
	 */
	public String reverseOrderTips;
	/**
	 * 买家信息
	 */
	public BuyerInfo buyerInfo;
	/**
	 * 底部操作按钮
	 */
	public List<ButtonList> buttonList;
	/**
	 * 平台限制提示
	 */
	public String platformTips;
	/**
	 * reverseItem
	 */
	public ReverseItem reverseItem;
	/**
	 * reverseOrderStatusList
	 */
	public List<ReverseOrderStatusList> reverseOrderStatusList;
	/**
	 * 售后状态描述
	 */
	public String reverseOrderStatusDetail;

	/**
	 * Buyer contact details; userId is an int here, unlike the String userId in the negotiation
	 * history buyer type.
	 */
	public static class BuyerInfo {
		/**
		 * userId
		 */
		public int userId;
		/**
		 * 姓名
		 */
		public String userName;
		/**
		 * qq号
		 */
		public String qq;
		/**
		 * 联系方式
		 */
		public String userMobile;
		/**
		 * 微信号
		 */
		public String shopWechat;
		/**
		 * 旺旺号
		 */
		public String shopWwNickname;
	}


	/**
	 * One bottom action button; displayName is the label and type is an int code whose values this
	 * class does not define.
	 */
	public static class ButtonList {
		public String displayName;
		public int type;
	}

	/**
	 * Amounts and quantities (skuNum, actualReverseAmount, actualReverseSkuNum) are kept as
	 * Strings, so callers must parse them before doing arithmetic.
	 */
	public static class ReverseItem {
		/**
		 * 商品id
		 */
		public String itemId;
		/**
		 * skuNum
		 */
		public String skuNum;
		/**
		 * 商品名称
		 */
		public String itemName;
		/**
		 * 商品编号
		 */
		public String itemSn;
		/**
		 * 主图
		 */
		public String itemImg;
		/**
		 * 颜色
		 */
		public String color;
		/**
		 * 尺码
		 */
		public String size;
		/**
		 * 退货说明
		 */
		public String reverseApplyInfo;
		/**
		 * 退货原因
		 */
		public String reverseReason;
		/**
		 * 申请退货金额
		 */
		public String actualReverseAmount;
		/**
		 * 申请货品量
		 */
		public String actualReverseSkuNum;
	}

	public static class ReverseOrderStatusList {
		/**
		 * Starts false on every new instance, so an entry stays unchecked until code sets it.
		 */
		public boolean isChecked = false;
		public String key;
		public String value;
	}
}
