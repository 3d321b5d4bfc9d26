/*
 * Models a shopping cart response as two lists of shops: active shops come from recordList and
 * invalid ones from downRecordList. Each shop holds its products. Gson annotations map JSON keys
 * onto the Java names, and several product fields accept an alternate key so two response shapes
 * fill the same object. Shops and products also carry local selection and edit flags that start
 * true, and Serializable lets the whole cart go through Java serialization.
 */
package com.draletia.vvic.entity;

import model.SearchResultItem;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class GlobalCartEntity implements Serializable{


    /**
     * The annotations bind downRecordList to invalids and recordList to shops, so the Java names
     * can differ from the JSON keys.
     */
    @SerializedName("downRecordList")
    public List<Shop> invalids;
    @SerializedName("recordList")
    public List<Shop> shops;

    /**
     * Two shops are equal only when both id and shopName match; items, flags and area data are
     * ignored.
     */
    public static class Shop implements Serializable, SearchResultItem {

        @SerializedName("name")
        public String shopName;
        @SerializedName("item_list")
        public List<Product> items;
        public int df_support;

        public int editSelectNum;//选中的单品数量

        /**
         * isCheck and isEditCheck start true, so a newly built shop counts as selected, while
         * isCanCheck starts false.
         */
        public boolean isCheck = true;//一个档口是否被选中

        public String cityMarketId;//vvic海外仓选中
        public String cityMarketSource;
        public SendArea sendArea;
        /*是否是异地的特殊店铺*/
        public boolean remoteFlag;
        public int strength = 0;
        public int strengthFactory = 0;

        /*
        是否可被选中(购物车编辑模式)
         */
        public boolean isEditCheck = true;
        /**
         * 是否是临时 无效店铺
         */
        public boolean _isInvalidTempShop_;

        public boolean isCanCheck;//是否可以被选中 根据收货地地址判断是否可以选中
        public int id;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Shop shop = (Shop) o;
            return id == shop.id &&
                    Objects.equals(shopName, shop.shopName);
        }

        @Override
        public int hashCode() {
            // A null shopName hashes to 0, so a null name with id 5 gives 0 * 31 + 5 = 5.
            int result = Objects.hashCode(shopName);
            result = 31 * result + id;
            return result;
        }
    }





    public static class ShopCartNotice{
        public String notice;
        public String linkUrl;
        public String urlTitle;
    }

    /**
     * Type and name of a send area, both held as strings.
     */
    public static class SendArea {
        public String sendAreaType;
        public String sendAreaName;
    }

    /**
     * Several fields here accept two JSON keys, such as item_id or itemId, so either response
     * shape fills the same field. If both keys appear, Gson keeps the one it reads last.
     */
    public static class Product implements Serializable {

        public String color_id;
        @SerializedName(value = "art_no", alternate = "artNo")
        public String art_no;

        public String shopId;
        public String shopName;

        @SerializedName(value = "vskuid", alternate = "skuId")
        public String vskuid;

        public String color;//颜色
        public List<String> item_color;//颜色
        public List<String> item_size;
        public List<String> item_color_id;//颜色 id
        public List<String> item_size_id;
        @SerializedName(value = "item_id", alternate = "itemId")
        public String item_id;
        public String title;
        @SerializedName(value = "index_img_url", alternate = "image")
        public String index_img_url;
        public int type;
        public String originPrice;
        public int amount;
        public String size;
        public String size_id;
        @SerializedName(value = "discount_price", alternate = "price")
        public String discount_price;
        /**
         * The cart entry key, read from id or cartId; it is one of the four fields that equals
         * compares.
         */
        @SerializedName(value = "id", alternate = "cartId")
        public String id;//购物车商品主键id
        public String deliveryTimeTips;
        public String promotionReductionAmount;
        public String dealOrderTips;
        public String dealOrderTypePrompts;
        public boolean isCanCheck;//商品是否可以被选中
        /**
         * An int, unlike the boolean isCanCheck above it.
         */
        public int isSelect;//是否选中
        public int promotionType;
        // 限购数量
        public int maxCartCount;
        public int goodsInStock;//是否有货10101：有货 20202：无货
        public String goodsInStockTip;//（没货提示），缺货原因
        public String goodsInStockDate;
        public String refundFlagTips;//是否支持无理由退款提示文案,在线下单商品缺货时替换点击下单文案显示，更改颜色
        public int crossBorderAddCart;//是否可以加精选0：正常情况，1：不能加购，商家已经加入精选清单必涨价要修改的货品
        //	配合crossBorderAddCart用，增加的提示文案
        public String lack_reason_desc;

        // 是否是优品、 1 是 0 不是
        public int premiumSelection;
        public ShopReturnRuleEntity shopReturnRule;

        /**
         * Starts true like the shop flag of the same name.
         */
        public boolean isEditCheck = true;
        public int orderMinimum;

        public int pickItem;//是否是橱窗商品 1：橱窗商品 0：普通商品
        public String is_lack;//商品是否缺货

        public int item_type;


        public int _tempAmount;//临时属性 用于存储商品修改数量前的值, 在数量有改变的情况下调用接口成功 或者 失败都要把数据还原

        public String globalDiscountPrice;//跨境海外仓价格
        public String globalOriginPrice;//跨境海外仓价格
        public String globalPromotionReductionAmount;//跨境下单赠送


        public int isJudgeSkuStock;
        public int skuStockResidue;

        public String currencySymbol;
        //原价、特大、热卖、折扣
        public int button_display;
        public String button_desc;



        /**
         * Products match on image, title, item id and cart id together. Amount, size, color and
         * price are ignored, so the same entry with a changed quantity stays equal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Product product = (Product) o;
            return Objects.equals(index_img_url, product.index_img_url) && Objects.equals(title, product.title) &&
                    Objects.equals(item_id, product.item_id) && Objects.equals(id, product.id);
        }

        @Override
        public int hashCode() {
            // Folds the same four fields as equals in the same order, each null giving 0, so equal
            // products always hash alike.
            int result = Objects.hashCode(index_img_url);
            result = 31 * result + Objects.hashCode(title);
            result = 31 * result + Objects.hashCode(item_id);
            result = 31 * result + Objects.hashCode(id);
            return result;
        }
    }


}
