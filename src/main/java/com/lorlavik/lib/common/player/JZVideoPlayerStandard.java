/*
 * Builds a video player view in code: a cover image, a title, a loading spinner, a round start
 * button and a bottom bar with current time, seek bar, total time and a full-screen toggle. The
 * inherited hook onStateChanged, also called at the end of the constructor, cancels both pending
 * runnables and then sets each control's visibility and the start button's glyph for the current
 * state. While playing, progressUpdater refreshes the bar every half second and hideControls
 * removes the button and bar three seconds after they were last shown, while taps on the video
 * toggle them. The seek bar works in milliseconds and seeks only when the finger lifts.
 */
package com.lorlavik.lib.common.player;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Locale;

/**
 * Player with the usual controls: cover image, play/pause button, loading spinner, a bottom bar with
 * times, progress and full screen. Tapping the video shows the controls for a few seconds.
 */
public class JZVideoPlayerStandard extends JZVideoPlayer {

    /**
     * onStartPlay: the user pressed play; complete: the video played to its end.
     */
    public interface PlayListener {
        void onStartPlay();

        void complete();
    }

    /**
     * Delay before hideControls runs; each call to showControlsForAWhile cancels the pending run
     * and restarts this wait.
     */
    private static final long CONTROLS_SHOWN_MS = 3000;
    /**
     * Period of the progress refresh: each run of progressUpdater re-posts itself after this many
     * milliseconds while the state is playing.
     */
    private static final long PROGRESS_INTERVAL_MS = 500;

    public ImageView thumbImageView;
    protected TextView titleTextView;
    protected TextView startButton;
    protected ProgressBar loadingProgressBar;
    protected LinearLayout bottomContainer;
    protected TextView currentTimeTextView;
    protected SeekBar progressBar;
    protected TextView totalTimeTextView;
    protected TextView fullscreenButton;

    /**
     * Optional; both call sites check for null, so leaving it unset only skips the callbacks.
     */
    private PlayListener playListener;
    /**
     * True while the user drags the seek bar; updateProgress returns early then so the timer
     * doesn't move the thumb from under the finger.
     */
    private boolean seeking;

    /**
     * Acts only while playing, so a delayed run that lands after the state has moved on leaves the
     * controls as that state set them.
     */
    private final Runnable hideControls = new Runnable() {
        @Override
        public void run() {
            if (currentState == CURRENT_STATE_PLAYING) {
                startButton.setVisibility(GONE);
                bottomContainer.setVisibility(GONE);
            }
        }
    };

    /**
     * Self-repeating tick: it reschedules itself only while playing, so the chain ends at its
     * first run after playback leaves that state.
     */
    private final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            if (currentState == CURRENT_STATE_PLAYING) {
                updateProgress();
                postDelayed(this, PROGRESS_INTERVAL_MS);
            }
        }
    };

    public JZVideoPlayerStandard(Context context) {
        this(context, null);
    }

    public JZVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sizes below are in dp multiplied by this factor; at density 3 the 12 dp padding becomes
        // 36 px.
        float density = getResources().getDisplayMetrics().density;

        thumbImageView = new ImageView(context);
        thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        thumbImageView.setBackgroundColor(Color.BLACK);
        addView(thumbImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleTextView.setSingleLine(true);
        titleTextView.setEllipsize(TextUtils.TruncateAt.END);
        int padding = (int) (12 * density);
        titleTextView.setPadding(padding, padding, padding, padding);
        addView(titleTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        loadingProgressBar = new ProgressBar(context);
        int loadingSize = (int) (40 * density);
        addView(loadingProgressBar, new LayoutParams(loadingSize, loadingSize, Gravity.CENTER));

        startButton = new TextView(context);
        startButton.setGravity(Gravity.CENTER);
        startButton.setTextColor(Color.WHITE);
        startButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(0x99000000);
        startButton.setBackground(circle);
        int startSize = (int) (56 * density);
        addView(startButton, new LayoutParams(startSize, startSize, Gravity.CENTER));

        bottomContainer = new LinearLayout(context);
        bottomContainer.setOrientation(LinearLayout.HORIZONTAL);
        bottomContainer.setGravity(Gravity.CENTER_VERTICAL);
        bottomContainer.setBackgroundColor(0x99000000);
        bottomContainer.setPadding(padding, 0, padding, 0);
        addView(bottomContainer, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (40 * density), Gravity.BOTTOM));

        currentTimeTextView = newBarText(context);
        bottomContainer.addView(currentTimeTextView);
        progressBar = new SeekBar(context);
        // Zero width with weight 1 gives the seek bar all the width the three labels leave.
        bottomContainer.addView(progressBar, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        totalTimeTextView = newBarText(context);
        bottomContainer.addView(totalTimeTextView);
        fullscreenButton = newBarText(context);
        fullscreenButton.setPadding(padding, 0, 0, 0);
        bottomContainer.addView(fullscreenButton);

        startButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onStartClicked();
            }
        });
        // The cover starts playback only from the normal state; in any other state a tap on it
        // does nothing.
        thumbImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentState == CURRENT_STATE_NORMAL) {
                    onStartClicked();
                }
            }
        });
        // Taps on the video surface act only while playing: hiding calls hideControls directly,
        // showing restarts the three-second timer.
        textureViewContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentState == CURRENT_STATE_PLAYING) {
                    if (bottomContainer.getVisibility() == VISIBLE) {
                        hideControls.run();
                    } else {
                        showControlsForAWhile();
                    }
                }
            }
        });
        fullscreenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentScreen == SCREEN_WINDOW_FULLSCREEN) {
                    exitFullscreen();
                } else {
                    enterFullscreen();
                }
            }
        });
        progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // While dragging only the time label follows the thumb; the seek itself waits for
                // the release.
                if (fromUser) {
                    currentTimeTextView.setText(formatTime(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                seeking = true;
                // Cancel the pending hide so the bar can't disappear in the middle of a drag.
                removeCallbacks(hideControls);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                seeking = false;
                // Progress is already in milliseconds, because updateProgress sets the bar's max
                // to the duration in ms, so it goes straight to seekTo.
                seekTo(seekBar.getProgress());
                if (currentState == CURRENT_STATE_PLAYING) {
                    // Restarts the hide timer that the drag cancelled, but only when playing, as
                    // paused controls stay up.
                    showControlsForAWhile();
                }
            }
        });
        // Must run after every control above exists, since it touches all of them; it brings their
        // visibility in line with the starting state.
        onStateChanged();
    }

    private static TextView newBarText(Context context) {
        TextView text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        return text;
    }

    public void setPlayListener(PlayListener playListener) {
        this.playListener = playListener;
    }

    /**
     * Preparing ignores presses so a second tap can't start loading twice; every state without its
     * own case, such as normal, completed or error, tells the listener first and then calls
     * startVideo.
     */
    private void onStartClicked() {
        switch (currentState) {
            case CURRENT_STATE_PLAYING:
                pauseVideo();
                break;
            case CURRENT_STATE_PAUSE:
                resumeVideo();
                break;
            case CURRENT_STATE_PREPARING:
                break;
            default:
                if (playListener != null) {
                    playListener.onStartPlay();
                }
                startVideo();
                break;
        }
    }

    @Override
    protected void onAutoCompletion() {
        if (playListener != null) {
            playListener.complete();
        }
    }

    @Override
    protected void onStateChanged() {
        // Clearing both runnables first means no timer from the previous state survives; the
        // playing branch posts them anew, leaving at most one of each queued.
        removeCallbacks(hideControls);
        removeCallbacks(progressUpdater);
        boolean fullscreen = currentScreen == SCREEN_WINDOW_FULLSCREEN;
        titleTextView.setText(title);
        // The title shows only in full screen and only when it is non-empty.
        titleTextView.setVisibility(fullscreen && !TextUtils.isEmpty(title) ? VISIBLE : GONE);
        fullscreenButton.setText(fullscreen ? "退出全屏" : "全屏");
        switch (currentState) {
            case CURRENT_STATE_PREPARING:
                thumbImageView.setVisibility(VISIBLE);
                startButton.setVisibility(GONE);
                loadingProgressBar.setVisibility(VISIBLE);
                bottomContainer.setVisibility(GONE);
                break;
            // This branch leaves the start button's visibility alone; showControlsForAWhile below
            // makes the button and bar visible and schedules their hiding.
            case CURRENT_STATE_PLAYING:
                thumbImageView.setVisibility(GONE);
                loadingProgressBar.setVisibility(GONE);
                startButton.setText("❚❚");
                // Immediate refresh so the bar is right at once, then post begins the half-second
                // chain.
                updateProgress();
                post(progressUpdater);
                showControlsForAWhile();
                break;
            case CURRENT_STATE_PAUSE:
                thumbImageView.setVisibility(GONE);
                loadingProgressBar.setVisibility(GONE);
                startButton.setText("▶");
                startButton.setVisibility(VISIBLE);
                bottomContainer.setVisibility(VISIBLE);
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                thumbImageView.setVisibility(VISIBLE);
                loadingProgressBar.setVisibility(GONE);
                startButton.setText("↻");
                startButton.setVisibility(VISIBLE);
                bottomContainer.setVisibility(GONE);
                break;
            case CURRENT_STATE_ERROR:
                thumbImageView.setVisibility(VISIBLE);
                loadingProgressBar.setVisibility(GONE);
                // Pressing it tries again.
                startButton.setText("↻");
                startButton.setVisibility(VISIBLE);
                bottomContainer.setVisibility(GONE);
                break;
            // Covers the normal state and any state without a case above; resetting the seek bar
            // clears the last position before the next play.
            default:
                thumbImageView.setVisibility(VISIBLE);
                loadingProgressBar.setVisibility(GONE);
                startButton.setText("▶");
                startButton.setVisibility(VISIBLE);
                bottomContainer.setVisibility(GONE);
                progressBar.setProgress(0);
                break;
        }
    }

    private void showControlsForAWhile() {
        startButton.setVisibility(VISIBLE);
        bottomContainer.setVisibility(VISIBLE);
        // Removing before posting restarts the window: a tap 2.5 s after the controls appeared
        // hides them 3 s after that tap, not 0.5 s later.
        removeCallbacks(hideControls);
        postDelayed(hideControls, CONTROLS_SHOWN_MS);
    }

    private void updateProgress() {
        if (seeking) {
            return;
        }
        int duration = getDurationMs();
        int position = getCurrentPositionMs();
        // A negative duration gives a max of 0; max is set before progress because SeekBar clamps
        // progress to the current max.
        progressBar.setMax(Math.max(duration, 0));
        progressBar.setProgress(position);
        currentTimeTextView.setText(formatTime(position));
        totalTimeTextView.setText(formatTime(duration));
    }

    private static String formatTime(int ms) {
        // Negative input is clamped, so it prints 00:00.
        int totalSeconds = Math.max(ms, 0) / 1000;
        int hours = totalSeconds / 3600;
        int minutes = totalSeconds / 60 % 60;
        int seconds = totalSeconds % 60;
        // Hours appear only when non-zero: 3,725,000 ms gives 1:02:05 and 65,000 ms gives 01:05;
        // Locale.US keeps the digits ASCII on every device locale.
        return hours > 0 ? String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels both chains so neither runnable stays queued on a view that has left the window.
        removeCallbacks(hideControls);
        removeCallbacks(progressUpdater);
        super.onDetachedFromWindow();
    }
}
