/*
 * Holds one page of product search results: paging counts, the trace id and the product list, plus
 * style filters, hot and fashion style lists, a matched shop and an untyped extra result. Product
 * extends BaseProductEntity with placement, ad, shop contact and topic fields, and its equality
 * compares the inherited id. The other nested classes are plain holders for the shop, an operation
 * slot, a style condition and a topic.
 */
package com.draletia.vvic.entity;

import androidx.annotation.Nullable;

import com.lorlavik.module.base.entity.JumpModel;

import java.util.List;

public class ProductSearchResult {

    public String traceId;
    public long recordCount;
    public int pageCount;//总页数
    public int currentPage;//当前pageNum
    public int pageSize;
    public List<Product> recordList;//商品列表

    public List<StyleCondition> styleCondition;
    public List<HotStyleEntity> styleList;
    public List<HotStyleEntity> fashionList;

    public Shop shop; // 店铺信息
    public boolean shop_exists;

    /**
     * Declared as Object, so its runtime shape depends on how the response is parsed; callers must
     * check the type before casting.
     */
    public Object searchResult;//其他信息返回结果

    public String algo;

    /**
     * Adds search placement, ad and shop contact fields to the base product; sales is a String
     * here.
     */
    public static class Product extends BaseProductEntity {

        public String floor;
        public String position;
        public int cooperate_shop;
        public String expose_no;
        public String request_no;
        public int is_choose;
        public String is_choose_desc;
        public boolean _isHotSaleDivider_;
        public long cpcAlgoId = -1;
        public String areaId;//地区id
        public String adId;
        public String materialId;
        public String orderId;
        public String orderMaterialId;

        public String exposureValue;
        public String exposureId;

        public String bid;  //档口Bid
        public int isAds;//是否是广告卡片(0：否，1：是)
        public int is_recommend;//是否是推荐top卡片(1：是)
        /**
         * Optional operation slot with title, subtitle, button text and its own JumpModel,
         * separate from jumpProtocol on the product.
         */
        public OperationPit operationPit;//运营坑位

        public JumpModel jumpProtocol;
        public String sales; //销量

        public int favoriteShop;
        public int model_id;//模特图id
        public List<String> showcaseList;//橱窗
        public String score;
        public String recommendSource;//推荐来源
        public int isReplace;
        public String originalItemId;
        public String replaceItemType;
        public boolean isToPhysicalSubSite;
        public int protect_status;

        public String shop_nickname;
        public String shop_wechat;
        public String shop_telephone;
        public String shop_qq;
        public String shop_subarea;
        public boolean hasEnoughStock;

        /**
         * Each Topic carries its own id and texts plus orderId, materialId, algoId and itemId, all
         * as Strings.
         */
        public List<Topic> topics;
        public String city_market_id;
        public String city_market_code;
        public String bname; //档口名
        public String bgColor;
        public int adsType;//广告类型
        public String txtMatchScore;
        public int _SameStyleADType_ = 0;

        /**
         * Calls equals on this instance's id, so id must be non-null here; objects that are not a
         * Product fall through to the superclass equals.
         */
        @Override
        public boolean equals(@Nullable Object obj) {
            if (obj instanceof Product) {
                return id.equals(((Product) obj).id);
            }
            return super.equals(obj);
        }
    }

    public static class Shop {

        public String shopId;
        public String shopName; //档口名称
        public int strength;
        public String shopUrl;
    }

    public static class OperationPit {

        public String title;//标题
        public String subtitle;//副标题
        public String buttonText;//右侧按钮文案
        public JumpModel jumpModel;//跳转模型
        public SensorEventDataEntity sensorData;
    }

    public static class StyleCondition {

        public String name;
        public String code;
    }

    public static class Topic {
        public String orderId;
        public String materialId;
        public String algoId;
        public String itemId;

        public String id;// topicId
        public String slogan;//副标题
        public String title;//主标题
        public int backgroundType;
        public String bannerUrl;//底图url
        public String indexImgUrl;//图标
        public String appBannerUrl;
        public SensorEventDataEntity sensorData;
    }
}
