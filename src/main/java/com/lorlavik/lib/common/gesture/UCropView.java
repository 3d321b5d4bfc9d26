/*
 * Stacks a GestureCropImageView and an OverlayView, both at full size, and links them both ways.
 * An aspect ratio reported by the image view becomes the overlay's target ratio, and each crop
 * rect the overlay reports is passed back to the image view as its crop bounds. Both links are set
 * once in the constructor, and callers reach the two children through the getters.
 */
package com.lorlavik.lib.common.gesture;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Crop view: the gesture image with the crop overlay above it, both filling this view and kept in
 * step (the image's aspect ratio shapes the frame, the frame bounds the image).
 */
public class UCropView extends FrameLayout {

    private final GestureCropImageView cropImageView;
    private final OverlayView overlayView;

    public UCropView(Context context) {
        this(context, null);
    }

    public UCropView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UCropView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        cropImageView = new GestureCropImageView(context);
        overlayView = new OverlayView(context);
        addView(cropImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Added second, so FrameLayout draws the overlay above the image and offers touches to it
        // first.
        addView(overlayView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        cropImageView.setCropBoundsChangeListener(new GestureCropImageView.CropBoundsChangeListener() {
            @Override
            public void onCropAspectRatioChanged(float aspectRatio) {
                overlayView.setTargetAspectRatio(aspectRatio);
            }
        });
        overlayView.setCropRectListener(new OverlayView.CropRectListener() {
            @Override
            public void onCropRectUpdated(RectF cropRect) {
                cropImageView.setCropRect(cropRect);
            }
        });
    }

    /**
     * Without an exact height the view is as high as it is wide.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is kept as given. A height that isn't exact becomes exactly the width, capped
        // by an AT_MOST limit. For example, width 1080 with AT_MOST 900 gives 900, while
        // UNSPECIFIED gives 1080.
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        if (heightMode != MeasureSpec.EXACTLY) {
            int size = MeasureSpec.getSize(widthMeasureSpec);
            if (heightMode == MeasureSpec.AT_MOST) {
                size = Math.min(size, MeasureSpec.getSize(heightMeasureSpec));
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public GestureCropImageView getCropImageView() {
        return cropImageView;
    }

    public OverlayView getOverlayView() {
        return overlayView;
    }
}
