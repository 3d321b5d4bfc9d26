/*
 * Declares an empty class with no fields or methods.
 */
package com.draletia.vvic.entity;

public class UtmEntity {
}
