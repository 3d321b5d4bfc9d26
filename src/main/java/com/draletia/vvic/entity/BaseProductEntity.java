/*
 * Describes one product card in a feed or search list, carrying product, shop, price, ad and
 * tracking fields. Many fields list alternate JSON names, so payloads in snake_case or camelCase
 * (for example "shop_id" or "shopId") fill the same member. If several listed names appear in one
 * object, Gson keeps the value it reads last. Nested objects (ad_detail, shop, cardBottom,
 * sensorData, sloganList) stay null when the payload omits them.
 */
package com.draletia.vvic.entity;

import model.SearchResultItem;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Inherits _localState and _localPosition from BaseItemEntity, which are local layout state rather
 * than parsed data. As a SearchResultItem it can be placed wherever that type is expected.
 */
public class BaseProductEntity extends BaseItemEntity implements
    SearchResultItem {

    //广告描述  对应素材表中的material表中的description
    public String description;
    /**
     * Nested ad information, read from "ad_detail" or "adDetail". Its getMaterialId falls back
     * from materialId to orderMaterialId.
     */
    @SerializedName(value = "ad_detail", alternate = "adDetail")
    public BaseAdDetailEntity ad_detail;
    //商品id
    @SerializedName(value = "id", alternate = "itemId")
    public String id;
    //发布时间
    @SerializedName(value = "up_time", alternate = "upTime")
    public String up_time;
    // 图片地址
    @SerializedName(value = "index_img_url", alternate = {"indexImageUrl", "indexImgUrl"})
    public String index_img_url;
    // 行业集群名称
    public String industrialClusterName;
    // 标题
    public String title;
    //商品打折活动返回块 新
    public List<BaseSloganEntity> sloganList;
    //1：是 0：否  ②图标设置售罄，建议使用数量标识为0就行
    @SerializedName(value = "isLack", alternate = "is_lack")
    public int isLack;
    //仓库现货数
    public int goodsInStock;
    //是否视频
    @SerializedName(value = "video_flag", alternate = "isVideoFlag")
    public int video_flag;
    //0未测谎 1测谎
    @SerializedName(value = "strength", alternate = "isStrength")
    public int strength;
    //档口年限
    public String strengthYear;
    //1大皇冠 0无
    public int strengthFactory;
    //是否是金牌档口
    public int isGoldShop;
    // 是否已收藏
    @SerializedName(value = "is_favorited", alternate = "isFavorited")
    public boolean is_favorited;
    //是否上架 1上架 2下架
    public int isBlock;
    // 销量
    @SerializedName(value = "cur_total_df_sale", alternate = {"curTotalDfSale", "saleNum"})
    public int cur_total_df_sale;
    //广告货型 0普通货型 1广告 2搜索 3不授权 4特权 5榜单
    @SerializedName(value = "item_type", alternate = "itemType")
    public int item_type;
    //收藏数量
    @SerializedName(value = "cur_fav_item_num", alternate = {"curFavItemNum", "favoriteNum"})
    public int cur_fav_item_num;
    //上传图片数量
    @SerializedName(value = "cur_upload_num", alternate = {"curUploadNum", "uploadNum"})
    public int cur_upload_num;

    //档口id
    @SerializedName(value = "shop_id", alternate = "shopId")
    public String shop_id;
    //档口名称
    @SerializedName(value = "shop_name", alternate = "shopName")
    public String shop_name;
    //档口地址
    public String address;
    //赛选结果里面的档口
    public BaseShopInfoEntity shop;
    /**
     * Accepts either "art_no" or "artNo" from the payload.
     */
    @SerializedName(value = "art_no", alternate = "artNo")
    public String art_no;

    public String insert;

    //搜索是否盗图
    @SerializedName(value = "is_theft", alternate = "isTheft")
    public int is_theft;

    //降价
    @SerializedName(value = "discount_price", alternate = "discountPrice")
    public String discount_price;
    //降价金额
    public String saleOffAmount;
    //降价比例
    public String saleOffRatio;

    //1：展示跳链标签; 2、曝光、点击事件
    public int promotionType;
    public int cardType;
    //跳链内容
    public ProductCardBottomEntity cardBottom;
    //可返佣=1；不可返佣=0
    public int isFirstLaunch;
    //新诚信描述
    public String creditLevelDesc;
    //新诚信名字
    public String creditLevelName;
    //新诚信名字
    public String creditLevel;

    //商品点击事件
    public String click_detail;
    //商品曝光事件
    public String exposure_detail;
    // 是否透传标志
    @SerializedName(value = "is_sp", alternate = "isSp")
    public int is_sp;
    //是否推广
    public int is_popularize;
    //广告素材中 是否隐藏广告标识
    public int hide_ad_logo;
    //0/1  1 表示是合作档口
    public int cooperateShop;
    public int mobileCapturedFlag;

    //列表筛选用的 需要传到app
    public String requestNo;
    /**
     * exposeNo, eventStr and sensorData mirror the same-named tracking fields on BaseStallEntity.
     * They carry no alternate names, so only these exact keys fill them.
     */
    public String exposeNo;
    public String eventStr;
    public SensorEventDataEntity sensorData;

    /**
     * Plain string with no default, so it stays null unless the payload supplies it.
     */
    public String currencySymbol;
}
