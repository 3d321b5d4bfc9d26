package com.draletia.vvic.entity.req;

import java.util.Map;

/**
 * 找同款参数
 */
public class ReqLookingSameEntity {
    public String id;           // 图片标识
    public String sort;         // 排序字段
    public int    currentPage;  // 页码
    public int    pageSize;     // 数量
    public String imgUrl;//识别的主图
    /**
     * Corners default to -1 rather than Java's 0, so an unassigned corner reads -1.
     */
    public int x1 = -1;
    public int y1 = -1;
    public int x2 = -1;
    public int y2 = -1;


    public String price;//价格区间	 （222-333）
    /**
     * Both filter maps hold string values, so numeric codes such as 1 or 3 go in as text.
     */
    public Map<String, String> returnableFilter;//,"reDay":3   是否支持退货（1支持 2不支持）  天数（一天或者三天）
    public Map<String, String> creditFilter;//,"city_market_code":"zzjx"支持信任购标识（1支持 2不支持） 市场名称缩写
    public boolean isPickItem;///可选款：支持多选商品
    public boolean goodsInStock;//库存大于0，显示有货商品
    public boolean hasEnoughStock;//支持没有货
    public boolean isDf;//品牌尾货
    public boolean isSp;//秒批
    public boolean mergeSpam;
    public boolean isStrength;//实力商家
    public boolean isTheft;//防盗图
    public int invoiceFlag;
    public String scene;//扫码进商品详情 filter_image
    public boolean mobileCapturedFlag;//移动采集标识
    public boolean panggeFlag;
    public String cityMarketCode;     //市场code值
    public int sizeTable;//尺码匹配 1尺码匹配开启 0尺码匹配关闭
    public boolean originalGate;
}
