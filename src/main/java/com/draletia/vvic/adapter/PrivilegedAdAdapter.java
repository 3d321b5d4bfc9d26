/*
 * Displays ad banners as an endlessly scrolling strip. The item count is Integer.MAX_VALUE
 * whenever ads exist, and each adapter position maps back to an ad by taking it modulo the list
 * size. Binding sizes each banner to 60% of the screen width and loads its image with Glide. The
 * ad index is stored as a view tag, so the click handler, set once per holder, can report
 * analytics and open the ad's jump target through PageJumpRouter.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsTracker;
import app.constants.ScreenMetrics;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.minerix.MinerixSegments;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.PrivilegedAdEntity;
import com.draletia.vvic.entity.SensorEventDataEntity;
import com.draletia.vvic.manager.PageJumpRouter;

import java.util.List;

/**
 * 广告位轮播 Adapter
 */
public class PrivilegedAdAdapter extends RecyclerView.Adapter<PrivilegedAdAdapter.AdViewHolder> {

    private List<PrivilegedAdEntity.Ad> ads;
    private Context context;

    public PrivilegedAdAdapter(Context context, List<PrivilegedAdEntity.Ad> ads) {
        this.context = context;
        this.ads = ads;
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields zero items, so onBindViewHolder is never reached with no
        // ads; otherwise the count is effectively unbounded for looping.
        return EmptyCheckUtils.isCollectionEmpty(ads) ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public void onBindViewHolder(@NonNull AdViewHolder holder, int position) {
        int adPosition = position;
        if (ads.size() > 0){
            // Example: with 4 ads, position 9 maps to 9 % 4 = 1, the second ad.
            adPosition = position % ads.size();
        }
        // The wrapped index, not the raw position, is tagged, so the click handler can index ads
        // directly.
        holder.itemView.setTag(R.id.tag_position_key, adPosition);

        PrivilegedAdEntity.Ad ad = ads.get(adPosition);
        float width = ScreenMetrics.screenWidth * 0.6f;



        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder.bannerImage.getLayoutParams();
        layoutParams.width = (int) width;
        holder.bannerImage.setLayoutParams(layoutParams);

        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        if (position == 0){
            // Only adapter position 0 gets a 20% left margin, which with the 60% banner width
            // leaves 20% on each side. For example, a 1080px screen gives a 216px margin and a
            // 648px banner. Later items sit 6dp apart. Both branches assign the margin because
            // holders are recycled.
            lp.leftMargin = (int) (ScreenMetrics.screenWidth * 0.2f);
        }else {
            lp.leftMargin = DensityUtils.dpToPx(context, 6.0F);
        }
        holder.itemView.setLayoutParams(lp);
        Glide.with(context).load(ad.imageUrl).into(holder.bannerImage);

    }

    @NonNull
    @Override
    public AdViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View adView = LayoutInflater.from(context).inflate(R.layout.item_privileged_ad_layout, parent, false);
        return new AdViewHolder(adView);
    }

    public class AdViewHolder extends RecyclerView.ViewHolder {

        ImageView bannerImage;

        public AdViewHolder(@NonNull View itemView) {
            super(itemView);

            bannerImage = itemView.findViewById(R.id.iv_banner_img);

            itemView.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    // This tag is written in onBindViewHolder, so it reflects the ad currently
                    // bound to this holder.
                    int position = (int) v.getTag(R.id.tag_position_key);
                    PrivilegedAdEntity.Ad adBean = ads.get(position);

                    // A click is reported twice: first the ad's own click payload goes to
                    // AnalyticsTracker when sensorData is present, then an e_ad_materialid event
                    // goes to MinerixTracking with the material id and ad_id and expose_no
                    // segments.
                    SensorEventDataEntity sensorData = adBean.sensorData;
                    /** Sensors start */
                    if (sensorData != null) {
                        AnalyticsTracker.trackEvent(sensorData.clickData);
                    }
                    /** Sensors end */

                    /** Minerix start */
                    String params = MinerixSegments.build("ad_id=" + adBean.adId,
                            "expose_no=" + adBean.expose_no);
                    MinerixTracking.trackExposureWithIndexAndSegment(context,
                            "e_ad_materialid",
                            adBean.materialId, null, params);
                    /** Minerix end */

                    PageJumpRouter.jump(context, adBean.jumpModel);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

        }

    }

}
