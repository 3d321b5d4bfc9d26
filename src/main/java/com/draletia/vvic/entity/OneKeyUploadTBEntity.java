/*
 * Holds a result with an int code and a string data payload.
 */
package com.draletia.vvic.entity;

public class OneKeyUploadTBEntity {
    public int code;
    public String data;
}
