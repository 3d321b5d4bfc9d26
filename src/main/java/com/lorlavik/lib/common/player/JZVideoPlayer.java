/*
 * Plays a url with one MediaPlayer drawn into a TextureView inside textureViewContainer, while
 * subclasses redraw their controls in onStateChanged. The static currentPlayer marks the one view
 * holding the media player. startVideo first calls releaseAllVideos, so a start anywhere stops and
 * resets whichever player held it. The prepared, completion and error listeners each check that
 * their MediaPlayer is still the current one before acting. Full screen moves this view into the
 * activity's content view and back, and the display type maps the video size onto the texture
 * through a transform matrix.
 */
package com.lorlavik.lib.common.player;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * Video player view: android.media.MediaPlayer drawing into a TextureView. Only one player holds a
 * media player at a time; starting one releases the one before. Subclasses draw the controls.
 */
public abstract class JZVideoPlayer extends FrameLayout implements TextureView.SurfaceTextureListener {

    public static final int SCREEN_WINDOW_NORMAL = 0;
    public static final int SCREEN_WINDOW_FULLSCREEN = 2;

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPARING = 1;
    public static final int CURRENT_STATE_PLAYING = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    /** The whole video inside the player, keeping its proportions. */
    public static final int VIDEO_IMAGE_DISPLAY_TYPE_ADAPTER = 0;
    /** Stretched to the player. */
    public static final int VIDEO_IMAGE_DISPLAY_TYPE_FILL_PARENT = 1;
    /** Fills the player, keeping its proportions; the overflow is cut off. */
    public static final int VIDEO_IMAGE_DISPLAY_TYPE_FILL_SCROP = 2;
    /** At its own size, centred. */
    public static final int VIDEO_IMAGE_DISPLAY_TYPE_ORIGINAL = 3;

    /** Activity orientation while a player is full screen. */
    public static int FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
    /** Activity orientation after leaving full screen. */
    public static int NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

    /**
     * Shared by every player and changed through setVideoImageDisplayType.
     */
    private static int videoImageDisplayType = VIDEO_IMAGE_DISPLAY_TYPE_ADAPTER;
    /** The player holding the media player, if any. */
    private static JZVideoPlayer currentPlayer;

    /**
     * Within this class only setState writes it, and setState always calls onStateChanged
     * afterwards.
     */
    public int currentState = CURRENT_STATE_NORMAL;
    public int currentScreen = SCREEN_WINDOW_NORMAL;
    public String url;
    public String title;
    /** Holds the video surface, below the controls. */
    public ViewGroup textureViewContainer;

    /**
     * Non-null from startVideo until releaseMediaPlayer. The listeners compare against it to
     * ignore callbacks from a released player.
     */
    private MediaPlayer mediaPlayer;
    private TextureView textureView;
    /**
     * Created when the texture becomes available and released when it is destroyed. startVideo
     * attaches it only if it is already there; otherwise onSurfaceTextureAvailable attaches it
     * later.
     */
    private Surface surface;
    private int videoWidth;
    private int videoHeight;

    /**
     * Where the view sat before full screen: its parent, its index, and below, its layout params,
     * so that exitFullscreen can put it back.
     */
    private ViewGroup normalParent;
    private int normalIndex;
    private ViewGroup.LayoutParams normalLayoutParams;

    public JZVideoPlayer(Context context) {
        this(context, null);
    }

    public JZVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        textureViewContainer = new FrameLayout(context);
        textureViewContainer.setBackgroundColor(Color.BLACK);
        addView(textureViewContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Releases every player: the one holding the media player returns to its cover state.
     */
    public static void releaseAllVideos() {
        JZVideoPlayer player = currentPlayer;
        if (player != null) {
            // Cleared before the calls below, so isCurrentPlay is already false when
            // onStateChanged runs.
            currentPlayer = null;
            player.exitFullscreen();
            player.releaseMediaPlayer();
            player.setState(CURRENT_STATE_NORMAL);
        }
    }

    /**
     * Back key: a full screen player goes back to its place; true when that happened.
     */
    public static boolean backPress() {
        if (currentPlayer != null && currentPlayer.currentScreen == SCREEN_WINDOW_FULLSCREEN) {
            currentPlayer.exitFullscreen();
            return true;
        }
        return false;
    }

    /**
     * How videos fill their players (VIDEO_IMAGE_DISPLAY_TYPE_*); applies at once to the one playing.
     */
    public static void setVideoImageDisplayType(int type) {
        videoImageDisplayType = type;
        if (currentPlayer != null) {
            currentPlayer.applyDisplayType();
        }
    }

    /**
     * @param screen SCREEN_WINDOW_NORMAL or SCREEN_WINDOW_FULLSCREEN
     */
    public void setUp(String url, int screen, String title) {
        if (isCurrentPlay()) {
            // The same url on the current player keeps playback going and leaves title and screen
            // unchanged. A different url releases the player first.
            if (TextUtils.equals(this.url, url)) {
                return;
            }
            releaseAllVideos();
        }
        this.url = url;
        this.title = title;
        this.currentScreen = screen;
        setState(CURRENT_STATE_NORMAL);
    }

    /**
     * This player holds the media player (preparing, playing, paused or just finished).
     */
    public boolean isCurrentPlay() {
        return currentPlayer == this;
    }

    public boolean isPlaying() {
        return currentState == CURRENT_STATE_PLAYING;
    }

    /**
     * Gives up the media player if this player holds it.
     */
    public void release() {
        if (isCurrentPlay()) {
            releaseAllVideos();
        }
    }

    public void startVideo() {
        // Releases every player, this one included, so a restart of the same view begins with a
        // new MediaPlayer.
        releaseAllVideos();
        if (TextUtils.isEmpty(url)) {
            // An empty url fails at once, before this player becomes current.
            setState(CURRENT_STATE_ERROR);
            return;
        }
        // Set before the listeners are attached, so isCurrentPlay is already true while preparing.
        currentPlayer = this;
        addTextureView();
        final MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        onMediaPlayerCreated(player);
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // A callback from a media player that was already released and replaced is
                // ignored.
                if (mp == mediaPlayer) {
                    mp.start();
                    setState(CURRENT_STATE_PLAYING);
                }
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (mp == mediaPlayer) {
                    // The media player is released before AUTO_COMPLETE is set, so position and
                    // duration read 0 afterwards. currentPlayer still points here.
                    releaseMediaPlayer();
                    setState(CURRENT_STATE_AUTO_COMPLETE);
                    onAutoCompletion();
                }
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                if (mp == mediaPlayer) {
                    releaseMediaPlayer();
                    setState(CURRENT_STATE_ERROR);
                }
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener.
                return true;
            }
        });
        player.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                // Both sizes stay 0 until the media player reports them, and applyDisplayType does
                // nothing until then.
                videoWidth = width;
                videoHeight = height;
                applyDisplayType();
            }
        });
        setState(CURRENT_STATE_PREPARING);
        try {
            player.setDataSource(getContext(), Uri.parse(url));
            if (surface != null) {
                player.setSurface(surface);
            }
            // Returns at once. onPrepared starts the playback later, once preparing is done.
            player.prepareAsync();
        } catch (Exception e) {
            // A bad url or source throws here. The texture view is removed and the state becomes
            // ERROR, while currentPlayer still points at this player.
            releaseMediaPlayer();
            setState(CURRENT_STATE_ERROR);
        }
    }

    /**
     * Called with each new media player before it gets its source.
     */
    protected void onMediaPlayerCreated(MediaPlayer mediaPlayer) {
    }

    /**
     * The video played to its end.
     */
    protected void onAutoCompletion() {
    }

    /**
     * Called after every change of currentState or currentScreen.
     */
    protected abstract void onStateChanged();

    protected void setState(int state) {
        currentState = state;
        onStateChanged();
    }

    protected void pauseVideo() {
        // Only PLAYING can pause and only PAUSE can resume (below); in any other state both calls
        // change nothing.
        if (mediaPlayer != null && currentState == CURRENT_STATE_PLAYING) {
            mediaPlayer.pause();
            setState(CURRENT_STATE_PAUSE);
        }
    }

    protected void resumeVideo() {
        if (mediaPlayer != null && currentState == CURRENT_STATE_PAUSE) {
            mediaPlayer.start();
            setState(CURRENT_STATE_PLAYING);
        }
    }

    protected int getCurrentPositionMs() {
        // Outside PLAYING and PAUSE the media player may not be prepared, so 0 is returned instead
        // of asking it.
        return mediaPlayer != null && (currentState == CURRENT_STATE_PLAYING || currentState == CURRENT_STATE_PAUSE)
                ? mediaPlayer.getCurrentPosition() : 0;
    }

    protected int getDurationMs() {
        return mediaPlayer != null && (currentState == CURRENT_STATE_PLAYING || currentState == CURRENT_STATE_PAUSE)
                ? mediaPlayer.getDuration() : 0;
    }

    protected void seekTo(int positionMs) {
        if (mediaPlayer != null && (currentState == CURRENT_STATE_PLAYING || currentState == CURRENT_STATE_PAUSE)) {
            mediaPlayer.seekTo(positionMs);
        }
    }

    private void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            MediaPlayer player = mediaPlayer;
            // Nulled before release, so a listener that fires meanwhile fails its mp ==
            // mediaPlayer check.
            mediaPlayer = null;
            player.setSurface(null);
            player.release();
        }
        if (textureView != null) {
            // Removing the view destroys its surface texture, and onSurfaceTextureDestroyed then
            // releases the Surface.
            textureViewContainer.removeView(textureView);
            textureView = null;
        }
        // Zero sizes make applyDisplayType return early until the next video reports its size.
        videoWidth = 0;
        videoHeight = 0;
    }

    private void addTextureView() {
        if (textureView != null) {
            textureViewContainer.removeView(textureView);
        }
        // Each start gets a new TextureView. Its surface arrives later, in
        // onSurfaceTextureAvailable.
        textureView = new TextureView(getContext());
        textureView.setSurfaceTextureListener(this);
        textureViewContainer.addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private void applyDisplayType() {
        // Skipped until both the video size and the view size are known; the surface and size
        // callbacks call it again.
        if (textureView == null || videoWidth == 0 || videoHeight == 0) {
            return;
        }
        float viewWidth = textureView.getWidth();
        float viewHeight = textureView.getHeight();
        if (viewWidth == 0 || viewHeight == 0) {
            return;
        }
        Matrix matrix = new Matrix();
        // FILL_PARENT keeps the identity matrix, leaving the texture stretched over the whole
        // view.
        if (videoImageDisplayType != VIDEO_IMAGE_DISPLAY_TYPE_FILL_PARENT) {
            float scale;
            if (videoImageDisplayType == VIDEO_IMAGE_DISPLAY_TYPE_FILL_SCROP) {
                // Example for a 1080x1920 view and a 1920x1080 video: ADAPTER takes the smaller
                // ratio, 0.5625, giving factors 1 and about 0.316, so the picture is 1080x607 and
                // centred. FILL_SCROP takes about 1.778, giving factors about 3.16 and 1.
                scale = Math.max(viewWidth / videoWidth, viewHeight / videoHeight);
            } else if (videoImageDisplayType == VIDEO_IMAGE_DISPLAY_TYPE_ORIGINAL) {
                scale = 1f;
            } else {
                scale = Math.min(viewWidth / videoWidth, viewHeight / videoHeight);
            }
            // The texture is stretched to the view; this scales it back to the video's proportions.
            matrix.setScale(videoWidth * scale / viewWidth, videoHeight * scale / viewHeight, viewWidth / 2f, viewHeight / 2f);
        }
        textureView.setTransform(matrix);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        surface = new Surface(surfaceTexture);
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
        applyDisplayType();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        applyDisplayType();
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        if (mediaPlayer != null) {
            // Detached first, so the media player stops drawing into a surface that is about to be
            // released.
            mediaPlayer.setSurface(null);
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        // true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    private static Activity findActivity(Context context) {
        // Walks the chain of base contexts until an Activity appears, and returns null when none
        // does.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Moves this player over the whole activity, in FULLSCREEN_ORIENTATION.
     */
    protected void enterFullscreen() {
        Activity activity = findActivity(getContext());
        // Also needs a ViewGroup parent, so there is somewhere to return the view to later.
        if (activity == null || currentScreen == SCREEN_WINDOW_FULLSCREEN || !(getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        normalParent = (ViewGroup) getParent();
        normalIndex = normalParent.indexOfChild(this);
        normalLayoutParams = getLayoutParams();
        normalParent.removeView(this);
        // Added last, so it lies above the activity's other content.
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        activity.setRequestedOrientation(FULLSCREEN_ORIENTATION);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        currentScreen = SCREEN_WINDOW_FULLSCREEN;
        onStateChanged();
    }

    /**
     * Puts a full screen player back where it was, in NORMAL_ORIENTATION.
     */
    protected void exitFullscreen() {
        if (currentScreen != SCREEN_WINDOW_FULLSCREEN) {
            return;
        }
        // Set before the view moves, so a repeated call returns at once.
        currentScreen = SCREEN_WINDOW_NORMAL;
        if (normalParent != null) {
            if (getParent() instanceof ViewGroup) {
                ((ViewGroup) getParent()).removeView(this);
            }
            // The old index is capped by the parent's current child count. For example, index 3
            // with 2 children gives 2.
            normalParent.addView(this, Math.min(normalIndex, normalParent.getChildCount()), normalLayoutParams);
            normalParent = null;
            normalLayoutParams = null;
        }
        Activity activity = findActivity(getContext());
        if (activity != null) {
            activity.setRequestedOrientation(NORMAL_ORIENTATION);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        onStateChanged();
    }
}
