/*
 * Groups the index image url with two lists of image urls, window_imgs and desc_imgs.
 */
package com.draletia.vvic.entity;

import java.util.List;

public class ProductAllImageEntitys {

    public String index_img_url;

    public List<String> window_imgs;
    public List<String> desc_imgs;
}
