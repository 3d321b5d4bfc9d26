/*
 * Shows a title followed by small images, one per label URL, which are fetched with Glide and
 * placed inline as image spans. setTitleAndLabels stores the title and URLs, drops earlier images
 * and starts one load per URL. Each finished load stores a scaled drawable and posts a message,
 * and the main looper then rebuilds the whole text from the title and whatever images have arrived
 * so far. The text therefore grows as images come in, always in the order of the URLs given.
 */
package com.lorlavik.lib.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lorlavik.lib.ui.view.BitmapImageSpan;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 支持标签的文本控件，是基于AppCompatTextView
 */
public class LabelTextView extends AppCompatTextView {

    /**
     * Keyed by URL. A URL listed twice gets its own span, built from this drawable, at each occurrence.
     */
    private final Map<String, Drawable> labelDrawables = new HashMap<>();
    private String title;
    private final List<String> labels = new ArrayList<>();
    /**
     * Height in pixels that each label image is scaled to.
     */
    private final int maxImageHeight = 50;

    /**
     * Rebuilds the text on the main looper each time a finished load posts message 10010.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 10010) {
                buildText();
            }
        }
    };

    public LabelTextView(Context context) {
        super(context);
    }

    public LabelTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LabelTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void loadAllImages() {
        // With no labels, no image load calls buildText, so the text is built here with the new
        // title.
        if (labels == null || labels.isEmpty()) {
            buildText();
            return;
        }

        for (String url : labels) {
            loadImage(url);
        }
    }

    private void loadImage(String url) {
        Glide.with(getContext())
                .asBitmap()
                .load(url)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // 等比缩放
                        int width = resource.getWidth();
                        int height = resource.getHeight();
                        // The width keeps the aspect ratio at the fixed height: a 120 by 40 image
                        // becomes 150 by 50.
                        int newWidth = Math.round((float) width / height * maxImageHeight);

                        Bitmap resizedBitmap = Bitmap.createScaledBitmap(resource, newWidth, maxImageHeight, false);
                        Drawable drawable = new BitmapDrawable(getContext().getResources(), resizedBitmap);
                        // Bounds are set to the scaled size so the span draws the image at that
                        // size.
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

                        labelDrawables.put(url, drawable);

                        handler.sendEmptyMessage(10010);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
    }

    /**
     * Appends one space carrying an image span for each label whose image has loaded. Labels still
     * loading are skipped, and later rebuilds fill them in.
     */
    private void buildText() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // 拼接标题和图片
        builder.append(title);
        for (String url : labels) {
            Drawable drawable = labelDrawables.get(url);
            if (drawable != null) {
                builder.append(" ", new BitmapImageSpan(drawable), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        setText(builder);
    }

    public void setTitleAndLabels(String title, List<String> tags) {
        // Old images are cleared first so none from earlier labels appear in the new text.
        this.labelDrawables.clear();
        this.title = title;
        this.labels.clear();
        if (tags != null) {
            this.labels.addAll(tags);
        }

        loadAllImages();
    }
}
