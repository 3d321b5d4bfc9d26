package com.draletia.vvic.entity;

/**
 * 我的档口 页面的移动档口信息
 */
public class StallMoveListEntity {

	/**
	 * 0-非诚信档 1-诚信档
	 */
	public int type;
	/**
	 * 详细楼层信息
	 */
	public String address;
	/**
	 * 档口楼层
	 */
	public String floor;
	/**
	 * 档口楼层展示
	 */
	public String floorShow;
	/**
	 * 描述档口位置的字符串 -- A10111111818
	 */
	public String position;
	/**
	 * shopPosition
	 */
	public String shopPosition;
	/**
	 * supportPosition
	 */
	public int supportPosition = -1;//可选择档口的字段
	/**
	 * branch
	 */
	public String branch;
	/**
	 * floorSubarea
	 */
	public String floorSubarea;
	/**
	 * 市场名称
	 */
	public String marketName;
	/**
	 * 楼层类型：0：非信用档 1：信用档 3：异形档
	 */
	public String marketFloor;
	/**
	 * 判断编号区
	 */
	public String bid;
	/**
	 * 对应市场ID
	 */
	public String cityMarketId;
	/**
	 * cityMarketName
	 */
	public String cityMarketName;
	/**
	 * checkRemark
	 */
	public String checkRemark;
	/**
	 * shopMoveStatus
	 */
	public int shopMoveStatus = -1;
}
