/*
 * Items waiting for labels, with a total count, per-colour-and-size rows, tags, per-stock-date SKU
 * detail, buttons and a notice. StockPreWarehousingEntity reuses ItemListBean for the items in its
 * orders.
 */
package com.draletia.vvic.entity;

import java.util.List;

public class StockToBeLabeledEntity {
    public int num;//所有商品数量
    public List<ItemListBean> itemList;//商品列表
    public List<ButtonsBean> buttons;//按钮组
    public NoticeBean notice;//提示信息

    public static class ItemListBean {
        public String itemId;
        public String artNo;
        public int num;//商品内所有sku数量
        public String creatorName;//采购姓名
        public String imageUrl;//商品图
        public List<SkuListBean> skuList;
        public List<TagListBean> tagList;
        public List<SkuDetailListBean> skuDetailList;//详细sku

    }
    public static class SkuListBean {
        public String color;
        public String size;
        public int num;//颜色尺码（多个箱号对应一个颜色尺码的情况）下的商品数量
        public int _skuOutOfStockCount_;
        public int _skuBeLabeledCount_;
        public String groupKey;
        public String skuId;
        public int cancelNum;//颜色尺码（多个箱号对应一个颜色尺码的情况）下的作废商品数量
        public String _labelNo_;//服务端定义好需要分页时拼的尺码值
    }

    /**
     * Differs from SkuListBean: it carries stockDate and has no cancel, out-of-stock or labelling
     * counters.
     */
    public static class SkuDetailListBean{
        //商品预入库详细sku
        public String color;
        public String skuId;
        public String size;
        public String stockDate;
        public int num;
    }
    /**
     * type is an int code and name is its text; nothing here maps the codes.
     */
    public static class TagListBean {
        public int type;
        public String name;
    }
    public static class NoticeBean {
        public int type;
        public String content;
    }

    /**
     * Has the same four fields as StockPreWarehousingEntity.ButtonsBean but is a separate type, so
     * the two cannot be used in place of each other.
     */
    public static class ButtonsBean {
        public String name;
        public int type;
        public int permissionFlag;
        public int displayFlag;
    }
}
