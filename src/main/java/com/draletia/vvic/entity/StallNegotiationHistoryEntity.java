/*
 * Negotiation history for an after-sale case, plus the buyer's contacts. Each history entry has a
 * title, time and text content, and its extra label/value rows may carry their own buttons.
 */
package com.draletia.vvic.entity;

import java.util.List;

public class StallNegotiationHistoryEntity {


	/**
	 * userId is a String here, unlike the int userId of the after-sale detail buyer.
	 */
	public static class BuyerInfo {
		/**
		 * userId
		 */
		public String userId;
		/**
		 * userName
		 */
		public String userName;
		/**
		 * qq
		 */
		public String qq;
		/**
		 * userMobile
		 */
		public String userMobile;
		/**
		 * wangwang
		 */
		public String wangwang;
		/**
		 * wechat
		 */
		public String wechat;
	}

	public static class ButtonListBean {
		/**
		 * displayName
		 */
		public String displayName;
		/**
		 * type
		 */
		public int type;
	}

	/**
	 * One label/value row; buttonList lets a single row carry its own actions.
	 */
	public static class ExtDataBean {
		/**
		 * 标签
		 */
		public String label;
		/**
		 * 值
		 */
		public String value;
		/**
		 * valueType
		 */
		public int valueType;
		/**
		 * buttonList
		 */
		public List<ButtonListBean> buttonList;
	}

	public static class NegoHistoryListBean {
		/**
		 * 标题
		 */
		public String title;
		/**
		 * 时间
		 */
		public String time;
		/**
		 * extData
		 */
		public List<ExtDataBean> extData;
		/**
		 * 文本
		 */
		public String content;
	}

	/**
	 * 协商历史列表
	 */
	public List<NegoHistoryListBean> negoHistoryList;
	/**
	 * buyerInfo
	 */
	public BuyerInfo buyerInfo;
}
