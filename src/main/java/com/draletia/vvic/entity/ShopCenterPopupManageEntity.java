/*
 * Holds popup data for the shop center: popupType tells which popup applies, and three fields
 * carry the payloads for a gift pack, a VIP receive popup and a prize-draw popup. The three
 * payload classes are non-static inner classes, so each instance needs an enclosing
 * ShopCenterPopupManageEntity.
 */
package com.draletia.vvic.entity;

import com.lorlavik.module.base.entity.JumpModel;

/**
 * @Description 店铺号创建弹窗管理
 */
public class ShopCenterPopupManageEntity {

    public int popupType; //  弹窗类型 1：新人大礼包 2：vip会员领取弹窗 3:四方奖券套餐活动弹窗(抽不到中间的奖)
    public PackPopUpsEntity newUserGiftPopup; // 大礼包数据
    public VipMemberReceivePopupEntity vipMemberReceivePopup; //VIP会员领取弹窗
    public VipPrizeDrawPopupEntity vipPrizeDrawPopup; //四方奖券套餐活动弹窗(抽不到中间的奖）

    /**
     * 新人大礼包弹窗接口
     */
    public class PackPopUpsEntity {

        public String bannerUrl;
        public String title;
        public String subTitle;
        public JumpModel jumpModel;
    }

    public class VipMemberReceivePopupEntity {

        public String title;
        public String subTitle;
        public String content;
        public String contentHighlightText;
        public String footnote;
        /**
         * receiveRightsId is the only field that sets this popup apart from the prize-draw one,
         * which has foreword instead.
         */
        public String receiveRightsId;
    }

    public class VipPrizeDrawPopupEntity {

        public String title;
        public String subTitle;
        public String content;
        public String contentHighlightText;
        public String footnote;
        public String foreword;
    }
}
