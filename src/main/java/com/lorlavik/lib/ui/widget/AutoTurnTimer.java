/*
 * Calls OnTurnPageListener.onTurnPage once per interval while running. It uses a CountDownTimer
 * with a total length of Long.MAX_VALUE, so the countdown does not end in practice. start() rearms
 * the skip flag so the tick CountDownTimer delivers on starting is dropped, and pause() or stop()
 * cancel the countdown.
 */
package com.lorlavik.lib.ui.widget;

import android.os.CountDownTimer;

public class AutoTurnTimer {

    public static final int DEFAULT_INTERVAL = 5000;
    private CountDownTimer timer;
    private int interval = DEFAULT_INTERVAL;
    private OnTurnPageListener turnPageListener;
    private boolean running;
    /**
     * While true, the next onTick is ignored. start() sets it, so the first page turn comes one
     * interval after starting, for example 5000 ms with the default.
     */
    private boolean skipNextTick = true;

    public AutoTurnTimer() {
        createTimer();
    }

    private void createTimer() {
        timer = new CountDownTimer(Long.MAX_VALUE, interval) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (skipNextTick) { //首次回调，跳过
                    skipNextTick = false;
                    return;
                }

                if (turnPageListener != null) {
                    turnPageListener.onTurnPage();
                }
            }

            @Override
            public void onFinish() {
            }
        };
    }

    public void stop() {
        running = false;
        timer.onFinish();
        timer.cancel();
    }

    public boolean isRunning() {
        return running;
    }

    public void pause() {
        running = false;
        timer.onFinish();
        timer.cancel();
    }

    public void start() {
        running = true;
        skipNextTick = true;
        timer.start();
    }

    public void setOnTurnPageListener(OnTurnPageListener listener) {
        this.turnPageListener = listener;
    }

    public AutoTurnTimer(int interval) {
        this.interval = interval;
        createTimer();
    }

    public interface OnTurnPageListener {
        void onTurnPage();
    }
}
