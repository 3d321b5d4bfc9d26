/*
 * Shows one RecyclerView list that runs the main product entries first and then the recently
 * viewed entries, and draws any recent entry flagged as a divider from a separate layout. Adapter
 * positions below the product count map into products with index group 0. Later positions map into
 * recentItems with group 1, at offset position minus product count. Each product cell records
 * tracking events with that group and offset on click and favourite, plus a sensor event when the
 * entity carries sensor data. One remembered holder lets a newly shown quick shade hide the one
 * remembered before it.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.minerix.MinerixSegments;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.minerix.IndexUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.BaseProductEntity;
import com.draletia.vvic.entity.NewProductItemEntity;
import com.draletia.vvic.ui.view.NewProductItemView;
import com.draletia.vvic.ui.view.ProductBaseView;

import app.analytics.AnalyticsTracker;

import java.util.List;

public class ProductListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Main entries, occupying adapter positions 0 to size minus one; null is treated as an empty
     * list everywhere it is counted.
     */
    private List<NewProductItemEntity> products;
    /**
     * Recently viewed entries, placed after all products; an entry whose _isListDivider_ is set is
     * bound through the divider layout instead of a product cell.
     */
    private List<NewProductItemEntity> recentItems;
    private Context context;
    /**
     * View type values produced by getItemViewType and matched in onCreateViewHolder.
     */
    private final int typeItem = 0;
    private final int typeDivider = 1;
    // 引用正在显示过的ViewHolder
    private RecyclerView.ViewHolder shadowHolder;

    /**
     * Keeps the given list references rather than copies, so later changes the caller makes to
     * them are what the adapter counts and binds once notified.
     */
    public ProductListAdapter(Context context, List<NewProductItemEntity> products, List<NewProductItemEntity> recentItems) {
        this.context = context;
        this.products = products;
        this.recentItems = recentItems;
    }

    /**
     * Records a click on a recent entry, where realPosition is the offset inside recentItems;
     * divider entries record nothing. An entity with ad detail and a nonzero adsType is recorded
     * by material id under "c_ad_materialid", otherwise by item id under "c_item". The index pair
     * is built from realPosition minus one, so offset 3 is sent as group 1, index 2.
     */
    private void reportItemClick(NewProductItemEntity entity, int realPosition) {
        if (entity._isListDivider_) {
            return;
        }
        // Stays empty when the entity has no minerix data.
        String itemClickIndex = "";
        if (entity.minerixData != null) {
            itemClickIndex = MinerixSegments.toParamString(entity.minerixData.ItemClick);
        }
        if (entity.ad_detail != null && entity.ad_detail.adsType != 0) {
            MinerixTracking.recordEvent(context, "c_ad_materialid", entity.ad_detail.getMaterialId(), IndexUtils.makeIndexPairFrom(1, realPosition - 1), itemClickIndex);
        } else {
            MinerixTracking.recordEvent(context, "c_item", entity.id, IndexUtils.makeIndexPairFrom(1, realPosition - 1), itemClickIndex);
        }

    }

    /**
     * Records a favourite tap on a recent entry with "0" when is_favorited is true and "1"
     * otherwise, using the same group 1 and realPosition minus one pair as reportItemClick.
     */
    private void reportFavoriteClick(NewProductItemEntity entity, int realPosition) {
        if (entity._isListDivider_) {
            return;
        }
        String itemClickIndex = "";
        if (entity.minerixData != null) {
            itemClickIndex = MinerixSegments.toParamString(entity.minerixData.ItemClick);
        }
        MinerixTracking.recordEvent(context, "c_fav_item",
                entity.is_favorited ? "0" : "1", IndexUtils.makeIndexPairFrom(1, realPosition - 1), itemClickIndex);
    }


    @Override
    public int getItemCount() {
        int p = products == null ? 0 : products.size();
        int r = recentItems == null ? 0 : recentItems.size();
        // Products plus recent entries; with both lists null the list has no rows.
        return p + r;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions below the product count are always items. Past that, a position is a divider
        // only when the recent entry at position minus p has the flag; for example p = 4 and
        // position 6 checks recentItems.get(2). Any out-of-range index falls back to typeItem.
        int p = products == null ? 0 : products.size();
        int r = recentItems == null ? 0 : recentItems.size();
        if (p > 0) {
            if (position < p) {
                return typeItem;
            }
            if (r > 0) {
                int d = position - p;
                if (d >= 0 && d < recentItems.size() && recentItems.get(d)._isListDivider_) {
                    return typeDivider;
                }
            }
        } else {
            // With no products, the position indexes recentItems directly.
            if (r > 0 && position >= 0 && position < recentItems.size() && recentItems.get(position)._isListDivider_) {
                return typeDivider;
            }
        }
        return typeItem;
    }

    /**
     * 释放正在显示的View
     */
    public void releaseShadowHolder() {
        // Nothing is remembered, so there is no shade to hide.
        if (shadowHolder == null) {
            return;
        }
        // Hides the shade only when the remembered holder is a product cell, then forgets it
        // either way.
        if (shadowHolder instanceof ProductViewHolder) {
            ((ProductViewHolder) shadowHolder).productView.hideQuickShade();
        }
        shadowHolder = null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position < 0) {
            return;
        }
        // Divider rows are bound with EmptyViewHolder; their icon and text are shown only while
        // products is empty, and hidden otherwise.
        if (holder instanceof EmptyViewHolder) {
            EmptyViewHolder emptyViewHolder = (EmptyViewHolder) holder;
            boolean visible = EmptyCheckUtils.isEmpty(products);
            emptyViewHolder.emptyIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
            emptyViewHolder.emptyText.setVisibility(visible ? View.VISIBLE : View.GONE);
        } else if (holder instanceof ProductViewHolder) {
            ProductViewHolder viewHolder = (ProductViewHolder) holder;
            // Maps the position to its list and index pair in the same way as getItemViewType:
            // group 0 for products, group 1 with the offset for recent entries.
            int p = products == null ? 0 : products.size();
            int r = recentItems == null ? 0 : recentItems.size();
            String itemIndex = "";
            NewProductItemEntity entity = null;
            if (p > 0) {
                if (position < p) {
                    //正常项
                    itemIndex = IndexUtils.formatIndexPair(IndexUtils.makeIndexPairFrom(0, position));
                    entity = products.get(position);
                } else {
                    //最近浏览数据
                    final int realPos = position - p;
                    // An offset outside recentItems leaves entity null, so nothing is bound.
                    if (realPos >= 0 && realPos < r) {
                        itemIndex = IndexUtils.formatIndexPair(IndexUtils.makeIndexPairFrom(1, realPos));
                        entity = recentItems.get(realPos);
                    }
                }
            } else {
                if (position < r) {
                    itemIndex = IndexUtils.formatIndexPair(IndexUtils.makeIndexPairFrom(1, position));
                    entity = recentItems.get(position);
                }
            }
            // An unmapped position returns early and the holder keeps whatever a previous bind put
            // in it.
            if (entity == null) {
                return;
            }
            viewHolder.productView.setStaggeredEnable(true);
            viewHolder.productView.bindNewProduct(entity, itemIndex, position);
            viewHolder.productView.updateSalesText(false, false);
            // The tag lets onShadowHide find this holder from the view it is handed.
            viewHolder.productView.setTag(viewHolder);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Divider rows reuse EmptyViewHolder, which looks up the empty icon and text inside the
        // divider layout.
        if (viewType == typeDivider) {
            View view = LayoutInflater.from(context).inflate(R.layout.new_product_recent_divider_layout, viewGroup, false);
            return new EmptyViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.new_product_item, viewGroup, false);
            return new ProductViewHolder(view);
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Only the cell at position p, the first recent entry, is checked; if it is a divider it
        // spans every column of a staggered grid. With no products this is position 0.
        int position = holder.getLayoutPosition();
        int p = products == null ? 0 : products.size();
        int r = recentItems == null ? 0 : recentItems.size();
        if (position == p) {
            //占满
            if (r > 0 && recentItems.get(position - p)._isListDivider_) {
                ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
                if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
                    ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(true);
                }
            }
        }
    }

    /**
     * Holds one product cell; both listeners are installed once when the holder is created and
     * read the adapter's current lists each time they fire.
     */
    class ProductViewHolder extends RecyclerView.ViewHolder {
        public ProductViewHolder(View itemView) {
            super(itemView);
            productView = (NewProductItemView) itemView;
            //处理阴影显示消失
            productView.setOnShowAndHideShadowListener(new ProductBaseView.ShadowVisibilityListener() {
                @Override
                public void onShadowShow(int scrollX) {
                    // A shade appearing hides the shade on the holder remembered before and clears
                    // it.
                    releaseShadowHolder();
                }

                @Override
                public void onShadowHide(int scrollX, ProductBaseView view) {
                    if (view == null) {
                        return;
                    }
                    // The tag is the holder set in onBindViewHolder; any other tag leaves the
                    // remembered holder unchanged.
                    Object obj = view.getTag();
                    if (obj instanceof RecyclerView.ViewHolder) {
                        shadowHolder = (RecyclerView.ViewHolder) obj;
                    }
                }
            });
            //item 点击回调
            productView.setOnClickRecordListener(new ProductBaseView.RecordListener() {
                @Override
                public void onRecorded(int position, BaseProductEntity entity) {
                    if (position < 0) {
                        return;
                    }
                    NewProductItemEntity productBean = (NewProductItemEntity) entity;
                    String itemIndex = "";
                    if (productBean.minerixData != null) {
                        itemIndex = MinerixSegments.toParamString(productBean.minerixData.ItemClick);
                    }
                    int p = products == null ? 0 : products.size();
                    int r = recentItems == null ? 0 : recentItems.size();
                    // Product clicks record the pair (0, position) directly; recent clicks go
                    // through reportItemClick with their offset inside recentItems.
                    if (p > 0) {
                        if (position < p) {
                            if (productBean.ad_detail != null && productBean.ad_detail.adsType != 0) {
                                MinerixTracking.recordEvent(context, "c_ad_materialid", productBean.ad_detail.getMaterialId(), IndexUtils.makeIndexPairFrom(0, position), itemIndex);
                            } else {
                                MinerixTracking.recordEvent(context, "c_item", productBean.id, IndexUtils.makeIndexPairFrom(0, position), itemIndex);
                            }
                        } else {
                            final int realPos = position - p;
                            if ((r > 0) && realPos < r) {
                                reportItemClick(productBean, realPos);
                            }
                        }
                    } else {
                        if (r > 0 && position < r) {
                            reportItemClick(productBean, position);
                        }
                    }
                    // The sensor click event is sent for products and recent entries alike,
                    // whenever the entity has sensor data.
                    if (productBean.sensorData != null) {
                        AnalyticsTracker.trackItemClick("", productBean.sensorData.clickData);
                    }
                }

                @Override
                public void onUnrecorded(int position, BaseProductEntity entity) {
                    if (position < 0) {
                        return;
                    }
                    NewProductItemEntity productBean = (NewProductItemEntity) entity;
                    String itemIndex = "";
                    if (productBean.minerixData != null) {
                        itemIndex = MinerixSegments.toParamString(productBean.minerixData.ItemClick);
                    }
                    int p = products == null ? 0 : products.size();
                    int r = recentItems == null ? 0 : recentItems.size();
                    // Same position mapping as onRecorded; product favourites record "0" or "1"
                    // from is_favorited with the pair (0, position).
                    if (p > 0) {
                        if (position < p) {
                            MinerixTracking.recordEvent(context, "c_fav_item",
                                    entity.is_favorited ? "0" : "1", IndexUtils.makeIndexPairFrom(0, position), itemIndex);
                        } else {
                            final int realPos = position - p;
                            if ((r > 0) && realPos < r) {
                                reportFavoriteClick(productBean, realPos);
                            }
                        }
                    } else {
                        if (r > 0 && position < r) {
                            reportFavoriteClick(productBean, position);
                        }
                    }
                    if (productBean.sensorData != null) {
                        AnalyticsTracker.trackItemFavorite("", productBean.sensorData.clickData);
                    }
                }
            });
        }

        /**
         * The item view itself, cast in the constructor, so the product item layout's root must be
         * a NewProductItemView.
         */
        NewProductItemView productView;
    }

    class EmptyViewHolder extends RecyclerView.ViewHolder {

        View emptyIcon;
        View emptyText;

        EmptyViewHolder(View itemView) {
            super(itemView);
            emptyIcon = itemView.findViewById(R.id.iv_empty);
            emptyText = itemView.findViewById(R.id.tv_empty);
        }
    }
}
