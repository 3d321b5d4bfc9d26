/*
 * Declares an empty final class holding no members and no behavior.
 */
package com.draletia.vvic.activity.modelzone;

public final class ModelZoneStubX {}
