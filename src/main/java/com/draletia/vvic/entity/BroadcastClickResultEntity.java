/*
 * Holds a single boolean result and nothing else.
 */
package com.draletia.vvic.entity;

import java.io.Serializable;

public class BroadcastClickResultEntity implements Serializable {
    public boolean result;
}
