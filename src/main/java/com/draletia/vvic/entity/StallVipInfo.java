package com.draletia.vvic.entity;

/**
 * 档口vip 数据实体类
 */

public class StallVipInfo  {

	/**
	 * Auto-renew contract. This is null unless the response carries it, and statusText is the
	 * display form of status. The amounts and times are display Strings.
	 */
	public static class AutoRenewData {
		/**
		 * 0未签约，1已签约，2已解约
		 */
		public int status;
		/**
		 * channelName
		 */
		public String channelName;
		/**
		 * 签约时间
		 */
		public String signTime;
		/**
		 * nextRenewTime
		 */
		public String nextRenewTime;
		/**
		 * nextRenewMoney
		 */
		public String nextRenewMoney;
		/**
		 * statusText
		 */
		public String statusText;
		/**
		 * nextRenewTimeDesc
		 */
		public String nextRenewTimeDesc;
	}

	/**
	 * 是否是会员，0为否 1为是
	 */
	public int isMemberShop;
	/**
	 * 会员过期时间
	 */
	public String expireDate;
	/**
	 * nextRenewExplanation
	 */
	public String nextRenewExplanation;
	/**
	 * renewFlag
	 */
	public int renewFlag;
	/**
	 * tryOutFlag
	 */
	public int tryOutFlag;
	/**
	 * 是否临近过期
	 */
	public int nearExpire;
	/**
	 * nearExpireValue
	 */
	public int nearExpireValue;
	/**
	 * hadOrder
	 */
	public boolean hadOrder;
	/**
	 * 神策数据
	 */
	public SensorEventDataEntity sensorData;
	/**
	 * autoRenewData
	 */
	public AutoRenewData autoRenewData;

}
