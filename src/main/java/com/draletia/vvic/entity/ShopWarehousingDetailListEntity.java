/*
 * Holds one warehousing record's detail in a single object: header totals for abnormal count,
 * goods count, amount, date and shop, a list of abnormal reasons with counts, and per-SKU goods
 * rows. Amounts and quantities in the goods rows are strings, unlike the int totals.
 */
package com.draletia.vvic.entity;

import java.util.List;

/**
 * 出入库详情
 * 本来是每一个单独的item，但是里面有个定义接口，太过麻烦，就合一起了
 *      顶部是表定的数据Entity
 *      列表是异常的数据
 *      表格是货品信息
 */
public class ShopWarehousingDetailListEntity {

    public static class Item{
        public String imageUrl;
        public String sn;
        public String size;
        public String color;
        public String discountPrice;

        public String sku;
        public String itemTotalAmount;
        public String num;
    }

    // 异常信息：原因与数量
    public static class AbnormalInfo{
        public int num;
        public String reason;
    }

    // 上面的
    public int abnormalTotalNum; // 异常合计
    public int saleCount; // 商品总数
    public String totalAmount; // 合计总金额
    public String dateTime;

    public String shopName;

    // 异常列表
    public List<AbnormalInfo> abnormalInfoList;

    public List<Item> recordList;

}
