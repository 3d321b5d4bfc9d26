/*
 * Hosts a side menu that slides in from the right edge over a dimmed overlay, with its content
 * inflated from a layout named in XML. Sizes come from the screen width: the menu takes 82 percent
 * of it, and the rest is a left margin. open and close switch between two states and run a 200 ms
 * animation on a value going from 1 (off screen) to 0 (fully shown); the value moves the
 * container's left margin and fades the overlay. Tapping the overlay closes the menu, and the
 * state listener is told as each open or close begins.
 */
package com.lorlavik.lib.ui.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.constants.ScreenMetrics;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.ui.R;

public class FilterMenuLayout extends FrameLayout {
    /// <summary>
    /// 开状态
    /// </summary>
    public static final int STATE_OPEN = 1;

    /// <summary>
    /// 关闭状态
    /// </summary>
    public static final int STATE_CLOSED = 2;

    private Context context;

    /**
     * Share of the screen width taken by the menu.
     */
    public final static float MENU_WIDTH_RATIO = 0.82f;

    private int menuWidth;
    /**
     * Left margin at which the menu is fully shown, equal to the screen width minus menuWidth.
     */
    private int marginOffset;

    private FilterMenuStateListener stateListener;

    /**
     * Data binding for the inflated content. It stays null if no content layout was given or if
     * binding it threw.
     */
    public ViewDataBinding binding;

    private int state = STATE_CLOSED;

    private ValueAnimator menuAnimator;

    View transparentView;
    LinearLayout containerLayout;

    public interface FilterMenuStateListener {
        void onOpen();
        void onClose();
    }

    public FilterMenuLayout(Context context) {
        this(context, null);
    }

    public FilterMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context, attrs);
    }

    /**
     * Tries a data binding inflate of the layout and reports whether it threw; the inflated view
     * is discarded.
     */
    private boolean canInflateLayout(final int layoutId) {
        try {
            DataBindingUtil.inflate(LayoutInflater.from(getContext()), layoutId, null, false);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private void initView(Context context, AttributeSet attrs) {
        this.context = context;

        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LayoutInflater.from(context).inflate(R.layout.lib_ui_filter_menu_layout, this, true);

        transparentView = findViewById(R.id.view_transparent);
        containerLayout = findViewById(R.id.ll_container);

        // Example: a 1000 px wide screen gives an 820 px menu and a 180 px margin offset.
        menuWidth = (int) (ScreenMetrics.width * MENU_WIDTH_RATIO);
        marginOffset = ScreenMetrics.width - menuWidth;

        // Starts closed: the overlay is hidden and transparent, and the container's left margin
        // equals the screen width, so it sits just past the right edge.
        transparentView.setVisibility(View.GONE);
        transparentView.setAlpha(0f);
        FrameLayout.LayoutParams params = (LayoutParams) containerLayout.getLayoutParams();
        params.width = menuWidth;
        params.leftMargin = ScreenMetrics.width;
        containerLayout.setLayoutParams(params);

        transparentView.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                close();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        TypedArray ar = context.obtainStyledAttributes(attrs, R.styleable.lib_ui_filter_menu_layout);
        // 0 means no content layout attribute was given, in which case nothing is added.
        final int layoutId = ar.getResourceId(R.styleable.lib_ui_filter_menu_layout_lib_ui_content_view, 0);

        if (layoutId != 0) {
            View contentView = View.inflate(context, layoutId, null);
            try {
                // If binding fails, the view is still added and binding stays null.
                binding = DataBindingUtil.bind(contentView);
            } catch (Exception e) { ; }
            containerLayout.addView(contentView);
        }

        ar.recycle();
    }

    /**
     * Animates the menu position value, where 0 is open and 1 is closed.
     */
    private void animateMenu(float fromValue, float toValue) {
        float startValue = fromValue;
        // A run still in progress is cut short, and the new run starts from its current value, so
        // reversing mid-slide does not jump. Its listeners are removed before cancel so its end
        // handler cannot hide the overlay during the new run.
        if (menuAnimator != null && menuAnimator.isRunning()) {
            startValue = (Float) menuAnimator.getAnimatedValue();
            menuAnimator.removeAllListeners();
            menuAnimator.cancel();
        }
        ValueAnimator animator = ValueAnimator.ofFloat(startValue, toValue);
        animator.setDuration(200);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                LayoutParams params = (LayoutParams) containerLayout.getLayoutParams();
                // The margin goes from marginOffset at 0 to marginOffset plus menuWidth, the
                // screen width, at 1. With the 1000 px example, 0.5 gives 180 + 410 = 590.
                params.leftMargin = marginOffset + (int) (menuWidth * value);
                containerLayout.setLayoutParams(params);
                transparentView.setAlpha(1f - value);
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Tests the requested direction rather than startValue, so the overlay is shown at
                // the start of any open, even one resumed mid-way.
                if (fromValue == 1f && toValue == 0f) {
                    transparentView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The overlay is hidden only once a close finishes, so it stays visible and fading
                // while the menu slides out.
                if (fromValue == 0f && toValue == 1f) {
                    transparentView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) { }

            @Override
            public void onAnimationRepeat(Animator animation) { }
        });
        menuAnimator = animator;
        animator.start();
    }

    /**
     * 关闭菜单
     */
    public void close() {
        // Does nothing unless the menu is open, so repeated calls neither restart the animation
        // nor notify twice.
        if (state == STATE_OPEN) {
            state = STATE_CLOSED;
            animateMenu(0f, 1f);
            DensityUtils.hideSoftInput(context);

            if (stateListener != null) {
                stateListener.onClose();
            }
        }
    }

    /**
     * 开启菜单
     */
    public void open() {
        if (state == STATE_CLOSED) {
            state = STATE_OPEN;
            animateMenu(1f, 0f);
            if (stateListener != null) {
                stateListener.onOpen();
            }
        }
    }

    /**
     * The first child is the content inflated from XML, if one was given.
     */
    public View getContentView() {
        if (containerLayout.getChildCount() > 0) {
            return containerLayout.getChildAt(0);
        }

        return null;
    }

    public int getCurrentState() {
        return state;
    }

    /**
     * 设置菜单状态改变监听
     *
     * @param listener
     */
    public void setOnFilterMenuStateChangeListener(FilterMenuStateListener listener) {
        this.stateListener = listener;
    }

}
