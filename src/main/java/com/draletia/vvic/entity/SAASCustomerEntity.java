/*
 * One page of store customers. The page and each Item both implement Serializable, so the whole
 * page can be passed as one Serializable value.
 */
package com.draletia.vvic.entity;

import java.io.Serializable;
import java.util.List;

public class SAASCustomerEntity implements Serializable {


    public int                currentPage;
    public int                pageCount;
    public int                pageSize;
    public long               recordCount;
    public List<Item> recordList;

    public static class Item implements Serializable{
        public String customerId;
        public String shopId;
        public String levelId;
        public String levelName;
        public String userId;
        public String nickName;
        public String tel;
        public String name;
        public String operatorName;
        public String operatorId;
        public String remark;
        public String totalDebt;
        public String dfAmount;
        public String dfCount;//待付订单数
        public String initialDebt;
        /**
         * receiptType is an int, while the amounts and dfCount stay strings.
         */
        public int    receiptType;
        /**
         * 绑定状态，0:无平台帐号,1:非会员,2:申请中,3:已绑定
         */
        public String bindStatus;
        public int state;
    }
}
