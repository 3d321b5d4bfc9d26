package com.draletia.vvic.entity;

import java.io.Serializable;
import java.util.List;

public class DFSupportEntity implements Serializable {

	/**
	 * dfSupport : 1
	 * orderTypeList : [{"buttonType":34}]
	 * user : {"wholesaleFirst":1}
	 */

	//1-支持; 0-不支持
	public int dfSupport;
	/**
	 * user and orderTypeList stay null when absent. The int flags then read as 0.
	 */
	public User user;
	public List<OrderTypeEntity.Detail> orderTypeList;
	
	public static class User {
		/**
		 * wholesaleFirst : 1
		 */


		//是否需要优先分销 1-是 0-否
		public int wholesaleFirst;
	}
	
}
