/*
 * Wraps one Express quote: its code and id, whether the destination is reachable, the message to
 * show when it is not, and the fee as a string.
 */
package com.draletia.vvic.entity;

public class OrderAmountForExpressEntity{
    public Express express;


    /**
     * reachable defaults to false, so an entry whose flag was never set reads as unreachable.
     */
    public static class Express{
        /**
         * expressCode
         * 物流标识
         */
        public String expressCode;

        public String expressId;

        /**
         * unReachableMsg
         * 物流不可达提示语
         */
        public String unReachableMsg;

        /**
         * reachable
         * 是否可达
         */
        public boolean reachable;

        /**
         * expressAmount
         * 物流费用
         */
        public String expressAmount;
    }
}
