package com.draletia.vvic.entity;

import java.util.List;

/**
 * 描述： 到家功能
 */
public class BlockShopListEntity {
    // 到家商铺个数
    public int cancelNum;
    // 档口id
    public String shopId;
    // 档口的详细信息列表
    public List<ShopDetail> recordList;
    // 数据总条数
    public int recordCount;
    // 当前页面
    public int currentPage;
    // 总页数
    public int pageCount;
    // 页面的大小
    public int pageSize;

 
    /**
     * One listed stall. shopId is a long here, while the outer shopId is a string.
     */
    public static class ShopDetail {
        // 档口id
        public long shopId;
        // 档口名称
        public String shopName;
        // 档口的地址
        public String address;
        // 封面图片的地址
        public String indexImgUrl;
        // 主营类目
        public String primaryCate;

        public int bolckStatus;
    }
}
