/*
 * Serializable holder of three strings: a page and two accompanying values.
 */
package com.lorlavik.module.base.entity;

import java.io.Serializable;

public class JumpModel implements Serializable {

    public String page;

    public String contentValue;

    public String otherValue;
}
