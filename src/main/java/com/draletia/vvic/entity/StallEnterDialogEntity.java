/*
 * Market and floor data for the stall-entry dialog, with floorList holding the Floor options to
 * pick from.
 */
package com.draletia.vvic.entity;

import com.lorlavik.lib.base.netcore.internal.BaseSerializable;

import java.util.List;

public class StallEnterDialogEntity extends BaseSerializable {

	public static class Floor {

		public int floorId;
		public String floor;
		/**
		 * 是否有编号区别显示
		 */
		public String floorSubarea;
		/**
		 * 对比修改前{@link StallEnterInfoEntity#marketFloor}，修改后{@link Floor#marketFloor}
		 */
		public int marketFloor;
		/**
		 * Selection mark for this one floor, separate from the outer isCheck field.
		 */
		public boolean isCheck;
		/**
		 * Starts at -1, so a subBid that was never set differs from a real value of 0.
		 */
		public int subBid = -1;
	}

	/**
	 * 市场id
	 */
	public int cityMarketId;
	/**
	 * 市场code
	 */
	public String cityMarketCode;
	/**
	 * 市场名称
	 */
	public String marketName;
	/**
	 * 获取楼层列表后确定编号区别的
	 */
	public String partStallName;
	/**
	 * 是否有楼层
	 */
	public boolean isCheck;
	/**
	 * 是否可以支持选档口
	 * 0:不支持； 1：支持
	 */
	public int supportPosition;
	/**
	 * 编号区
	 */
	public int supportSubarea;
	/**
	 * 不同编号区有精度区别
	 */
	public int bid;
	/**
	 * 楼层列表
	 */
	public List<Floor> floorList;

}
