/*
 * Holds one page of reward entries: long paging counters wrap a list of reward records. Each
 * record's amount, limit and validity texts come with a separate highlight string.
 */
package com.draletia.vvic.entity;

import java.util.List;

public class FissionRewardInfoEntity {

    public long currentPage;
    public long recordCount;
    public long pageSize;
    public long pageCount;
    public List<RewardInfoEntity> recordList;

    public static class RewardInfoEntity {
        /**
         * id : 1
         * exchangeType : 10
         * exchangeTypeName : 1
         * name : 1
         * exchangeBonus : 1
         * exchangeLimit : 1
         * amountText : 1
         * limitText : 1
         * validText : 1
         */
        public String id;
        /**
         * An integer type code, while id beside it is a String.
         */
        public int exchangeType;
        public String exchangeTypeName;
        public String name;
        public String exchangeBonus;
        public String exchangeLimit;
        public String amountText;
        /**
         * The HightLight strings pair with amountText, limitText and validText, but each field is
         * set on its own and nothing here links them.
         */
        public String amountHightLight;
        public String limitText;
        public String limitHightLight;
        public String validText;
        public String validHightLight;
    }
}
