package com.draletia.vvic.entity;

import com.lorlavik.module.base.entity.JumpModel;

import java.io.Serializable;
import java.util.List;

/**
 * Stall home page response. It implements Serializable, so every object held in a field, including
 * nested entities, lists and JumpModel, must also be Serializable. Otherwise writing it with Java
 * serialization throws NotSerializableException. The summary totals below are Strings with
 * separate Text fields, so they are shown as given and never computed here.
 */
public class StallHomeEntity implements Serializable {

	/**
	 * Certification data of a member stall, reached through Shop.visitorAuth. identifiedType is
	 * the numeric code, and identifiedTypeName is its display text. login is an int flag, so an
	 * omitted value reads as 0.
	 */
	public static class Certification implements Serializable {
		/**
		 * businessLicence
		 */
		public String businessLicence;
		/**
		 * corporationName
		 */
		public String corporationName;

		/**
		 * realName
		 */
		public String realName;
		/**
		 * telephone
		 */
		public String telephone;
		/**
		 * corporationPerson
		 */
		public String corporationPerson;
		/**
		 * shopName
		 */
		public String shopName;
		/**
		 * identifiedType
		 */
		public int identifiedType;
		/**
		 * identifiedTypeName
		 */
		public String identifiedTypeName;
		/**
		 * login
		 */
		public int login;
	}

	/**
	 * Stall header data. Many values come in parallel forms that must be read together.
	 * cooperate_shop and cooperateShop both exist. Each rate has a float rel_ form, a String abs_
	 * form, a tips text and an int show_ flag that decides whether it is displayed.
	 * qualityRateStar and deposit start at -1, so an absent value can be told apart from a real 0.
	 * Every other number reads as 0 when omitted. Snake_case and camelCase names are mixed, and
	 * each field name has to match its response key.
	 */
	public static class Shop implements Serializable {
		/**
		 * id
		 */
		public long id;
		/**
		 * sid
		 */
		public String sid;
		/**
		 * shop_img
		 */
		public String shop_img;
		/**
		 * shop_name
		 */
		public String shop_name;
		/**
		 * cooperate_shop
		 */
		public int cooperate_shop;
		/**
		 * cooperateShop
		 */
		public int cooperateShop;
		/**
		 * strength
		 */
		public int strength;
		/**
		 * strengthFactory
		 */
		public int strengthFactory;
		/**
		 * primary_cate
		 * 发布字段
		 */
		public String primary_cate;
		/**
		 * ad_cate
		 * 排名字段
		 */
		public String ad_cate;
		/**
		 * focus_stall
		 */
		public String focus_stall;
		/**
		 * is_followed
		 */
		public int is_followed;
		/**
		 * position
		 */
		public String position;
		/**
		 * address
		 */
		public String address;
		/**
		 * attention
		 */
		public String attention;
		/**
		 * notice
		 */
		public String notice;
		/**
		 * stall_sales
		 */
		public String stall_sales;
		/**
		 * stall_sales_str
		 */
		public String stall_sales_str;
		/**
		 * qq
		 */
		public String qq;
		/**
		 * wechat
		 */
		public String wechat;
		/**
		 * ww_nickname
		 */
		public String ww_nickname;
		/**
		 * telephone
		 */
		public String telephone;
		/**
		 * t_address
		 */
		public String t_address;
		/**
		 * upshelf_item_num_365d
		 */
		public String upshelf_item_num_365d;
		/**
		 * upshelf_item_num_365d_tips
		 */
		public String upshelf_item_num_365d_tips;
		/**
		 * ad_cate2
		 */
		public String ad_cate2;
		/**
		 * market
		 */
		public String market;
		/**
		 * content_type
		 */
		public int content_type = 0; // 0是属于文字，1是图文
		/**
		 * status
		 */
		public int status;
		/**
		 * 是否是黑名单
		 */
		public int isBlock; // 是否是黑名单 0，不是 ; 1:是 ; 2:是黑名单，但是维权中
		/**
		 * entityTag
		 */
		public int entityTag;
		/**
		 * 是否是品牌商 （0：不是（普通商家，品牌方），1:品牌方，2:品牌其他商家，有品牌标签）
		 */
		public int isGoldShop;
		/**
		 * 是否是会员商家
		 */
		public int isMemberShop;
		/**
		 * show_sp
		 */
		public boolean show_sp;
		/**
		 * 品质分是否展示
		 */
		public int show_quality_rate;
		/**
		 * 品质分
		 */
		public String quality_rate;
		/**
		 * 品质分星级
		 */
		public float qualityRateStar = -1;
		/**
		 * strengthType
		 */
		public int strengthType;
		/**
		 * 品质分说明
		 */
		public String quality_rate_star_tips;
		/**
		 * hasEnoughStock
		 */
		public boolean hasEnoughStock;
		/**
		 * 是否有档口发货指数
		 */
		public int show_shop_biz_rate;
		/**
		 * stockTop
		 */
		public String stockTop;
		/**
		 * 发货率指数（诚信档）
		 */
		public float rel_delivery_rate;
		/**
		 * 发货率指数（诚信档+三方）
		 */
		public String abs_delivery_rate;
		/**
		 * 是否有发货率
		 */
		public int show_delivery_rate;
		/**
		 * 退货指数（诚信档）
		 */
		public float rel_return_rate;
		/**
		 * 退货率指数（诚信档+三方）
		 */
		public String abs_return_rate;
		/**
		 * 是否有退货率
		 */
		public int show_return_rate;
		/**
		 * show_stock
		 */
		public boolean show_stock;
		/**
		 * 是否展示排名 0不显示、1显示
		 */
		public int sp_rate_rank_type;
		/**
		 * 是否展示SP指数 0不显示、1显示
		 */
		public int show_sp_rate;
		/**
		 * 档口SP指数
		 */
		public float rel_sp_rate;
		/**
		 * 档口SP指数
		 */
		public String abs_sp_rate;
		/**
		 * showOntimeDeliveryRate
		 */
		public int showOntimeDeliveryRate;
		/**
		 * absOntimeDeliveryRate
		 */
		public String absOntimeDeliveryRate;
		/**
		 * ontimeDeliveryRate
		 */
		public float ontimeDeliveryRate;
		/**
		 * ontimeDeliveryRateTips
		 */
		public String ontimeDeliveryRateTips;
		/**
		 * sp_rate_rank
		 */
		public String sp_rate_rank;
		/**
		 * stock_rate_rank
		 */
		public String stock_rate_rank;
		/**
		 * stock_rate_rank_type
		 */
		public int stock_rate_rank_type;
		/**
		 * sp_rate_tips
		 */
		public String sp_rate_tips;
		/**
		 * delivery_rate_tips
		 */
		public String delivery_rate_tips;
		/**
		 * return_rate_tips
		 */
		public String return_rate_tips;
		/**
		 * int showQualityRate90d
		 */
		public int showQualityRate90d;
		/**
		 * qualityRate90d
		 */
		public String qualityRate90d;
		/**
		 * float qualityRate90dStar
		 */
		public float qualityRate90dStar;
		/**
		 * qualityRate90dTips
		 */
		public String qualityRate90dTips;
		/**
		 * qualityOverSameMarketRatio
		 */
		public String qualityOverSameMarketRatio;
		/**
		 * qualityOverSameMarketRatioTips
		 */
		public String qualityOverSameMarketRatioTips;
		/**
		 * shipOverSameMarketRatio
		 */
		public String shipOverSameMarketRatio;
		/**
		 * shipOverSameMarketRatioTips
		 */
		public String shipOverSameMarketRatioTips;
		/**
		 * spOverSameMarketRatio
		 */
		public String spOverSameMarketRatio;
		/**
		 * spOverSameMarketRatioTips
		 */
		public String spOverSameMarketRatioTips;
		/**
		 * returnOverSameMarketRatio
		 */
		public String returnOverSameMarketRatio;
		/**
		 * returnOverSameMarketRatioTips
		 */
		public String returnOverSameMarketRatioTips;

		/**
		 * 品质分
		 */
		public ShopCenterStrengthEntity strengthData;
		/**
		 * 新版品质分使用的数据结构
		 */
		public List<StallCreditDataEntity> creditDataList;
		/**
		 * deposit
		 */
		public double deposit = -1;

		/**
		 * floor
		 */
		public int floor;
		/**
		 * strengthYear
		 */
		public String strengthYear;
		/**
		 * years
		 */
		public int years;
		/**
		 * intro
		 */
		public String intro;
		/**
		 * creditLevel
		 */
		public String creditLevel;
		/**
		 * creditLevelName
		 */
		public String creditLevelName;
		/**
		 * creditLevelDesc
		 */
		public String creditLevelDesc;
		/**
		 * rightsData
		 */
		public RightsDataEntity rightsData;
		/**
		 * 保证金账户是否激活 1-是，0-否
		 */
		public int shopMarginAccountActivated;
		/**
		 * 保证金余额
		 */
		public String shopMarginBalance;
		/**
		 * top 0靠下  1靠上
		 */
		public int top;
		/**
		 * total_top 0靠下  1靠上
		 */
		public int total_top;
		/**
		 * 大数据档口端分级API响应
		 */
		public EvaluationVoEntity evaluationVo;
		/**
		 * invoiceFlag
		 */
		public int invoiceFlag;
		/**
		 * 神策数据
		 */
		public SensorEventDataEntity sensorData;
		/**
		 * refundRule
		 */
		public RefundRuleEntity refundRule;
		/**
		 * first_ad_cate_id
		 */
		public int first_ad_cate_id;
		/**
		 * first_ad_cate_top
		 */
		public int first_ad_cate_top;
		/**
		 * second_ad_cate_id
		 */
		public int second_ad_cate_id;
		/**
		 * second_ad_cate_top
		 */
		public int second_ad_cate_top;
		/**
		 * factoryInfo
		 */
		public ProductDetailEntity.FactoryInfoEntity factoryInfo;
		/**
		 * assessInstruction
		 */
		public String assessInstruction;
		/**
		 * 档口会员商家的认证信息
		 */
		public Certification visitorAuth;
	}

	/**
	 * Pairs a banner image with a JumpModel. Both are null when the response omits the banner.
	 */
	public static class PickBannerEntity implements Serializable {
		/**
		 * imageUrl
		 */
		public String imageUrl;
		/**
		 * jumpModel
		 */
		public JumpModel jumpModel;
	}

	/**
	 * Operations slot for the carousel. isShow is an int flag, so an omitted value reads as 0.
	 */
	public static class Operational implements Serializable {
		/**
		 * isShow
		 */
		public int isShow;
		/**
		 * imageUrl
		 */
		public String imageUrl;
		/**
		 * jumpModel
		 */
		public JumpModel jumpModel;
	}

	/**
	 * Contact channel flags for qq, wexin and wangwang. They are held as ints, so an omitted flag
	 * reads as 0.
	 */
	public static class RightsDataEntity implements Serializable {
		/**
		 * qq
		 */
		public int qq;
		/**
		 * wexin
		 */
		public int wexin;
		/**
		 * wangwang
		 */
		public int wangwang;
	}

	/**
	 * Shop
	 */
	public Shop shop;
	/**
	 * Top-level follow flag, separate from Shop.is_followed. This class never keeps the two in
	 * sync.
	 */
	public int is_followed;
	/**
	 * 商品列表
	 */
	public StallHomeListEntity items;
	/**
	 * 1展示,0不展示
	 */
	public String showStock;
	/**
	 * 大数据返回商家汇总数据使用 老板详情展示用
	 */
	public String total;
	/**
	 * 大数据返回商家汇总数据使用 老板详情展示用
	 */
	public String totalText;
	/**
	 * 大数据返回商家汇总数据使用 老板详情展示用
	 */
	public String stockTotal;
	/**
	 * Display text paired with stockTotal, like the other total and Text pairs.
	 */
	public String stockTotalText;
	/**
	 * 大数据返回商家汇总数据使用 老板详情展示用
	 */
	public String pickTotal;
	/**
	 * 大数据返回商家汇总数据使用 老板详情展示用
	 */
	public String pickTotalText;
	/**
	 * 大数据返回商家汇总数据使用 老板详情展示用
	 */
	public String stockRate;
	/**
	 * 大数据返回商家汇总数据使用 老板详情展示用
	 */
	public String saleOffTotal;
	/**
	 * 大数据返回商家汇总数据使用 老板详情展示用
	 */
	public String saleOffTotalText;
	/**
	 * 大数据返回商家汇总数据使用 老板详情展示用（上新）
	 */
	public String showPick;
	/**
	 * 大数据返回商家汇总数据使用 老板详情展示用（动销）
	 */
	public String showSaleOff;
	/**
	 * 积分银行以及平台活动轮播运营位
	 */
	public Operational operational;
	/**
	 * topTips
	 */
	public List<SPRiskWarnItemEntity> topTips;

	/**
	 * pickBanner
	 */
	public PickBannerEntity pickBanner;
	/**
	 * customerCaptureData
	 */
	public CustomerCaptureDataEntity customerCaptureData;
}
