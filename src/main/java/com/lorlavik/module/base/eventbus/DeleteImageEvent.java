/*
 * Carries an index in a public int field, which defaults to 0.
 */
package com.lorlavik.module.base.eventbus;

public class DeleteImageEvent {
    public int position;
}
