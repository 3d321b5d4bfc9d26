/*
 * Declares no fields, so an instance carries no data.
 */
package com.draletia.vvic.entity;

public class ReportEntity {
}
