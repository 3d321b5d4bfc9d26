/*
 * An Android view that shows one bitmap through a transform matrix, with a fixed crop frame
 * anchored at the view's top-left corner and a mask over everything outside it. The user can pan,
 * pinch and double-tap to zoom, and getCroppedBitmap copies out whatever the frame covers.
 * setImage, setCropRatio and setCropArea all go through updateLayout. updateLayout runs
 * computeLayout at once if onSizeChanged has set sizeReady, and otherwise posts it. computeLayout
 * resets imageMatrix to a base scale and offset. Gestures then post-concatenate onto imageMatrix
 * and rebuild imageRect, the image's on-screen bounds, which the pan clamp, the touch tests and
 * cropImage all read.
 */
package com.lorlavik.lib.ui.imageCropView;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.Nullable;

import com.lorlavik.lib.ui.R;

import toast.ToastUtils;

public class VVICImageCropView extends View {

    /**
     * Only the starting value of minScale; computeLayout overwrites it from the bitmap and frame
     * sizes.
     */
    public static final float MIN_ZOOM = 1.f;
    /**
     * computeLayout compares cropArea with these values to choose the image's vertical offset.
     */
    public static final int CROP_AREA_FULL = 0;
    public static final int CROP_AREA_FIT_WIDTH = 1;
    public static final int CROP_AREA_FIT_HEIGHT = 2;
    /** 外部传入的图片带有透视属性，所以切图时以外部传进来的bitmap为准 */
    public static final int CROP_AREA_RATIO = 3;

    /** 源图片 */
    private Bitmap sourceBitmap;
    /** view的尺寸 */
    private float viewWidth, viewHeight;
    /** 中心点位置 */
    private float centerX, centerY;
    /** 处理变换用 */
    private Matrix imageMatrix;
    /** 图片所占区域 */
    private RectF imageRect;
    /** view的区域*/
    private RectF viewRect;
    /** 画板框的区域 */
    private RectF cropRect;
    /** 边框图的绘制区域 */
    private RectF borderRect;
    /** 用于绘制遮罩的画笔 */
    private Paint maskPaint;
    /** 描边画笔 */
    private Paint borderPaint;
    /** 用于绘制边框图 */
    private Paint framePaint;
    /** 画板的遮罩区域 */
    private Path maskPath;
    /** 画板的转换框区域 */
    private Path cropPath;
    /** 边框图 */
    private Bitmap borderBitmap;
    /** 最大放大倍率 */
    private float maxScale = 3.0f;
    /** 双击放大时的目标比例 */
    protected float doubleTapScale = 1.8f;
    /** 最小缩放比例 */
    private float minScale = MIN_ZOOM;

    /**
     * Fills the view behind the image and also the output bitmap in cropImage.
     */
    private int backgroundColor = Color.WHITE;
    /**
     * Colour of the mask painted over the area outside the crop frame.
     */
    private int maskColor = Color.parseColor("#B3000000");

    /** 是否已经准备好，主要针对View的size */
    private boolean sizeReady;
    /** 是否在放大状态 */
    private boolean isZooming;
    /** 是否在区域内 */
    private boolean isTouchInside;
    /** 双击时放大的点 */
    protected float touchX, touchY;
    /** 图片偏移值 */
    private float offsetX, offsetY;
    /** 宽高比 */
    private float cropRatio = 1f;
    /** 裁剪的区域（是否是全图还是按宽高比进行等比例裁剪） */
    private int cropArea = CROP_AREA_FULL;

    private GestureDetector gestureDetector;
    private ScaleGestureDetector scaleDetector;
    /**
     * Kept in a field so that a new double tap can cancel a zoom animation that is still running.
     */
    private ValueAnimator animator;

    public VVICImageCropView(Context context) {
        super(context);
        initViews();
    }

    public VVICImageCropView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public VVICImageCropView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * 设置图片
     * @param path 图片路径
     * */
    public VVICImageCropView setImage(String path, int maxPixel) {
        // computeLayout resets imageMatrix, so loading a new image discards any earlier zoom or
        // pan; if the loaded bitmap is null, onDraw draws nothing.
        this.sourceBitmap = BitmapLoader.load(path, maxPixel);
        updateLayout();
        return this;
    }

    /**
     * The matrix only ever receives uniform scales and translations, so entry 0 (the x scale) is
     * the zoom factor relative to the bitmap's own pixels.
     */
    private float getCurrentScale() {
        float[] values = new float[9];
        imageMatrix.getValues(values);
        return Math.abs(values[0]);
    }

    private void initGestureDetectors() {
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                // 双击时：已放大则缩回最小比例，否则放大到双击比例
                if (e.getAction() == MotionEvent.ACTION_UP) {
                    // A double tap counts only when its up event lands on the image's on-screen
                    // bounds.
                    if (imageRect.contains(e.getX(), e.getY())) {

                        // Cancelling first stops two animators from posting scale steps onto the
                        // same matrix at once.
                        if (animator != null) {
                            animator.cancel();
                        }
                        // Already zoomed past the base scale, so animate back down to minScale;
                        // otherwise the else branch zooms in to doubleTapScale.
                        if (currentScaleOf(VVICImageCropView.this) > minScale) {
                            // Holds the previous (key 0) and current (key 1) animated scale, with
                            // -1 marking unset. postScale multiplies, so each frame applies only
                            // the ratio between consecutive absolute values.
                            final SparseArray scales = new SparseArray();
                            scales.put(0, -1f);
                            scales.put(1, -1f);

                            animator = ValueAnimator.ofFloat(currentScaleOf(VVICImageCropView.this), minScale);
                            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                @Override
                                public void onAnimationUpdate(ValueAnimator animation) {
                                    float scale_new = (float) animation.getAnimatedValue();
                                    float tempScale = 1f;
                                    // The first frame only records its value and applies a factor
                                    // of 1. Example going 2.0 to 1.0 with frames 2.0, 1.6, 1.2:
                                    // the factors are 1, 0.8 and 0.75, and 2.0 × 0.8 × 0.75 = 1.2,
                                    // which matches the last animated value.
                                    if ((float) scales.get(0) == -1f && (float) scales.get(1) == -1f) {
                                        scales.put(0, scale_new);
                                    } else if ((float) scales.get(1) == -1f) {
                                        scales.put(1, scale_new);
                                        tempScale = (float) scales.get(1) / (float) scales.get(0);
                                    } else {
                                        scales.put(0, (float) scales.get(1));
                                        scales.put(1, scale_new);
                                        tempScale = (float) scales.get(1) / (float) scales.get(0);
                                    }
                                    // scaleImageAt also caps the zoom at maxScale and, when
                                    // shrinking, snaps the image edges back to the crop frame.
                                    scaleImageAt(tempScale, getCenterX(VVICImageCropView.this), getCenterX(VVICImageCropView.this));
                                    invalidate();
                                }
                            });
                            animator.setInterpolator(new DecelerateInterpolator());
                            animator.setDuration(300);
                            animator.start();

                        } else {
                            // The zoom-in pivots on the tap point, which is stored in fields so
                            // that the update listener can read it on every frame.
                            touchX = e.getX();
                            touchY = e.getY();

                            final SparseArray scales = new SparseArray();
                            scales.put(0, -1f);
                            scales.put(1, -1f);
                            animator = ValueAnimator.ofFloat(currentScaleOf(VVICImageCropView.this), doubleTapScale);
                            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                @Override
                                public void onAnimationUpdate(ValueAnimator animation) {
                                    float scale = 1f;
                                    float scale_new = (float) animation.getAnimatedValue();
                                    if ((float) scales.get(0) == -1f && (float) scales.get(1) == -1f) {
                                        scales.put(0, scale_new);
                                    } else if ((float) scales.get(1) == -1f) {
                                        scales.put(1, scale_new);
                                        scale = (float) scales.get(1) / (float) scales.get(0);
                                    } else {
                                        scales.put(0, (float) scales.get(1));
                                        scales.put(1, scale_new);
                                        scale = (float) scales.get(1) / (float) scales.get(0);
                                    }

                                    // Calls postScale directly instead of scaleImageAt, so the
                                    // maxScale cap and edge snapping are not applied on this path.
                                    imageMatrix.postScale(scale, scale, touchX, touchY);
                                    imageRect = new RectF(0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight());
                                    imageMatrix.mapRect(imageRect);
                                    invalidate();
                                }
                            });
                            animator.setInterpolator(new DecelerateInterpolator());
                            animator.setDuration(300);
                            animator.start();
                        }
                    }
                }

                return super.onDoubleTapEvent(e);
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                float transX = dx;
                float transY = dy;

                // 缩放中
                if (isZooming) {

                    float sss = 1f;
                    if (Math.abs(dx) > Math.abs(dy)) {
                        sss = 0 - dx;
                    } else {
                        sss = 0 - dy;
                    }

                    // Turns finger travel into a relative factor against the frame height.
                    // Example: a frame 1000 high and a downward move giving dy = -10 make sss = 10
                    // and ratio (20 + 1000) / 1000 = 1.02.
                    float ratioZoom = (sss * 2 + (cropRect.bottom - cropRect.top)) / (cropRect.bottom - cropRect.top);
                    // When the fields are 0 this pivot is the view centre; computeLayout sets
                    // centerX and centerY.
                    imageMatrix.postScale(ratioZoom, ratioZoom, centerX, centerY);
                    imageRect = new RectF(0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight());
                    imageMatrix.mapRect(imageRect);
                    invalidate();
                }

                // 防止图片超出画板
                if (isTouchInside && !isZooming) {

                    // 1、判断左侧
                    if (transX < 0) {
                        // Gap between the frame's left edge and the image's left edge. Example:
                        // image left at -30, frame left at 0 and dx = -50 give a gap of 30, so
                        // transX becomes -30 and the image edge stops exactly at the frame edge.
                        float tmpLeftW = cropRect.left - imageRect.left; // 板左侧距离图片左侧
                        if (tmpLeftW < Math.abs(transX)) {
                            transX = 0 - tmpLeftW;
                        }
                    }

                    // 2、判断右侧
                    if (transX > 0) {
                        // The same clamp for a leftward drag: the image's right edge may not pass
                        // the frame's right edge.
                        float tmpRightW = imageRect.right - cropRect.right; // 板右侧距离图片右侧
                        if (tmpRightW < Math.abs(transX)) {
                            transX = tmpRightW;
                        }
                    }

                    // 3、判断顶部
                    if (transY < 0) {
                        float tmpTopH = cropRect.top - imageRect.top; // 板顶部距离图片顶部
                        if (tmpTopH < Math.abs(transY)) {
                            transY = 0 - tmpTopH;
                        }
                    }

                    // 4、判断底部
                    if (transY > 0) {
                        float tmpBottomH = imageRect.bottom - cropRect.bottom; // 图片底部距离板底部
                        if (tmpBottomH < Math.abs(transY)) {
                            transY = tmpBottomH;
                        }
                    }

                    // 移动
                    imageRect = new RectF(0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight());
                    imageMatrix.postTranslate(0 - transX, 0 - transY);
                    imageMatrix.mapRect(imageRect);
                    invalidate();
                }

                // Returning true marks every scroll as handled, including one where the clamps
                // reduce the move to zero.
                return true;
            }
        });

        scaleDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // 获取相对于上一次的相对缩放比例
                float scale = detector.getScaleFactor();
                // 现在的缩放值
                float currentScale = currentScaleOf(VVICImageCropView.this);
                // getScaleFactor is relative to the previous scale event, so it is multiplied by
                // the current absolute zoom to test the lower bound.
                float targetScale = currentScale * scale;

                if (targetScale < minScale) {
                    // Replaces the factor with one that lands exactly on minScale. Example:
                    // current 1.2, min 1.0 and a factor of 0.8 would give 0.96, so 1.0 / 1.2 ≈
                    // 0.833 is used instead. The upper bound is enforced in scaleImageAt.
                    float realScale = minScale / currentScale;
                    scale = realScale;
                }

                scaleImageAt(scale, detector.getFocusX(), detector.getFocusY());
                invalidate();

                return true;
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                // Returning false here makes the detector ignore the rest of a pinch whose focus
                // starts off the image.
                if (imageRect.contains(detector.getFocusX(), detector.getFocusY())) {
                    return true;
                }
                return false;
            }
        });
    }


    /**
     * The crop frame width comes from the display width, not from this view's measured width.
     */
    private int getScreenWidth() {
        return getContext().getResources().getDisplayMetrics().widthPixels;
    }


    private void computeLayout() {
        // The centre is set even when there is no bitmap yet. getWidth()/2 is integer division, so
        // an odd width such as 1081 gives 540.
        centerX = getWidth() / 2;
        centerY = getHeight() / 2;

        if (sourceBitmap == null)
            return;

        //【1】清空上一次的path
        maskPath.reset();
        cropPath.reset();

        // 【2】使用图片的长宽为基准（不是显示大小），计算板框的显示位置
        float imageHeight = sourceBitmap.getHeight();
        float imageWidth = sourceBitmap.getWidth();

        // 【3】设置画板框的显示样式
        // 使用屏幕的宽为基准，计算板框的高
        viewWidth = getScreenWidth();
        // The frame height follows from its width and the ratio. Example: a 1080-wide screen and
        // ratio 1.5 give a frame 720 high.
        viewHeight = viewWidth / cropRatio;

        // 设置图片X轴偏移
        offsetX = 0;

        // 如果图片宽高比 > 裁剪宽高比
        if (imageWidth > (imageHeight * cropRatio)) {
            // 使用板的高作为基准，算出最小放大比例「板的高 / 图片的高」
            minScale = viewHeight / imageHeight;
            offsetX = (viewWidth - imageWidth * minScale) / 2;
        } else {
            minScale = viewWidth / imageWidth;
        }

        // 设置图片的Y轴偏移
        if (cropArea == CROP_AREA_FULL) {
            offsetY = 0;
        } else if (cropArea == CROP_AREA_FIT_WIDTH) {
            // FIT_WIDTH centres an image taller than the frame vertically, using a negative
            // offset.
            if (imageHeight * minScale <= viewHeight) {
                offsetY = 0;
            } else {
                offsetY = (viewHeight - imageHeight * minScale) / 2;
            }
        } else if (cropArea == CROP_AREA_FIT_HEIGHT) {
            if (imageHeight * minScale <= viewHeight) {
                offsetY = 0;
            } else {
                // FIT_HEIGHT lines up the image's bottom edge with the frame's bottom edge.
                offsetY = viewHeight - imageHeight * minScale;
            }
        } else if (cropArea == CROP_AREA_RATIO) {
            offsetY = 0;

            // Ratio mode fits the whole image inside the frame instead and letterboxes it.
            // Example: a 1080×1080 frame and a 2000×1000 image give minScale 0.54, a height of 540
            // and offsetY 270.
            if (imageWidth > (imageHeight * cropRatio)) {
                // 使用传进来的bitmap的宽/view的宽
                minScale = viewWidth / imageWidth;
                offsetX = (viewWidth - imageWidth * minScale) / 2;
                offsetY = (viewHeight - imageHeight * minScale) / 2;
            } else {
                minScale = viewHeight / imageHeight;
                float widthScale = minScale * imageWidth;
                offsetX = (viewWidth - widthScale) / 2;
            }
        }

        // 【4】初始化图片画布
        imageRect.set(0, 0, imageWidth, imageHeight);
        // Reset first so that the base scale and offset replace any earlier zoom or pan instead of
        // stacking on them.
        imageMatrix.reset();
        imageMatrix.postScale(minScale, minScale);
        imageMatrix.postTranslate(offsetX, offsetY);
        // After the base transform is set, imageRect holds the bitmap's bounds mapped to screen
        // coordinates.
        imageMatrix.mapRect(imageRect);

        // 【5】设置遮罩区域
        viewRect.set(0, 0, getWidth(), getHeight());
        maskPath.addRect(viewRect, Path.Direction.CW);
        // 转换区域：全屏宽 * xxx高
        cropRect.set(0, 0, viewWidth, viewHeight);
        cropPath.addRect(cropRect, Path.Direction.CW);
        // 获得两者不相交的部分（就是遮罩区域）
        maskPath.op(cropPath, Path.Op.XOR);

        // 【6】设置边框
        borderRect.set(0, 0, viewWidth, viewHeight);
    }

    private void initViews() {
        setBackgroundColor(backgroundColor);
        // The listeners only touch the rectangles and matrix when they fire, so building the
        // detectors before those fields are allocated below is fine.
        initGestureDetectors();

        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        maskPaint.setColor(maskColor);

        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2);

        framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(1);

        imageRect = new RectF();
        imageMatrix = new Matrix();
        viewRect = new RectF();
        cropRect = new RectF();
        borderRect = new RectF();
        maskPath = new Path();
        cropPath = new Path();

        // Decoded once and stretched over borderRect on every draw.
        borderBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_crop_border);
    }

    /**
     * Applies a relative scale about (x, y). It caps zoom-in at maxScale and, after a zoom-out,
     * shifts the image so no gap opens between its edges and the crop frame.
     */
    private void scaleImageAt(float scale, float x, float y) {
        // 判断是否已经超出缩放上限
        if (scale > 1) {
            float currentScale = getCurrentScale();
            float targetScale = currentScale * scale;
            if (targetScale > maxScale) {
                // Caps the factor so the result is exactly maxScale, but never below 1. A zoom-in
                // attempt therefore never shrinks the image. Example: current 2.5 and a factor of
                // 1.5 (target 3.75) become 3 / 2.5 = 1.2.
                scale = Math.max(1f, maxScale / getCurrentScale());
            }
        }

        imageMatrix.postScale(scale, scale, x, y);
        imageRect = new RectF(0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight());
        imageMatrix.mapRect(imageRect);

        // 缩小的情况，调整图片的位置
        if (scale < 1) {
            // All four gaps are measured on the bounds before any of these shifts; positive values
            // mean the frame edge is exposed on that side.
            float diffX = imageRect.left - cropRect.left;
            if (diffX > 0) {
                imageMatrix.postTranslate(-diffX, 0);
            }
            float diffY = imageRect.top - cropRect.top;
            if (diffY > 0) {
                imageMatrix.postTranslate(0, -diffY);
            }
            float diffrX = cropRect.right - imageRect.right;
            if (diffrX > 0) {
                imageMatrix.postTranslate(diffrX, 0);
            }
            float diffrY = cropRect.bottom - imageRect.bottom;
            if (diffrY > 0) {
                imageMatrix.postTranslate(0, diffrY);
            }
            // Rebuilt because the shifts above changed the matrix after imageRect was last mapped.
            imageRect = new RectF(0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight());
            imageMatrix.mapRect(imageRect);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (sourceBitmap == null) {
            return;
        }

        // 绘制图片（真实图片未被改变，只通过Matrix变换显示）
        canvas.drawBitmap(sourceBitmap, imageMatrix, null);
        // 绘制全屏蒙版
        canvas.drawPath(maskPath, maskPaint);
        // 绘制边框
        canvas.drawBitmap(borderBitmap, null, borderRect, framePaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Uses the spec sizes whatever their mode, so wrap_content takes all the space the parent
        // offers.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        computeLayout();
        // Once this is set, updateLayout recomputes at once instead of posting.
        sizeReady = true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // In ratio mode the view takes no touches, so the parent can scroll and the image cannot
        // be moved.
        if(cropArea == CROP_AREA_RATIO){
            // 不要接管背景的滑动
            return false;
        }

        // Both detectors see every event; each keeps its own gesture state.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // isTouchInside is set only here and cleared on up or cancel, so it covers a
                // single gesture.
                if (imageRect.contains(event.getX(), event.getY())) {
                    isTouchInside = true;
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isTouchInside = false;
                isZooming = false;
                break;
        }

        // Consuming every event keeps the later events of the gesture coming to this view.
        return true;
    }

    //-------------------------------------------------------------------
    //--------------------------------- API -----------------------------
    //-------------------------------------------------------------------

    /** 获取裁剪后的Bitmap */
    public Bitmap getCroppedBitmap() {
        // Returns null if there is no laid-out view, no usable source bitmap, or no crop region on
        // the image. The caller owns the returned bitmap.
        return cropImage();
    }

    /**
     * 设置裁剪后是否需要按照设置好的比例进行裁剪
     * @param cropArea {@link #CROP_AREA_FULL}、{@link #CROP_AREA_FIT_WIDTH}、{@link #CROP_AREA_FIT_HEIGHT}
     * */
    public void setCropArea(int cropArea) {
        // Recomputes only on a real change, because computeLayout resets the user's zoom and pan.
        if (this.cropArea != cropArea) {
            this.cropArea = cropArea;
            updateLayout();
        }
    }

    /**
     * 设置裁剪的宽高比
     * @param cropRatio 宽高比（以宽为基准）
     */
    public void setCropRatio(float cropRatio) {
        if (this.cropRatio != cropRatio) {
            this.cropRatio = cropRatio;
            updateLayout();
        }
    }

    public void updateLayout() {
        if (sizeReady) {
            computeLayout();
            invalidate();
        } else {
            // Before the first size change the work is queued on the view's message queue; the
            // posted task does not recheck sizeReady.
            post(new Runnable() {
                @Override
                public void run() {
                    computeLayout();
                    invalidate();
                }
            });
        }
    }

    /** 当前缩放比例 */
    private static float currentScaleOf(VVICImageCropView view){
        return view.getCurrentScale();
    }

    /** 中点x */
    private static float getCenterX(VVICImageCropView view){
        return view.centerX;
    }

    /** 矩形宽度 */
    private float getRectWidth(RectF rect){
        return Math.abs(rect.right - rect.left);
    }

    /** 矩形高度 */
    private float getRectHeight(RectF rect){
        return Math.abs(rect.bottom - rect.top);
    }

    private Bitmap cropImage() {
        if (!sizeReady || (sourceBitmap == null || sourceBitmap.isRecycled())) {
            return null;
        }

        Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(Color.WHITE);

        //【1】设置抠图区域
        // imageMatrix 是用来绘制原始图片大小的矩阵，所以需要将裁剪框的范围内映射到原始图上
        Matrix invert = new Matrix();
        // The inverse maps screen coordinates back to bitmap pixels. Example: scale 0.5 and offset
        // (0, -100) map a frame of 0..1080 in both axes to x 0..2160 and y 200..2360.
        imageMatrix.invert(invert);
        RectF clipRect = new RectF();
        clipRect.set(cropRect);
        float width = sourceBitmap.getWidth();
        float height = sourceBitmap.getHeight();
        // 传进来的bitmap又应该直接取全部
        if (cropArea == CROP_AREA_RATIO) {
            // In ratio mode the whole bitmap is used, matching the fully visible, letterboxed
            // preview.
            clipRect.set(0, 0, width, height);
        } else {
            invert.mapRect(clipRect);
        }

        RectF maskRect = new RectF();
        maskRect.set(cropRect);

        // The int casts truncate, and left/top are clamped at 0; the width and height are then
        // trimmed so the region stays inside the bitmap.
        int imageLeft = Math.max(0, (int) clipRect.left);
        int imageTop = Math.max(0, (int) clipRect.top);
        int imageWidth = (int) getRectWidth(clipRect);
        int imageHeight = (int) getRectHeight(clipRect);

        // 检测是否超出图片范围超出图片尺寸的被裁剪
        if (imageLeft >= sourceBitmap.getWidth() || imageTop >= sourceBitmap.getHeight()) {
            return null;
        }
        imageWidth = Math.min(imageWidth, sourceBitmap.getWidth() - imageLeft);
        imageHeight = Math.min(imageHeight, sourceBitmap.getHeight() - imageTop);

        if (imageWidth <= 0 || imageHeight <= 0) {
            return null;
        }

        //【2】根据裁剪框裁剪图片
        Bitmap cropImageBitmap;
        try {
            // createBitmap throws IllegalArgumentException on bad bounds; it is turned into a null
            // result.
            cropImageBitmap = Bitmap.createBitmap(sourceBitmap, imageLeft, imageTop, imageWidth, imageHeight);
        } catch (IllegalArgumentException e) {
            return null;
        }

        //【3】最终生成的bitmap
        // 最终根据屏幕展示的长高比，进行比例处理（裁剪）
        int bitmapWidth = (int) getRectWidth(maskRect);
        int bitmapHeight = (int) getRectHeight(maskRect);

        if (bitmapWidth <= 0 || bitmapHeight <= 0) {
            // A zero-size frame is reported through ToastUtils.show and gives null.
            ToastUtils.show("裁剪后图片的宽高必须要大于0！");
            return null;
        }

        Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(backgroundColor);

        //【4】将新生成的bitmap重新绘制（根据clipRect，需要将原始图缩放到裁剪存的对应大小）
        int saveCount = canvas.saveLayer(null, null, Canvas.ALL_SAVE_FLAG);
        Path path = new Path();
        path.addRect(maskRect, Path.Direction.CW);
        path.moveTo(0, 0);
        path.moveTo(getRectWidth(maskRect), getRectHeight(maskRect));
        canvas.drawPath(path, mPaint);

        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        Rect src = new Rect();
        RectF dst = new RectF();

        // 计算绘制的目标区域
        if (cropArea == CROP_AREA_RATIO) {
            // In ratio mode the whole bitmap goes into the same letterboxed rectangle it had on
            // screen. Example: offsetY 270 in a 1080-high frame gives top 270 and bottom 810.
            src.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
            dst.set(clipRect);
            dst.top = 0;
            dst.bottom = viewHeight;
            // 图片比画板宽时，上下按偏移留边
            if (width > (height * cropRatio)) {
                dst.top = offsetY;
                dst.bottom -= offsetY;
            }
            dst.left = offsetX;
            dst.right = viewWidth - offsetX;
        } else {
            src.set(0, 0, cropImageBitmap.getWidth(), cropImageBitmap.getHeight());
            // Otherwise the copied region is scaled to fill the whole output.
            dst.set(maskRect);
        }

        canvas.drawBitmap(cropImageBitmap, null, dst, mPaint);
        mPaint.setXfermode(null);
        // 还原到之前保存的状态
        canvas.restoreToCount(saveCount);

        // 释放掉
        cropImageBitmap.recycle();

        return bitmap;
    }

}
