package com.draletia.vvic.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draletia.vvic.R;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The local-wholesale supplier list (/physical/SupplierListActivity) shows the server's hot suppliers, most sold first. */
@RunWith(RobolectricTestRunner.class)
public class SupplierListActivityTest extends ScreenJobTestBase {

    @Test
    public void listsHotSuppliersMostSoldFirst() throws Exception {
        SupplierListActivity activity = Robolectric.buildActivity(SupplierListActivity.class).setup().get();

        RecyclerView list = ((PullToRefreshRecyclerView) activity.findViewById(R.id.rv_pull_refresh)).getRefreshableView();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 3000 && names.size() < 4; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            list.measure(0, 0);
            list.layout(0, 0, 1080, 10000);
            names.clear();
            for (int c = 0; c < list.getChildCount(); c++) {
                TextView name = list.getChildAt(c).findViewById(R.id.tv_supplier_name);
                if (name != null) names.add(name.getText().toString());
            }
        }
        assertEquals(Arrays.asList("云裳服饰", "潮男工坊", "小童星", "西湖丝语"), names);
    }
}
