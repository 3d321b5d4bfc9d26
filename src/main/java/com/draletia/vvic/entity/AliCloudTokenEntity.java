package com.draletia.vvic.entity;

/**
 * 描述： ali cloud token entity class
 */
public class AliCloudTokenEntity {
    /**
     * The capitalized names must match the response keys exactly, because no SerializedName
     * annotation maps them.
     */
    public String AccessKeyId;
    public String AccessKeySecret;
    public String SecurityToken;
    public String Expiration;
}
