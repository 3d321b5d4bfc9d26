/*
 * Declares a second empty final class, which likewise holds no members.
 */
package com.lorlavik.module.main.activity;

public final class ActivityPlaceholderAlt {}
