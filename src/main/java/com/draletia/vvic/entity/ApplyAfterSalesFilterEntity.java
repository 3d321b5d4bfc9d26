package com.draletia.vvic.entity;

/**
 * The filter options of the after-sales (shop shipping) list, as trade/refund/shopship/user/list/filter
 * returns them. No screen reads its fields yet.
 */
public class ApplyAfterSalesFilterEntity {
}
