/*
 * Groups a user's gift balance, the amounts about to expire and a paged list of rebate records
 * into one response. Every money amount is a String such as "0.00", so sums or comparisons need
 * parsing first, while counts and type codes are ints.
 */
package com.draletia.vvic.entity;

import java.util.List;

public class GiftAmountDetailEntity {

    public String userId;
    public AccountGiftBean accountGift;
    public AccountAmountTipsBean accountAmountTips;
    public AccountRebateCardListBean accountRebateCardList;

    public static class AccountGiftBean {
        /**
         * totalGiftAmount : 0.00
         * commonGiftAmount : 0.00
         * strengthGiftAmount : 0.00
         * cptGiftAmount : 0.00
         * cpcGiftAmount : 0.00
         */

        public String totalGiftAmount;
        public String commonGiftAmount;
        public String strengthGiftAmount;
        public String cptGiftAmount;
        public String cpcGiftAmount;
    }

    public static class AccountAmountTipsBean {
        /**
         * expireDate :
         * expireTotalGiftAmount : 0.00
         * expireCommonGiftAmount : 0.00
         * expireStrengthGiftAmount : 0.00
         * expireCptGiftAmount : 0.00
         * expireCpcGiftAmount : 0.00
         */

        public String expireDate;
        /**
         * Each expire amount mirrors one AccountGiftBean field: total, common, strength, cpt and
         * cpc.
         */
        public String expireTotalGiftAmount;
        public String expireCommonGiftAmount;
        public String expireStrengthGiftAmount;
        public String expireCptGiftAmount;
        public String expireCpcGiftAmount;
    }

    public static class AccountRebateCardListBean {

        /**
         * page holds the counters for dataList; nothing here keeps the two in step.
         */
        public PageBean page;
        public List<DataListBean> dataList;
    }

    public static class PageBean {
        /**
         * pageSize : 10
         * totalCount : 2
         * totalPage : 1
         * pageNum : 1
         */

        public int pageSize;
        /**
         * With the sample pageSize 10 and totalCount 2, totalPage is 1, since ceil(2 / 10) = 1.
         */
        public int totalCount;
        public int totalPage;
        public int pageNum;
    }

    public static class DataListBean {

        public String addRebateAmount;
        /**
         * An int source code, stored separately from the String amount it accompanies.
         */
        public int addRebateSourceType;
        public String rebateDate;
        public int rebateType;
        public String rebateTypeName;
        public String rebateUsage;
        public String rebateUsageName;
        public String rebateAmount;
        public String rebateAmountExpireDate;
        /**
         * rebateReason is the numeric code and rebateReasonName the matching display text.
         */
        public int rebateReason;//1: '新用户注册',    2: '老带新',    3: '退货退款',    4: '迟到奖励',    5: '上货自购',    6: '小额无条件退款'
        public String rebateReasonName;
    }
}
