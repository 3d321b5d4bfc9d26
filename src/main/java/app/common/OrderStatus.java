package app.common;

/**
 * 发货状态
 */

public enum OrderStatus {

    /**
     * Codes start at 1. There is no lookup, so callers compare state directly.
     */
    NORMAL(1),//正常; 代发未发货
    UN_PAY(2),//未支付;
    PAID(3),//已支付;
    OVERDUE(4);//逾期
    public int state;

    OrderStatus(int state) {
        this.state = state;
    }
}
