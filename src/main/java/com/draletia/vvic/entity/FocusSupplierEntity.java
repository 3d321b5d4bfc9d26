/*
 * Models a page of followed suppliers, a separate list of deleted suppliers and one single
 * supplier item, all using the Item type.
 */
package com.draletia.vvic.entity;

import java.util.List;

public class FocusSupplierEntity {

    public int pageSize;
    public int currentPage;
    public int pageCount;
    public long recordCount;
    public long time;
    public List<Item> supplierList;
    public List<Item> deleteSupplierList;
    public Item supplierItem;

    public static class Item {

        /**
         * A String id; FocusSupplierNewEntity.Item compares records by a field with the same name.
         */
        public String supplierId;
        public String supplierName;
        public String address;
        public String category;
        public String lastUpTime;
        /**
         * A single String, not a list, unlike categoryList and styleList.
         */
        public String images;//供应商的图片
        public String request_no;
        public int upNum;//广源上货的数量
        public String expose_no;//曝光点
        public List<String> categoryList;
        public List<String> styleList;

        /**
         * Both flags default to false, so an item starts with its checkbox hidden and unselected.
         */
        public boolean showCheckLayout;//是否显示checkbox
        public boolean isCheck;//已经被选中

        /**
         * 标注供应商title的状态
         * 0：高
         * 1：一般
         * 2：低
         * 3：无理由删除(老一代)
         */
        public int upStatus;
        /**
         * 删除供应商的种类（无理由、有理由）
         * 是否是无理由删除
         * true：老一代
         * false：新一代
         */
        public boolean deleteFlag;
        /**
         * 删除供应商时无理由时标题显示
         */
        public boolean deleteTitleFlag;
        /**
         * 该供应商是广源的供应商
         */
        public boolean benchMark;// 该供应商是否是广源的供应商
    }
}
