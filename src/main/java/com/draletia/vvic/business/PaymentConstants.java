/*
 * Empty final class; it declares no constants, fields or methods.
 */
package com.draletia.vvic.business;

public final class PaymentConstants {}
