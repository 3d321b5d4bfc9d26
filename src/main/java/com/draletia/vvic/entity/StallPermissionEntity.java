/*
 * Result of a reminder-record check: isExist says whether a record exists and record holds it.
 */
package com.draletia.vvic.entity;

public class StallPermissionEntity {


	/**
	 * createTime is stored as a 32-bit int.
	 */
	public static class Record {
		/**
		 * recordId
		 */
		public int recordId;
		/**
		 * userId
		 */
		public int userId;
		/**
		 * deviceId
		 */
		public String deviceId;
		/**
		 * 档口id
		 */
		public int remindShopId;
		/**
		 * 记录创建时间
		 */
		public int createTime;
		/**
		 * cu
		 */
		public String cu;
	}

	public Record record;
	/**
	 * 是否存在
	 */
	public boolean isExist;

}
