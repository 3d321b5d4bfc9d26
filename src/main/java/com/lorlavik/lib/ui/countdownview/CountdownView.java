/*
 * Shows a remaining time as text and counts it down once a second with a CountDownTimer, calling a
 * listener at zero. start cancels any running timer first, so at most one timer drives the text.
 * Every display goes through updateShow, which also records the value it shows. Detaching from the
 * window cancels the timer.
 */
package com.lorlavik.lib.ui.countdownview;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * 倒计时文字："HH:mm:ss"，超过一天时前面加 "N天"；到 0 时回调 onEnd
 */
public class CountdownView extends AppCompatTextView {

    public interface OnCountdownEndListener {
        void onEnd(CountdownView cv);
    }

    private CountDownTimer timer;
    private OnCountdownEndListener onCountdownEndListener;
    /**
     * Last value passed to updateShow, so it can lag the real remaining time by up to one tick.
     */
    private long remainTime;

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnCountdownEndListener(OnCountdownEndListener listener) {
        onCountdownEndListener = listener;
    }

    /**
     * 从 millis 毫秒开始倒数；不大于 0 时显示全 0
     */
    public void start(long millis) {
        stop();
        if (millis <= 0) {
            showZero();
            return;
        }
        // Shows the start value at once rather than waiting for the first tick.
        updateShow(millis);
        timer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                updateShow(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                // Zero is shown before the listener runs, so the listener sees "00:00:00".
                showZero();
                if (onCountdownEndListener != null) onCountdownEndListener.onEnd(CountdownView.this);
            }
        };
        timer.start();
    }

    /**
     * Same as start, as is setCountdownTime.
     */
    public void setRemainingMillis(long millis) {
        start(millis);
    }

    public void setCountdownTime(long millis) {
        start(millis);
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * 停止并显示全 0
     */
    public void reset() {
        stop();
        showZero();
    }

    /**
     * Does not cancel the timer, so a running timer's next tick overwrites the zeros; reset stops
     * it as well.
     */
    public void showZero() {
        updateShow(0);
    }

    public long getRemainTime() {
        return remainTime;
    }

    private void updateShow(long millis) {
        remainTime = millis;
        // Example: 90061000 ms gives 90061 s, so 1 day, 1 h, 1 min and 1 s, shown as "1天01:01:01".
        // Under one day only "HH:mm:ss" is shown, and any part below a second is dropped.
        long seconds = millis / 1000;
        long days = seconds / 86400;
        long hours = seconds % 86400 / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        String time = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, secs);
        setText(days > 0 ? days + "天" + time : time);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Keeps ticks from updating a view that is no longer attached.
        stop();
        super.onDetachedFromWindow();
    }
}
