/*
 * Stock and shipping reminder counts for a stall, annotated with PullStates and the path
 * "shopc/stock/list/remind". Remind and ShopShipRemind turn their int counts into display strings,
 * showing "-" for zero or negative values. Their hasData methods report whether any count is
 * positive.
 */
package com.draletia.vvic.entity;

import api.PullStates;

@PullStates(url = "shopc/stock/list/remind")
public class StallStockRemindEntity {
	/**
	 * shopName
	 */
	public String shopName;
	/**
	 * remindDescription
	 */
	public String remindDescription;
	/**
	 * shopRemind
	 */
	public Remind shopRemind;
	/**
	 * vvicRemind
	 */
	public Remind vvicRemind;
	/**
	 * shopShipRemind
	 */
	public ShopShipRemind shopShipRemind;

	public static class Remind {
		/**
		 * goodsInStockNum
		 */
		public int goodsInStockNum;
		/**
		 * 商品到期数量
		 */
		public int overtimeNum;
		/**
		 * expireSoonNum 即将过期数量
		 */
		public int expireSoonNum;

		/**
		 * Returns the count as text when it is positive and "-" otherwise, so 12 gives "12" and 0
		 * gives "-".
		 */
		public String getGoodsInStockNum() {
			if (goodsInStockNum > 0) {
				return String.valueOf(goodsInStockNum);
			}
			return "-";
		}

		/**
		 * Formats overtimeNum: 3 gives "3", while 0 or -1 gives "-".
		 */
		public String getAdventNum() {
			if (overtimeNum > 0) {
				return String.valueOf(overtimeNum);
			}
			return "-";
		}

		/**
		 * Formats expireSoonNum with the same positive-or-"-" rule.
		 */
		public String getExpiredNum() {
			if (expireSoonNum > 0) {
				return String.valueOf(expireSoonNum);
			}
			return "-";
		}

		/**
		 * True when at least one of the three counts is above zero; all zero or negative gives
		 * false.
		 */
		public boolean hasData() {
			return overtimeNum > 0 || expireSoonNum > 0 || goodsInStockNum > 0;
		}
	}

	public static class ShopShipRemind {
		/**
		 * 申请退款
		 */
		public int waitAuditRefundNum;
		/**
		 * 立即发货
		 */
		public int waitDeliverNum;
		/**
		 * 确认退款
		 */
		public int waitReceiveRefundNum;

		public String getWaitAuditRefundNum() {
			if (waitAuditRefundNum > 0) {
				return String.valueOf(waitAuditRefundNum);
			}
			return "-";
		}

		public String getWaitDeliverNum() {
			if (waitDeliverNum > 0) {
				return String.valueOf(waitDeliverNum);
			}
			return "-";
		}

		public String getWaitReceiveRefundNum() {
			if (waitReceiveRefundNum > 0) {
				return String.valueOf(waitReceiveRefundNum);
			}
			return "-";
		}

		/**
		 * True when at least one of the three counts is above zero, matching the "-" rule of the
		 * getters.
		 */
		public boolean hasData() {
			return waitDeliverNum > 0 || waitAuditRefundNum > 0 || waitReceiveRefundNum > 0;
		}
	}
}
