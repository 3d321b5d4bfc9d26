/*
 * Progress bar that animates its progress back and forth between two values read from XML
 * attributes, starting as soon as it is constructed. Each direction has its own ValueAnimator,
 * created on first use and then reused. When one animator ends it starts the other with the bounds
 * swapped, so the bar keeps bouncing until an animator is cancelled. The shared cancelled flag
 * stops this hand-off, and detaching from the window cancels and drops both animators.
 */
package com.lorlavik.lib.ui.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.lorlavik.lib.ui.R;

/**
 * 渐变动画进度条
 */
public class AutoAnimationProgressBar extends ProgressBar {

	/**
	 * Without attributes the bar swings between 60 and 100, each leg taking 800 ms.
	 */
	private final int defaultStartProgress = 60;
	private final int defaultEndProgress = 100;
	private final int defaultDuration = 800;

	private int startProgress;
	private int endProgress;
	private int duration;

	private ValueAnimator increaseAnimator;
	private ValueAnimator decreaseAnimator;

	/**
	 * Set by either animator's cancel callback and checked before each hand-off. Nothing in this
	 * class sets it back to false.
	 */
	private boolean cancelled = false;

	public AutoAnimationProgressBar(Context context) {
		this(context, null);
	}

	public AutoAnimationProgressBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public AutoAnimationProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		readAttributes(context, attrs, defStyleAttr);
	}

	/**
	 * cancel() runs before removeAllListeners() so that onAnimationCancel can set cancelled.
	 * onAnimationEnd, which cancel also fires, then returns without starting the other animator.
	 */
	private void cancelAnimators() {
		if (increaseAnimator != null) {
			increaseAnimator.cancel();
			increaseAnimator.removeAllListeners();
			increaseAnimator = null;
		}

		if (decreaseAnimator != null) {
			decreaseAnimator.cancel();
			decreaseAnimator.removeAllListeners();
			decreaseAnimator = null;
		}
	}

	/**
	 * The bounds are fixed when the animator is first created; later calls only restart it. For
	 * example, 60→100 ends, calls animateDecrease(100, 60), which ends and calls
	 * animateIncrease(60, 100) again.
	 */
	private void animateIncrease(final ProgressBar progressBar, final int start, final int end) {
		if (increaseAnimator == null) {
			increaseAnimator = ValueAnimator.ofInt(start, end).setDuration(duration);
			increaseAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator animation) {
					progressBar.setProgress((int) animation.getAnimatedValue());
				}
			});
			increaseAnimator.addListener(new Animator.AnimatorListener() {
				@Override
				public void onAnimationStart(Animator animation) {

				}

				@Override
				public void onAnimationEnd(Animator animation) {
					if (cancelled) {
						return;
					}
					animateDecrease(progressBar, end, start);
				}

				@Override
				public void onAnimationCancel(Animator animation) {
					cancelled = true;
				}

				@Override
				public void onAnimationRepeat(Animator animation) {

				}
			});
		}
		increaseAnimator.start();
	}

	private void animateDecrease(final ProgressBar progressBar, final int start, final int end) {
		if (decreaseAnimator == null) {
			decreaseAnimator = ValueAnimator.ofInt(start, end).setDuration(duration);
			decreaseAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator animation) {
					progressBar.setProgress((int) animation.getAnimatedValue());
				}
			});
			decreaseAnimator.addListener(new Animator.AnimatorListener() {
				@Override
				public void onAnimationStart(Animator animation) {

				}

				@Override
				public void onAnimationEnd(Animator animation) {
					if (cancelled) {
						return;
					}
					animateIncrease(progressBar, end, start);
				}

				@Override
				public void onAnimationCancel(Animator animation) {
					cancelled = true;
				}

				@Override
				public void onAnimationRepeat(Animator animation) {

				}
			});
		}
		decreaseAnimator.start();
	}

	/**
	 * The first leg follows the direction of the bounds. For example, 100 and 40 start with the
	 * decrease animator, which then hands off to animateIncrease(40, 100). Equal bounds still use
	 * the increase animator, which holds a constant value and still hands off.
	 */
	private void startAnimation() {
		if (startProgress < endProgress) {
			animateIncrease(this, startProgress, endProgress);
		} else if (startProgress > endProgress) {
			animateDecrease(this, startProgress, endProgress);
		} else {
			animateIncrease(this, startProgress, endProgress);
		}
	}


	/**
	 * Called from the constructor, so the animation starts during construction. A later call
	 * restarts through the existing animators, keeping the bounds they were created with.
	 */
	public void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
		TypedArray typedArray = context.obtainStyledAttributes(attrs,
				R.styleable.lib_ui_AutoAnimationProgressBar);
		startProgress = typedArray.getInt(R.styleable.lib_ui_AutoAnimationProgressBar_lib_ui_start_progress,
				defaultStartProgress);
		endProgress = typedArray.getInt(R.styleable.lib_ui_AutoAnimationProgressBar_lib_ui_end_progress,
				defaultEndProgress);
		duration = typedArray.getInt(R.styleable.lib_ui_AutoAnimationProgressBar_lib_ui_duration, defaultDuration);
		typedArray.recycle();
		startAnimation();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
	}

	@Override
	protected void onDetachedFromWindow() {
		cancelAnimators();
		super.onDetachedFromWindow();
	}
}
