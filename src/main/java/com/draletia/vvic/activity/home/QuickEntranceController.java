/*
 * Shows fragment.quickEntrances in a 5-column grid and moves a scroll indicator to follow the
 * grid's horizontal scroll. refresh redraws the adapter and posts the indicator recalculation
 * until after layout. The recalculation estimates the content width from the entry types. If the
 * content is wider than the screen, it shrinks the indicator proportionally and attaches the
 * scroll listener. applyTips copies tip fields onto entries matched by type.
 */
package com.draletia.vvic.activity.home;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.draletia.vvic.adapter.QuickEntranceAdapter;
import com.draletia.vvic.entity.HomeEntity;
import com.draletia.vvic.entity.QuickEntranceTipsEntity;
import com.draletia.vvic.fragment.HomeFragment2;
import app.constants.ScreenMetrics;

public class QuickEntranceController {
    /**
     * Entry types that take wider cells in the width estimate (278dp and 218dp); any other type
     * counts as 68dp.
     */
    public static int TYPE_LARGE = 1000;
    public static int TYPE_SMALL = 1001;
    public static String NEW_USER_STUDY_TAG = "new_user_study_tag";
    public Context context;
    public HomeFragment2 fragment;
    private final QuickEntranceAdapter quickEntranceAdapter;
    /**
     * Moves layoutFour by the scrolled fraction of the content times the track width. Example:
     * offset 540 with content 2160 and track 90 gives 22.5, so scrollTo(-22, 0). The negative x
     * shifts its content right.
     */
    private final ScrollOffsetListener scrollListener = new ScrollOffsetListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            int offset = recyclerView.computeHorizontalScrollOffset();
            float x = (offset / scrollRatio) * offsetWidth;
            fragment.binding.layoutFour.scrollTo((int) -x, 0);
        }

    };

    public QuickEntranceController(Context context, HomeFragment2 fragment) {
        this.context = context;
        this.fragment = fragment;
        fragment.binding.recyclerFour.setLayoutManager(new GridLayoutManager(context, 5));
        quickEntranceAdapter = new QuickEntranceAdapter(context, fragment.quickEntrances);
        fragment.binding.recyclerFour.setAdapter(quickEntranceAdapter);
    }

    /**
     * 根据rv的宽度进行指示条宽度的改变
     */
    private void updateIndicatorWidth() {
        int horizontalWidth = DensityUtils.dp2px(context, 68);
        int scrollBallWidth = DensityUtils.dp2px(context, 30);
        float widthSum = 0;
        if (EmptyCheckUtils.isListNotEmpty(fragment.quickEntrances)) {
            for (HomeEntity.QuickEntrance entrance : fragment.quickEntrances) {
                if (entrance.type == TYPE_LARGE) {
                    widthSum += DensityUtils.dp2px(context, 278);
                } else if (entrance.type == TYPE_SMALL) {
                    widthSum += DensityUtils.dp2px(context, 218);
                } else {
                    widthSum += horizontalWidth;
                }
            }
        }
        // scrollRatio receives the total estimated content width, and offsetWidth the 30dp track
        // width.
        scrollListener.setScrollParams(widthSum, scrollBallWidth);
        LinearLayout.LayoutParams indicatorLp = (LinearLayout.LayoutParams) fragment.binding.dividerTwo.getLayoutParams();
        int screenWidth = ScreenMetrics.screenWidth;
        // Example at density 3: content 2160 on a 1080 screen makes the indicator 90 * 0.5 = 45
        // px. If the content fits, the indicator is the full 90 px and the scroll listener is
        // removed.
        if (widthSum > screenWidth) {
            indicatorLp.width = (int) (scrollBallWidth * (screenWidth / widthSum));
            fragment.binding.recyclerFour.addOnScrollListener(scrollListener);
        } else {
            indicatorLp.width = scrollBallWidth;
            fragment.binding.recyclerFour.removeOnScrollListener(scrollListener);
        }
        fragment.binding.dividerTwo.setLayoutParams(indicatorLp);
    }

    public void applyTips(QuickEntranceTipsEntity quickEntranceTipsEntity) {
        // Null tips or an empty tip list leave every entry unchanged.
        if (quickEntranceTipsEntity == null || !EmptyCheckUtils.isListNotEmpty(quickEntranceTipsEntity.quickEntranceList))
            return;
        for (HomeEntity.QuickEntrance quickEntrance : quickEntranceTipsEntity.quickEntranceList) {
            // Only the first entry of a matching type is updated; later entries of the same type
            // keep their old tips.
            for (HomeEntity.QuickEntrance innerItem : fragment.quickEntrances) {
                if (quickEntrance.type == innerItem.type) {
                    innerItem.showTipIcon = quickEntrance.showTipIcon;
                    innerItem.iconTipStr = quickEntrance.iconTipStr;
                    break;
                }
            }
        }
        quickEntranceAdapter.notifyDataSetChanged();
    }

    public void updateTag(String tag) {
        // The trace id is forwarded unchanged to the adapter.
        quickEntranceAdapter.setTraceId(tag);
    }

    public void refresh() {
        quickEntranceAdapter.notifyDataSetChanged();
        // Posting waits until the grid has laid out the new data before measuring for the
        // indicator.
        fragment.binding.recyclerFour.post(this::updateIndicatorWidth);
    }

    public static class ScrollOffsetListener extends RecyclerView.OnScrollListener {
        /**
         * scrollRatio holds the content width, not a ratio; offsetWidth is the distance the
         * indicator may travel.
         */
        public float scrollRatio;
        public int offsetWidth;

        public void setScrollParams(float scrollRatio, int offsetWidth) {
            this.scrollRatio = scrollRatio;
            this.offsetWidth = offsetWidth;
        }
    }
}
