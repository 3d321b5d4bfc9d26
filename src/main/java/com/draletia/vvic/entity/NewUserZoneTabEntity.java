/*
 * Describes a tab with id and title; its selection flag is named _isSelect_, not _isSelected_ as
 * in the navigation tab, so code handling both types must use each name.
 */
package com.draletia.vvic.entity;

public class NewUserZoneTabEntity {
    public int id;
    public String title;
    public boolean _isSelect_ = false;
}
