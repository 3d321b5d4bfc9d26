/*
 * Holds one article's SKU selection data: the article Item with stock rules, size table and ladder
 * prices, and SKU rows grouped by colour. Each colour row holds size groups with price, stock and
 * status. Group and Sku override equals to compare by id and by colour name, so list lookups such
 * as contains or indexOf match any row with the same key, not only the same instance.
 */
package com.draletia.vvic.entity;

import androidx.annotation.Nullable;

import java.util.List;

public class SkuEntityV2 {
    public static class SizeTableEntity {
        public String img;
        public String html;
    }
    public static class Item{
        public String id;
        public String artNo;
        public String img;

        // 一个货号 只能从价格页 跳转到 购物车，边界处理一下
        public boolean existsDealOrderSkuFlag;

        public int orderMinimum;

        public int goodsInStock;        // 该货号商品是否支持入库
        public int sellWithStock;       // 是否支持现货下单:0->不支持现货下单,只能期货,1->混合下单,2->只能现货下单
        public SizeTableEntity sizeTable;
        public List<ProductDetailEntity.LadderPriceRuleEntity> ladderPriceRule; // 阶梯价
    }
    // 以id判断是否相同
    public static class Group{
        public String id;
        public String color;
        public String colorId;
        public String image;
        public String size;
        public String sizeId;
        // 改为返回数字  num 为1的时候，是选
        public int num;

        // 价格
        public String price;
        // 备注
        public String sizeRemark;
        // 提示语
        public String skuTips;

        /**
         * Defaults to the yuan sign, so rows without a symbol in the response still show one.
         */
        public String currencySymbol = "¥";


        // 是否支持现货    0:无库存 1:有库存
        public int stock;       // 没数据为空  有数据是0 1
        // type描述
        public String stockTips;
        // 那个sku是否支持现货: false->期货,需要预付款,true->现货,先发货后付款; 默认为期货,便于刷新
        public boolean stockFlag;

        @Override
        public boolean equals(@Nullable Object obj) {
            // Objects that are not a Group fall back to identity through Object.equals; the
            // receiver's id must be non-null, since equals calls id.equals.
            if (obj instanceof Group) {
                Group other = (Group) obj;
                return id.equals(other.id);
            }
            return super.equals(obj);
        }
        // 是否功能分割可用   0  1    默认是0 点击是0的时候，设置为1能使用
        public int skuStatus = -1;
    }

    public static class Sku{
        public String color;
        // 标准颜色的id   应为-1
        public int colorNum;
        // 0  混合下单    1  现货
        public int colorStatus = 0;    // 0  默认为不显示
        public List<Group> group;

        @Override
        public boolean equals(@Nullable Object obj) {
            // Matches on colour name only; objects that are not a Sku fall back to identity, and
            // colour must be non-null on the receiver.
            if (obj instanceof Sku) {
                Sku other = (Sku) obj;
                return color.equals(other.color);
            }
            return super.equals(obj);
        }
    }

    public Item item;
    public List<Sku> skuList;
}
