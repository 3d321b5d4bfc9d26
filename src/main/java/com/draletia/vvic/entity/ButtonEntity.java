package com.draletia.vvic.entity;

import com.lorlavik.module.base.entity.JumpModel;

import java.io.Serializable;

/**
 * Description: Pop-up button data class
 */

public class ButtonEntity implements Serializable {
    //button title
    public String name;
    /**
     * Kept separate from name, and no code here falls back from one to the other.
     */
    public String buttonText;
    public JumpModel jumpModel;
}
