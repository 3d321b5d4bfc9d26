package com.draletia.vvic.entity;

import java.util.List;

/**
 * 退货快递列表和运费
 */
public class SendBackExpressListAndAmountEntity {

    /**
     * 根据店铺地址和用户收获地址列表，计算
     * 可用物流列表
     * 可支持的退货件数
     * 运费
     */

    public int reachableNumber; // (integer): 可达数量,
    public int expressCount; // (integer): 有运费件数,
    public String expressId; // (string): 快递id,
    /**
     * The top-level expressId and expressBranchId have matching fields in each ExpressListEntity.
     */
    public String expressBranchId;  // (string): 快递公司分支ID
    public List<ExpressListEntity> expressList;

    public static class ExpressListEntity {
        public String expressFullName; // (string): 快递全称,
        public String expressShortName; // (string): 快递简称,
        public String expressId; // (string): 快递id,
        public String expressCode; // (string): 快递code,
        public String branchCode; // (string): 快递公司分支code
        public String expressBranchId;  // (string): 快递公司分支ID
        public String branchName; // (string): 快递公司分支名称,
        /**
         * amount is a String and must be parsed before fees are added.
         */
        public String amount; // (string): 运费,
        public String unReachableMsg; // (string): 不可达提示信息,
        public boolean reachable; // (boolean): 是否可达,

        /**
         * _isSelected_ is not among the documented response fields and starts false.
         */
        public boolean _isSelected_;
    }

}
