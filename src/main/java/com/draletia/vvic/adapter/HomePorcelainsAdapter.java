/*
 * Feeds an endless home page carousel: getItemCount reports Integer.MAX_VALUE and onBindViewHolder
 * wraps each adapter position onto the porcelains list with a modulo, then loads that item's image
 * with Glide. The wrapped index is stored in a view tag, which the holder's click listener reads
 * to route the item's jumpModel through PageJumpRouter and report the click. currentPosition is
 * only stored here; nextPage advances it and calls the TurnPageListener, which must be set first.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.minerix.MinerixSegments;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.minerix.IndexUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.HomeEntity;
import com.draletia.vvic.manager.PageJumpRouter;

import app.analytics.AnalyticsTracker;

import java.util.List;

/**
 * 首页无限轮播
 *
 * @FileName: com.draletia.vvic.adapter.HomePorcelainsAdapter.java
 */
public class HomePorcelainsAdapter extends RecyclerView.Adapter<HomePorcelainsAdapter.PorcelainsHolder> {
    private Context context;
    private List<HomeEntity.Porcelain> porcelains;
    /**
     * Changed only by setCurrentPosition and nextPage, and read by neither binding nor click
     * handling.
     */
    private int currentPosition;
    private TurnPageListener turnPageListener;

    public HomePorcelainsAdapter(Context context, List<HomeEntity.Porcelain> porcelains) {
        this.context = context;
        this.porcelains = porcelains;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    @Override
    @NonNull
    public HomePorcelainsAdapter.PorcelainsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_porcelains_layout, parent, false);
        return new PorcelainsHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HomePorcelainsAdapter.PorcelainsHolder holder, int position) {
        // When the list check fails nothing is bound, while getItemCount still reports
        // Integer.MAX_VALUE.
        if (EmptyCheckUtils.isListNotEmpty(porcelains)) {
            // With three porcelains, adapter position 7 maps to 7 % 3 = 1, so the list repeats
            // without end.
            int realPosition = position % porcelains.size();
            // Kept on itemView because the click listener is created once per holder and must find
            // the item it shows now.
            holder.itemView.setTag(R.id.tag_position_key, realPosition);
            HomeEntity.Porcelain porcelain = porcelains.get(realPosition);
            Glide.with(context).load(porcelain.imageUrl).into(holder.ivPorcelain);
        }
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    @Override
    public int getItemCount() {
        // A very large count that lets the carousel keep scrolling; binding maps each position
        // back onto the list with a modulo.
        return Integer.MAX_VALUE;
    }

    /**
     * 下一页
     */
    public void nextPage() {
        // Increments without bounds and then calls the listener, so setTurnPageListener must have
        // been called first or this throws NullPointerException.
        currentPosition++;
        turnPageListener.onTurnPage();
    }

    /**
     * 设置监听
     */
    public void setTurnPageListener(TurnPageListener turnPageListener) {
        this.turnPageListener = turnPageListener;
    }

    public class PorcelainsHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_porcelain)
        ImageView ivPorcelain;


        public PorcelainsHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ivPorcelain.setOnClickListener(new View.OnClickListener() {

                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Unboxes the Integer set in onBindViewHolder; the tag exists only once this
                    // holder has been bound.
                    int realPosition = (int) itemView.getTag(R.id.tag_position_key);
                    HomeEntity.Porcelain porcelain = porcelains.get(realPosition);
                    PageJumpRouter.jump(context, porcelain.jumpModel);

                    // countly事件
                    String extraValue2 = "";
                    if (porcelain.jumpModel != null) {
                        extraValue2 = porcelain.jumpModel.contentValue;
                    }

                    // Each part becomes "contentValue=..." or "ad_id=..." only when its value is
                    // non-empty and "" otherwise, and MinerixSegments.combine joins them.
                    String segment = MinerixSegments.combine(
                            !TextUtils.isEmpty(extraValue2) ? "contentValue=" + extraValue2 : "",
                            !TextUtils.isEmpty(porcelain.adId) ? "ad_id=" + porcelain.adId : ""
                    );

                    if (porcelain.eventData != null) {
                        // The click is reported to Minerix only when eventData exists, indexed as
                        // (0, realPosition).
                        MinerixTracking.trackClickWithIndexAndSegment(context, "home", porcelain.eventData.clickKey, porcelain.eventData.clickValue, IndexUtils.makeIndexPairFrom(0, realPosition), segment);
                    }

                    // Sensors click data is sent only when sensorData exists, apart from the
                    // Minerix report.
                    if (porcelain.sensorData != null) {
                        AnalyticsTracker.trackEvent(porcelain.sensorData.clickData);
                    }
                    // Runs on every click, whatever tracking data the item carries.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

    }


    /**
     * Callback run by nextPage after currentPosition has advanced.
     */
    public interface TurnPageListener {
        void onTurnPage();
    }
}
