/*
 * Pairs a user_id with a token, both Strings.
 */
package com.draletia.vvic.entity;

public class ChangeMobileEntity {

    public String user_id;
    public String token;

}
