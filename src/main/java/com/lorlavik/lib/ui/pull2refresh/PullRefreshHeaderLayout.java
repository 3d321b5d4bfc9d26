/*
 * Pull-to-refresh header made of an arrow, a hint text and a circle arc, all inside the layout
 * inflated by createLoadingView. While the user drags, onPull grows the arc with pull progress;
 * the state hooks swap the hint text, custom if set and otherwise from resources, fade the arrow
 * out when release would refresh and back in when pulled back, hide it and spin the circle while
 * refreshing, and stop the animations on reset. The views are looked up after the base constructor
 * has already inflated and attached that layout.
 */
package com.lorlavik.lib.ui.pull2refresh;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.ui.R;

public class PullRefreshHeaderLayout extends LoadingLayout {

    private static final int ROTATE_ANIM_DURATION = 800;
    private static final int FADE_ANIM_DURATION = 200;

    private TextView textView;
    private ImageView arrowView;
    private HeaderCircleAnimView circleView;
    private RotateAnimation rotateAnim;
    private AlphaAnimation fadeOutAnim, fadeInAnim;
    private LinearLayout container;
    private String pullText, refreshingText, releaseText;

    /**
     * Arc geometry in pixels, computed once in initViews and reused on every pull.
     */
    private float circleRadius, centerX, centerY;

    public PullRefreshHeaderLayout(Context context) {
        super(context);
        initViews(context);
    }

    public PullRefreshHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        // findViewById finds these because the base constructor has already added the inflated
        // loading view as a child.
        container = (LinearLayout) findViewById(R.id.ll_header_container);
        circleView = (HeaderCircleAnimView)findViewById(R.id.view_header_circle);
        arrowView = (ImageView) findViewById(R.id.iv_pull_down);
        textView = (TextView) findViewById(R.id.tv_text);
        int s = DensityUtils.dp2px(context, 40.0F);
        // Rounded up to an even pixel count so halving gives an exact center: a size of 105
        // becomes 106 and the center 53.
        int size = s % 2 == 0 ? s : s + 1;
        centerX = centerY = size / 2;
        int s1 = DensityUtils.dp2px(context, 26.0F);
        int size1 = s1 % 2 == 0 ? s1 : s1 + 1;
        // Same rounding for the radius: 69 becomes 70, giving a radius of 35; the division is
        // integer before the float assignment.
        circleRadius = size1 / 2;

        fadeOutAnim = new AlphaAnimation(1, 0);
        fadeOutAnim.setDuration(FADE_ANIM_DURATION);
        // Fill-after keeps the arrow transparent after the fade ends, even though its visibility
        // remains VISIBLE.
        fadeOutAnim.setFillAfter(true);
        fadeInAnim = new AlphaAnimation(0, 1);
        fadeInAnim.setDuration(FADE_ANIM_DURATION);
        fadeInAnim.setFillAfter(true);

        initAnimations();
    }
    private void initAnimations() {
        // A full turn around the view's own center every 800ms, repeated forever at constant speed
        // thanks to the linear interpolator.
        rotateAnim = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAnim.setFillAfter(true);
        rotateAnim.setDuration(ROTATE_ANIM_DURATION);
        rotateAnim.setRepeatCount(RotateAnimation.INFINITE);
        rotateAnim.setInterpolator(new LinearInterpolator());
    }

    @Override
    public void onPull(float scale) {
        // The sweep grows with pull progress from a fixed start of -80 degrees: scale 0.5 draws
        // 170 degrees, and anything above 1 is capped at 340, leaving a 20-degree gap.
        if (scale <= 1){
            circleView.setArcParams(centerX,centerY,circleRadius,-80,scale * 340);
        } else{
            circleView.setArcParams(centerX,centerY,circleRadius,-80,340);
        }
    }

    @SuppressLint("InflateParams")
    @Override
    protected View createLoadingView(Context context, AttributeSet attrs) {
        return LayoutInflater.from(context).inflate(R.layout.lib_ui_pull_refresh_header_view, null);
    }

    @Override
    public int getContentSize() {
        if (null != container) {
            return container.getHeight();
        }
        // Fallback when the container was not found: 60dp in pixels, for example 180 at density 3.
        // Before layout the container's height is 0.
        return (int) (getResources().getDisplayMetrics().density * 60);
    }

    @Override
    protected void onPullToRefresh() {
        // The arrow is faded back in only when returning from the release-ready state, since only
        // that state faded it out.
        if (LoadingState.RELEASE_TO_REFRESH == getPreState()) {
            arrowView.clearAnimation();
            arrowView.setVisibility(View.VISIBLE);
            arrowView.startAnimation(fadeInAnim);
        }
        if (TextUtils.isEmpty(pullText)) {
            textView.setText(R.string.lib_ui_pull_to_refresh_header_hint_normal);
        } else {
            textView.setText(pullText);
        }
    }

    @Override
    protected void onRefreshing() {
        arrowView.setVisibility(View.GONE);
        // The whole circle view is rotated; the arc keeps the sweep last set by onPull.
        circleView.startAnimation(rotateAnim);
        if (TextUtils.isEmpty(refreshingText)) {
            textView.setText(R.string.lib_ui_pull_to_refresh_header_hint_refresh);
        } else {
            textView.setText(refreshingText);
        }
    }

    @Override
    protected void onReleaseToRefresh() {
        arrowView.clearAnimation();
        arrowView.setVisibility(View.VISIBLE);
        arrowView.startAnimation(fadeOutAnim);
        if (TextUtils.isEmpty(releaseText)) {
            textView.setText(R.string.lib_ui_pull_to_refresh_header_hint_ready);
        } else {
            textView.setText(releaseText);
        }
    }

    @Override
    protected void onResetState() {
        // Clearing the arrow's animation drops the fill-after fade, so the arrow shows again, and
        // clearing the circle's stops the spin; the arc's sweep is not reset here.
        arrowView.clearAnimation();
        arrowView.setVisibility(View.VISIBLE);
        circleView.clearAnimation();
        if (TextUtils.isEmpty(pullText)) {
            textView.setText(R.string.lib_ui_pull_to_refresh_header_hint_normal);
        } else {
            textView.setText(pullText);
        }
    }

    @Override
    protected void onStateChanged(LoadingState newState, LoadingState oldState) {
        super.onStateChanged(newState, oldState);
    }

    @Override
    public void setLoadingColor(int color) {
        // Recolors the arrow through a color filter, the text and the arc stroke, skipping any
        // view that was not found.
        super.setLoadingColor(color);
        if (null != arrowView) arrowView.setColorFilter(color);
        if (null != textView) textView.setTextColor(color);
        if (null != circleView) circleView.setCircleColor(color);
    }

    public void setPullToRefreshString(String pullToRefreshString) {
        // The custom hint strings take effect on the next matching state change; null or empty
        // falls back to the resource text.
        this.pullText = pullToRefreshString;
    }

    public void setRefreshingString(String refreshingString) {
        this.refreshingText = refreshingString;
    }

    public void setReleaseToRefreshString(String releaseToRefreshString) {
        this.releaseText = releaseToRefreshString;
    }


}
