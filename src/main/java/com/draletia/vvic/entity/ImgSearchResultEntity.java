/*
 * Models an image-search response: detected labels with their regions, the matched item list,
 * same-category hot items and similar-style items, plus event tracking strings and a request id.
 * Each Label holds LabelInfo boxes whose coordinates arrive as strings. Item combines fields from
 * more than one business source and adds underscore-named fields marked for outside use.
 */
package com.draletia.vvic.entity;

import java.util.List;

/**
 * 实巡商品搜索
 */
public class ImgSearchResultEntity {

    public EventData eventData;

    public String requestId;

    public String aliyunUrl;

    public List<Label> mlDetectionResults;

    public List<Item> itemList;

    public List<Item> sameCateHotList;

    public List<Item> likeStyleList;

    /**
     * EventData is an inner, non-static class, so creating one with new needs an enclosing
     * ImgSearchResultEntity instance, unlike Label, LabelInfo and Item.
     */
    public class EventData {
        public String itemList;
        public String hiddenItemList;
        public String itemScoreList;
        public String isAlone;
    }

    /**
     * 搜索到商品的标签,可以一次商品搜索出多个类型
     */
    public static class Label {
        //裤子,鞋,帽子,雨伞,连衣裙,眼镜,皮带,手表
        public String type;
        //每个局部区域的详细信息
        public List<LabelInfo> detectionList;
    }

    //每个标签识别到的部分的坐标信息
    public static class LabelInfo {
        //核心距离 x
        public String x;
        //核心距离 y
        public String y;
        //相对于图片的宽度占比
        public String width;
        //相对于图片的高度占比
        public String higth;
        /**
         * All LabelInfo values, coordinates and size ratios alike, are Strings. Drawing a box
         * requires parsing each one, and a null or malformed value fails at that parse.
         */
        public String type;
    }

    /**
     * isLack and score are Strings here while item_type, protect_status and strength are ints, so
     * each flag must be read in its own type.
     */
    public static class Item{
        //视频ID
        public String id;
        public int model_id;
        public String title;
        public String art_no;
        //之家图片字段是aliyun_url
        public String index_img_url;
        //之家图片字段是price(单位是分)
        public String discount_price;
        //最新上新时间 之家字段是新增字段up_time
        public String up_time;
        //销量
        public String sales;
        //店铺名称
        public String shop_name;
        //店铺所在地,暂时使用bname(上一级,比如中大等)
        public String bname;
        //之家字段是address,如果分场次则在有subarea的地区的情况下值为下一级,比如海宝的C区等
        public String address;

        ///////////////////////////////////// 之家独有字段 ///////////////////////////////////
        //之家子衫是否停留实巡:0:未停留,即正常商品;1:停留,即实巡商品
        public String isLack;
        //卖点信息，多个卖点以空格分隔
        public String score;
        //是否视频商品 0表示 原来商品
        public int item_type;
        //支付之后保护天数
        public int protect_status;
        //品质
        public int strength;
        //是否已收藏
        public boolean is_favorited;
        public String exposureValue;
        public String exposureId;
        //广告id
        public String adId;
        //物料id
        public String materialId;
        //订单id
        public String orderId;
        //ppc竞价id
        public String cpcAlgoId;
        //cpc广告样式（1:大图 2:小图 3:主题）
        public int adStyleType;
        ///////////////////////////////////// 外部使用 ///////////////////////////////////
        //外部使用,表示是否是分割线
        public boolean _isHotSaleDivider_;
        //外部使用,表示是否是分割线
        public boolean _isLikeStyleDivider_;
        //外部使用,表示广告的样式
        public int _SameStyleADType_ = 0;
        //外部使用,表示是否展示更多数据
        public boolean _isShowMoreData_;
        /**
         * cooperateShop and cooperate_shop are two independent fields; nothing here keeps them in
         * sync.
         */
        public int cooperateShop;
        public int cooperate_shop;
        public int is_sp;
        public int is_theft;
        public int cur_total_df_sale;
        public int cur_fav_item_num;
        public int cur_upload_num;
        public int isBlock;

        //广告参数
        public int adsType;
        public String areaId;

        public SupplierInfoEntity supplierInfo;
    }
}
