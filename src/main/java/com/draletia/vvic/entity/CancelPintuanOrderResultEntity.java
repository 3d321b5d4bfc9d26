/*
 * Declares no fields, so an instance carries no data beyond its type.
 */
package com.draletia.vvic.entity;

public class CancelPintuanOrderResultEntity {

}
