/*
 * Models the shopping cart: valid items grouped by shop, a separate list of invalid products, and
 * a cart notice. Gson annotations map JSON keys to different field names, such as recordList to
 * shops and downRecordList to invalids. Product declares alternate keys, so one class reads both
 * snake-case and camel-case payloads, while writing uses the primary names. Shop and Product base
 * equality on a few identity fields only, so lists and sets match entries by those fields and
 * ignore selection and count state.
 */
package com.draletia.vvic.entity;

import model.SearchResultItem;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class ShopCartEntity implements Serializable {

    @SerializedName("recordList")
    public List<Shop> shops;
    @SerializedName("downRecordList")
    public List<Product> invalids;
    public ShopCartNotice shopCartNotice; // 购物车提醒

    public static class Shop implements Serializable, SearchResultItem {

        public int id;

        @SerializedName("name")
        public String shopName;

        @SerializedName("item_list")
        public List<Product> items;

        public SendArea sendArea; // 发货范围

        public String cityMarketId; //档口id，添加物流信息使用

        public String cityMarketSource; //档口名，添加物流信息使用

        public boolean isCanCheck; //是否可以勾选，添加物流信息使用

        /**
         * Starts true, and so does isEditCheck on Shop and Product; remoteFlag starts false and
         * both strength values start at 0. These initializers hold when Gson builds the object
         * through the implicit no-arg constructor and the key is absent from the JSON.
         */
        public boolean isCheck = true;//当前店铺是否选中

        public int editSelectNum;//当前店铺选中的子件数

        public boolean remoteFlag = false;//是否有异地地址

        public int df_support; //是否支持一件代发

        /**
         * 是无效的临时店铺
         */
        public boolean _isInvalidTempShop_;

        public int strength = 0; //商品力
        public int strengthFactory = 0; //供应力

        public boolean isEditCheck = true;//当前店铺是否选中


        /**
         * Equal only when both id and shopName match; items, selection and counts are ignored.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (obj == null || getClass() != obj.getClass()) return false;
            Shop shop = (Shop) obj;
            return id == shop.id &&
                    Objects.equals(shopName, shop.shopName);
        }

        /**
         * Consistent with equals: shopName "A" with id 7 hashes to "A".hashCode() * 31 + 7, and a
         * null name gives just the id.
         */
        @Override
        public int hashCode() {
            return Objects.hashCode(shopName) * 31 + id;
        }
    }

    /**
     * One cart line item. Several fields accept two JSON names through alternate, for example
     * item_id or itemId, and discount_price or price.
     */
    public static class Product implements Serializable {

        @SerializedName(value = "item_id", alternate = "itemId")
        public String item_id;

        @SerializedName(value = "art_no", alternate = "artNo")
        public String art_no; // 货号

        public String title;
        public String color; // 颜色
        public String size; // 尺寸

        public String color_id; // 颜色id
        public String size_id; // 尺寸

        @SerializedName(value = "vskuid", alternate = "skuId")
        public String vskuid;

        @SerializedName(value = "index_img_url", alternate = "image")
        public String index_img_url;

        /**
         * Price values are strings, so totals need parsing.
         */
        @SerializedName(value = "discount_price", alternate = "price")
        public String discount_price;  //现价（折后价）
        public String originPrice; //原价

        public int amount;

        public boolean isEditCheck = true;//购物车中sku是否选中

        public int isSelect;

        public String is_lack; //是否缺货

        public String lack_reason_desc; // 缺货的 缺货描述 ;

        @SerializedName(value = "id", alternate = "cartId")
        public String id;

        public int type; // 商品类型，1 代表正常商品

        public int item_type; //类型：1服装商品，2无标商品

        public int pickItem; //是否自取  无标商品显示到无标列表

        /**
         * Absent int flags default to 0, which here means no stock check.
         */
        public int isJudgeSkuStock; // 是否需要判断库存 isJudgeSkuStock=0 不需要判断库存，1，需要判断库存

        public int goodsInStock;// （1.库存充足   2.库存不足)
        public String goodsInStockDate;//预计生产货期
        public String deliveryTimeTips;//配送时间

        public int skuStockResidue;//sku 库存剩余

        public String dealOrderTypePrompts;//订单类型提醒

        public String dealOrderTips;//订单类型文案

        public boolean isCanCheck;//是否可以勾选

        public String refundFlagTips;// 库存剩余 无货返档规则文案提示

        public int orderMinimum; // 最小起订件数 是否有起订件限制 等于0无限制最小为1件；大于0需提示：再加xx件可成单

        public String button_desc; // 现货大促专用按钮文案 button_desc=立即购买
        public int button_display; //   = 现货大促专用是否展示立即购买标签 0不展示，1展示 工厂可提供和现货大促展示逻辑，满足条件展示

        public int promotionType;//0无活动，1活动（满减活动）
        public String promotionReductionAmount;//满减金额

        public int premiumSelection;//0否  1是   是否精选

        public String shopName;

        public ShopReturnRuleEntity shopReturnRule;//店铺退货规则

        /**
         * 购物车数量
         */
        public int _tempAmount;


        /**
         * Equal only when image, title, item_id and cart id all match; amount, color, size and
         * check state are ignored, so two lines that differ only in quantity compare equal.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (obj == null || getClass() != obj.getClass()) return false;
            Product product = (Product) obj;
            return Objects.equals(index_img_url, product.index_img_url) &&
                    Objects.equals(title, product.title) &&
                    Objects.equals(item_id, product.item_id) &&
                    Objects.equals(id, product.id);
        }

        /**
         * Folds the same four values as equals with multiplier 31, with nulls counting as 0, so
         * equal products always hash alike.
         */
        @Override
        public int hashCode() {
            return ((Objects.hashCode(index_img_url) * 31 + Objects.hashCode(title)) * 31
                    + Objects.hashCode(item_id)) * 31 + Objects.hashCode(id);
        }
    }

    public static class SendArea implements Serializable {

        public String sendAreaName;// 发货地区
        public String sendAreaType;
    }

    /**
     * Serializable notice text with an optional link and link title.
     */
    public static class ShopCartNotice implements Serializable {

        /**
         * notice : 店铺内商品全部无货，将不发车
         * linkUrl : url
         * urlTitle : 地址
         */

        public String notice;
        public String linkUrl;
        public String urlTitle;
    }
}
