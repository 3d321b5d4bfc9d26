package com.draletia.vvic.entity;

/**
 * Request values are joined strings, not lists; only num is numeric.
 */
public class TbUploadSaleProps {
    // request
    // 销售属性组合字符串 格式:p1:v1;p2:v2,
    public String props;
    //颜色别名
    public String propertyAlias;
    // 自定义录入的属性值
    public String inputCustomCpv;
    // sku 商家外部 id
    public String skuOuterIds;
    // 数量,更新SKU时不需要输入此参数
    public long num;
    public String skuProperties;
    // SKU 价格
    public String skuPrices;
    // SKU 数量
    public String skuQuantities;
    public String colorProperties;
    public String colorImgs;

}
