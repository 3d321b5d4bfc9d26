/*
 * Carries an address as four separate strings, each null until assigned.
 */
package com.lorlavik.module.base.eventbus;

public class AddressEvent {

    public String province;
    public String city;
    public String district;
    public String detail;
}
