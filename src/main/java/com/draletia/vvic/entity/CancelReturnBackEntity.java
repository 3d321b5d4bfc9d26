/*
 * Wraps one success flag, which is false unless set.
 */
package com.draletia.vvic.entity;

public class CancelReturnBackEntity {

    public boolean success;

}
