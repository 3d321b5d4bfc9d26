/*
 * Coupon kinds, each pairing a display label with its numeric type code, one code per constant
 * from 0 to 3.
 */
package app.common;

/**
 * 优惠券类型,后台只提供运费券和商品金额券(下单用于抵扣商品费用)
 */

public enum CouponType {

    GENERAL("通用", 0),//通用
    FREIGHT("运费卷", 1),//运费
    VOUCHERS("商品金额卷", 2),//优惠券用于商品费用的抵扣
    QUALITY_CONTROL("质检卷", 3);
    public String typeName;
    public int type;

    CouponType(String typeName, int type) {
        this.typeName = typeName;
        this.type = type;
    }


}
