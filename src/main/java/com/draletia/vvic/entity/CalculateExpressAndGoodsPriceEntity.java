/*
 * Holds a price breakdown as an AmountDetail summary plus one DetailFee per order detail line;
 * money values are kept as Strings, so any arithmetic needs the caller to parse them first.
 */
package com.draletia.vvic.entity;

import java.util.List;

public class CalculateExpressAndGoodsPriceEntity {

    public AmountDetail amountDetail;
    public List<DetailFee> detailFeeList;
    
    public static class AmountDetail {
        public String amount;
        public String purchaseFee;
        public String checkQualityFee;
        public String handlingFee;
        public String paidAmount;

        /**
         * needReturnGoodsCount is an int and canRefund a boolean, unlike the String amounts around
         * them.
         */
        public int needReturnGoodsCount;
        public String toBeRefundedGoodsAmount;
        public boolean canRefund;
        
        public String handlingFeeTotal;
        public String diffAmount;
    }

    public static class DetailFee {
        public String orderDetailsId;
        public String skuId;
        public String unitPrice;
        public String num;
        public String totalAmount;
    }
    
    
}
