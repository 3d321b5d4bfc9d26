/*
 * Holds one page of goods-library items for placing an order, with paging counts. Each Item
 * carries prices, shop data, a check flag, a temporary flag and the colour and size selections
 * chosen for it.
 */
package com.draletia.vvic.entity;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * 亮码下单 商品库列表
 */
public class ProxyOrderGoodsListEntity {

    public long recordCount;
    public int pageSize;
    public int currentPage;
    public int pageCount;
    public List<Item> recordList;

    public static class Item implements Serializable {
        public String itemId;
        public String artNo;
        public String vcid;
        public String indexImgUrl;
        public String colorId;
        public String sizeId;
        public String color;
        public String size;
        public String title;
        public Double consumerItemLevelPrice;
        public String discountPrice;
        public Double customerPrice;
        /**
         * 	上架类型：1：淘宝直通车上架，2：微商上架，3：批发上架
         */
        public String uploadType;
        public String shopId;
        public int itemType;
        public boolean isCheck;
        public boolean isTemp;//是否为临时生成的商品库商品
        public List<SAASSelectProductSkuEntity> checkColorSizeList;//选择颜色 尺码 项
        public long mTempProductAddTime;//拷贝搜索商品项时 添加的时间

        @Override
        public boolean equals(@Nullable Object obj) {
            if (obj instanceof Item) {
                // Items match on itemId through Objects.equals, so a null itemId is allowed, and
                // two items that both lack one compare equal. Any other type falls back to
                // identity.
                return Objects.equals(itemId, ((Item) obj).itemId);
            }
            return super.equals(obj);
        }
    }
}
