/*
 * One page of posted comments: listData carries the entries while currentPage, pageCount, pageSize
 * and recordCount describe paging.
 */
package com.draletia.vvic.entity;

import java.io.Serializable;
import java.util.List;

public class CommentedDetailsEntity implements Serializable {
    public List<CommentInfo> listData;
    public int currentPage;
    public int pageCount;
    /**
     * recordCount is a long while the other paging fields are int, so arithmetic mixing them
     * widens to long.
     */
    public long recordCount;
    public int pageSize;


    /**
     * 评价信息
     */
    public static class CommentInfo implements Serializable {
        public String attachImgs;//评价附图
        public String comment;//评价内容
        public String evaluateDate;//评价时间
        public String itemId;
        public String itemImg;
        public String itemName;
        public String itemSn;//商品款号
        public String itemTotal;//数量
        public String itemTotalPrice;//价格
        public String orderId;//订单id
        public String orderNo;//订单号
        /**
         * rate is a plain int, so an entry with no rate set reads as 0.
         */
        public int rate;
        public String replyContent;//商家回复评价内容
        public String replyDate;//商家回复评价时间
        /**
         * Left unset, replyStatus stays 0, which is neither of the two listed states.
         */
        public int replyStatus;//商家回复状态 1已回复；2未回复
        public String shopId;
        public String userId;
        public String userName;

    }
}
