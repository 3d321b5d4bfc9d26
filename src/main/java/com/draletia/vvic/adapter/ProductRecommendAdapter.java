/*
 * Binds recommended products on a product detail page and reports analytics for them. Exposure is
 * driven by the caller passing a scroll offset to onScrollOffsetChanged. That offset is divided by
 * the first row's measured height, captured when position 0 is bound, and selects which batch to
 * report: items 0–2 or items 3–5. A set of already-reported items stops repeats. Ad, recommended
 * and plain items are reported with different event ids and segment fields, and items carrying
 * sensorData also send an analytics event. A click reports a matching click event with a
 * batch-and-slot index pair, then opens that product's detail page.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.lorlavik.lib.common.minerix.MinerixSegments;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.minerix.IndexUtils;
import com.lorlavik.lib.common.minerix.ListExposureReporter;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.module.base.business.PriceDisplayHelper;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.ProductDetailActivity;
import com.draletia.vvic.databinding.DetailRecommendItemBinding;
import com.draletia.vvic.entity.ProductDetailEntity;
import com.draletia.vvic.listener.ItemClickListener;
import com.draletia.vvic.mvp.presenter.AdRequestHelper;

import java.util.ArrayList;
import java.util.List;

import app.analytics.AnalyticsTracker;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductRecommendAdapter extends RecyclerView.Adapter<ProductRecommendAdapter.ProductRecommendViewHolder> {

    /**
     * Duplicate checks use contains, which relies on RecommendWpItem's equals. Nothing here ever
     * removes entries, so each item is reported at most once per adapter instance.
     */
    private final List<ProductDetailEntity.RecommendWpItem> exposedItems = new ArrayList<>();
    private static final int VIEW_TYPE_DEFAULT = 1;
    public static final int VIEW_TYPE_ITEM = 1;
    private List<ProductDetailEntity.RecommendWpItem> items;
    private Context context;
    private String pageName;
    private String sourcePage;
    /**
     * Set only when position 0 is bound and read only for its measured height.
     */
    private View firstItemView;

    public ProductRecommendAdapter(Context context, List<ProductDetailEntity.RecommendWpItem> items, String pageName) {
        this.context = context;
        this.items = items;
        this.pageName = pageName;
    }

    // 分批上报曝光
    private void reportExposureBatch(int batchIndex) {
        if (EmptyCheckUtils.isCollectionEmpty(items)) return;
        // A batch is reported only when its three items all exist. With 5 items only batch 1 is
        // possible; batch 2 needs at least 6. Items past index 5 are never reported by this path.
        if (batchIndex == 1 && items.size() >= 3) {
            List<ProductDetailEntity.RecommendWpItem> batchItems = items.subList(0, 3);
            reportExposures(batchItems, batchIndex);
        } else if (batchIndex == 2 && items.size() >= 6) {
            // 第二组上报：第四到第六个
            List<ProductDetailEntity.RecommendWpItem> batchItems = items.subList(3, 6);
            reportExposures(batchItems, batchIndex);
        }
    }

    private void reportExposures(List<ProductDetailEntity.RecommendWpItem> batchItems, int batchIndex) {
        for (ProductDetailEntity.RecommendWpItem item : batchItems) {
            // 避免重复上报
            if (!exposedItems.contains(item)) {
                // isAds is tested before is_recommend, so an item flagged as both is reported as
                // an ad, including cpcAlgoId.
                if (item.isAds == 1) {
                    String segment = MinerixSegments.build("page_name=" + pageName, "item_id=" + item.id, "ad_id=" + item.adId, "cpcAlgoId=" + item.cpcAlgoId);
                    // The index pair is batch number plus slot, where slot is indexOf % 3; item 4
                    // in batch 2 gives (2, 1). indexOf returns the first equal element, so equal
                    // items share a slot.
                    ListExposureReporter.trackExposureWithIndexAndSegment(context, "item_detail", "e_ad_materialid", item.materialId, IndexUtils.makeIndexPairFrom(batchIndex, items.indexOf(item) % 3), segment);
                } else if (item.is_recommend == 1) {
                    String segment = MinerixSegments.build("page_name=" + pageName, "item_id=" + item.id, "ad_id=" + item.adId);
                    ListExposureReporter.trackExposureWithIndexAndSegment(context, "item_detail", "e_ad_materialid", item.materialId, IndexUtils.makeIndexPairFrom(batchIndex, items.indexOf(item) % 3), segment);
                } else {
                    // Plain items are keyed by their id under e_item and carry request_no and
                    // expose_no instead of ad fields.
                    String segment = MinerixSegments.build("page_name=" + pageName, "request_no=" + item.request_no, "expose_no=" + item.expose_no);
                    ListExposureReporter.trackExposureWithIndexAndSegment(context, "item_detail", "e_item", String.valueOf(item.id), IndexUtils.makeIndexPairFrom(batchIndex, items.indexOf(item) % 3), segment);
                }
                // The Sensors exposure is sent in addition to the Minerix one, only when
                // sensorData is present.
                if (item.sensorData != null) {
                    AnalyticsTracker.trackItemExposure("item_detail", item.sensorData.exposureData);
                }
                // The item is marked only after every report for it has been sent, so a later call
                // in the same batch skips it.
                exposedItems.add(item);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as no rows, but onBindViewHolder and the click handler index into
        // items directly.
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public ProductRecommendViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        DetailRecommendItemBinding binding = DetailRecommendItemBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ProductRecommendViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductRecommendViewHolder holder, int position) {
        holder.itemView.setTag(R.id.tag_position_key, position);
        ProductDetailEntity.RecommendWpItem item = items.get(position);
        holder.binding.labelPrice.setText(item.title);
        PriceDisplayHelper.bindPrice(item.price, holder.binding.priceView);
        // Recorded only for its height. If this view is later recycled to another position, its
        // height is still used.
        if (position == 0) {
            firstItemView = holder.itemView; // 记录第一个 item
        }
        // The image URL is built by appending a fixed size suffix to indexImageUrl.
        ImageLoader.getInstance().loadUrl(context, item.indexImageUrl + "_260x260.jpg").into(holder.binding.squareImage);
        // cardType 6 shows the cover and shop name, limits labelPrice to one line and hides the
        // gap. Every other type does the reverse. Both branches set all four views so a recycled
        // holder never keeps the other layout.
        if (item.cardType == 6) {
            holder.binding.imageCover.setVisibility(View.VISIBLE);
            holder.binding.labelTitle.setVisibility(View.VISIBLE);
            holder.binding.labelTitle.setText(item.shopName);
            holder.binding.labelPrice.setLines(1);
            holder.binding.spaceGap.setVisibility(View.GONE);
        } else {
            holder.binding.imageCover.setVisibility(View.GONE);
            holder.binding.labelTitle.setVisibility(View.GONE);
            holder.binding.labelPrice.setLines(2);
            holder.binding.spaceGap.setVisibility(View.VISIBLE);
        }
    }

    public class ProductRecommendViewHolder extends RecyclerView.ViewHolder {

        DetailRecommendItemBinding binding;

        public ProductRecommendViewHolder(@NonNull DetailRecommendItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // The listener is attached once per holder; the position it receives is used directly
            // as an index into items.
            binding.getRoot().setOnClickListener(new ItemClickListener(itemView) {

                @Override
                public void onItemClick(View v, View recyclerView, int position) {
                    ProductDetailEntity.RecommendWpItem productInfo = items.get(position);
                    // Positions 3–5 map to list 2 and all others to list 1. For example, position
                    // 4 gives (2, 1), and position 7 gives (1, 1) because 7 is above 5 and 7 % 3 =
                    // 1.
                    int listIndex = position > 2 && position <= 5 ? 2 : 1;
                    String segment = "";
                    // Here is_recommend is tested first, so an item with isAds 1 but is_recommend
                    // not 1 is reported as a plain c_item click.
                    if (productInfo.is_recommend == 1) {
                        if (productInfo.isAds == 1) {
                            // Ad clicks also send an ad request carrying the formatted position
                            // and the item's exposure fields.
                            AdRequestHelper.requestAdExposure(productInfo.materialId, IndexUtils.formatIndexOf(position), productInfo.adId, productInfo.areaId, productInfo.exposureId, productInfo.exposureValue);
                            segment = MinerixSegments.build("page_name=" + pageName, "item_id=" + productInfo.id, "ad_id=" + productInfo.adId, "cpcAlgoId=" + productInfo.cpcAlgoId, "expose_no=" + productInfo.expose_no);
                            MinerixTracking.trackClickWithIndexAndSegment(context, "item_detail", "c_ad_materialid", productInfo.materialId, IndexUtils.makeIndexPairFrom(listIndex, position % 3), segment);
                        } else {
                            segment = MinerixSegments.build("page_name=" + pageName, "item_id=" + productInfo.id, "ad_id=" + productInfo.adId, "expose_no=" + productInfo.expose_no);
                            MinerixTracking.trackClickWithIndexAndSegment(context, "item_detail", "c_ad_materialid", productInfo.materialId, IndexUtils.makeIndexPairFrom(listIndex, position % 3), segment);
                        }
                    } else {
                        segment = MinerixSegments.build("page_name=" + pageName, "expose_no=" + productInfo.expose_no);
                        MinerixTracking.trackClickWithIndexAndSegment(context, "item_detail", "c_item", String.valueOf(productInfo.id), IndexUtils.makeIndexPairFrom(listIndex, position % 3), segment);
                    }
                    // traceId stays empty when there is no sensorData, when clickData serializes
                    // to an empty string, or when trace_id is missing, because getString throws
                    // and the exception is caught.
                    String traceId = "";
                    if (productInfo.sensorData != null) {
                        AnalyticsTracker.trackItemClick("item_detail", productInfo.sensorData.clickData);
                        // clickData is serialized to JSON and parsed again only to read its
                        // trace_id field.
                        String clickData = JsonUtils.toJson2(productInfo.sensorData.clickData);
                        if (!TextUtils.isEmpty(clickData)) {
                            try {
                                JSONObject jsonObject = new JSONObject(clickData);
                                traceId = jsonObject.getString("trace_id");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // The detail page opens on every click, whatever the tracking outcome.
                    ProductDetailActivity.start(context, String.valueOf(productInfo.id), traceId);
                }
            });
        }
    }

    /**
     * Zero means not measured yet. If the first row measures 0, the height is read again on the
     * next call.
     */
    private int cachedHeight = 0; // 缓存计算后的高度

    public void onScrollOffsetChanged(float currentOffsetPx) {
        // 第一次计算时缓存高度
        if (firstItemView != null && cachedHeight == 0) {
            cachedHeight = firstItemView.getMeasuredHeight();
        }
        // 如果没有缓存高度，则不处理
        if (cachedHeight <= 0) return;
        // 判断当前滚动进度
        double progress = currentOffsetPx / cachedHeight;
        if (progress > 0.5 && progress < 1.5) {
            reportExposureBatch(1);
        } else if (progress > 1.5 && progress < 2) {
            reportExposureBatch(2);
        }
    }

    public void setSourcePage(String sourcePage) {
        this.sourcePage = sourcePage;
    }
}
