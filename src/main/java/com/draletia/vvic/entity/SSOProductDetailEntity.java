/*
 * Serializable product detail: the Item with images, prices, colours, sizes and SkuVO variants,
 * the shop, and platform service data. Item and SkuVO inherit equality from SSOBaseSpu and
 * SSOBaseSku, so their extra fields play no part in equals.
 */
package com.draletia.vvic.entity;

import java.io.Serializable;
import java.util.List;

public class SSOProductDetailEntity implements Serializable {
    public Item                         item;
    public String                       platFormImgUrl;
    public List<ProductDetailEntity.ServiceListBean> platFormServiceList;
    public Shop                         shop;

    public static class Item extends SSOBaseSpu {
        public List<SkuVO> skuVOList;
        public String color;

        public String colorIds;

        public String size;//	商品尺码
        public String sizeIds;//	商品尺码ids

        public String                    desc;    //	商品介绍
        public String                    attrJSON;               //	String	N	商品分组属性
        public String                    originalPrice;         // 原价
        public String           discountPrice;      //劲爆价
        public String                    promotionType;//	不计价劲爆价标签	 0邮费盈利 1 不计价劲爆价  2 邮费保本 3 计价劲爆价 /**不计价促销标签 */0邮费盈利  2邮费保本
        public List<String> imgList;
        public List<ProductDetailEntity.ServiceListBean> serviceList;
    }

    public static class Shop implements Serializable {
        /**
         * A long here, while SSOBaseSpu.shopId is a String.
         */
        public long   shopId;
        public String name;
    }

    public static class SkuVO extends SSOBaseSku {
        public String         colorId;                //	颜色ids
        public String         sizeId;                 //	商品尺码ids
        public String         discountPrice;          //计价劲爆价
        public String         skuTips;
        /**
         * An int here, while SAASSelectProductSkuEntity keeps its skuStatus as a String.
         */
        public int            skuStatus;

    }
}
