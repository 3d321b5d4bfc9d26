/*
 * Holds a list of image strings, which is null when unset.
 */
package com.draletia.vvic.entity;

import java.util.List;

public class GetTaobaoImgEntity {


    public List<String> imgs;
}
