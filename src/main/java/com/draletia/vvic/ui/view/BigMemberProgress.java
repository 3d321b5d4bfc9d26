/*
 * Draws a stepped progress track of five bars between six nodes. setProgress takes a one-based
 * position. Bars before that position are filled, the bar at it shows currentValue out of max,
 * later bars are emptied, and only the node at that position is selected. Both lists come from
 * ButterKnife.bind in initView, so setProgress relies on construction having finished.
 */
package com.draletia.vvic.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.draletia.vvic.R;

import java.util.List;

public class BigMemberProgress extends RelativeLayout {
    @Bind({R.id.pb_1, R.id.pb_2, R.id.pb_3, R.id.pb_4, R.id.pb_5})
    List<ProgressBar> progressBars;
    @Bind({R.id.v_node_1, R.id.v_node_2, R.id.v_node_3, R.id.v_node_4, R.id.v_node_5, R.id.v_node_6})
    List<View> nodeViews;

    public BigMemberProgress(Context context) {
        super(context);
        initView(context, null);
    }

    public BigMemberProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public BigMemberProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.layout_big_member_progress, this, true);
        ButterKnife.bind(this);
    }

    /**
     * @param progressIndex 进度跟随变化的位置
     * @param progressMax   progressBar最大值
     * @param currentValue  当前值
     */
    private void updateProgressBars(int progressIndex, int progressMax, int currentValue) {
        //progress从0开始效正为列表下标
        progressIndex -= 1;
        int size = progressBars.size();
        // After the shift, valid positions are 1..6; position 6 fills all five bars. Example:
        // setProgress(3, 100, 40) fills bars 1–2, sets bar 3 to 40/100 and empties bars 4–5.
        if (progressIndex > size || progressIndex < 0) {
            return;
        }
        for (int i = 0; i < size; i++) {
            if (i < progressIndex) {
                // Max is set to 1 so that progress 1 fills the bar completely, whatever maximum it
                // had before.
                progressBars.get(i).setMax(1);
                progressBars.get(i).setProgress(1);
            } else if (i > progressIndex) {
                progressBars.get(i).setProgress(0);
            } else {
                // Max is set before progress because ProgressBar clamps progress to the current
                // maximum. In the other order, a value above the old max would be cut down.
                progressBars.get(i).setMax(progressMax);
                progressBars.get(i).setProgress(currentValue);
            }
        }
    }

    private void setNodeViews(int index) {
        int size = nodeViews.size();
        index -= 1;
        // The nodes accept index 0 to 5, that is positions 1 to 6; an out-of-range position leaves
        // every node as it was. Selecting exactly one node also deselects the previously selected
        // one.
        if (index >= size || index < 0) {
            return;
        }
        for (int i = 0; i < size; i++) {
            nodeViews.get(i).setSelected(i == index);
        }
    }

    /**
     * @param position     进度跟随变化的位置
     * @param max          progressBar最大值
     * @param currentValue 当前值
     */
    public void setProgress(int position, int max, int currentValue) {
        updateProgressBars(position, max, currentValue);
        setNodeViews(position);
    }
}
