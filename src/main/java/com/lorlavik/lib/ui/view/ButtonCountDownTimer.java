/*
 * Countdown timer that keeps a button disabled and shows the remaining seconds on each tick, then
 * re-enables it with finishText when time runs out; a null button makes both callbacks change
 * nothing.
 */
package com.lorlavik.lib.ui.view;

import android.os.CountDownTimer;
import android.widget.Button;

public class ButtonCountDownTimer extends CountDownTimer {

    private Button button;
    private String finishText;
    private String tickFormat;

    public ButtonCountDownTimer(long millisInFuture, long countDownInterval,Button button,String finishText,String tickFormat) {
        this(millisInFuture,countDownInterval);
        this.button = button;
        this.finishText = finishText;
        this.tickFormat = tickFormat;
    }

    private ButtonCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public void onFinish() {
        if (button != null) {
            button.setText(finishText);
            button.setEnabled(true);
        }
        cancel();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (button != null) {
            button.setEnabled(false);
            // tickFormat receives the seconds as a String, so it needs a %s placeholder; 5999 ms
            // left gives 5999/1000=5, shown as "5".
            String time = String.format(tickFormat, millisUntilFinished / 1000 + "");
            button.setText(time);
        }
    }
}
