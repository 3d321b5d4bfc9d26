/*
 * Holds goods that can be put into a non-due return request: a total amount, a count and
 * serializable item rows. Each row tracks the requested quantity, the chosen reason position, a
 * failure reason and a remark.
 */
package com.draletia.vvic.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 非应返款项--- 申请寄回
 */
public class ShopUnRefundDetailEntity implements Serializable {
    public static class Item implements Serializable {
        public String sn;
        public String title;

        public int numReturn; // 申请件数
        public String indexImgUrl;
        public String detailId;
        public String discountPrice;
        public int num; // 件数
        public String color;
        public String size;
        public String skuId;

        /**
         * Stays -1 until a reason is chosen.
         */
        public int reasonPostion = -1;
        public int failReason; // 失败的原因
        public String remark;
    }

    public String totalAmount;
    public int count;
    public List<Item> recordList;
}
