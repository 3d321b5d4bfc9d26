/*
 * Checks, under Robolectric, that the notices screen started from its launcher's intent ends up
 * showing exactly three titles in the expected order once its list has filled and been laid out.
 */
package com.draletia.vvic.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draletia.vvic.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The new-function notices, opened from the notice centre (NewFunctionActivity.Launcher), list the server's notices newest first. */
@RunWith(RobolectricTestRunner.class)
public class NewFunctionActivityTest extends ScreenTestBase {

    @Test
    public void listsTheNoticesNewestFirst() throws Exception {
        NewFunctionActivity.Launcher.INSTANCE.launch(app);
        // The launcher only records the start on the application, so the test takes that intent
        // and builds the activity from it.
        Intent intent = shadowOf(app).getNextStartedActivity();
        NewFunctionActivity activity = Robolectric.buildActivity(NewFunctionActivity.class, intent).setup().get();

        RecyclerView list = activity.binding.listView.getRefreshableView();
        List<String> titles = new ArrayList<>();
        // Polls up to 3000 times at 10 ms each, about 30 seconds, because the rows arrive after
        // setup returns.
        for (int i = 0; i < 3000 && titles.size() < 3; i++) {
            Thread.sleep(10);
            ScreenTestBase.idleMain();
            // The list creates rows only when measured and laid out; the 10000-pixel height leaves
            // room for every row.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 10000);
            // Each pass reads only the current layout, so rows never accumulate as duplicates.
            titles.clear();
            for (int c = 0; c < list.getChildCount(); c++) {
                TextView title = list.getChildAt(c).findViewById(R.id.tv_title);
                if (title != null) titles.add(title.getText().toString());
            }
        }
        // After a timeout with fewer titles, this fails and shows what was seen.
        assertEquals(Arrays.asList("售后单支持按货号搜索", "档口首页新增批量选款", "以图搜款支持框选局部"), titles);
    }
}
