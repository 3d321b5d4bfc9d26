/*
 * Wraps a single cmdContent String with no other fields.
 */
package com.draletia.vvic.entity;

public class CmdContentEntity {

    public String cmdContent;

}
