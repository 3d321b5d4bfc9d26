package com.draletia.vvic.entity;

import java.util.List;

public class TradeRecordEntity {

    public UserAccount userAccount;
    public Record tradeRecord;

    public static class Record {
        public int currentPage;
        public List<Item> recordList;
        public int pageCount;
        /**
         * recordCount is a long while the page fields are ints.
         */
        public long recordCount;
        public int pageSize;
    }

    public static class Item {
        public String tradeId;
        /**
         * Sent as text even though it is documented as int, so compare with "0" and "1".
         */
        public String tradeStatus;// 流水账类型	0收入，1支出	tradeStatus	int
        public String tradeBody;
        public String tradeName;// 流水账类型名称
        public String amount;// 金额
        public String userMoney;// 余额	userMoney	string
        public String payName;// 交易名称	payName	string
        public String payNo;// 交易号	payNo	string
        public String adminNote;// [仅程序调用]备注	adminNote	string
        public String payTime;// 交易时间	payTime	string
        public String createTime;// 创建时间	createTime	string
        public String processType;

        /**
         * Expand state starts collapsed on every new item.
         */
        public boolean isExpand = false;
    }

    public static class UserAccount {
        public String userMoney;
    }

}
