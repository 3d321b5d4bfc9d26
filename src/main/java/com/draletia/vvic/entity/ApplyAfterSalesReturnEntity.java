package com.draletia.vvic.entity;

/**
 * The answer to an after-sales return request; its callers only need it to have succeeded.
 */
public class ApplyAfterSalesReturnEntity {
}
