/*
 * Models the product detail response as a tree of public-field holders: the root gathers the item,
 * its shop and supplier, coupons, service blocks, ranking data and two recommendation lists, and
 * each nested class describes one section. Only the two recommendation item classes have behavior:
 * they override equals and hashCode, so hash-based collections treat entries with the same id as
 * one item. Every nested class extends BaseSerializable except RightsDataEntity, which implements
 * Serializable directly. Several int fields act as 1/0 flags, as their comments note, and most
 * prices, amounts and times arrive as Strings.
 */
package com.draletia.vvic.entity;

import androidx.annotation.Nullable;

import com.lorlavik.lib.base.netcore.internal.BaseSerializable;
import com.lorlavik.module.base.entity.JumpModel;

import java.io.Serializable;
import java.util.List;

public class ProductDetailEntity extends BaseSerializable {

    /**
     * Holds one RankingListBean rather than a collection; its ranking is text, unlike the int
     * ranking in ProductRankMainEntity.Product.
     */
    public RankingListBean rankingList;

    public String group;
    public PlatformService platformService;
    public int showJoinStrengthBanner; //是否显示加入实力档商品分类
    public int switchDesc;
    public int isShopOwner;
    public int switchWpDesc;
    public List<LabelsData> labels;
    /**
     * servicesOffered, serviceList, groupedServices and PlatformService.list all hold
     * ServiceListBean, so a field added to that class reaches all four; groupedServices nests them
     * one level deeper, one inner list per group.
     */
    public List<ServiceListBean> servicesOffered;
    public List<SPRiskWarnItemEntity> topTips;
    public Item item;
    public List<Coupon> coupons;
    public MergeData mergeData;
    public Shop shop;
    /**
     * Stored as an int, while ProductMiddleCardEntity keeps the same name as a boolean, so the two
     * values are not interchangeable without conversion.
     */
    public int is_favorited;
    public ShopRefundStatementEntity shopRefundStatement;
    public Service service;
    /*
     * 推荐的商品列表
     */
    public List<RecommendWpItem> recommendWpItems;
    /**
     * Entries here compare by an int id, while recommendWpItems entries compare by a String id.
     */
    public List<RecommendStItem> recommendStItems;

    public List<ServiceListBean> serviceList;
    public List<List<ServiceListBean>> groupedServices;

    public SupplierBean supplier;


    public static class LabelsData extends BaseSerializable {
        public String name;
    }

    /**
     * Every coupon value, including amounts, discount, times and enabled, is a String, so callers
     * parse before doing arithmetic or comparing dates.
     */
    public static class Coupon extends BaseSerializable {
        public String amount;     //金额
        public String beginTime;  //开始时间
        public String denominationType;//面值类型

        public String description;  //优惠劵描述
        public String discount;  //折扣
        public String enabled;   //有效
        public String endTime;
        public String enoughAmount; //达到多少金额可用
        public String id;
        public String name;
        public String threshold;  //起用金额/条件
        public String thresholdDesc;    //起用金额/条件 描述
        public String type;     //类型
    }

    public static class MergeData extends BaseSerializable {
        public String liveStamp;
        public String numBought;
        public String numMin;
        public String waitInfo;
    }

    /**
     * Name/value pair; Item.item_attrs holds a list of these.
     */
    public static class Params extends BaseSerializable {
        public String name;
        public String value;
    }

    public static class Service extends BaseSerializable {
        public String df;
        public String deliveryTime;
        public String deliveryTimeDesc;
        public int is_sp;
        public int is_tx;
        public String sp;
        public String tx;
    }

    public static class PlatformService extends BaseSerializable {
        public String indexImg;
        public List<ServiceListBean> list;
    }

    public static class ServiceListBean extends BaseSerializable {
        public String[] args;
        public String[] boldArgs;
        public ButtonEntity serviceButton;
        public String serviceDesc;
        public String serviceName;
        public String serviceTitle;
        public int type;
    }

    public static class RankingListBean extends BaseSerializable {
        public String period;
        public String title;
        public long id;
        public String category;
        public String ranking;
        public String description;
        public String version;
        public SensorEventDataEntity sensorData;
    }

    public static class SupplierBean extends BaseSerializable {
        public String id;
        public String name;
        public String market;
        public String categoryStr;
        public int follow;//是否关注
        public String followContent;
        public boolean benchMark;
        public List<String> style;
        public String simpleAddress;
    }

    /**
     * Identity is id alone: two entries with the same id are equal whatever their price, title or
     * ad fields, and hashCode uses the same id, so id must be set before an entry is compared or
     * put in a hash-based collection.
     */
    public static class RecommendWpItem extends BaseSerializable {

        public long cpcAlgoId = -1;
        public String adId;
        public String eventStr;
        public String expose_no;
        public String indexImageUrl;
        public String orderId;
        public String areaId;
        public String price;                    //价格
        public String title;                    //标题
        public String request_no;
        public int is_recommend;    //是否是推荐top卡片
        public int isAds;            //ads标签
        public String item_list;
        public String id;
        public int cardType;
        public String shopName;
        public int adCateId;
        public String exposureValue;
        public String exposureId;
        public String materialId;
        public SensorEventDataEntity sensorData;

        /**
         * Objects of other types fall through to the superclass equals, so the result for them is
         * decided there.
         */
        @Override
        public boolean equals(@Nullable Object obj) {
            if (obj instanceof RecommendWpItem) {
                return ((RecommendWpItem) obj).id.equals(id);
            }
            return super.equals(obj);
        }

        /**
         * Matches equals: equal ids give equal String hashes.
         */
        @Override
        public int hashCode() {
            return id.hashCode();
        }
    }

    public static class RecommendStItem extends BaseSerializable {

        public String expose_no;
        public String indexImageUrl;
        public String price;                    //价格
        public String title;                    //标题
        public String request_no;
        public String item_list;
        public int id;

        /**
         * Compares the primitive id with ==, so no null check is needed; two entries with id 42
         * are equal even if their titles differ.
         */
        @Override
        public boolean equals(@Nullable Object obj) {
            if (obj instanceof RecommendStItem) {
                return ((RecommendStItem) obj).id == id;
            }
            return super.equals(obj);
        }

        /**
         * The int id serves as its own hash, e.g. id 42 hashes to 42, which keeps it consistent
         * with equals.
         */
        @Override
        public int hashCode() {
            return id;
        }
    }

    /**
     * Product data proper; unlike the recommendation types it does not override equals or
     * hashCode.
     */
    public static class Item extends BaseSerializable {

        /**
         * Each rule is one LadderPriceRuleEntity tier with an int minNum and maxNum pair and a
         * String unitPrice.
         */
        public List<LadderPriceRuleEntity> ladderPriceRule;
        public String art_no;           //货号
        public int bargainFlag;
        public String cid;              //当前分类的 cid
        public List<String> colors;
        public List<String> color_ids;
        public List<String> color_imageurls;
        public List<Params> item_attrs;
        public int cur_total_df_sale;   //代发
        public int cur_upload_num;
        public String desc;            //描述
        public String desc_h5_url; //商品详情文字
        public String discount_price;   //折后价
        public String expose_no;
        public String fake_flag; //仿品标识：1:有仿品 空：无仿品
        public long id;
        public int item_type;
        public List<String> imgs;
        public List<String> imgs_small;
        public String itemCode;         //商品等级
        public String m_item_desc_url;
        /**
         * Price fields here, such as price, discount_price, min_price, max_price and originPrice,
         * are all Strings, so range checks or sorting need parsing first.
         */
        public String max_price;
        public String min_price;
        public int model_flag;
        public int model_id;
        public String model_img_url;
        public String model_profile;
        public String merge_flag;
        public String mergeTips;
        public String originPrice;      //吊牌价   原价
        public int protect_status;  // 0:无品控标签 1：品控标签
        public String price;
        public String shipInfoText;
        /**
         * shipInfoRender is a separate array beside shipInfoText; nothing in this class builds one
         * from the other.
         */
        public String[] shipInfoRender;
        public List<String> size_ids;
        public List<String> sizes;
        public int sales;
        public List<BaseSloganEntity> sloganList;
        public int status;
        public String supplierId;
        public String t_address;
        public String tid;
        public String title;
        public String type;
        public String up_time;
        public String up_time2;
        public String vid;
        public int video_flag;
        public String video_img_url;
        public String video_url;
        public String wpDesc;
        public String currencySymbol;

        /**
         * SpecDescEntity holds sizes and colors as int fields, distinct from this class's sizes
         * and colors lists; nothing here derives one from the other.
         */
        public SpecDescEntity specDesc;

        public DetailPerformanceEntity itemRecentTrends;   //最近成交
        public DetailIndicatorEntity itemStaffOfficer;     //店铺主指标
        public String isLack;
        public SendArea sendArea;              //发货地区
        public List<Label> liveItemLabel;           //商品标签
        public StockDepthEntity stockDepth;

        public JumpModel bannerJumpModel;

        public String banner_url;
        public int pangge_flag;
        /**
         * isSaleOff, saleOffAmount, saleOffStock and saleOffTrigger are received as separate
         * fields; no code here ties the amount or stock to the flag.
         */
        public int isSaleOff;
        public String saleOffAmount;
        public int saleOffStock;
        public int saleOffTrigger;
        public int cur_fav_item_num;
        public int transactionMode;
        public String promotionType;
        public String goodsInStockDate;
        public String vcid;
        public String city_market_id;
        public String earlyWarning4Order;
        public String earlyWarning4Upload;
        public String sameItemAvgPrice;
        public int itemGeneralIsSp;//是否显示品控担保标识
        public int goodsInStock;

        public int customMinimum;
        public int isFirstLaunch;

        public int is_special_offer;//是否特价商品, 1特价商品,0非特价商品 (1/0)
        public int is_shop_df;
        public int is_support_df;
        public String no_support_reason;
        public int is_theft;//是否盗图 1是 0否
        public int isPickItem;
        public String pickItemImg;
        public int itemMobileCapturedFlag;//是否有拍照视频。1-有，0-无
        public MobileCapturedEntity itemMobileCapturedInfo;//拍照视频信息
        public String callSameStyleReason;
        public String be_theft_item_id;//被盗图商品id
        public boolean benchMarkItem;
        public int orderMinimum;//起批数
        public int excessCanOfflineExchange;//超过起批数是否可以线下交易
        public String unSpUploadTips;//非可售担保上架文案提示
        public boolean unSpUpload;//是否非可售担保上架
        public String noReturnDiscountPrice;
        public EvaluationVoV2Entity evaluationVoV2;
        public String liveSourceRightCopyWriting;

    }

    public static class MobileCapturedEntity extends BaseSerializable {
        /**
         * Item here resolves to MobileCapturedEntity.Item, an image URL and capture time pair,
         * because the nested declaration shadows ProductDetailEntity.Item inside this class.
         */
        public List<Item> images;
        public String videoUrl;//视频地址
        public String videoDate;//视频拍摄日期
        public String videoImgUrl;//视频封面地址

        /**
         * Code outside MobileCapturedEntity must name this type MobileCapturedEntity.Item to avoid
         * picking up the product Item.
         */
        public static class Item extends BaseSerializable {
            public String imageUrl;        //图片地址
            public String capturedTime;    //拍摄时间
        }
    }

    public static class ShopRefundStatementEntity extends BaseSerializable {

        public String statement;
        /**
         * A separate flag sent alongside statement; this class does not derive it from the text.
         */
        public boolean statementEmpty;
    }

    /**
     * Shop metrics come as field groups, for example the return rate: abs_return_rate as text,
     * rel_return_rate as a float, return_rate_tips and an int show_return_rate; delivery, on-time
     * delivery, sp and quality rates follow the same pattern under their own names.
     */
    public static class Shop extends BaseSerializable {
        public String address;
        public String attention;   //关注数
        public float qualityRate90dStar;

        public String stall_sales;
        public long id;   //id
        public String market;
        public String shop_name;  //档口名称
        public String stockRateCompare;
        public int strength;
        public String telephone;// 档口电话
        public String qq;
        public String wechat;// 微信
        public String ww_nickname; // 旺旺昵称
        public List<StallCreditDataEntity> creditDataList;
        public String stock_rate_rank;
        public int stock_rate_rank_type;
        public String stockLevel;

        public String spOverSameMarketRatio;
        public String spOverSameMarketRatioTips;
        public String ontimeDeliveryRateTips;
        public float rel_delivery_rate;
        public float ontimeDeliveryRate;
        public String absOntimeDeliveryRate;
        public int showOntimeDeliveryRate;

        public String shipOverSameMarketRatio;
        public String shipOverSameMarketRatioTips;
        public String abs_delivery_rate;
        public String delivery_rate_tips;
        public int show_delivery_rate;

        public String sp_rate_rank;
        public int sp_rate_rank_type;
        public String sp_rate_tips;
        public float rel_sp_rate;
        public String ex_reason;//停用商品提示文案
        public int is_sp;

        public String qualityRate90d;
        public String qualityRate90dTips;
        public int showQualityRate90d;

        public String qualityOverSameMarketRatio;
        public String qualityOverSameMarketRatioTips;

        public String abs_sp_rate;
        public String quality_rate_star_tips;
        public int show_sp_rate;

        public int strengthFactory;
        public String strengthYear;// 实力档档口年份

        public String returnOverSameMarketRatio;
        public String returnOverSameMarketRatioTips;
        public String abs_return_rate;

        public String quality_rate;
        public String return_rate_tips;
        public float rel_return_rate;
        public int is_df;

        public int is_tx;
        public int show_return_rate;
        public int strengthType;

        public int isMemberShop;
        public int show_quality_rate;

        public String stopRefundMsg;
        /**
         * cooperateShop and cooperate_shop are two independent fields; nothing in this class keeps
         * them equal, so code reading one does not see a value set only in the other.
         */
        public int cooperateShop;
        public int cooperate_shop;  //是否入驻档口 ；0：非入驻档口；1：入驻档口
        public String cityMarketName;

        public EvaluationVoEntity evaluationVo;
        public int content_type = 0;
        public boolean is_followed;

        public int years;//从业年份
        public int show_shop_biz_rate;

        public List<DFServiceBean> df_service;//档口代发服务

        public FactoryInfoEntity factoryInfo;//工厂档口信息

        public String primary_cate;
        public boolean show_stock;
        public String stopRefundStartTime;
        public String stopRefundStartEndTime;
        public int isBlock;                         //1:被拉黑
        public int isPayingMemberShop;              //是否为支付会员档口(0-否，1-是)
        public int stopRefund;

        public double deposit = -1.0;//档口保证金
        public boolean show_sp;

        public boolean hasEnoughStock;
        public String upshelf_item_num_365d;
        public String upshelf_item_num_365d_tips;

        public float qualityRateStar = -1;
        public int flag;
        public String entityMsg;
        public int entityTag;//实体档口标识
        public boolean isPunishShop; //是否是处罚档口 true 是  false 否
        /**
         * Typed as StallHomeEntity.RightsDataEntity; the RightsDataEntity nested at the end of
         * this class is a different type with the same simple name.
         */
        public StallHomeEntity.RightsDataEntity rightsData;//旺旺 QQ联系方式显示隐藏
        public String creditLevel;
        public String creditLevelName;
        public String creditLevelDesc;
        public String creditLevelTips;
        public int floor;
        public String focus_stall;
        public String position;
        public int top;
    }

    /**
     * 档口代发服务
     */
    public static class DFServiceBean extends BaseSerializable {
        public String df_service_name;    //服务名称
        public String df_service_content; //服务内容
        public String df_service_icon_url;//服务图标
        public String help_url;//点击跳转H5 Url
    }

    public static class Label extends BaseSerializable {
        public String labelName;
        public String id;
    }


    public static class SendArea extends BaseSerializable {
        public String sendAreaName;
        public String sendAreaType;
    }

    public static class StockDepthEntity extends BaseSerializable {
        public int upper;
        public int lower;
    }

    public static class LadderPriceRuleEntity extends BaseSerializable {
        public String unitPrice;
        public int maxNum;
        public int minNum;
        public String formatNumStr;

        /**
         * Has a field initializer, unlike Item.currencySymbol, which starts null.
         */
        public String currencySymbol = "\u00a5";

        //***********辅助字段***********//
        public boolean _isSelected_;
    }

    public static class SpecDescEntity extends BaseSerializable {
        public int sizes;
        public int colors;
    }

    /**
     * Area, staff count, equipment count and daily output all arrive as Strings.
     */
    public static class FactoryInfoEntity extends BaseSerializable {
        public String area;//面积
        public String fixedEmpNum;//在职员工
        public String equNum;//生产设备
        public String output;//日产量
    }

    /**
     * Implements Serializable directly rather than extending BaseSerializable like the other
     * nested types, and stores qq and wangwang as ints.
     */
    public static class RightsDataEntity implements Serializable {
        public int qq;
        public int wangwang;
    }
}
