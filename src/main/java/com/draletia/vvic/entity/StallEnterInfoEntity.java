package com.draletia.vvic.entity;

import com.lorlavik.lib.base.netcore.internal.BaseSerializable;

import java.util.List;

/**
 * 重新入驻信息返回实体
 */
public class StallEnterInfoEntity extends BaseSerializable {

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
	 * 是否可以选档口 1：可以，0：不可以
	 */
	public int supportPosition;
	/**
	 * 不同编号区msg的存储，不同的编号区精度不一样
	 */
	public int bid;
	/**
	 * 0:未审核; 1:申请/审核中; 2:审核失败;
	 */
	public int status = -1;
	/**
	 * 楼层
	 */
	public String floor;
	/**
	 * 楼层id
	 */
	public int floorId;
	/**
	 * 楼层位置编号
	 */
	public String floorSubarea;
	/**
	 * 档口楼层，0:非诚信档；1:诚信档；3:诚信档中的异形楼层 如果存在多楼层且包含3,都保存为3,其余情况保持原来的值
	 */
	public int marketFloor;
	/**
	 * 档口位置：A1${floorSubarea}1002
	 */
	public String position;
	/**
	 * shopJoinId
	 */
	public String shopJoinId;
	/**
	 * 三方型，自营型，批发型（1，2，8）
	 */
	public int joinType;
	/**
	 * 档口位置
	 */
	public String branch;
	/**
	 * 姓名
	 */
	public String contactsName;
	/**
	 * 手机号
	 */
	public String telephone;
	/**
	 * 0:不开诚信工档口;
	 * 1:开诚信档口;
	 * 3:诚信档中的异形楼层
	 */
	public int type;
	/**
	 * 最多6张
	 */
	public List<String> proofImgs;
	/**
	 * 入驻id
	 */
	public int joinApplyId;
	/**
	 * 档口名称
	 */
	public String name;
	/**
	 * 审核失败的原因
	 */
	public String checkRemark;
	/**
	 * 省
	 */
	public String province;
	/**
	 * 地址
	 */
	public String address;
	/**
	 * 简介
	 */
	public String introduce;
	/**
	 * 微信号
	 */
	public String wechat;
	/**
	 * qq号
	 */
	public String qq;
	/**
	 * 楼层公告
	 */
	public String notice;
	/**
	 * 图片
	 */
	public String bigPic;
	/**
	 * isSp
	 */
	public int isSp;
	/**
	 * isDf
	 */
	public int isDf;
	/**
	 * 该条审核记录当前的审核详情
	 */
	public String auditPrompt;
	/**
	 * Null unless the response supplies it. The address sits at joinApplyInfo.joinAddress, so
	 * check both levels for null before reading.
	 */
	public JoinApplyInfoBean joinApplyInfo;
	public int userId;
	public String passwd;

	/**
	 * 是否显示审核详情
	 */
	public boolean showAuditPromptFlag;

	/**
	 * Adds one more nesting level around the join address and holds nothing else.
	 */
	public static class JoinApplyInfoBean {

		public JoinAddressBean joinAddress;
	}

	/**
	 * Address of the join application. shopNum is the display form of the range from
	 * shopNumStartId to shopNumEndId; for example, 30 and 32 show as 30～32. addressType does not
	 * apply when the position is a wholesale hall. Every int here reads as 0 when the field is
	 * omitted, which can clash with a real id or code of 0.
	 */
	public static class JoinAddressBean {

		/**
		 * 市场id
		 */
		public int marketId;
		/**
		 * 市场名称
		 */
		public String marketName;
		/**
		 * 区域id
		 */
		public int districtId;
		/**
		 * 区域名称
		 */
		public String districtName;
		/**
		 * 商圈id
		 */
		public int businessZoneId;
		/**
		 * 商圈名称
		 */
		public String businessZoneName;
		/**
		 * 楼层id
		 */
		public int floorAreaId;
		/**
		 * 楼层名称
		 */
		public String floorAreaName;
		/**
		 * 位置类型(0--档口，1--批发卖场，3--档口+批发卖场
		 */
		public int shopPosType;
		/**
		 * 位置类型(1--真实档口,2--临时档口,批发卖场无此字段)
		 */
		public int addressType;
		/**
		 * 楼层
		 */
		public String floor;
		/**
		 * 分区编号
		 */
		public String area;
		/**
		 * 档口起始号
		 */
		public int shopNumStartId;
		/**
		 * 档口结束号
		 */
		public int shopNumEndId;
		/**
		 * 页面展示的档口号：如：30～32
		 */
		public String shopNum;
		/**
		 * 地址描述
		 */
		public String addressDesc;
	}

}
