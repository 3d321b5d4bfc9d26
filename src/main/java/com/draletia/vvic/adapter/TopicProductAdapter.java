/*
 * Binds topic search products into StandardProductItemView cards and reports card and favorite
 * clicks to analytics. Each holder installs one ProductEventHandler when it is created. On a card
 * click the handler sends either an ad click event or a plain item click event through
 * MinerixTracking, both tagged with the topic scope, the card position and the page name given to
 * the constructor. It then forwards the entity's sensor click data to AnalyticsTracker when that
 * data exists. Favorite clicks go only to AnalyticsTracker.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsTracker;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.minerix.Minerix;
import com.lorlavik.lib.common.minerix.MinerixSegments;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.minerix.IndexUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.BaseProductEntity;
import com.draletia.vvic.entity.SearchTopicPageEntity;
import com.draletia.vvic.ui.view.BaseProductItemView;
import com.draletia.vvic.ui.view.StandardProductItemView;

import java.util.List;

public class TopicProductAdapter extends RecyclerView.Adapter<TopicProductAdapter.TopicProductViewHolder> {

    private Context context;

    private List<SearchTopicPageEntity.TopicProductEntity> entities;

    /**
     * Attached as page_name to every card click event this adapter sends.
     */
    private String pageName;

    public TopicProductAdapter(Context context, List<SearchTopicPageEntity.TopicProductEntity> entities, String pageName) {
        this.context = context;
        this.entities = entities;
        this.pageName = pageName;
    }

    @Override
    public void onBindViewHolder(@NonNull TopicProductViewHolder holder, int position) {
        // The position tag is rewritten on each bind because the view is recycled across
        // positions.
        holder.itemView.setTag(R.id.tag_position_key, position);
        SearchTopicPageEntity.TopicProductEntity entity = entities.get(position);
        // The flag is set to true before bindProduct on every bind, so each binding runs with it
        // on, whatever a recycled view held before.
        holder.productView.setShowTagBySpAndCooperateShop(true);
        holder.productView.bindProduct(entity, position);
    }

    @Override
    public int getItemCount() {
        return entities == null ? 0 : entities.size();
    }

    @NonNull
    @Override
    public TopicProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TopicProductViewHolder(LayoutInflater.from(context).inflate(R.layout.search_topic_item, parent, false));
    }

    class TopicProductViewHolder extends RecyclerView.ViewHolder {

        StandardProductItemView productView;

        public TopicProductViewHolder(@NonNull View itemView) {
            super(itemView);

            // The inflated search_topic_item root must itself be a StandardProductItemView; this
            // cast relies on that.
            this.productView = (StandardProductItemView) itemView;

            productView.setProductEventHandle(new BaseProductItemView.ProductEventHandler() {
                @Override
                public void onCardClick(int position, BaseProductEntity entity) {
                    // A card counts as an ad only when ad_detail exists and adsType is non-zero.
                    // Ad clicks first record the material id as the ad source on the shared
                    // MinerixManager, then send the ad click event.
                    if (entity.ad_detail != null && entity.ad_detail.adsType != 0) {
                        Minerix.getInstance().setAdSource(entity.ad_detail.getMaterialId());
                        MinerixTracking.trackClickWithIndexAndSegment(context, "topic",
                                "c_ad_materialid", entity.ad_detail.getMaterialId(),
                                IndexUtils.makeIndexPair(position),
                                MinerixSegments.buildParams("item_id=" + entity.id,
                                        "ad_id=" + entity.ad_detail.adId,
                                        "expose_no=" + entity.exposeNo,
                                        "ad=" + entity.ad_detail.ad_click_detail,
                                        "page_name=" + pageName));
                    } else {
                        // Non-ad clicks start from page_name alone. The replacement fields are
                        // appended only for TopicProductEntity cards, with originalItemId and
                        // replaceItemType passed through nullToEmpty.
                        String params = MinerixSegments.buildParams("page_name=" + pageName);
                        if (entity instanceof SearchTopicPageEntity.TopicProductEntity) {
                            SearchTopicPageEntity.TopicProductEntity entity1 = (SearchTopicPageEntity.TopicProductEntity) entity;
                            params = MinerixSegments.buildParams(params,
                                    "is_replace=" + entity1.isReplace,
                                    "original_item_id=" + EmptyCheckUtils.nullToEmpty(entity1.originalItemId),
                                    "replace_item_type=" + EmptyCheckUtils.nullToEmpty(entity1.replaceItemType));
                        }
                        // Plain clicks use the c_item event with the product id, whereas ad clicks
                        // use c_ad_materialid with the material id.
                        MinerixTracking.trackClickWithIndexAndSegment(context, "topic", "c_item", entity.id,
                                IndexUtils.makeIndexPair(position), params);
                    }
                    // Sensor click data is forwarded for ad clicks and plain clicks alike, and
                    // only when sensorData exists; card clicks are sent through trackItemExposure.
                    if (entity.sensorData != null)
                        AnalyticsTracker.trackItemExposure("", entity.sensorData.clickData);
                }

                @Override
                public void onFavoriteClick(int index, BaseProductEntity entity) {
                    // Favorite clicks skip Minerix and go only to AnalyticsTracker, and nothing is
                    // sent when the entity or its sensor data is null.
                    if (entity != null && entity.sensorData != null) {
                        AnalyticsTracker.trackItemFavorite("", entity.sensorData.clickData);
                    }
                }
            });
        }
    }
}
