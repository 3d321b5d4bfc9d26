/*
 * Carries the single session code returned for a follow invitation.
 */
package com.draletia.vvic.entity;

public class InviteToFollowEntity {
    /**
     *
     * 用于打开口令
     */
    public String sessionCode;
}
