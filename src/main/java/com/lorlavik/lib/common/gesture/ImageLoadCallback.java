package com.lorlavik.lib.common.gesture;

/**
 * Result of {@link TransformImageView#setImageUri}: called on the main thread once the image is shown
 * or could not be read.
 */
public interface ImageLoadCallback {

    void onSuccess();

    void onFailure(Exception e);
}
