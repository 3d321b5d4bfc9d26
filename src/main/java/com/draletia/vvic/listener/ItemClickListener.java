/*
 * Abstract row click listener: on each click it reads the position stored under
 * R.id.tag_position_key on the anchor view, passes anchor, clicked view and position to
 * onItemClick, then reports the click to Sensors auto-tracking.
 */
package com.draletia.vvic.listener;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.draletia.vvic.R;

/**
 * 列表项点击实现
 *! 给holder中的view设置tag: id: R.id.tag_position_key = 当前item的位置
 */
public abstract class ItemClickListener implements View.OnClickListener {

    private View anchorView; // holder中的根layout view

    public ItemClickListener(View anchorView) {
        this.anchorView = anchorView;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // The tag must hold an Integer by the time of the click; null or another type fails this
        // cast.
        int position = (int)anchorView.getTag(R.id.tag_position_key);
        onItemClick(anchorView, v, position);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * @param anchorView holder中的根layout view
     * @param itemView 实际点击的view
     * @param position 该holder的索引
     */
    public abstract void onItemClick(View anchorView, View itemView, int position);

}
