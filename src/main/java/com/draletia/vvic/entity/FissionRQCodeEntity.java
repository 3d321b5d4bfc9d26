/*
 * Carries a single QR code link string, with no logic.
 */
package com.draletia.vvic.entity;

public class FissionRQCodeEntity {

    public String qrCodeLink;
}
