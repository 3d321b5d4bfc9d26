package com.draletia.vvic.entity;

import java.util.List;

public class BatchSelectBodyEntity {
    //图id
    public String itemId;
    //同图货号
    public String artNo;
    //采图列表
    public List<Item> skuInfoList;
    //拍货单id
    public String subjectId;
    // 拍货单name
    public String subjectName;

 
    /**
     * amount reads 0 when omitted, which the field comment treats as no repeat purchase.
     */
    public static class Item {
        //颜色ID
        public String colorId;
        //颜色名字
        public String color;
        //尺寸id
        public String sizeId;
        //尺码名称
        public String size;
        //sku_id
        public String skuId;
        //自定义图片地址
        public String img;
        //0/1 默认是0，表示不重复购买，大于0为件数 固定1件
        public int amount;
    }
}
