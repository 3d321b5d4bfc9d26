/*
 * Holds one page of orders awaiting review: paging counts and CommentOrder entries, each with
 * order amount, status, review counts and Goods lines.
 */
package com.draletia.vvic.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 待评价列表实体
 */
public class MyCommentEntity implements Serializable {
    public long totalCount;
    public int pageSize;
    public int pageNum;
    public int totalPage;
    public List<CommentOrder> listData;

    /**
     * Implements Serializable like the outer class; when evaluationInfoVo is non-null its class
     * must be serializable too, or writing the object fails.
     */
    public static class CommentOrder implements Serializable {
        public String orderId;
        public String orderNo;
        public String orderAmount;
        public EvaluationInfoVoEntity evaluationInfoVo;
        public int orderStatus;
        public int orderItemNum;
        public int evaluateNum;
        public int orderType;
        public String promotionTips;
        public List<MyCommentEntity.Goods> itemList;
    }

    public static class Goods implements Serializable {
        public String itemId;
        public String itemImg;
        public String itemSn;
        public String itemName;
        public String itemNum;
        public String itemPrice;
    }
}
