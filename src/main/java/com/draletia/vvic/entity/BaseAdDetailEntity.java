/*
 * Holds one ad's identifiers and tracking payloads as Gson parses them. @SerializedName lets the
 * snake_case and camelCase spellings of three fields fill the same member. getMaterialId decides
 * which material id the ad reports.
 */
package com.draletia.vvic.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * 描述：广告信息
 */
public class BaseAdDetailEntity {
    // 广告ID
    public String adId;
    // 广告货型
    public int adsType;
    // 订单id
    public String orderId;
    // 广告位id
    public String areaId;
    // 静默曝光
    @SerializedName(value = "ad_exposure_detail", alternate = "adExposureDetail")
    public String ad_exposure_detail;
    // 点击跳转
    @SerializedName(value = "ad_click_detail", alternate = "adClickDetail")
    public String ad_click_detail;
    // CPC广告使用字段
    public String orderMaterialId;
    //广告素材id
    public String materialId;
    //cpc广告序列号
    public String exposureId;
    public String exposureValue;
    public String slogan;
    public int sloganType; //0不展示 1微提示 2自定义slogan
    //0 不是推荐位广告 1是推荐位广告
    @SerializedName(value = "is_recommend", alternate = "isRecommend")
    public int is_recommend;
    public String cpcAlgoId;

    /**
     * Returns materialId when it is non-empty, and otherwise falls back to orderMaterialId, which
     * may itself be null. For example, materialId null and orderMaterialId "77" yields "77".
     */
    public String getMaterialId() {
        if (!TextUtils.isEmpty(materialId)) {
            return materialId;
        } else {
            return orderMaterialId;
        }
    }
}
