/*
 * Holds a ticket, a scene, an expiry in seconds and a target URL.
 */
package com.draletia.vvic.entity;

public class H5HandoffTicketEntity {

    public String ticket;
    public String scene;
    public int expireSeconds;
    public String targetUrl;
}
