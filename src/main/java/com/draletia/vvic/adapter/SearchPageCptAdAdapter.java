/*
 * Shows shop ad cards on the search page, each with an image, the shop name, an optional slogan,
 * at most one badge icon and a background tint chosen from the shop's flags. onBindViewHolder
 * fills a card and tags the row with its position. The holder's click handler reads that tag back,
 * opens the stall home page for the ad's shop and vid, and sends click and exposure tracking for
 * the ad. The list passed to the constructor is read directly on every bind and every click.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.common.minerix.MinerixSegments;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.minerix.IndexUtils;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.ui.imageview.SquareImageView;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.SearchPageCptAdEntity;
import com.draletia.vvic.entity.SensorEventDataEntity;

import java.util.List;

import app.analytics.AnalyticsTracker;

public class SearchPageCptAdAdapter extends RecyclerView.Adapter<SearchPageCptAdAdapter.ViewHolder> {
    private Context context;
    private List<SearchPageCptAdEntity.CptAdEntity> cptAdList;

    public SearchPageCptAdAdapter(Context context, List<SearchPageCptAdEntity.CptAdEntity> list) {
        this.context = context;
        this.cptAdList = list;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of failing.
        return this.cptAdList == null ? 0 : this.cptAdList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SearchPageCptAdEntity.CptAdEntity cptAdEntity = cptAdList.get(position);
        String imageUrl = DensityUtils.formatImageUrl(cptAdEntity.image);
        ImageLoader.getInstance().loadUrl(this.context, imageUrl).setLoadType(1).into(holder.mImgIv);
        int bgColor;
        // A strength or strength-factory flag overrides every other badge and uses the pink-tinted
        // background. The factory icon wins when strengthFactory is 1. For example, strength=1
        // with strengthFactory=0 shows product_info_slzz on color_ffe8ec.
        if (cptAdEntity.strength == 1 || cptAdEntity.strengthFactory == 1) {
            holder.mStrengthIconIv.setVisibility(View.VISIBLE);
            holder.mStrengthIconIv.setImageResource(cptAdEntity.strengthFactory == 1 ? R.drawable.market_strength_factory : R.drawable.product_info_slzz);
            bgColor = ContextCompat.getColor(this.context, R.color.color_ffe8ec);
        } else {
            // Without a strength flag, badges are checked in this order: member shop, cooperate
            // shop, creditLevel "3", then "2". The first match wins, and every card in this branch
            // uses color_fff7e8. For example, isMemberShop=1 with cooperateShop=1 shows only
            // tv_shop_vtag.
            if (cptAdEntity.isMemberShop == 1) {
                holder.mStrengthIconIv.setVisibility(View.VISIBLE);
                holder.mStrengthIconIv.setImageResource(R.drawable.tv_shop_vtag);
            } else if (cptAdEntity.cooperateShop == 1) {
                holder.mStrengthIconIv.setVisibility(View.VISIBLE);
                holder.mStrengthIconIv.setImageResource(R.drawable.yzdf_tag_ic_shop_result);
            } else if ("3".equals(cptAdEntity.creditLevel)) {
                holder.mStrengthIconIv.setVisibility(View.VISIBLE);
                holder.mStrengthIconIv.setImageResource(R.drawable.icon_circle_credit_level_great);
            } else if ("2".equals(cptAdEntity.creditLevel)) {
                holder.mStrengthIconIv.setVisibility(View.VISIBLE);
                holder.mStrengthIconIv.setImageResource(R.drawable.icon_circle_credit_level_good);
            } else {
                // Hiding the icon is required because a recycled holder may still show a badge
                // from an earlier ad.
                holder.mStrengthIconIv.setVisibility(View.GONE);
            }
            bgColor = ContextCompat.getColor(this.context, R.color.color_fff7e8);
        }
        holder.mContentLayout.setBackgroundColor(bgColor);
        holder.mShopNameTv.setText(cptAdEntity.shopName);
        // A null or empty slogan hides the view, so no blank line is left in the card.
        if (!TextUtils.isEmpty(cptAdEntity.slogan)) {
            holder.mSloganTv.setVisibility(View.VISIBLE);
            holder.mSloganTv.setText(cptAdEntity.slogan);
        } else {
            holder.mSloganTv.setVisibility(View.GONE);
        }
        // The click handler reads this tag to find the ad, so it must match the index into
        // cptAdList.
        holder.itemView.setTag(position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.search_page_cpt_ad_item, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.cl_content_layout)
        View             mContentLayout;
        @Bind(R.id.iv_img)
        SquareImageView  mImgIv;
        @Bind(R.id.iv_strength_icon)
        ImageView        mStrengthIconIv;
        @Bind(R.id.tv_shop_name)
        TextView         mShopNameTv;
        @Bind(R.id.tv_slogan)
        TextView         mSloganTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    int position = (int) itemView.getTag();
                    SearchPageCptAdEntity.CptAdEntity cptAdEntity = cptAdList.get(position);
                    ARouter.getInstance().build("/app/StallHomeActivity")
                            .withLong("mStallId", cptAdEntity.shopId)
                            .withString("pinnedVid", cptAdEntity.vid) // 传入vid置顶
                            .navigation();

                    // Click data is sent only when the ad carries sensor data; the route and the
                    // tracking call below run either way.
                    SensorEventDataEntity sensorData = cptAdEntity.sensorData;
                    if (sensorData != null) {
                        AnalyticsTracker.trackEvent(sensorData.clickData);
                    }

                    // Sends the material id under the key c_ad_materialid, with the clicked
                    // position as the index pair. Each segment is formatted as key=value; for
                    // example, a shopId of 12 becomes "shop_id=12", and a null _exposeNo becomes
                    // "expose_no=null".
                    MinerixTracking.trackExposureWithIndexAndSegment(SearchPageCptAdAdapter.this.context, "c_ad_materialid", cptAdEntity.materialId, IndexUtils.makeIndexPair(position),
                            MinerixSegments.of(
                                    String.format("item_id=%s", cptAdEntity.itemId),
                                    String.format("shop_id=%s", cptAdEntity.shopId),
                                    String.format("ad_id=%s", cptAdEntity.adId),
                                    String.format("expose_no=%s", cptAdEntity._exposeNo)
                            )
                    );
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
    }
}
