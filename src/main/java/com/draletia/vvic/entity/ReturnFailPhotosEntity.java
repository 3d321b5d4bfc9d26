/*
 * Holds a list of photo URLs for a failed return.
 */
package com.draletia.vvic.entity;

import java.util.List;

public class ReturnFailPhotosEntity {
    public List<String> photoUrls;
}
