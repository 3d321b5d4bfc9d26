/*
 * Holds one page of recommended cart ads. Each Gson alternate lets the same class read either
 * paging style, such as currentPage or pageNum, and recordList or list. The records are
 * ShopCartAdProductEntity instances, whose ad-list flag starts true.
 */
package com.draletia.vvic.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShopCartRecommendAdEntity {

    /**
     * currentPage : 1
     * pageCount : 12
     * recordCount : 272
     * requestNo : 92f24c3c-7fa4-45b3-b776-bbbeb8400586
     * pageSize : 20
     * recordList : []
     */

    @SerializedName(value = "currentPage", alternate = "pageNum")
    public int currentPage;

    @SerializedName(value = "pageCount", alternate = "totalPage")
    public int pageCount;

    @SerializedName(value = "recordCount", alternate = "totalCount")
    public int recordCount;

    public String requestNo;
    public int pageSize;

    @SerializedName(value = "recordList", alternate = "list")
    public List<ShopCartAdProductEntity> recordList;

}
