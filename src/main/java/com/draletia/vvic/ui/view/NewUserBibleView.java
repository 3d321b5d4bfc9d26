/*
 * Shows a new-user guide card with a horizontal milestone list. It switches between a completed
 * look and an in-progress look that scrolls to the first unfinished milestone. setupData stores
 * the entity, tracks its exposure data, copies its milestones into the list shared with
 * MilestoneAdapter, and sends a message to a main-looper Handler that then calls
 * updateMilestoneView. A click anywhere on the card tracks the click data and hands the entity's
 * jump model to PageJumpRouter.
 */
package com.draletia.vvic.ui.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.analytics.AnalyticsTracker;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.MilestoneAdapter;
import com.draletia.vvic.databinding.ViewNewUserBibleLayoutBinding;
import com.draletia.vvic.entity.NewUserBibleEntity;
import com.draletia.vvic.entity.SensorEventDataEntity;
import com.draletia.vvic.manager.PageJumpRouter;

import java.util.ArrayList;
import java.util.List;

public class NewUserBibleView extends ConstraintLayout implements View.OnClickListener {

    private NewUserBibleEntity entity;
    private ViewNewUserBibleLayoutBinding binding;

    /**
     * This is the same list instance given to the adapter in initView, so it is cleared and
     * refilled in place rather than replaced.
     */
    List<NewUserBibleEntity.Milestone> milestones = new ArrayList<>();
    private MilestoneAdapter adapter;

    public NewUserBibleView(@NonNull Context context) {
        super(context);
        initView(context, null, 0);
    }

    public NewUserBibleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public NewUserBibleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    /**
     * Bound to the main looper, so the refresh runs on the UI thread as a separate message after
     * setupData returns.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(@NonNull Message msg) {
            // Only this message code triggers a refresh, and setupData sends the same code.
            if (msg.what == 10087) {
                updateMilestoneView();
            }
        }
    };

    private void initView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // Inflates with this view as parent and attaches the result, so the binding's views become
        // children of this card.
        binding = ViewNewUserBibleLayoutBinding.inflate(LayoutInflater.from(context), this, true);

        adapter = new MilestoneAdapter(context, milestones);
        binding.bibleRecyclerView.setAdapter(adapter);
        binding.bibleRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

        // Makes the whole card the click target handled by onClick.
        setOnClickListener(this);
    }

    /**
     * 刷新界面
     */
    private void updateMilestoneView() {

        // Without an entity the views keep their current state.
        if (entity == null) {
            return;
        }
        if (entity.completedFlag) {
            binding.avatarImage.setImageResource(R.drawable.ic_nu_bible_complete_bg);
            binding.badgeImage.setVisibility(GONE);
            binding.closeImage.setVisibility(GONE);
            binding.bibleRecyclerView.setVisibility(GONE);
            binding.skipTextView.setVisibility(GONE);
            binding.actionTextView.setVisibility(GONE);
            binding.titleTextView.setVisibility(VISIBLE);
            binding.subtitleTextView.setVisibility(VISIBLE);
            binding.descriptionTextView.setVisibility(VISIBLE);
        } else {
            binding.avatarImage.setImageResource(R.drawable.ic_nu_bible_un_complete_bg);
            binding.badgeImage.setVisibility(VISIBLE);
            binding.closeImage.setVisibility(VISIBLE);
            binding.bibleRecyclerView.setVisibility(VISIBLE);
            binding.skipTextView.setVisibility(VISIBLE);
            binding.actionTextView.setVisibility(VISIBLE);
            binding.titleTextView.setVisibility(GONE);
            binding.subtitleTextView.setVisibility(GONE);
            binding.descriptionTextView.setVisibility(GONE);

            // The list was already refilled in setupData, so this only tells the adapter to redraw
            // from it.
            adapter.notifyDataSetChanged();

            // Finds the first milestone that is not completed, and later ones cannot change
            // position once it is set. For example, flags [true, false, false] give 1. If every
            // milestone is complete, the value stays -1 and nothing scrolls.
            int position = -1;
            for (int i = 0; i < milestones.size(); i++) {
                NewUserBibleEntity.Milestone item = milestones.get(i);
                if (position == -1) {
                    if (!item.completedFlag) {
                        position = i;
                    }
                }
            }

            final int finalPosition = position;
            // The scroll waits for the next global layout so the recycler has laid out its new
            // items. The listener removes itself so that it runs once per refresh.
            binding.bibleRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    binding.bibleRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    if (finalPosition != -1) {
                        binding.bibleRecyclerView.smoothScrollToPosition(finalPosition);
                    }
                }
            });
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // With no entity set, only the analytics helper call below runs.
        if (entity != null) {
            SensorEventDataEntity sensorData = entity.sensorData;
            if (sensorData != null) {
                AnalyticsTracker.trackEvent(sensorData.clickData);
            }
            PageJumpRouter.jump(getContext(), entity.jumpModel);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setupData(NewUserBibleEntity entity) {
        this.entity = entity;
        // Exposure is tracked on every call, including when the same entity is set again.
        if (entity != null && entity.sensorData != null) {
            AnalyticsTracker.trackEvent(entity.sensorData.exposureData);
        }

        // A null entity keeps the previous milestones, and the refresh it triggers returns early.
        if (this.entity != null) {
            milestones.clear();
            milestones.addAll(this.entity.milestoneList);
        }

        handler.sendEmptyMessage(10087);
    }
}
