/*
 * Sets up the crop view the way UCropHelper does and loads a blank 800×400 PNG into a 1080 px
 * square view with a 1:1 ratio. The setup waits until the image has corners. The tests then read
 * the scale and corner positions, first as loaded and then after a drag that pulls the image away
 * from the crop frame and is let go.
 */
package com.lorlavik.lib.common.gesture;

import com.draletia.vvic.activity.ScreenTestBase;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.draletia.vvic.business.UCropHelper;
import com.lorlavik.lib.ui.layout.VVICStateView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;

import javax.imageio.ImageIO;

/** Cropping an upload image (TbUploadCropImgActivity): the crop screen sends the image's scale and its top-left corner. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UCropViewTest {

    private UCropView cropView;
    private GestureCropImageView image;

    @Before
    public void loadAn800x400ImageIntoASquareFrame() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File png = new File(activity.getCacheDir(), "in.png");
        // Only the 800×400 size matters, so an empty RGB image is written to the cache directory
        // as the input file.
        ImageIO.write(new BufferedImage(800, 400, BufferedImage.TYPE_INT_RGB), "png", png);

        cropView = new UCropView(activity);
        // The view is measured and laid out by hand with exact 1080 px specs, since it is never
        // attached to a window.
        cropView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY));
        cropView.layout(0, 0, 1080, 1080);
        UCropHelper helper = new UCropHelper(activity, cropView);
        helper.setupCropView();
        // Extras keyed under the gesture package name carry the input file, the output file and
        // the 1:1 ratio that makes the crop frame square.
        Intent intent = new Intent()
                .putExtra("com.lorlavik.lib.common.gesture.InputUri", Uri.fromFile(png))
                .putExtra("com.lorlavik.lib.common.gesture.OutputUri", Uri.fromFile(new File(activity.getCacheDir(), "out.jpg")))
                .putExtra("com.lorlavik.lib.common.gesture.AspectRatioX", 1f)
                .putExtra("com.lorlavik.lib.common.gesture.AspectRatioY", 1f);
        helper.loadImage(intent, new VVICStateView(activity, null));
        image = cropView.getCropImageView();
        // The corners stay empty until the image is in place. The loop therefore idles the main
        // looper every 10 ms for up to 3000 rounds, about 30 s.
        for (int i = 0; i < 3000 && image.getCurrentImageCorners().length == 0; i++) {
            Thread.sleep(10);
            ScreenTestBase.idleMain();
        }
    }

    @Test
    public void theImageCoversTheCropFrame() {
        // Frame: 1080 minus 16 px padding each side; the 400 px side is scaled up to its 1048 px.
        float[] corners = image.getCurrentImageCorners();
        // The scale is 1048 / 400 = 2.62, which makes the 800 px side 2096 px wide.
        assertEquals(1048f / 400, image.getCurrentScale(), 1e-4);
        // The image is centred horizontally on x 540, so its left edge sits at 540 − 1048 = −508.
        assertEquals(540 - 400 * 2.62f, corners[0], 0.5);
        assertEquals(16, corners[1], 0.5);
    }

    @Test
    public void aDragThatUncoversTheFrameIsTakenBack() {
        long t = SystemClock.uptimeMillis();
        // The finger goes down at the centre, and the two moves of 300 px each to the right shift
        // the left edge by 600, from −508 to 92. That leaves the frame's strip from 16 to 92
        // uncovered while the finger is still down.
        cropView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 540, 540, 0));
        cropView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 840, 600, 0));
        cropView.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 1140, 640, 0));
        assertEquals(540 - 400 * 2.62f + 600, image.getCurrentImageCorners()[0], 0.5);

        cropView.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 1140, 640, 0));
        // A second of main-looper time lets the movement after the finger lifts run to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // Moved back just far enough for the left and top edges to meet the frame again.
        float[] corners = image.getCurrentImageCorners();
        // The left edge returns only from 92 to 16, a shift of 76 px, and not all the way to the
        // −508 where the drag began.
        assertEquals(16, corners[0], 0.5);
        assertEquals(16, corners[1], 0.5);
    }
}
