package com.lorlavik.lib.base.netcore.internal;

import java.io.Serializable;

/**
 * Base implementation for serializable models.
 */
public abstract class BaseSerializable implements Serializable {
}
