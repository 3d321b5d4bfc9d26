/*
 * Carries one payment number string, with no logic.
 */
package com.draletia.vvic.entity;

public class GePayNoOfNewEntity {

    public String payNo;
}
