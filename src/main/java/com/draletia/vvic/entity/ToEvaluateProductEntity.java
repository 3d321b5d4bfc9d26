package com.draletia.vvic.entity;

import java.util.List;

import api.PullStates;

/**
 * Field names match the sample response keys shown below.
 */
@PullStates(url = "api/v1/comment/productComment",type = "POST",reqValue = "name")
public class ToEvaluateProductEntity {

    //{
    //"totalPage": 0, //总页数
    //"pageSize": 0, //每页显示数
    //"pageNum": 0, //当前页数
    //"recordCount": 0, //总记录数
    //"totalCount": 0, //待评价商品总数
    //"listData": [
    //    {
    //    "itemId": "string", //商品ID
    //    "itemImg": "string", //商品主图
    //    "itemName": "string", //商品名称
    //    "itemSn": "string", //商品编码
    //    "itemTotal": "string", //购买数量
    //    "itemTotalPrice": "string", //价格
    //    "orderId": "string", //订单ID
    //    "orderNo": "string", //订单号
    //    "shopId": "string", //店铺ID
    //    "userId": "string", //用户id
    //    "userName": "string", //用户名称
    //    "templateList": [
    //        //模板规则集合
    //        ]
    //    }
    //  ]
    //}


    public int totalPage;
    public int pageNum;
    public int pageSize;
    public int recordCount;
    public int totalCount;
    /**
     * totalCount counts all products awaiting review, while recordCount and listData describe the
     * paged result.
     */
    public List<Product> listData;

    public static class Product {

        public String itemId;
        public String itemImg;
        public String itemName;
        public String itemSn;
        /**
         * itemTotal and itemTotalPrice are strings, so parse them before any sum.
         */
        public String itemTotal;
        public String itemTotalPrice;
        public String orderId;
        public String orderNo;
        public String shopId;
        public String userId;
        public String userName;
        public List<CommentTemplateEntity> templateList;
    }
}
