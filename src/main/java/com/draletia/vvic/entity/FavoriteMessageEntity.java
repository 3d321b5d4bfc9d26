package com.draletia.vvic.entity;

/**
 * The answer to adding or removing a favorite; message is shown to the user when present.
 */
public class FavoriteMessageEntity {

    public String message;
}
