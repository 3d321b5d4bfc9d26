/*
 * Describes uploaded images: width, height and size, plus image paths both without and with the
 * domain.
 */
package com.draletia.vvic.entity;

import java.io.Serializable;
import java.util.List;

public class ImageUploadEntity implements Serializable {
    public int          width;
    public int          height;
    public int          size;
    public List<String> images;
    //包含域名
    public List<String> fullUrlImages;
}
