/*
 * Holds the pending return details for one ymd value, grouped by user. Each group has a phone,
 * label lines reused from ShopUnRefundDetailEntity, return-rate display data, a title and a rule.
 * Both levels are Serializable.
 */
package com.draletia.vvic.entity;

import java.io.Serializable;
import java.util.List;

public class ReturnGoodsDetailPendingEntity implements Serializable {
    public String ymd;
    public List<UserReturn> userReturnList;

    public static class UserReturn implements Serializable {
        public String phone;
        public List<ShopUnRefundDetailEntity.Item> labelDetails;//退货签名
        public boolean showReturnRate;//显示退货率
        public String returnSuccessRate;//退货率成功率数值
        public String returnSuccessTitle;//退货率成功率文字
        public String title;
        public String rule;
    }
}
