/*
 * Sizes itself to the shape of a local image and converts the crop rectangle drawn over it into
 * source-pixel coordinates and a crop URL. setupCrop must run first: it wires the crop view's
 * release listener, loads the file into a Drawable, derives the ratio fields read by onMeasure,
 * and hands the drawable to the crop view. loadSourceSize then fills srcWidth/srcHeight from a
 * Glide bitmap and, 300 ms later, preWidth/preHeight from the crop view. On each finger release,
 * cropListener scales the rectangle by those sizes and passes the result to the registered
 * CropResultCallback.
 */
package com.lorlavik.lib.ui.imgcrop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import logging.LogUtils;

public class CropWapperRelativeLayout extends RelativeLayout {
    /**
     * Zero means unused. widthRatio holds height/width for wider images, heightRatio holds
     * width/height for taller ones, and squareRatio, when set, makes the layout square.
     */
    private float widthRatio;
    private float heightRatio;
    private float squareRatio;

    /**
     * Read only in computeRatio, so it must be set before setupCrop to have any effect.
     */
    private boolean lookSame = false;

    /**
     * Pixel size of the decoded source bitmap, set by loadSourceSize.
     */
    private int srcWidth, srcHeight;
    /**
     * Displayed size of the image in the crop view; the crop rectangle is read in these units.
     * Both pairs stay 0 until loading finishes.
     */
    private int preWidth, preHeight;
    private String localPath;
    private Drawable drawable;
    private CropImageView3 cropView;

    private CropResultCallback cropCallback;//裁剪结果回调

    private String remoteUrl;


    public CropWapperRelativeLayout(Context context) {
        this(context, null);
    }

    public CropWapperRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropWapperRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttrs(context, attrs, defStyle);
    }


    public void initAttrs(Context context, AttributeSet attrs, int defStyle) {
    }

    /**
     * Maps the rectangle from displayed to source pixels by dividing by displayed/source size.
     * E.g. a 4000x3000 source shown at 1000x750 gives ratios of 0.25, so left 100 and width 200
     * become x 400 and w 800.
     */
    private CropActionListener cropListener = new CropActionListener() {
        @Override
        public void onCropActionUp(Rect cropRect) {
            int left = cropRect.left;
            int top = cropRect.top;
            int width = cropRect.width();
            int height = cropRect.height();

            // A zero size means loading has not finished, including its 300 ms delay, or no local
            // path was given; the release is ignored and no callback fires.
            if (srcWidth == 0 || srcHeight == 0 || preWidth == 0 || preHeight == 0) {
                return;
            }
            float w_ratio = preWidth * 1f / srcWidth;
            float h_ratio = preHeight * 1f / srcHeight;

            LogUtils.log("onCropActionUp-------left=" + left + ";top=" + top + ";width=" + width + ";height=" + height + ";" + ">>>preWidth=" + preWidth + ";preHeight=" + preHeight + ";" + ">>>mSrcWidth=" + srcWidth + ";mSrcHeight=" + srcHeight + ";>>>w_ratio=" + w_ratio + ";h_ratio=" + h_ratio);

            float left_result = (left / w_ratio);
            float top_result = (top / h_ratio);
            // An origin beyond the source edge is moved to 10 px before it, e.g. left 4100 on a
            // 4000 px image becomes 3990.
            if (left_result > srcWidth) {
                left_result = srcWidth - 10;
            }
            if (top_result > srcHeight) {
                top_result = srcHeight - 10;
            }
            float width_result = width / w_ratio;
            float height_result = height / h_ratio;

            // Values are truncated to int and appended to remoteUrl as an image-processing crop
            // query; the same ints go to the callback.
            String url = remoteUrl + "?x-oss-process=image/crop,x_" + (int) left_result + ",y_" + (int) top_result + ",w_" + (int) width_result + ",h_" + (int) height_result;

            if (cropCallback != null) {
                cropCallback.onCropped(url, (int) left_result, (int) top_result, (int) width_result, (int) height_result);
            }
        }
    };

    /**
     * Clears all ratios, then sets at most one per call. onMeasure checks widthRatio,
     * then heightRatio, then squareRatio.
     */
    private void computeRatio(int intrinsicWidth, int intrinsicHeight) {
        widthRatio = 0;
        heightRatio = 0;
        squareRatio = 0;
        // Examples: 1920x1080 gives widthRatio 0.5625; 1000x1000 gives squareRatio 1; 1000x1008
        // (taller by under 10 px) is also square; 1080x1920 gives heightRatio 0.5625 unless
        // lookSame forces square.
        if (intrinsicHeight < intrinsicWidth) {
            widthRatio = (intrinsicHeight * 1f / intrinsicWidth);
        } else if (intrinsicHeight == intrinsicWidth) {
            squareRatio = (intrinsicHeight * 1f / intrinsicWidth);
        } else if (intrinsicHeight - intrinsicWidth < 10) {
            squareRatio = 1f;
        } else {
            heightRatio = intrinsicWidth * 1f / intrinsicHeight;//高度是最长边；

            if (lookSame) {
                //如果要求比例看起来同,并且还必须为高除以宽的比例;
                squareRatio = 1f;
                heightRatio = 0;
            }
        }
    }

    public void loadSourceSize(String path) {
        // Glide decodes the file only to learn its pixel size; the application context keeps the
        // request from being bound to an activity's lifecycle.
        Glide.with(getContext().getApplicationContext()).asBitmap().load(path).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                srcWidth = resource.getWidth();
                srcHeight = resource.getHeight();
                // The delay gives the crop view time to lay out the drawable before its displayed
                // size is read. cropView must already be set by setupCrop.
                cropView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        preWidth = (int) cropView.getDrawableFloat().width();
                        // If the crop view reports no size yet, the drawable's intrinsic size is
                        // used instead.
                        if (preWidth == 0) {
                            preWidth = drawable.getIntrinsicWidth();
                        }
                        preHeight = (int) cropView.getDrawableFloat().height();
                        if (preHeight == 0) {
                            preHeight = drawable.getIntrinsicHeight();
                        }
                    }
                }, 300);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
    }

    /**
     * Call once per image. With an empty localPath nothing is loaded, the sizes stay 0 and
     * releases are ignored. Any exception is printed and swallowed, and the remaining steps are
     * skipped.
     */
    public void setupCrop(CropImageView3 cropImageView, String localPath, String remoteUrl, CropResultCallback cb) {
        this.cropView = cropImageView;
        this.cropView.setCropCallback(cropListener);

        this.localPath = localPath;
        this.remoteUrl = remoteUrl;

        setCropWapperCallback(cb);

        try {
            if (!TextUtils.isEmpty(this.localPath)) {

                drawable = Drawable.createFromPath(this.localPath);
                // createFromPath can return null, so BitmapFactory decoding is the fallback.
                if (drawable == null) {
                    Bitmap bm = BitmapFactory.decodeFile(this.localPath);
                    drawable = new BitmapDrawable(getResources(), bm);
                }
                // Ratios are derived before the drawable is handed over, so onMeasure has them
                // when it next runs.
                computeRatio(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

                cropView.setDrawable(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

                loadSourceSize(localPath);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Landscape: height becomes width times ratio, e.g. width 1080 with ratio 0.5625 gives an
        // exact height of 607.
        if (widthRatio != 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (widthSize * widthRatio), MeasureSpec.EXACTLY);
        } else if (heightRatio != 0) {
            // Portrait: first try width = available height times ratio and keep it exactly if it
            // fits. Otherwise the height is scaled instead, with the ratio capped at 0.8, e.g.
            // height 1000, ratio 0.9, width 800 gives height 800. The cap is written to the field,
            // so it lasts until computeRatio runs again.
            int exceptWidth = MeasureSpec.makeMeasureSpec((int) (heightSize * heightRatio), MeasureSpec.EXACTLY);
            if (MeasureSpec.getSize(exceptWidth) <= widthSize) {
                widthMeasureSpec = exceptWidth;
            } else {
                if (heightRatio > 0.8f) {
                    heightRatio = 0.8f;
                }
                heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (heightSize * heightRatio), MeasureSpec.EXACTLY);
            }
        } else if (squareRatio != 0) {
            // Reusing the width spec gives the height the same size and mode.
            heightMeasureSpec = widthMeasureSpec;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * No-op until setupCrop has supplied a crop view.
     */
    public void reset() {
        if (cropView != null) {
            cropView.reset();
        }
    }

    public void setCropWapperCallback(CropResultCallback cropCallback) {
        this.cropCallback = cropCallback;
    }

    public void setLookSame(boolean lookSame) {
        this.lookSame = lookSame;
    }

    /**
     * Receives the crop URL and the crop rectangle in source-image pixels.
     */
    public interface CropResultCallback {
        void onCropped(String croppedAction, int x, int y, int w, int h);
    }
}
