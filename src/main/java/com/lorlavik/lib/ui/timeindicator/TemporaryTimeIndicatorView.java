/*
 * Shows a countdown in a view inflated from a layout with three number fields and two suffix
 * fields. startCountdown records the absolute end time on the elapsed-realtime clock and drives a
 * one-second CountDownTimer whose ticks call updateDisplay. Detaching cancels the timer, and
 * reattaching restarts it from the time still left, so the numbers follow real time across a
 * detach. Above one day it shows days and hours, otherwise hours:minutes:seconds.
 */
package com.lorlavik.lib.ui.timeindicator;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lorlavik.lib.ui.R;

import java.text.DecimalFormat;

public class TemporaryTimeIndicatorView extends LinearLayout {

	private static final String TWO_DIGIT_PATTERN = "00";
	private static final int MILLIS_PER_MINUTE = 60 * 1000;
	private static final int MILLIS_PER_HOUR = 60 * MILLIS_PER_MINUTE;
	private static final long MILLIS_PER_DAY = 24 * MILLIS_PER_HOUR;

	private TextView firstPointer;
	private TextView secondPointer;
	private TextView thirdPointer;
	private TextView firstSuffix;
	private TextView secondSuffix;

	private CountDownTimer countDownTimer;
	/**
	 * End time on SystemClock.elapsedRealtime, which keeps counting through deep sleep. It is used
	 * to work out the remaining time when the view is reattached.
	 */
	private long countdownEndRealtime;

	private DecimalFormat formatter;

	private void initViews() {
		inflate(getContext(), R.layout.lib_ui_temporary_time_indicator_view, this);
		formatter = new DecimalFormat(TWO_DIGIT_PATTERN);

		firstPointer = findViewById(R.id.tv_pointer_1);
		secondPointer = findViewById(R.id.tv_pointer_2);
		thirdPointer = findViewById(R.id.tv_pointer_3);
		firstSuffix = findViewById(R.id.tv_suffix_1);
		secondSuffix = findViewById(R.id.tv_suffix_2);
	}

	public void startCountdown(long millisInFuture) {
		// A zero or negative duration is ignored and leaves any running timer untouched.
		if (millisInFuture <= 0) {
			return;
		}
		// The old timer is cancelled first so that two timers never write to the same fields.
		if (countDownTimer != null) {
			countDownTimer.cancel();
			countDownTimer = null;
		}
		countdownEndRealtime = SystemClock.elapsedRealtime() + millisInFuture;
		countDownTimer = new CountDownTimer(millisInFuture, 1000) {

			@Override
			public void onTick(long millisUntilFinished) {
				updateDisplay(millisUntilFinished);
			}

			@Override
			public void onFinish() {

			}
		};
		countDownTimer.start();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (countDownTimer != null) {
			// This assumes the timer was cancelled on detach, so it resumes with only the time
			// still left rather than the original duration.
			long remaining = countdownEndRealtime - SystemClock.elapsedRealtime();
			if (remaining > 0) {
				startCountdown(remaining);
			} else {
				// The countdown ran out while detached, so nothing restarts and the last drawn
				// value stays.
				countDownTimer = null;
			}
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		super.onDetachedFromWindow();
	}

	/**
	 * Splits the remaining milliseconds into days, hours, minutes and seconds, each formatted to
	 * two digits. For example, 90,061,000 ms gives day 1 and hour 1, shown as "01天01时". 3,661,000
	 * ms gives 1 h, 1 min, 1 s, shown as "01:01:01".
	 */
	public void updateDisplay(long millisUntilFinished) {
		int hour = (int) (millisUntilFinished % MILLIS_PER_DAY / MILLIS_PER_HOUR);
		int minutes = (int) (millisUntilFinished % MILLIS_PER_HOUR) / MILLIS_PER_MINUTE;
		int seconds = (int) (millisUntilFinished % MILLIS_PER_MINUTE) / 1000;
		int day = (int) (millisUntilFinished / MILLIS_PER_DAY);

		// The day layout is used only for strictly more than one day; it hides the third field and
		// uses the suffixes as unit labels.
		if (millisUntilFinished > MILLIS_PER_DAY) {
			thirdPointer.setVisibility(GONE);
			firstPointer.setText(formatter.format(day));
			secondPointer.setText(formatter.format(hour));
			firstSuffix.setText("天");
			secondSuffix.setText("时");
		} else {
			thirdPointer.setVisibility(VISIBLE);
			firstPointer.setText(formatter.format(hour));
			secondPointer.setText(formatter.format(minutes));
			thirdPointer.setText(formatter.format(seconds));
			firstSuffix.setText(":");
			secondSuffix.setText(":");
		}
	}

	public TemporaryTimeIndicatorView(Context context) {
		super(context);
		initViews();
	}

	public void setColorInfo(int color) {

	}

	public TemporaryTimeIndicatorView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	public TemporaryTimeIndicatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initViews();
	}
}
