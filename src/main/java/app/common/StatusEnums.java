/*
 * Groups four stall status enums (audit, payment, membership and review), each carrying an int
 * state and a static getState. getState scans values() and returns the first constant whose state
 * matches, or null when none does. The codes are independent per enum: 2 means PASS in
 * AuditStatus, PAID in PaymentStatus, REVIEW in MembershipStatus and PASS in ReviewStatus. A code
 * must therefore be decoded with the enum it came from.
 */
package app.common;

public class StatusEnums {

    /**
     * 档口认证状态
     */
    public enum AuditStatus {

        NOT_AUDIT(1),
        PASS(2),
        REJECT(3),
        EXITED(4),
        EXIT_AUDIT(5);

        public int state;

        /**
         * Codes 1 to 5 map to constants. Any other value, for example 0 or 6, yields null, so
         * callers must handle a null result.
         */
        public static AuditStatus getState(int state) {
            for (AuditStatus status : AuditStatus.values()) {
                if (status.state == state) {
                    return status;
                }
            }
            return null;
        }

        AuditStatus(int verifyState) {
            this.state = verifyState;
        }
    }


    /**
     * 档口付款状态  (1 : 未支付  2 : 已支付  3 : 已退回）
     */
    public enum PaymentStatus {

        NOT_PAY(1),
        PAID(2),
        RETURN(3);

        public int state;

        public static PaymentStatus getState(int state) {
            for (PaymentStatus status : PaymentStatus.values()) {
                if (status.state == state) {
                    return status;
                }
            }
            return null;
        }

        PaymentStatus(int verifyState) {
            this.state = verifyState;
        }
    }


    /**
     * 档口入驻状态（1：已入驻、2：审核中、3：审核失败、4：未入驻）
     */
    public enum MembershipStatus {
        JOINED(1), REVIEW(2), FAILURE(3), NOTHING(4);

        public int state;

        /**
         * Codes 1 to 4 resolve, and 4 means not joined rather than missing. Only codes outside 1
         * to 4 give null.
         */
        public static MembershipStatus getState(int state) {
            for (MembershipStatus status : MembershipStatus.values()) {
                if (status.state == state) {
                    return status;
                }
            }
            return null;
        }

        MembershipStatus(int verifyState) {
            this.state = verifyState;
        }
    }

    /**
     * 档口审核状态（0：全部、1：审核中、2：审核通过、3：审核失败）
     */
    public enum ReviewStatus {
        /**
         * Only this enum uses 0, meaning ALL, so getState(0) returns ALL here but null in the
         * other three enums.
         */
        ALL(0), ING(1), PASS(2), FAIL(3);

        public int state;

        public static ReviewStatus getState(int state) {
            for (ReviewStatus status : ReviewStatus.values()) {
                if (status.state == state) {
                    return status;
                }
            }
            return null;
        }

        ReviewStatus(int verifyState) {
            this.state = verifyState;
        }
    }
}
