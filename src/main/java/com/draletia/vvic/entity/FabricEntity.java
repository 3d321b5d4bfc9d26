/*
 * One fabric with its percentage, plus a local mandatory flag.
 */
package com.draletia.vvic.entity;

import java.io.Serializable;

public class FabricEntity implements Serializable {
    public String fabric;
    public String percentage;

    public boolean _localMandatory;

}
