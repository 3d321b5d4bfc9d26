/*
 * Plain holder pairing an indicator name with its number, both kept as strings.
 */
package com.lorlavik.module.base.entity;

public class BaseCreditIndicatorsEntity {

    public String indicatorsName;

    public String indicatorsNum;
}
