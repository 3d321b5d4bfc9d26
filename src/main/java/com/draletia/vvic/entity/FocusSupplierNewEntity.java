/*
 * Wraps paged followed-supplier records with a version string and two status flags. Records
 * compare and hash by supplierId alone, so two records with the same id collapse into one in a
 * HashSet.
 */
package com.draletia.vvic.entity;

import androidx.annotation.Nullable;

import java.util.List;

public class FocusSupplierNewEntity {

    public String version;
    public boolean newStatus;//是否有关注了
    public boolean newItemStatus;//是否有关注的档口有更新商品
    public NewPage newPage;

    public static class NewPage {
        public long currentPage;
        public long recordCount;
        public int pageSize;
        public long pageCount;
        public List<Item> recordList;
    }

    public static class Item {
        public String address;
        public String category;
        public String expose_no;
        public String request_no;
        public String supplierId;
        public String supplierName;
        public String newDesc;//提示

        public int type; // 1-有新上 2-有更新 3-有新上和更新

        public List<GoodsInfo> itemList;

        /**
         * 添加一个记录字段，是否是自己关注的档口
         */
        public boolean _isFocus;


        /**
         * When obj is an Item, only supplierId decides, so records with different item lists still
         * match; instanceof also admits subclasses. Any other object falls back to Object.equals,
         * which is identity.
         */
        @Override
        public boolean equals(@Nullable Object obj) {
            if (obj instanceof Item) {
                return supplierId.equals(((Item) obj).supplierId);
            }
            return super.equals(obj);
        }

        @Override
        public int hashCode() {
            // A null id hashes to 0; otherwise the String hash is used, which matches equals
            // comparing only supplierId.
            return supplierId == null ? 0 : supplierId.hashCode();
        }
    }

    public static class GoodsInfo {
        public String indexImgUrl;
        public String itemId;
    }
}
