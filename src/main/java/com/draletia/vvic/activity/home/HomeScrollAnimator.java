/*
 * Animates parts of HomeFragment2's binding. When scrollListener is attached to a RecyclerView, it
 * slides frameTwo 90 px to the right and fades it to 0.4 alpha as a drag starts. It slides the
 * view back at full opacity once scrolling goes idle. playIntroAnimation runs a separate one-shot
 * sequence on the header's favorite icon and label.
 */
package com.draletia.vvic.activity.home;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.draletia.vvic.fragment.HomeFragment2;

/**
 * 首页滑动动画。RecyclerView滑动停止后按钮复位，拖动时右移并变淡
 */
public class HomeScrollAnimator {

    private Context context;
    private HomeFragment2 fragment;

    public HomeScrollAnimator(Context context, HomeFragment2 fragment) {
        this.context = context;
        this.fragment = fragment;
    }


    /**
     * 移动RecyclerView调用的方法
     */
    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Settling after a fling is ignored, so frameTwo stays moved out until the list comes
            // to rest.
            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE: // 滑动停止
                    slideInView();
                    break;
                case RecyclerView.SCROLL_STATE_DRAGGING: // 用手指滑动
                    slideOutView();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Both start values are fixed, so each run begins from translation 0 and full opacity wherever
     * the view currently is. The two 100 ms animations run together.
     */
    private void slideOutView() {
        // 右移并变淡
        ObjectAnimator translationX = ObjectAnimator.ofFloat(fragment.binding.frameTwo, "translationX", 0f, 90);
        ObjectAnimator animator = ObjectAnimator.ofFloat(fragment.binding.frameTwo, "alpha", 1, 0.4f);
        translationX.setDuration(100);
        animator.setDuration(100);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(translationX, animator);
        animatorSet.start();
    }

    /**
     * Mirror of slideOutView, starting from 90 px and 0.4 alpha and ending at 0 and full opacity.
     */
    private void slideInView() {
        // 复位并恢复不透明
        ObjectAnimator translationX = ObjectAnimator.ofFloat(fragment.binding.frameTwo, "translationX", 90, 0);
        ObjectAnimator animator = ObjectAnimator.ofFloat(fragment.binding.frameTwo, "alpha", 0.4f, 1);
        translationX.setDuration(100);
        animator.setDuration(100);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(translationX, animator);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {}

            @Override
            public void onAnimationEnd(Animator animation) {

            }
        });
        animatorSet.start();
    }


    /**
     * 先缩放闪动，再上移、放大并淡出
     */
    public void playIntroAnimation() {

        ObjectAnimator translationY = ObjectAnimator.ofFloat(fragment.binding.includeHeader.tvFavoriteAdd, "translationY", 0f, -148);
        // Animating alpha from 0 to 0 holds tvFavoriteAdd invisible for the 500 ms pulse.
        ObjectAnimator disappearAnim = ObjectAnimator.ofFloat(fragment.binding.includeHeader.tvFavoriteAdd, "alpha", 0f, 0f);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(fragment.binding.includeHeader.tvFavoriteAdd, "alpha", 1f, 0f);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(fragment.binding.includeHeader.tvFavoriteAdd, "scaleX", 1f, 2);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(fragment.binding.includeHeader.tvFavoriteAdd, "scaleY", 1f, 2);

        ObjectAnimator appearAnim = ObjectAnimator.ofFloat(fragment.binding.includeHeader.ivFavorite, "scaleX", 1f, 1.5f, 1f);
        ObjectAnimator appearAnim2 = ObjectAnimator.ofFloat(fragment.binding.includeHeader.ivFavorite, "scaleY", 1f, 1.5f, 1f);

        alpha.setDuration(1000);
        scaleX.setDuration(1000);
        scaleY.setDuration(1000);

        translationY.setDuration(1000);

        appearAnim.setDuration(500);
        appearAnim2.setDuration(500);

        disappearAnim.setDuration(500);
        AnimatorSet animatorSet = new AnimatorSet();
        // appearAnim anchors the set. appearAnim2 and disappearAnim run with it for 500 ms while
        // ivFavorite pulses to 1.5x and back. Every before() call is relative to appearAnim, so
        // the four 1000 ms animations all start together at 500 ms. tvFavoriteAdd then moves up
        // 148 px while it fades from 1 to 0 and doubles in size, and the sequence ends at 1500 ms.
        animatorSet.play(appearAnim).with(appearAnim2).with(disappearAnim).before(translationY).before(alpha).before(scaleX).before(scaleY);

        animatorSet.start();
    }
}
