/*
 * Holds one paged response for a same-style recommendation list: page counters, the record list,
 * the item being matched in currentItem, and an optional ranking banner. Each SameItem record
 * carries a goods payload in item and a topic payload in topic, with cardType and exposure numbers
 * beside them. Both payload classes extend BaseSame, which extends StaggeredItem, so either kind
 * can be placed in one staggered list. None of these classes has methods; all state is public
 * fields that are read and written directly.
 */
package com.draletia.vvic.entity;

import com.lorlavik.module.base.entity.JumpModel;
import com.lorlavik.module.base.glideload.StaggeredItem;

import java.util.List;

/**
 * 同款推荐实体
 */
public class NewLookingSameEntity {
    /**
     * pageCount, currentPage, pageSize and recordCount are all long, and nothing here checks that
     * currentPage stays within pageCount.
     */
    public long pageCount;
    public long currentPage;
    /**
     * Each record is one card; see SameItem for how goods and topic cards share this list.
     */
    public List<SameItem> recordList;
    public long recordCount;
    /**
     * Kept outside recordList, so the matched item is not counted among the paged records.
     */
    public CurrentItem currentItem;
    public String traceId;
    /**
     * eventData and photoSearchResult are typed Object, so their shape is not fixed here; check
     * the runtime type before casting.
     */
    public Object eventData;
    public Object photoSearchResult;
    public long pageSize;
    public ImgSearchRankingBanner imgSearchRankingBanner;

    public static class CurrentItem {
        public String itemId;
        public int isBlock;
        public String priceCompetitiveness;
        public String title;
        public String originPrice;
        public float score;
        public String shopId;
        public String shopName;
        public List<String> tagList;
        public SearchResultExtendInfo searchResultExtendInfo;
        public int isSp;
        public String address;
        public String discountPrice;
        public String artNo;
        public int isStrength;
        public boolean isRecommend;
        public String indexImgUrl;
        public boolean isFavorited;
        public String cityMarketCode;
        public String cityMarketId;
    }

    /**
     * docsFound and docsReturn are separate counts that nothing here compares, and multiRegionList
     * holds MultiRegion entries that each carry isMainImage and defaultFlag.
     */
    public static class SearchResultExtendInfo {
        public int docsFound;
        public int docsReturn;
        public List<MultiRegion> multiRegionList;

        public static class MultiRegion {
            public int y1;
            public int y2;
            public int x1;
            public int x2;
            public String _syntheticUrl;
            public boolean isMainImage;
            public boolean defaultFlag;
        }
    }

    /**
     * Both item and topic exist on every record, and nothing here enforces that only one is set,
     * so readers should null-check the payload they use.
     */
    public static class SameItem {
        public SameGoodsItem item;
        public TopicEntity topic;
        public int cardType;
        public String expose_no;
        public String request_no;
    }

    public static class TopicEntity extends BaseSame {
        public String slogan;
        public String title;
        public String backgroundUrl;
        public String orderId;
        public String id;
        public String materialId;
        public String topicColumn;
        public String itemId;
        public String indexImgUrl;
        public String insert;
        public String rgb;
        public Object minerixData;
        public SensorEventDataEntity sensorData;
    }

    /**
     * Flags such as isTheft, isVideoFlag, isFavorited and isRecommend are ints here, while
     * CurrentItem holds isFavorited and isRecommend as booleans, so code shared between the two
     * types must compare against values, not read them as booleans.
     */
    public static class SameGoodsItem extends BaseSame {
        public String itemId;
        public String currencySymbol;
        public String creditLevelName;
        public int isTheft;
        public int isVideoFlag;
        public String shopName;
        public int isSp;
        public String creditLevel;
        public String recommendReason;
        public int curUploadNum;
        public String replaceItemType;
        public String originalItemId;
        public int goodsInStock;
        public int strength;
        public int curTotalDfSale;
        public int mobileCapturedFlag;
        public int isFavorited;
        public String sales;
        public String indexImageUrl;
        public int isVipShop;
        public String insert;
        public String originPrice;
        public String upTime;
        public String title;
        public String traceId;
        /**
         * shopId is a long here but a String in CurrentItem, so matching a goods card to the
         * current item's shop needs a conversion.
         */
        public long shopId;
        public int cooperateShop;
        public String saleOffRatio;
        public int isLack;
        public String creditLevelDesc;
        public String discountPrice;
        public int isReplace;
        public int strengthFactory;
        public boolean allWinShop;
        public int hideAdLogo;
        public int isBlock;
        public String address;
        public String finalScore;
        public Object minerixData;
        public SensorEventDataEntity sensorData;
        public String artNo;
        public List<BaseSloganEntity> sloganList;
        public ProductCardBottomEntity cardBottom;
        public BaseAdDetailEntity adDetail;
        public int curFavItemNum;
        public String saleOffAmount;
        public int isRecommend;
    }

    public static class ImgSearchRankingBanner {
        public String imageUrl;
        public JumpModel jumpModel;
        public SensorEventDataEntity sensorData;
    }

    /**
     * Has no members of its own; it only gives TopicEntity and SameGoodsItem a common supertype
     * under StaggeredItem.
     */
    public static class BaseSame extends StaggeredItem {}
}
