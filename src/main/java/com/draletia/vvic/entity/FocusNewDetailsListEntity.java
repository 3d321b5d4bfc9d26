/*
 * Models one page of product details for followed stalls: page counters wrap a list of product
 * beans, and a bean may nest a same-style product summary. The outer class and both nested classes
 * implement Serializable, so an instance can go through Java serialization. At run time this also
 * needs every non-null field value, including SensorEventDataEntity and BaseAdDetailEntity
 * objects, to be serializable, or writing it fails.
 */
package com.draletia.vvic.entity;

import java.io.Serializable;
import java.util.List;

public class FocusNewDetailsListEntity implements Serializable{

    public int pageSize;
    public int pageNum;
    public int totalPage;
    public int totalCount;
    public List<FocusNewDetailBean> itemList;

    public static class FocusNewDetailBean implements Serializable{

        public int item_type;
        public int _itemIndex_;
        public int _stallIndex_;//档口集合的位置
        public String title;
        public String id;
        public String art_no;
        /**
         * Prices are Strings, so arithmetic on price or discountPrice needs parsing first.
         */
        public String price;//起批价
        public String discountPrice;
        public String shopName;
        public String exposeNo;
        public boolean favorited;
        public int status;
        public String slogan;
        public String sloganHighlight;
        public String itemCode;
        /* 上架时间 */
        public String upTimeStr;
        public String earlyWarning4Upload;
        /**
         * The image, color and size lists are separate and can each be null; nothing here keeps
         * color_ids with color_imageurls, or sizes with size_ids, at equal length.
         */
        public List<String> imgs;
        public String be_theft_item_id;
        public int isTheft;//1：被盗
        public int protect_status;

        public int videoFlag;
        public String videoUrl;
        public String videoImgUrl;
        public String cid;
        public String traceId;
        public String requestNo;
        public String eventStr;

        /*工厂档口的标识*/
        public boolean strength;
        public int strengthFactory;
        /**
         * isLack is a String, so it is compared as text, unlike the int status field.
         */
        public String isLack;//0：正常货品 1：缺货
        public SensorEventDataEntity sensorData;//热搜词信息
        public BaseAdDetailEntity adDetail;

        public List<String> color_ids;
        public List<String> color_imageurls;
        public List<String> sizes;
        public List<String> size_ids;

        public int curFavItemNum;//是否当前分类收藏
        public int curTotalDfSale;//当前分类代发量
        public int curUploadNum;//当前分类上货量
        public boolean ad;

        public List<String> colors;
        /**
         * Optional nested same-style product, null when absent; its type is Serializable too,
         * because this bean is serialized with it.
         */
        public SameStyleEntity sameStyleItem;

    }

    /**
     * Serializable, like FocusNewDetailBean.
     */
    public static class SameStyleEntity implements Serializable{

        /**
         * Shares several field names with FocusNewDetailBean, such as discountPrice, curUploadNum
         * and upTimeStr, but it is a separate type.
         */
        public String discountPrice;
        public String id;
        public String indexImgUrl;
        public int curUploadNum;
        public int curFavItemNum;
        public int curTotalDfSale;
        public String title;
        public boolean ad;
        public String upTimeStr;
        public BaseAdDetailEntity adDetail;
        public boolean strength;
        public String traceId;
        public List<BaseSloganEntity> sloganList;
        public SensorEventDataEntity sensorData;//热搜词信息
    }
}
