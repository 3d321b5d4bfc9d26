/*
 * One page of store products whose Items can be compared, cloned and overwritten in place. equals
 * matches items by itemId, or by artNo when itemId is empty. clone gives a field copy, and replace
 * copies every field of another Item onto this one.
 */
package com.draletia.vvic.entity;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.List;

public class SAASProductManageEntity {

    public int                currentPage;
    public int                pageCount;
    public int                pageSize;
    public int                recordCount;
    public List<Item> recordList;

    public static class Item implements Cloneable{
        public String     itemId;
        public int        itemType;  /*{
                ITEM_STOCK:1,   //库存商品
                MARKET_PRODUCTS:2, //市场商品
        *}*/
        public String     shopId;
        public String     artNo;
        public String     vcid;
        public String     color;
        public String     size;
        public String     title;
        public String     indexImgUrl;
        public String     discountPrice;
        public boolean isCheck; //不提供数据转换
        public boolean    isTemp;
        public List<SAASSelectProductSkuEntity> checkColorSizeList;

        /**
         * A null argument returns false. For another Item with a non-empty itemId, the result is
         * itemId.equals(obj.itemId). With an empty itemId, the items match only if artNo is
         * non-empty and equals obj.artNo: itemId "" with artNo "96071" matches any Item whose
         * artNo is "96071". Any other type falls back to identity.
         */
        @Override
        public boolean equals(@Nullable Object obj) {
            if (obj == null) {
                return super.equals(obj);
            }
            if (obj instanceof Item) {
                if (TextUtils.isEmpty(itemId)) {
                    return TextUtils.isEmpty(artNo) ? false : artNo.equals(((Item) obj).artNo);
                } else {
                    return itemId.equals(((Item) obj).itemId);
                }
            }
            return super.equals(obj);
        }

        /**
         * Copies through super.clone(), so checkColorSizeList is shared with the original rather
         * than duplicated. Any exception is swallowed and null is returned.
         */
        @Override
        public Object clone() {
            Object o = null;
            try {
                o = (Item) super.clone();
            } catch (Exception e) {
            }
            return o;
        }

        /**
         * Copies all fields of obj onto this item, including mTempProductAddTime, so obj must be
         * non-null. checkColorSizeList is assigned by reference, so both items then share one
         * list.
         */
        public void replace(Item obj) {
            this.mTempProductAddTime = obj.mTempProductAddTime;
            this.itemId = obj.itemId;
            this.indexImgUrl = obj.indexImgUrl;
            this.itemType = obj.itemType;
            this.artNo = obj.artNo;
            this.color = obj.color;
            this.size = obj.size;
            this.discountPrice = obj.discountPrice;
            this.title = obj.title;
            this.vcid = obj.vcid;
            this.isCheck = obj.isCheck;
            this.isTemp = obj.isTemp;
            this.shopId = obj.shopId;
            this.checkColorSizeList = obj.checkColorSizeList;
        }

        public long mTempProductAddTime;//临时商品时间戳
    }


    /*
    {
  "currentPage" : 1,
  "pageSize" : 20,
  "pageCount" : 1,
  "recordCount" : 16,
  "recordList" : [ {
    "itemId" : "0759920252",
    "itemType" : 1,
    "artNo" : "96071",
    "vcid" : "55",
    "color" : "我是颜色",
    "size" : "我是尺码",
    "title" : "96071-1",
    "discountPrice": "159.00",
    "isTemp" : 0,  // 0：否；1：是
    "srcColor" : "我是颜色",
    "srcSize" : "我是尺码"
  } ]
}
     */
}
