// Stand-in for the ViewPagerLayoutManager library's CenterSnapHelper under the obfuscated name the
// code uses (c_2), which no registry serves: snaps the item nearest the centre to the centre once a
// scroll ends. d(recyclerView) attaches it.
package com.leochuan;

import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class c_2 extends LinearSnapHelper {

    public void d(RecyclerView recyclerView) {
        attachToRecyclerView(recyclerView);
    }
}
