/*
 * Pairs a printKey with an int partitionCount.
 */
package com.draletia.vvic.entity;

public class StockBeLabeledSubmitEntity {

	/**
	 * printKey
	 */
	public String printKey;
	/**
	 * partitionCount
	 */
	public int partitionCount;
}
