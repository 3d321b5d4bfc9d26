/*
 * Feeds a banner carousel whose list repeats its banners without end and asks a listener to turn
 * the page on a timer. With two or more banners the item count is Integer.MAX_VALUE, and each
 * adapter position is folded back onto a real banner by modulo when it is bound. A CountDownTimer
 * ticks every 3000 ms and calls onPageTurn. The constructor starts it, attaching to a RecyclerView
 * or its window restarts it, and detaching from either cancels it. A tap reads the banner index
 * stored on the item view, routes through PageJumpRouter with that banner's jump data, then
 * reports analytics.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsTracker;
import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.SCFocusDataEntity;
import com.draletia.vvic.entity.SensorEventDataEntity;
import com.draletia.vvic.manager.PageJumpRouter;

import java.util.List;

public class SCAdBannerAdapter extends RecyclerView.Adapter<SCAdBannerAdapter.BannerViewHolder> {
    private Context context;
    private List<SCFocusDataEntity.SCAdBanner> banners;
    private OnTurnPageListener turnPageListener;
    /**
     * The total time is Long.MAX_VALUE ms, so the countdown practically never reaches onFinish and
     * keeps ticking until it is cancelled. Each 3000 ms tick only notifies the listener; the
     * adapter itself never moves the list.
     */
    CountDownTimer autoPlayTimer = new CountDownTimer(Long.MAX_VALUE, 3000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // The listener is optional and may be set after the constructor has already started
            // the timer, so ticks before that are ignored.
            if (turnPageListener != null) {
                turnPageListener.onPageTurn();
            }
        }

        @Override
        public void onFinish() {

        }
    };

    /**
     * Stops the timer while the RecyclerView is off the window and starts it again when it returns.
     */
    private final View.OnAttachStateChangeListener timerAttachListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            // Cancel before start so that re-attaching replaces any countdown already running
            // instead of adding a second one that would double the page turns.
            autoPlayTimer.cancel();
            autoPlayTimer.start();
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            autoPlayTimer.cancel();
        }
    };

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Registering on the RecyclerView itself lets autoplay pause while the list is off the
        // window and resume when it comes back.
        recyclerView.addOnAttachStateChangeListener(timerAttachListener);
        autoPlayTimer.cancel();
        autoPlayTimer.start();
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Removing the listener and cancelling the timer stops this adapter from reacting to a
        // RecyclerView it no longer serves.
        recyclerView.removeOnAttachStateChangeListener(timerAttachListener);
        autoPlayTimer.cancel();
    }

    public SCAdBannerAdapter(Context context, List<SCFocusDataEntity.SCAdBanner> banners) {
        this.context = context;
        this.banners = banners;
        // The timer runs from construction, before any RecyclerView exists;
        // onAttachedToRecyclerView later cancels and restarts it.
        autoPlayTimer.start();
    }

    @Override
    public int getItemCount() {
        // A null or empty list shows nothing, and one banner is shown once without repeating.
        if (banners == null || banners.isEmpty()) {
            return 0;
        }
        // The folding in onBindViewHolder relies on this count, since no real list holds
        // Integer.MAX_VALUE entries.
        if (banners.size() == 1) {
            return 1;
        }
        // Only two or more banners reach this line.
        return Integer.MAX_VALUE;
    }

    @Override
    public void onBindViewHolder(@NonNull BannerViewHolder holder, int position) {
        if (EmptyCheckUtils.isListNotEmpty(banners)) {
            // With 3 banners, adapter position 7 gives 7 % 3 = 1, the second banner. The tag
            // stores this folded index rather than the position, so the click handler can index
            // banners directly.
            int bannerIndex = position % banners.size();
            holder.itemView.setTag(R.id.tag_position_key, bannerIndex);
            SCFocusDataEntity.SCAdBanner banner = banners.get(bannerIndex);
            Glide.with(context).load(banner.indexImgUrl).into(holder.ivBannerImg);
        }
    }

    @NonNull
    @Override
    public BannerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_sc_ad_banner_layout, parent, false);
        return new BannerViewHolder(itemView);
    }

    public class BannerViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_banner_img)
        ImageView ivBannerImg;

        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The tag comes from onBindViewHolder, so a holder must have been bound before
                    // it can be clicked.
                    int position = (int) itemView.getTag(R.id.tag_position_key);
                    SCFocusDataEntity.SCAdBanner banner = banners.get(position);
                    // Navigation happens first; the banner's own click event is then sent only if
                    // it carries sensor data, and the generic auto-track click is always sent
                    // last.
                    PageJumpRouter.jump(context, banner.jumpModel);
                    SensorEventDataEntity sensorEventData = banner.sensorData;
                    if (sensorEventData != null) {
                        AnalyticsTracker.trackEvent(sensorEventData.clickData);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    /**
     * The listener receives every timer tick and is the only place a page turn is acted on.
     */
    public void setOnTurnPageListener(OnTurnPageListener listener) {
        this.turnPageListener = listener;
    }

    public interface OnTurnPageListener {
        void onPageTurn();
    }
}
