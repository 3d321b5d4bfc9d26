/*
 * Binds a list of strings into a text banner. Each item view shows its string in a name TextView
 * and forwards taps to the registered listener. An item is reported as shown once per position,
 * tracked in shownPositions for the adapter's whole lifetime. The listener therefore has to be set
 * before the first bind for the earliest shown reports to reach it.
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

import java.util.HashSet;
import java.util.List;

public class CertificationBannerAdapter extends TextBannerAdapter<String> {
    public CertificationBannerAdapter(Context context, List<String> data) {
        super(context, data);
    }

    @Override
    public void onBind(@NonNull View view, int position) {
        String certificationBannerEntity = this.data.get(position);
        TextView textView = view.findViewById(R.id.tv_banner_name);
        textView.setText(certificationBannerEntity);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (itemClickListener != null){
                    // The callback receives the string captured when this view was bound, not a
                    // fresh lookup at tap time.
                    itemClickListener.onItemClick(position, certificationBannerEntity);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // 曝光打点
        if (!shownPositions.contains(position)){
            // The position is recorded even when no listener is set or the string is null, so such
            // a bind uses up that position's single shown report.
            shownPositions.add(position);
            if (itemClickListener != null && certificationBannerEntity != null){
                itemClickListener.onItemShown(position, certificationBannerEntity);
            }
        }
    }

    @Override
    public View onCreateView(@NonNull ViewGroup parent) {
        return inflater.inflate(R.layout.home_certification_item, parent, false);
    }

    public interface OnBannerItemClickListener {
        void onItemClick(int position, String data);

        void onItemShown(int position, String data);
    }

    private OnBannerItemClickListener itemClickListener;

    public void setItemClickListener(OnBannerItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Positions already reported as shown. The set is never cleared, so positions that reappear as
     * the banner cycles are not reported again.
     */
    private HashSet<Integer> shownPositions = new HashSet<>();

}
