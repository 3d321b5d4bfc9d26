package com.draletia.vvic.entity;

import java.util.List;

/**
 * 款项记录 --- 应返款项  --- 我的寄回列表 --- 返款记录列表
 */
public class ShopRefundListEntity {

    public static class Item{
        public String returnBatchId;
        /**
         * endTime is a long. ymd and autoCompleteTime stay strings.
         */
        public long endTime; // 倒计时
        public String paySnNo;
        public int totalCount;  // 总件数
        /**
         * The field name sucessCount is used as it stands.
         */
        public int sucessCount; // 申请成功件数
        public int failCount;   //申请失败件数
        public String preTotalAmount; //预计返款金额
        public String ymd; // 日期
        /**
         * 返款状态：
         *    1.申请中=退款申请中
         *    2.待寄回=退款申请成功----需要寄回、不用寄回--一样
         *    3.待打款=退款申请成功----需要寄回、不用寄回--一样
         *    4.已返款=退款打款成功
         *    5.退款失败
         *    6.已返款=退款打款成功----打款成功会有两个状态，1,直接打款成功，status=4.退货退款状态status=7
         */
        public int status;

        public String autoCompleteTime; //自动完结时间
        /**
         * modifyStatus decides whether the apply button is shown.
         */
        public int modifyStatus; // 0 未申请过个性化短信，界面显示“未申请”，显示“申请”按钮点击进入申请个性化短信模块 1 已申请过个性化短信，界面显示“已申请”，不显示申请按钮
        public String liveStamp; //倒计时文案


    }

    public int currentPage;
    public int pageSize; // 分页的总共数量
    public int pageCount; // 多少页

    /**
     * recordCount is a long here, while currentPage and pageCount are ints.
     */
    public long recordCount; // 总条数
    public List<Item> items;

}
