/*
 * Holds one page of order records: page counters sit beside recordList, whose entries nest
 * RecordListBean, then ItemListBean, then SkuListBean. A NoticeBean carries notice text and a
 * JumpModel target.
 */
package com.draletia.vvic.entity;

import com.lorlavik.module.base.entity.JumpModel;

import java.util.List;

public class PhysicalApplyRefundListEntity {

    public List<RecordListBean> recordList;
    public int pageSize;
    public int recordCount;
    public int currentPage;
    public int pageCount;
    public NoticeBean notice;

    public static class RecordListBean {
        public String orderNo;
        public String orderId;
        public List<ItemListBean> itemList;
    }

    public static class ItemListBean {
        public String shopName;
        public String itemId;
        public String itemName;
        public String itemPrice;
        public String itemSn;
        public String itemUrl;
        public List<SkuListBean> skuList;
    }

    /**
     * PhysicalExchangeListEntity extends SkuListBean, so any field added here also appears there.
     */
    public static class SkuListBean {

        public String skuId;
        public String skuColor;
        public String skuSize;
        public int skuNum;

        public int _skuRefundCount_;//已选中待退货的sku数量，退练起订量使用
        /**
         * Like _skuRefundCount_, this field sits apart from the plain SKU data and is not filled
         * by this class.
         */
        public String _reversePicture_;
    }
    /**
     * PhysicalAddressAndNoticeEntity also uses NoticeBean, so changes here affect both classes.
     */
    public static class NoticeBean {
        public String text;
        public JumpModel jumpProtocol;
    }

}
