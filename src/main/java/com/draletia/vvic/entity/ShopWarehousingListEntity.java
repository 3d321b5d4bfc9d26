package com.draletia.vvic.entity;

import java.util.List;

/**
 * 出入库记录列表
 * 需要注意payType==1的时候，icon时绿色，否则为蓝色显示
 */
public class ShopWarehousingListEntity {
    public static class Item{
        /**
         * 1->商家发货==》prostore
         * 2->退货入库==》rebackstore
         */
        public int payType;
        public String dateTime;
        public String payTypeName;
        public String totalAmount; // 总额
        public int count; // 总数量
        /**
         * deliveryNum and abnormalNum are ints, as is count.
         */
        public int deliveryNum; //发货数量
        public int abnormalNum; //退货数量
    }
    public int currentPage;//当前页
    public int pageCount; // 总页
    public int pageSize; //每页数量
    /**
     * recordCount is a long, while the other paging fields are ints.
     */
    public long recordCount; //总记录

    public List<Item> items; // 数据集合
}
