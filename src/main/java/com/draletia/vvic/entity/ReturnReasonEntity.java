/*
 * Holds return reasons as a tree. Each Reason may hold subReasons of the same type, along with a
 * parent id, a check flag and a byte that marks whether another reason must be typed in.
 */
package com.draletia.vvic.entity;

import java.util.List;

public class ReturnReasonEntity {

    public List<Reason> refund_reasons;

    public static class Reason {
        public int id;
        public String reason_type;

        public String placeholder;

        public boolean isCheck;

        public List<Reason> subReasons;

        public int parent_id;

        public String reasonExplain;
        /**
         * 判断 是否需要填写其他原因
         */
        public byte needOtherReason;

    }
}
