package com.draletia.vvic.entity;

/**
 * cpc agreement entity class
 */
public class AdvertiseProtocolEntity {
    // Unique ID of the protocol
    public long protocolId;
    // agreement text (comma encoded)
    public String dealDesc;

}
