/*
 * Holds the binding and withdrawal state of a user account. Every nested class also implements
 * Serializable, which Java serialization needs before the whole object can be written. The
 * withdrawal path runs userAccount, then withdrawData, then availableAmount and a list of
 * unavailable amounts, each with a reason and tips.
 */
package com.draletia.vvic.entity;

import java.io.Serializable;
import java.util.List;

public class UserBindStateEntity implements Serializable {

    public int type;// 0 交易 1 账务
    public int mobile_confirm;
    public List<String> tips;
    public AccountInfo bank_account_info;
    public UserAccount userAccount;//提现额度

    public static class AccountInfo implements Serializable {
        public String accountId;
        public String bankAccount;// 银行开户名
        public String bankId;
        public String realName;
        public String userId;
    }

    public static class UserAccount implements Serializable {
        public WithDraw withdrawData;
    }

    public static class WithDraw implements Serializable {
        public String availableAmount;
        public String tips;
        public List<UnavailableList> unavailableList;
    }

    public static class UnavailableList implements Serializable {
        public String amount;// 金额
        public String reason;
        public String tips;
    }
}
