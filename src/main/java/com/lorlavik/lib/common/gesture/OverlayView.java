/*
 * Draws a dim layer over the whole view with a hole cut out for the crop frame, then optional grid
 * lines and a frame border. When freestyle mode is on, the user can drag the frame's corners. The
 * frame is laid out from the padded bounds and the target ratio whenever the size or the ratio
 * changes. Each layout rebuilds the even-odd dim path and reports the rect through
 * CropRectListener. Corner drags change cropRect in place, kept inside the padded bounds and above
 * a minimum size, and the listener hears of them only on release.
 */
package com.lorlavik.lib.common.gesture;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lorlavik.lib.common.R;

/**
 * Drawn above the crop image: dims everything outside the crop frame (rect or circle), draws the
 * frame and its grid. With freestyle crop on, the frame's corners can be dragged.
 */
public class OverlayView extends View {

    /**
     * Told the crop frame (view coordinates) whenever it is laid out anew or the user let go of it.
     */
    interface CropRectListener {
        void onCropRectUpdated(RectF cropRect);
    }

    /**
     * The one frame instance used by drawing, dragging and the listener. The listener receives
     * this same object, so its values change with later layouts and drags.
     */
    private final RectF cropRect = new RectF();
    /**
     * Rebuilt by updateDimmedPath from the view size and cropRect. If it went stale, the wrong
     * area would stay dimmed after a resize or a drag.
     */
    private final Path dimmedPath = new Path();
    private final Paint dimmedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cropFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cropGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Space between the view's edges and the largest crop frame. */
    private final float framePadding;
    /**
     * The radius in pixels around each corner that starts a drag: 24 dp, e.g. 72 px at density 3.
     * Twice this is also the smallest side a dragged frame can shrink to.
     */
    private final float touchRadius;

    /**
     * Stays 0 until it is set, so by default the frame fills the padded area.
     */
    private float targetAspectRatio;
    private boolean freestyleCropEnabled;
    private boolean circleDimmedLayer;
    private boolean showCropFrame = true;
    private boolean showCropGrid = true;
    /**
     * Counts inner lines, not cells: 2 rows gives three bands.
     */
    private int cropGridRowCount = 2;
    private int cropGridColumnCount = 2;
    /** Corner being dragged: 0 top-left, 1 top-right, 2 bottom-right, 3 bottom-left; -1 none. */
    private int draggedCorner = -1;
    private CropRectListener cropRectListener;

    public OverlayView(Context context) {
        this(context, null);
    }

    public OverlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OverlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        framePadding = getResources().getDimension(R.dimen.lib_common_ucrop_padding_crop_frame);
        touchRadius = 24 * getResources().getDisplayMetrics().density;
        dimmedPaint.setStyle(Paint.Style.FILL);
        dimmedPaint.setColor(getResources().getColor(R.color.lib_common_ucrop_color_default_dimmed));
        cropFramePaint.setStyle(Paint.Style.STROKE);
        cropFramePaint.setColor(getResources().getColor(R.color.lib_common_ucrop_color_default_crop_frame));
        cropFramePaint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.lib_common_ucrop_default_crop_frame_stoke_width));
        cropGridPaint.setStyle(Paint.Style.STROKE);
        cropGridPaint.setColor(getResources().getColor(R.color.lib_common_ucrop_color_default_crop_grid));
        cropGridPaint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.lib_common_ucrop_default_crop_grid_stoke_width));
    }

    void setCropRectListener(CropRectListener listener) {
        this.cropRectListener = listener;
    }

    /**
     * Width / height of the frame; 0 or less fills the padded view.
     */
    void setTargetAspectRatio(float targetAspectRatio) {
        this.targetAspectRatio = targetAspectRatio;
        // The frame is laid out again at once. Before the view has a size, layoutCropRect returns
        // early, and onSizeChanged applies the ratio later.
        layoutCropRect();
    }

    public void setFreestyleCropEnabled(boolean freestyleCropEnabled) {
        this.freestyleCropEnabled = freestyleCropEnabled;
    }

    public void setDimmedColor(int dimmedColor) {
        dimmedPaint.setColor(dimmedColor);
        invalidate();
    }

    public void setCircleDimmedLayer(boolean circleDimmedLayer) {
        this.circleDimmedLayer = circleDimmedLayer;
        // The hole changes shape, so the path is rebuilt; updateDimmedPath also triggers the
        // redraw.
        updateDimmedPath();
    }

    public void setShowCropFrame(boolean showCropFrame) {
        this.showCropFrame = showCropFrame;
        invalidate();
    }

    public void setCropFrameColor(int color) {
        cropFramePaint.setColor(color);
        invalidate();
    }

    public void setCropFrameStrokeWidth(int width) {
        cropFramePaint.setStrokeWidth(width);
        invalidate();
    }

    public void setShowCropGrid(boolean showCropGrid) {
        this.showCropGrid = showCropGrid;
        invalidate();
    }

    public void setCropGridRowCount(int cropGridRowCount) {
        this.cropGridRowCount = cropGridRowCount;
        invalidate();
    }

    public void setCropGridColumnCount(int cropGridColumnCount) {
        this.cropGridColumnCount = cropGridColumnCount;
        invalidate();
    }

    public void setCropGridColor(int color) {
        cropGridPaint.setColor(color);
        invalidate();
    }

    public void setCropGridStrokeWidth(int width) {
        cropGridPaint.setStrokeWidth(width);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Every new size drops any freestyle drag result and centres a fresh frame at the target
        // ratio.
        layoutCropRect();
    }

    /**
     * These four edges are both the area the frame is laid out in and the limits that corner drags
     * are clamped to.
     */
    private float boundsLeft() {
        return getPaddingLeft() + framePadding;
    }

    private float boundsTop() {
        return getPaddingTop() + framePadding;
    }

    private float boundsRight() {
        return getWidth() - getPaddingRight() - framePadding;
    }

    private float boundsBottom() {
        return getHeight() - getPaddingBottom() - framePadding;
    }

    /**
     * The largest frame of the target ratio inside the padded view, centred.
     */
    private void layoutCropRect() {
        float left = boundsLeft();
        float top = boundsTop();
        float width = boundsRight() - left;
        float height = boundsBottom() - top;
        // For a zero-size or over-padded view, cropRect keeps its last value, which is empty at
        // first. onDraw then draws nothing and touches are refused.
        if (width <= 0 || height <= 0) {
            return;
        }
        if (targetAspectRatio > 0) {
            // Example: bounds 1000x500 with ratio 1 gives 2 > 1, so the width becomes 500 and left
            // moves by 250. With ratio 4 the else branch runs instead: the height becomes 250 and
            // top moves by 125.
            if (width / height > targetAspectRatio) {
                float w = height * targetAspectRatio;
                left += (width - w) / 2f;
                width = w;
            } else {
                float h = width / targetAspectRatio;
                top += (height - h) / 2f;
                height = h;
            }
        }
        cropRect.set(left, top, left + width, top + height);
        // The path is rebuilt before the listener runs, so the overlay already matches the rect
        // the listener is told about.
        updateDimmedPath();
        if (cropRectListener != null) {
            cropRectListener.onCropRectUpdated(cropRect);
        }
    }

    private void updateDimmedPath() {
        dimmedPath.reset();
        // The outer rect plus the frame shape overlap inside the frame; under EVEN_ODD that
        // overlap stays unpainted, which leaves the hole.
        dimmedPath.setFillType(Path.FillType.EVEN_ODD);
        // Covers the whole view, not just the padded bounds, so the padding and frame-padding
        // areas are dimmed too.
        dimmedPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (circleDimmedLayer) {
            // The oval fills the frame rect, so a non-square ratio gives an ellipse, while the
            // grid and border drawn later stay rectangular.
            dimmedPath.addOval(cropRect, Path.Direction.CW);
        } else {
            dimmedPath.addRect(cropRect, Path.Direction.CW);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cropRect.isEmpty()) {
            return;
        }
        canvas.drawPath(dimmedPath, dimmedPaint);
        if (showCropGrid) {
            for (int i = 1; i <= cropGridRowCount; i++) {
                // Lines sit at i / (count + 1) of the size. With 2 rows on a 300 px tall frame,
                // they fall 100 and 200 px below the top.
                float y = cropRect.top + cropRect.height() * i / (cropGridRowCount + 1);
                canvas.drawLine(cropRect.left, y, cropRect.right, y, cropGridPaint);
            }
            for (int i = 1; i <= cropGridColumnCount; i++) {
                float x = cropRect.left + cropRect.width() * i / (cropGridColumnCount + 1);
                canvas.drawLine(x, cropRect.top, x, cropRect.bottom, cropGridPaint);
            }
        }
        if (showCropFrame) {
            canvas.drawRect(cropRect, cropFramePaint);
        }
    }

    /**
     * Only a freestyle frame takes touches, and only at its corners; the rest go to the image below.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Because the down event is not consumed, the rest of that gesture skips this view.
        if (!freestyleCropEnabled || cropRect.isEmpty()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                draggedCorner = findCorner(x, y);
                // The gesture is claimed only when the down lands near a corner; otherwise its
                // later moves are not delivered here.
                return draggedCorner >= 0;
            case MotionEvent.ACTION_MOVE:
                if (draggedCorner >= 0) {
                    moveCorner(x, y);
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (draggedCorner >= 0) {
                    draggedCorner = -1;
                    if (cropRectListener != null) {
                        // The listener is told once, on release, rather than on every move.
                        cropRectListener.onCropRectUpdated(cropRect);
                    }
                    return true;
                }
                return false;
            default:
                // Other actions, such as an extra pointer going down, are claimed only while a
                // corner is held.
                return draggedCorner >= 0;
        }
    }

    private int findCorner(float x, float y) {
        // Corners listed as x,y pairs in draggedCorner's numbering. The first one within
        // touchRadius wins, so on a tiny frame with overlapping zones the lower index is chosen.
        float[] corners = {cropRect.left, cropRect.top, cropRect.right, cropRect.top,
                cropRect.right, cropRect.bottom, cropRect.left, cropRect.bottom};
        for (int i = 0; i < 4; i++) {
            if (Math.hypot(x - corners[i * 2], y - corners[i * 2 + 1]) <= touchRadius) {
                return i;
            }
        }
        return -1;
    }

    private void moveCorner(float x, float y) {
        float minSize = touchRadius * 2;
        boolean left = draggedCorner == 0 || draggedCorner == 3;
        boolean top = draggedCorner == 0 || draggedCorner == 1;
        if (left) {
            // The dragged edge stays at least minSize from the opposite edge. Example: right at
            // 500 and minSize 96, a drag to 450 sets left to 404. The bounds limit is applied
            // last, so it wins when the frame is close to the edge.
            cropRect.left = Math.max(boundsLeft(), Math.min(x, cropRect.right - minSize));
        } else {
            cropRect.right = Math.min(boundsRight(), Math.max(x, cropRect.left + minSize));
        }
        if (top) {
            cropRect.top = Math.max(boundsTop(), Math.min(y, cropRect.bottom - minSize));
        } else {
            cropRect.bottom = Math.min(boundsBottom(), Math.max(y, cropRect.top + minSize));
        }
        // The target ratio is not kept during a drag; the rect can take any shape within these
        // limits.
        updateDimmedPath();
    }
}
