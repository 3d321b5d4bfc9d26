/*
 * Shows an image fitted and centred in the view, and lets the user move or resize a crop frame
 * over it by touch. layoutDrawable computes drawableRect, the image's on-screen box, which bounds
 * every change to cropRect. setDrawable and size changes recompute that box and reset the frame to
 * the whole image. A touch begins in hitTest, which picks a corner or move mode; drag then applies
 * finger deltas in that mode, and lifting the finger reports cropRect relative to drawableRect's
 * top-left corner.
 */
package com.lorlavik.lib.ui.imgcrop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 框选图片区域：图片居中缩放显示，框可拖动、拖四角缩放；松手时把框（相对图片左上角的显示像素）交给 CropActionListener
 */
public class CropImageView3 extends View {
    /**
     * Touch modes chosen on ACTION_DOWN; NONE means the touch missed the frame.
     */
    private static final int NONE = 0, MOVE = 1, LEFT_TOP = 2, RIGHT_TOP = 3, LEFT_BOTTOM = 4, RIGHT_BOTTOM = 5;

    /**
     * The image's on-screen box; it is empty until a drawable is set and the view has a size.
     */
    private final RectF drawableRect = new RectF();
    /**
     * The crop frame in view coordinates; drag keeps it inside drawableRect.
     */
    private final RectF cropRect = new RectF();
    private final CropBorderDrawable borderDrawable;
    /**
     * Distance in pixels within which a touch counts as being on a frame edge.
     */
    private final int touchSlop;
    /**
     * The smallest width and height that corner drags may leave the frame.
     */
    private final int minCropSize;
    private Drawable drawable;
    private int drawableWidth;
    private int drawableHeight;
    private CropActionListener cropCallback;
    private int touchMode = NONE;
    /**
     * Finger position from the previous event, used to get per-event deltas.
     */
    private float lastX, lastY;

    public CropImageView3(Context context) {
        this(context, null);
    }

    public CropImageView3(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageView3(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        borderDrawable = new CropBorderDrawable(context);
        touchSlop = dip2px(context, 20);
        minCropSize = dip2px(context, 40);
    }

    /**
     * Rounds to the nearest pixel: 20 dp at density 2.625 gives 52.5 + 0.5, so 53 px.
     */
    public static int dip2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setCropCallback(CropActionListener callback) {
        cropCallback = callback;
    }

    /**
     * width and height are the image's own pixel size and drive the fit; the frame resets to the
     * whole image.
     */
    public void setDrawable(Drawable drawable, int width, int height) {
        this.drawable = drawable;
        drawableWidth = width;
        drawableHeight = height;
        layoutDrawable();
        cropRect.set(drawableRect);
        invalidate();
    }

    /**
     * 图片在本视图中显示的位置和大小
     */
    public RectF getDrawableFloat() {
        // Returns the live field rather than a copy, so changing it changes this view's layout
        // state.
        return drawableRect;
    }

    /**
     * 框回到整张图片
     */
    public void reset() {
        cropRect.set(drawableRect);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Lays out first so that the frame copies the new image box.
        layoutDrawable();
        cropRect.set(drawableRect);
    }

    private void layoutDrawable() {
        // Any missing input empties drawableRect, so the frame becomes empty too.
        if (drawable == null || drawableWidth <= 0 || drawableHeight <= 0 || getWidth() == 0 || getHeight() == 0) {
            drawableRect.setEmpty();
            return;
        }
        // Fit-centre: the smaller ratio keeps the whole image visible. Example: view 1080×1920
        // with image 2000×1000 gives scale 0.54 and a 1080×540 box at top 690.
        float scale = Math.min(getWidth() * 1f / drawableWidth, getHeight() * 1f / drawableHeight);
        float w = drawableWidth * scale;
        float h = drawableHeight * scale;
        float left = (getWidth() - w) / 2;
        float top = (getHeight() - h) / 2;
        drawableRect.set(left, top, left + w, top + h);
        // Bounds are truncated to int, so the drawn image can differ from drawableRect by less
        // than a pixel.
        drawable.setBounds((int) drawableRect.left, (int) drawableRect.top, (int) drawableRect.right, (int) drawableRect.bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (drawable == null) return;
        drawable.draw(canvas);
        // 框外变暗
        canvas.save();
        // Darkens everything outside the frame with semi-transparent black (alpha 0x99); save and
        // restore keep the clip from affecting the border.
        canvas.clipOutRect(cropRect);
        canvas.drawColor(0x99000000);
        canvas.restore();
        borderDrawable.setBounds(new Rect((int) cropRect.left, (int) cropRect.top, (int) cropRect.right, (int) cropRect.bottom));
        borderDrawable.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without an image, no touch is consumed.
        if (drawable == null) return false;
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchMode = hitTest(x, y);
                lastX = x;
                lastY = y;
                // Returning false for a miss means the view does not receive the rest of that
                // gesture.
                return touchMode != NONE;
            case MotionEvent.ACTION_MOVE:
                // Uses deltas since the last event, so the frame follows the finger step by step;
                // in NONE mode drag changes nothing.
                drag(x - lastX, y - lastY);
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchMode = NONE;
                if (cropCallback != null) {
                    // Reported in displayed pixels relative to the image's top-left corner and
                    // rounded, not scaled back to the image's own pixels.
                    cropCallback.onCropActionUp(new Rect(Math.round(cropRect.left - drawableRect.left), Math.round(cropRect.top - drawableRect.top),
                            Math.round(cropRect.right - drawableRect.left), Math.round(cropRect.bottom - drawableRect.top)));
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * Corners are checked first, in this order. A touch near no corner moves the frame if it lands
     * inside it. With a frame narrower than twice touchSlop, both left and right can match, and
     * the left corners win.
     */
    private int hitTest(float x, float y) {
        boolean left = Math.abs(x - cropRect.left) < touchSlop;
        boolean right = Math.abs(x - cropRect.right) < touchSlop;
        boolean top = Math.abs(y - cropRect.top) < touchSlop;
        boolean bottom = Math.abs(y - cropRect.bottom) < touchSlop;
        if (left && top) return LEFT_TOP;
        if (right && top) return RIGHT_TOP;
        if (left && bottom) return LEFT_BOTTOM;
        if (right && bottom) return RIGHT_BOTTOM;
        return cropRect.contains(x, y) ? MOVE : NONE;
    }

    private void drag(float dx, float dy) {
        switch (touchMode) {
            case MOVE:
                // Clamps the offset so the frame stays on the image: dx lies between
                // drawableRect.left − cropRect.left (0 or less) and drawableRect.right −
                // cropRect.right (0 or more). Example: with the frame 10 px from the right edge,
                // dx 30 becomes 10.
                dx = Math.max(drawableRect.left - cropRect.left, Math.min(drawableRect.right - cropRect.right, dx));
                dy = Math.max(drawableRect.top - cropRect.top, Math.min(drawableRect.bottom - cropRect.bottom, dy));
                cropRect.offset(dx, dy);
                break;
            case LEFT_TOP:
                // Each corner drag moves only its two edges, keeping them inside the image and at
                // least minCropSize from the opposite edge.
                cropRect.left = clamp(cropRect.left + dx, drawableRect.left, cropRect.right - minCropSize);
                cropRect.top = clamp(cropRect.top + dy, drawableRect.top, cropRect.bottom - minCropSize);
                break;
            case RIGHT_TOP:
                cropRect.right = clamp(cropRect.right + dx, cropRect.left + minCropSize, drawableRect.right);
                cropRect.top = clamp(cropRect.top + dy, drawableRect.top, cropRect.bottom - minCropSize);
                break;
            case LEFT_BOTTOM:
                cropRect.left = clamp(cropRect.left + dx, drawableRect.left, cropRect.right - minCropSize);
                cropRect.bottom = clamp(cropRect.bottom + dy, cropRect.top + minCropSize, drawableRect.bottom);
                break;
            case RIGHT_BOTTOM:
                cropRect.right = clamp(cropRect.right + dx, cropRect.left + minCropSize, drawableRect.right);
                cropRect.bottom = clamp(cropRect.bottom + dy, cropRect.top + minCropSize, drawableRect.bottom);
                break;
            default:
                break;
        }
    }

    /**
     * When min exceeds max, the result is min.
     */
    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
}
