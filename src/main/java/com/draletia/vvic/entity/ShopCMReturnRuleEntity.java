package com.draletia.vvic.entity;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class ShopCMReturnRuleEntity implements Serializable {
    public List<ReturnPercentOptions> shopUserReturnPercentOptions;
    public ShopReturnRule shopReturnRule;

    public static class ShopReturnRule implements Serializable { // 店铺规则信息
        public int ruleId;  //   店铺规则id,
        public long shopId;  //  店铺id,
        public String desc;  // 描述,
        public int status; // 状态 0失效 1生效,
        public String statusName; //  状态名字,
        public String returnPercent; // 比例,
        /**
         * These values are codes, not amounts: "2" means 30% here, and "3" in the timeout fields
         * means 18 months.
         */
        public String returnPercentValue; // 比例值 1为20%, 2为30%标签,
        public String returnTimeOutOffshelf; // 出档时间,
        public String returnTimeOutOffshelfValue; // 出档时间传值 1 6个月 2 12个月 3 18个月 4 24个月 5 30个月 6 36个月,
        public String returnTimeOutOnshelf; // 出档时间,
        public String returnTimeOutOnshelfValue; // 出档时间传值 1 6个月 2 12个月 3 18个月 4 24个月 5 30个月 6 36个月 ",
        public String createTime; // 时间,
        public String expireTime; // 到期时间,
        public int returnPercentModifyFlag;
    }

    public static class ReturnPercentOptions implements Serializable { // 划线价规则选项
        public String value;    //  类型编码,
        public String key; // code编码,
        /**
         * This is boxed, so it is null when unset. Unboxing it directly then throws
         * NullPointerException.
         */
        public Boolean defaultSelected; // 是否选中
        public String tips; // 规则描述

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (obj == null || getClass() != obj.getClass()) return false;
            ReturnPercentOptions that = (ReturnPercentOptions) obj;
            return Objects.equals(key, that.key);
        }

        @Override
        public int hashCode() {
            return Objects.hashCode(key);
        }
    }
}
