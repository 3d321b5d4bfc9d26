/*
 * Holds one string of Base64-encoded data in a field whose name starts with a capital letter.
 */
package com.draletia.vvic.entity;

public class WeiXinMiniprogramEntity {

    public String Base64String;
}
