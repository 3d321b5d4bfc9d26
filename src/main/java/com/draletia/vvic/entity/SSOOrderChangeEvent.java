/*
 * Has no fields or methods, so an instance carries only its type.
 */
package com.draletia.vvic.entity;

public class SSOOrderChangeEvent {
}
