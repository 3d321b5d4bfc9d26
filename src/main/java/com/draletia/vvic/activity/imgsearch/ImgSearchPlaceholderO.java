/*
 * Declares an empty final class with no fields or methods.
 */
package com.draletia.vvic.activity.imgsearch;

public final class ImgSearchPlaceholderO {
}
