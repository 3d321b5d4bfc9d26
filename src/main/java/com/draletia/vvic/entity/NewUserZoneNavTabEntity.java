/*
 * Describes a navigation tab with a title and id, plus a selection flag that starts false.
 */
package com.draletia.vvic.entity;

public class NewUserZoneNavTabEntity {
    public String title;
    public int id;

    public boolean _isSelected_ = false;
}
