/*
 * Supplies views for a rotating text banner of recommended search words. Each bind shows the word
 * and sets a click listener that forwards the position and item. The first time a given position
 * is bound, the adapter also reports that item as shown. Exposure is therefore reported at most
 * once per position for the life of the adapter.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.ui.textBanner.TextBannerAdapter;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.HomeEntity;

import java.util.HashSet;
import java.util.List;

public class SearchWordBannerAdapter extends TextBannerAdapter<HomeEntity.RecSearchWord> {
    /**
     * Positions already reported as shown; nothing in this class clears it, so a position stays
     * recorded even if the data at that position later changes.
     */
    private HashSet<Integer> boundPositions = new HashSet<>();
    private SearchWordListener listener;

    public SearchWordBannerAdapter(Context context, List<HomeEntity.RecSearchWord> mDatas) {
        super(context, mDatas);
    }

    @Override
    public View onCreateView(@NonNull ViewGroup container) {
        return inflater.inflate(R.layout.home_search_banner_item, container, false);
    }

    @Override
    public void onBindView(@NonNull View convertView, int position) {
        // dataList and inflater come from TextBannerAdapter.
        HomeEntity.RecSearchWord item = dataList.get(position);
        TextView itemTitleText = convertView.findViewById(R.id.tv_banner_name);
        itemTitleText.setText(item.word);

        // Replaced on every bind so the captured position and item match the word this view now
        // shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClicked(position, item);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // The position is recorded even when no listener is set, so that item's exposure is not
        // reported later.
        if (!boundPositions.contains(position)) {
            boundPositions.add(position);
            if (listener != null) {
                listener.onItemShown(position, item);
            }
        }
    }

    public void setItemClickListener(SearchWordListener listener) {
        this.listener = listener;
    }

    public interface SearchWordListener {
        void onItemShown(int position, HomeEntity.RecSearchWord item);
        void onItemClicked(int position, HomeEntity.RecSearchWord item);
    }
}
