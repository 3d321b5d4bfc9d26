/*
 * Holds a single reverse order number string.
 */
package com.draletia.vvic.entity;

public class SubmitAndReturnEntity {
    public String reverseOrderNo;
}
