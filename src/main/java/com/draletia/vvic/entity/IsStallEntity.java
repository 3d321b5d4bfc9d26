/*
 * Wraps a single boolean answering whether the user owns a shop.
 */
package com.draletia.vvic.entity;

public class IsStallEntity {
    public boolean           is_shop_owner;/*是否是店主*/
}
