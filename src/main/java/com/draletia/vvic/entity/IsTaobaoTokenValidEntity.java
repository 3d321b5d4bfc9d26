/*
 * Holds a single boolean result of a token validity check; it reads false on a new instance until
 * set.
 */
package com.draletia.vvic.entity;

public class IsTaobaoTokenValidEntity {
    public boolean is_token_valid;/*token是否是过期，ture=未过期，false=过期*/
}
