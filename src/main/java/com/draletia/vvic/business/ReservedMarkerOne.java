/*
 * Empty final class with no members or behavior.
 */
package com.draletia.vvic.business;

public final class ReservedMarkerOne {}
