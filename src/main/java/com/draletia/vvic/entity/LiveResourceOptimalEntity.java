/*
 * Holds a live resource page in a card layout: banners and categories, a trace id, and a paged
 * Item whose recordList holds CardItem wrappers. Each CardItem pairs a card type and its exposure
 * and request numbers with one GoodsItem. GoodsItem extends StaggeredItem through the empty
 * BaseSame class.
 */
package com.draletia.vvic.entity;

import com.lorlavik.module.base.entity.JumpModel;
import com.lorlavik.module.base.glideload.StaggeredItem;

import java.util.List;

public class LiveResourceOptimalEntity {

    /**
     * bannerList and categoryList use LiveResourceEntity's Banner and Category, not the
     * same-shaped nested classes below, so the two sets of types are not interchangeable.
     */
    public List<LiveResourceEntity.Banner> bannerList;
    public List<LiveResourceEntity.Category> categoryList;
    public String traceId;
    public Item item;

    public static class BaseSame extends StaggeredItem {

    }

    public static class Banner {
        public String img_url;
        public JumpModel jumpModel;
    }

    public static class Category {
        public String cateId;
        public String cateName;
        public boolean isSelected;
    }

    public static class Item {
        public int currentPage;
        public int pageCount;
        public int pageSize;
        public int recordCount;
        public List<CardItem> recordList;
    }

    /**
     * cardType, expose_no and request_no sit on the card, not on GoodsItem, so code holding only a
     * GoodsItem cannot read them.
     */
    public static class CardItem {
        public int cardType;
        public GoodsItem item;
        public String expose_no;
        public String request_no;
    }

    public static class Label {
        public String id;
        public String labelName;
    }

    /**
     * Status fields are ints whose meanings are given per field. For example, isLack is 1 for out
     * of stock and 2 for in stock, so a zero isLack matches neither listed value.
     */
    public static class GoodsItem extends BaseSame {
        //商品id
        public String    itemId;
        public String    title;
        public long      shopId;
        //省市拼接地址
        public String    address;
        public String    finalScore;
        public String    artNo;
        public String    indexImageUrl;
        //折扣价格
        public String    discountPrice;
        public String    originPrice;
        //商品销量
        public String    sales;
        //是否精品,1精品
        public int    isRecommend;
        //是否优选, 1优选
        public int    isSp;
        //闲置标志,0真品,1闲置
        public int    isTheft;
        //是否缺货 1缺货 2有货
        public int    isLack;
        //是否已收藏 1 收藏,0 未收藏
        public int    isFavorited;
        //品质，0-2
        public int    strength;
        //当天总售卖数量
        public int    curTotalDfSale;
        //当前商品可用款量
        public int    curFavItemNum;
        //当天上传商品数量
        public int    curUploadNum;
        //是否属于签约批档口
        public int    cooperateShop;
        public int    isBlock;
        //上新时间
        public String  upTime;
        //店铺名称
        public String  shopName;
        //是否视频，1是 0否
        public int     isVideoFlag;
        public SensorEventDataEntity sensorData;
        //标题前标签
        public List<BaseSloganEntity> sloganList;
        /**
         * This traceId is separate from the page-level traceId; nothing copies one into the other.
         */
        public String traceId;
        public BaseAdDetailEntity adDetail;
        public ProductCardBottomEntity cardBottom;
        public boolean allWinShop;
    }
}
