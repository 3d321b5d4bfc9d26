/*
 * Carries the int pic, which stays zero when a poster leaves it unset.
 */
package com.lorlavik.module.base.eventbus;

public class ProofImageRemoveEvent {
    public int pic;
}
