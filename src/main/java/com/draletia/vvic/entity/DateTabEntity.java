/*
 * A date tab pairing a numeric dateType with its label, both required by the only constructor.
 */
package com.draletia.vvic.entity;

public class DateTabEntity {
    public int dateType;
    public String name;

    public DateTabEntity(int dateType, String name) {
        this.dateType = dateType;
        this.name = name;
    }
}
