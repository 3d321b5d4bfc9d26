/*
 * Pairs an image URL with a checked flag for selection.
 */
package com.draletia.vvic.entity;

public class TbUploadImgSelectorEntity {

    public String url;
    public boolean isCheck;

}
