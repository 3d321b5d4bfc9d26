/*
 * Shows a full-screen, non-cancelable certification prompt. Each time it starts, it plays a
 * one-shot intro GIF and then reveals a tappable image. Glide loads both GIFs into the same
 * secondImage view, and each animation's end callback drives the next step: the intro's end makes
 * firstImage visible, and the outro's end dismisses the dialog. Tapping secondImage dismisses the
 * dialog and routes to the Flutter screen. Tapping firstImage starts the outro instead of closing
 * at once.
 */
package com.draletia.vvic.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.draletia.vvic.R;
import com.draletia.vvic.databinding.DialogPickItemCertificationTipsBinding;

import java.util.Objects;

public class CertificationTipsDialog extends Dialog {
    /**
     * Data-binding holder for the dialog layout; both click handlers and both GIF callbacks reach
     * their views through it.
     */
    private DialogPickItemCertificationTipsBinding binding;

    public CertificationTipsDialog(@NonNull Context context) {
        super(context, R.style.lib_ui_custom_dialog);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_pick_item_certification_tips, null, false);
        setContentView(binding.getRoot());
        Window window = getWindow();
        // Throws NullPointerException here if getWindow() returns null, before setGravity is
        // reached.
        WindowManager.LayoutParams attributes = Objects.requireNonNull(getWindow()).getAttributes();
        window.setGravity(Gravity.CENTER);
        // MATCH_PARENT in both directions makes the dialog cover the whole window area.
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
        // With both cancel paths off, back presses and outside taps do nothing. The dialog closes
        // only through dismiss() from the secondImage tap or from the outro's end callback.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        binding.secondImage.setOnClickListener(new View.OnClickListener() {
            /**
             * 关闭弹窗并打开 Flutter 认证页面
             */
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                dismiss();
                // The route receives vvic_user_auth as the flutterRoutePath string extra, and
                // dismiss() has already run by this point.
                ARouter.getInstance().build("/app/VVICFlutterActivity").withString("flutterRoutePath", "vvic_user_auth").navigation();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        binding.firstImage.setOnClickListener(new View.OnClickListener() {
            /**
             * 播放结束动画后关闭窗口
             */
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                showGifThenDismiss(R.drawable.ic_certification_tips_end);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * onStart runs on every show(), so showing the same instance again replays the intro GIF.
     */
    @Override
    protected void onStart() {
        super.onStart();
        showGifAndButton(R.drawable.ic_certification_tips_start);
    }

    /**
     * Loads the given GIF into secondImage, plays it once, and dismisses when that single pass
     * ends. If the load fails, no callback fires and the dialog stays open.
     */
    private void showGifThenDismiss(int id) {
        Glide.with(getContext()).asGif().load(id).into(new CustomTarget<GifDrawable>() {
            @Override
            public void onResourceReady(
                @NonNull GifDrawable resource, @Nullable Transition<? super GifDrawable> transition) {
                // 将 GIF 应用到 ImageView
                binding.secondImage.setImageDrawable(resource);

                // 设置循环播放次数为 1
                resource.setLoopCount(1);

                // 添加动画回调
                resource.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                    @Override
                    public void onAnimationEnd(Drawable drawable) {
                        super.onAnimationEnd(drawable);
                        dismiss();
                    }
                });
                // Playback starts only after the end callback is registered, so the end event
                // cannot be missed.
                resource.start();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /**
     * Uses the same load-and-play-once pattern as showGifThenDismiss, but the intro's end only
     * makes firstImage visible and leaves the dialog open.
     */
    private void showGifAndButton(int id) {
        Glide.with(getContext()).asGif().load(id).into(new CustomTarget<GifDrawable>() {
            @Override
            public void onResourceReady(
                @NonNull GifDrawable resource, @Nullable Transition<? super GifDrawable> transition) {
                // 将 GIF 应用到 ImageView
                binding.secondImage.setImageDrawable(resource);

                // 设置循环播放次数为 1
                resource.setLoopCount(1);

                // 添加动画回调
                resource.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                    @Override
                    public void onAnimationEnd(Drawable drawable) {
                        super.onAnimationEnd(drawable);
                        binding.firstImage.setVisibility(View.VISIBLE);
                    }
                });
                resource.start();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }
}
