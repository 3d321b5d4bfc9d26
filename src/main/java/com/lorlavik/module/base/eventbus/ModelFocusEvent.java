/*
 * Pairs a model id with its focus flag, which is false by default.
 */
package com.lorlavik.module.base.eventbus;

public class ModelFocusEvent {
    public String modelId;
    public boolean focused;
}
