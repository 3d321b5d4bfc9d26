package com.draletia.vvic.entity;

public class UserDetailEntity {

    //{
    //            "couponNum": 6,	//可用优惠券 数量
    //        "favoriteItemNum": 0,	//收藏的商品
    //        "favoriteShopNum": 0,	//收藏的档口
    //        "browseHistoryNum": 431,	//浏览中
    //        "isShowCouponsTips": 0, //是否需要展示优惠券tips 0-不展示 1-展示
    //        "couponsPopupContent": "【满33.00元可使用】单仓", //优惠券名称
    //        "couponTimeStamp": 1607410800000, //优惠券有效期
    //        "hasUserInfoSurvey": 1, //是否提示用户qq/微信：0-不存在，1-存在
    //        "surveyState": 1, //存在 surveyState=0弹窗，1不弹窗
    //    }

    public int couponNum;
    public int favoriteItemNum;
    public int favoriteShopNum;
    public int browseHistoryNum;
    public int isShowCouponsTips;// 是否需要展示优惠券tips 0-不展示 1-展示
    public int hasUserInfoSurvey;// 是否提示用户qq/微信：0-不存在，1-存在
    /**
     * Only read when hasUserInfoSurvey is 1; then 0 shows the popup and 1 does not.
     */
    public int surveyState; // 存在 surveyState=0弹窗，1不弹窗
    public String couponsPopupContent;//优惠券名称
    /**
     * A millisecond-scale long, 13 digits as in the sample.
     */
    public long couponTimeStamp;// 优惠券有效期
}
