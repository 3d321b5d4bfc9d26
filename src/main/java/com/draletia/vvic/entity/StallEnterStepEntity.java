/*
 * One step in the stall-entry steps, with its title and whether it is checked.
 */
package com.draletia.vvic.entity;

public class StallEnterStepEntity {

	/**
	 * step title
	 */
	public String title;
	/**
	 * 是否选中
	 */
	public boolean isChecked;


}
