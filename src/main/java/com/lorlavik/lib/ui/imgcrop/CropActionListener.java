/*
 * Callback through which the crop view reports its crop rectangle on finger release.
 */
package com.lorlavik.lib.ui.imgcrop;

import android.graphics.Rect;

public interface CropActionListener
{
    /** 手指松开屏幕 */
    void onCropActionUp(Rect rect);
}
