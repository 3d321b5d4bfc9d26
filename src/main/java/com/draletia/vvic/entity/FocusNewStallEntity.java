/*
 * Keeps the paging state of one stall's product list. detailList starts as an empty ArrayList so
 * items can be appended at once, pageIndex starts at 1, and isNoData and isNoMoreData start false.
 * It reuses FocusNewDetailsListEntity beans and FocusNewEntity images.
 */
package com.draletia.vvic.entity;

import java.util.ArrayList;
import java.util.List;

public class FocusNewStallEntity {

    public List<FocusNewDetailsListEntity.FocusNewDetailBean> detailList = new ArrayList<>();
    public List<FocusNewEntity.Image> itemList;

    public int pageIndex = 1;

    public String upStartTime;//该档口上架的最早一个商品的上架时间
    public String upEndTime;//该档口上架的最后一个商品的上架时间

    public long shopId;
    public String shopName;

    public boolean isNoData = false;
    public boolean isNoMoreData = false;

    /**
     * 广告相关的字段
     */
    public String adId;
    public String materialId;//订单素材id
    public String exposureId;
    public String exposureValue;
    public int totalPage;
    public int adsType;
    public String areaId;
    public boolean isAd;

}
