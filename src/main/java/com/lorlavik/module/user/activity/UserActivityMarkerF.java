/*
 * Empty final class with no members.
 */
package com.lorlavik.module.user.activity;

public final class UserActivityMarkerF {
}
