/*
 * A rank row whose five fields are all set at once by the constructor and stay public and
 * writable.
 */
package com.draletia.vvic.entity;

public class StallRankEntity {

	public int type;
	public String text;
	public String name;
	public int number;
	public int id;

	public StallRankEntity(int type, String text, String name, int number, int id) {
		this.type = type;
		this.text = text;
		this.name = name;
		this.number = number;
		this.id = id;
	}
}
