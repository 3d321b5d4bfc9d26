/*
 * List of markets a stall can be sited in, plus the user's auth status.
 */
package com.draletia.vvic.entity;

import com.lorlavik.lib.base.netcore.internal.BaseSerializable;

import java.util.List;

/**
 * 档口选址列表实体
 */
public class StallSiteEntity extends BaseSerializable {

	/**
	 * 用户认证状态
	 */
	public int userAuthStatus;

	/**
	 * 市场列表
	 */
	public List<SiteInfo> siteList;

	/**
	 * cityMarketId and isMustUserAuth start at -1, so an entry whose fields were never set differs
	 * from one holding 0; isSelected holds the pick state.
	 */
	public static class SiteInfo extends BaseSerializable {
		/**
		 * 市场Id
		 */
		public int cityMarketId = -1;
		/**
		 * 是否必须用户认证
		 */
		public int isMustUserAuth = -1;
		/**
		 * 省名
		 */
		public String province;
		/**
		 * 市场名称
		 */
		public String cityMarketName;
		/**
		 * 市场code
		 */
		public String cityMarketCode;
		/**
		 * 是否选择状态
		 */
		public boolean isSelected;
	}

}
