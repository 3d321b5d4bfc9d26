/*
 * Holds an image's name, path and File; toString returns only the name, which may be null.
 */
package com.lorlavik.module.base.eventbus;

import java.io.File;

public class ProofImageEvent {

    public String name;

    public String path;

    public File file;

    @Override
    public String toString() {
        return this.name;
    }
}
