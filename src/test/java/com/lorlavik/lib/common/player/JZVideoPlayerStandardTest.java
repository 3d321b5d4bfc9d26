/*
 * Plays a product video through the player classes under Robolectric's ShadowMediaPlayer, which is
 * given one second of media for the test URL. One test clicks play, idles past the end, and checks
 * the state, the cover image and the listener calls in order. The other starts two players in turn
 * and checks that only the second remains current. Players are released after each test.
 */
package com.lorlavik.lib.common.player;

import com.draletia.vvic.activity.ScreenTestBase;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Product videos (goods detail, newest cards, shop ads): play from the cover, report the end, one player at a time. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JZVideoPlayerStandardTest {

    /**
     * The URL is only used as a key, since the shadow media player looks up the info registered
     * under this data source.
     */
    private static final String URL = "http://127.0.0.1/item.mp4";
    private Activity activity;

    @Before
    public void registerAOneSecondVideo() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // MediaInfo(1000, 0) means a 1000 ms duration and no preparation delay, so playback ends
        // one second after it starts.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity, Uri.parse(URL)), new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @After
    public void releasePlayers() {
        // releaseAllVideos is static, so without this call a player from one test would still be
        // current in the next.
        JZVideoPlayer.releaseAllVideos();
    }

    @Test
    public void thePlayButtonPlaysToTheEndAndTellsTheListener() {
        JZVideoPlayerStandard player = new JZVideoPlayerStandard(activity);
        final List<String> events = new ArrayList<>();
        player.setUp(URL, JZVideoPlayer.SCREEN_WINDOW_NORMAL, "");
        player.setPlayListener(new JZVideoPlayerStandard.PlayListener() {
            @Override
            public void onStartPlay() {
                events.add("start");
            }

            @Override
            public void complete() {
                events.add("complete");
            }
        });

        player.startButton.performClick();
        // Idling runs the work that starting posted to the main looper, so the state reads
        // PLAYING.
        ScreenTestBase.idleMain();
        assertEquals(JZVideoPlayer.CURRENT_STATE_PLAYING, player.currentState);
        assertEquals(View.GONE, player.thumbImageView.getVisibility());

        // 1100 ms of looper time carries the 1000 ms clip past its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(JZVideoPlayer.CURRENT_STATE_AUTO_COMPLETE, player.currentState);
        assertEquals(Arrays.asList("start", "complete"), events);
        // The cover is hidden while playing and shows again once playback completes.
        assertEquals(View.VISIBLE, player.thumbImageView.getVisibility());
    }

    @Test
    public void startingAnotherPlayerReleasesTheFirst() {
        JZVideoPlayerStandard first = new JZVideoPlayerStandard(activity);
        // The second player is a MuteJZVideoPlayerStandard, so the release is checked across two
        // player classes.
        JZVideoPlayerStandard second = new MuteJZVideoPlayerStandard(activity);
        first.setUp(URL, JZVideoPlayer.SCREEN_WINDOW_NORMAL, "");
        second.setUp(URL, JZVideoPlayer.SCREEN_WINDOW_NORMAL, "");

        first.startVideo();
        ScreenTestBase.idleMain();
        second.startVideo();
        ScreenTestBase.idleMain();

        assertFalse(first.isCurrentPlay());
        // The first player goes back to NORMAL instead of being left paused.
        assertEquals(JZVideoPlayer.CURRENT_STATE_NORMAL, first.currentState);
        assertTrue(second.isCurrentPlay());
        assertEquals(JZVideoPlayer.CURRENT_STATE_PLAYING, second.currentState);
    }
}
