/*
 * Holds a verification result flag together with a mobile signature string.
 */
package com.lorlavik.module.user.entity;

public class AliMobileAuthEntity {
    public boolean verifyResult;
    public String mobileSign;
}
