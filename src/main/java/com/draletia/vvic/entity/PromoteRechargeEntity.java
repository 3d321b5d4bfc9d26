/*
 * Holds recharge options: an activity title, minimum and maximum amounts, the amount list and
 * activity images. RechargeAmount has value equality over amount and amountDesc, so an amount
 * object matches an equal list entry even when it is a different instance, e.g. for List.indexOf.
 */
package com.draletia.vvic.entity;

import com.lorlavik.module.base.entity.JumpModel;

import java.util.List;

public class PromoteRechargeEntity {

    public String activityTitle;
    public RechargeAmount minRechargeAmount;
    public RechargeAmount maxRechargeAmount;
    public List<RechargeAmount> rechargeAmountList;
    public PromoteRechargeActivityEntity activity;

    public static class RechargeAmount {
        public float amount;
        public String amountDesc;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof RechargeAmount)) return false;

            RechargeAmount that = (RechargeAmount) o;

            // Float.compare makes NaN equal to NaN and treats 0.0f and -0.0f as different, unlike
            // ==.
            if (Float.compare(that.amount, amount) != 0) return false;
            return amountDesc != null ? amountDesc.equals(that.amountDesc) : that.amountDesc == null;
        }

        @Override
        public int hashCode() {
            // Amounts equal to zero, including -0.0f, hash to 0; otherwise the float bits are
            // used, e.g. 100f gives 0x42C80000, and amountDesc is folded in with the usual factor
            // 31.
            int result = (amount != +0.0f ? Float.floatToIntBits(amount) : 0);
            result = 31 * result + (amountDesc != null ? amountDesc.hashCode() : 0);
            return result;
        }
    }

    public static class PromoteRechargeActivityEntity {
        public PromoteRechargeMemberImageEntity memberImage0;
        public PromoteRechargeMemberImageEntity memberImage1;
        public PromoteRechargeMemberImageEntity memberImage2;
        public PromoteRechargeMemberImageEntity memberImage3;
        public PromoteRechargeMemberImageEntity vipImage1;
        public float memberImage1Amount;
        public float memberImage2Amount;

        public int activityUserStatus;
    }

    public static class PromoteRechargeMemberImageEntity {
        public String imageUrl;
        public JumpModel jumpModel;

        public float _ratio_ = 0f;
    }
}
