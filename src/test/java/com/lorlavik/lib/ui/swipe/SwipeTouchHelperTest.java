/*
 * Builds a five-row RecyclerView in which each row stacks a full-width content view over a 120 px
 * menu at its end. It attaches SwipeHelper with item type 2 and drives it with hand-made touch
 * events. Row exposes its content, menu and menu width through SwipeTouchHelper.Swipeable, which
 * is what the helper moves. After each gesture, settle runs pending animations and draws the list
 * once, and then the test reads the first row's translations.
 */
package com.lorlavik.lib.ui.swipe;

import com.draletia.vvic.activity.ScreenTestBase;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** Cart and favourites rows (SwipeHelper, item type 2): swiped left they uncover their menu, and stay open until the next touch. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SwipeTouchHelperTest {

    /**
     * This is the menu's fixed width, handed to the helper through getMenuWidth. When the row is
     * open, the content is moved left by exactly this much.
     */
    private static final int MENU_WIDTH = 120;
    /**
     * Each row is 100 px high, so y 50 falls in the first row and y 250 in the third.
     */
    private static final int ROW_HEIGHT = 100;

    @Test
    public void aRowDraggedPastHalfItsMenuStaysOpenUntilTheNextTouch() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new RowAdapter());
        activity.setContentView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Attached after the adapter and content view are set. The idle that follows lays out the
        // list so the first holder exists.
        SwipeHelper.create(list).setItemType(2);
        ScreenTestBase.idleMain();
        Row first = (Row) list.findViewHolderForAdapterPosition(0);

        long t = SystemClock.uptimeMillis();
        // Three moves left of 50, 50 and 40 px end in a release at x 160, all at y 50, inside the
        // first row.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 50, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 250, 50, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, 200, 50, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_MOVE, 160, 50, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, 160, 50, 0));
        settle(list);

        // Let go at 90 px, past half of the 120 px menu: open all the way, the menu flowed in under the edge.
        assertEquals(-MENU_WIDTH, first.content.getTranslationX(), 0.5);
        // The menu rests at 0, at the row's end, while the content sits 120 px to its left.
        assertEquals(0, first.menu.getTranslationX(), 0.5);

        t = SystemClock.uptimeMillis();
        // A tap in the third row, away from the open one, is the next touch, and it closes the
        // first row.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 250, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100, 250, 0));
        settle(list);
        assertEquals(0, first.content.getTranslationX(), 0.5);
    }

    private static void settle(RecyclerView list) {
        // 500 ms of looper time lets the open or close animation finish. Drawing the list once
        // into an off-screen bitmap then lets any translation set during drawing take effect
        // before the assertions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        list.draw(new Canvas(Bitmap.createBitmap(list.getWidth(), list.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    static class Row extends RecyclerView.ViewHolder implements SwipeTouchHelper.Swipeable {
        final View content;
        final TextView menu;

        Row(FrameLayout itemView) {
            super(itemView);
            // The menu is added first and the content after, so the content lies on top and hides
            // the menu until it moves.
            menu = new TextView(itemView.getContext());
            menu.setText("删除");
            // END gravity pins the menu to the row's right edge.
            itemView.addView(menu, new FrameLayout.LayoutParams(MENU_WIDTH, ROW_HEIGHT, Gravity.END));
            content = new View(itemView.getContext());
            // The opaque white background lets the content fully cover the menu.
            content.setBackgroundColor(0xFFFFFFFF);
            itemView.addView(content, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ROW_HEIGHT));
        }

        @Override
        public View getContentView() {
            return content;
        }

        @Override
        public View getMenuView() {
            return menu;
        }

        @Override
        public float getMenuWidth() {
            return MENU_WIDTH;
        }
    }

    static class RowAdapter extends RecyclerView.Adapter<Row> {
        @NonNull
        @Override
        public Row onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            FrameLayout row = new FrameLayout(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, ROW_HEIGHT));
            return new Row(row);
        }

        @Override
        public void onBindViewHolder(@NonNull Row holder, int position) {
        }

        @Override
        public int getItemCount() {
            // Five rows are enough to fill the list, and the touches reach only the first and
            // third.
            return 5;
        }
    }
}
