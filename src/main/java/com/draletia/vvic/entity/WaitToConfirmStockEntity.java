/*
 * Paged list of items awaiting stock confirmation. Each record names a shop, an item, a title,
 * images and an art number, and lists its SKUs by color and size. Each SKU gives its deal order
 * type and stock status twice, once as an int code and once as a string.
 */
package com.draletia.vvic.entity;

import java.util.List;

public class WaitToConfirmStockEntity {
    /**
     * These paging fields are named currentPage, pageCount and recordCount, not pageNum and
     * totalPage as in the message entities.
     */
    public int         currentPage;
    public int         pageCount;
    public int         pageSize;
    public int         recordCount;
    public List<RecordListBean> recordList;

    public static class RecordListBean {

        public String            shopId;
        public String            itemId;
        public String            title;
        public String            imgs;

        public String            indexImgUrl;

        public String            artNo;
        public List<SkuListBean> skuList;

        public static class SkuListBean {
            public int    dealOrderType;
            public String dealOrderTypeStr;
            public int    stockStatus;
            public String stockStatusStr;

            public String skuId;
            public String itemId;
            public String colorId;
            public String colorName;
            public String sizeId;
            public String sizeName;
        }
    }
}
