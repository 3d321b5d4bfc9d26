/*
 * Renders a mixed search result list of shop rows and divider rows. getItemViewType maps each
 * SearchResultItem to one of three layouts, and onCreateViewHolder and onBindViewHolder branch on
 * the same values and holder types. A DivideViewEntity maps to 1, a divider with a title. A Stall
 * with a non-empty similarShops list maps to SIMILAR_SHOP_TYPE, a shop card with a nested
 * similar-shop list. Anything else maps to 0, a plain shop card. Plain shop cards send
 * MinerixTracking, AdRequestHelper and AnalyticsTracker events from their click callbacks,
 * reporting ad stalls (adsType not 0) differently from the rest, and pageName is added to some
 * events.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.minerix.MinerixSegments;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.minerix.IndexUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.databinding.SimilarStallBinding;
import com.draletia.vvic.entity.DivideViewEntity;
import com.draletia.vvic.entity.StallSearchResult;
import com.draletia.vvic.mvp.presenter.AdRequestHelper;
import com.draletia.vvic.ui.view.ShopCardGeneralView;

import app.analytics.AnalyticsTracker;
import model.SearchResultItem;

import java.util.List;

public class SearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type for stalls that carry similar shops; it has to stay distinct from 0 and 1, which
     * the other layouts use.
     */
    public static final int SIMILAR_SHOP_TYPE = 10;
    private final List<SearchResultItem> items;
    private final Context context;
    private final String  pageName;

    public SearchResultAdapter(Context context, List<SearchResultItem> items, String pageName) {
        this.context = context;
        this.items = items;
        this.pageName = pageName;
    }

    @Override
    public int getItemCount() {
        if (EmptyCheckUtils.isListNotEmpty(items))
            return items.size();
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        SearchResultItem searchResultItem = items.get(position);
        if (searchResultItem instanceof DivideViewEntity) {
            return 1;
        }
        // A stall with no similar shops falls through to 0. For example, a stall with three
        // similar shops gets 10, while the same stall with an empty list gets the plain card.
        if (searchResultItem instanceof StallSearchResult.Stall) {
            StallSearchResult.Stall shop = (StallSearchResult.Stall) searchResultItem;
            if (EmptyCheckUtils.isListNotEmpty(shop.similarShops)) {
                return SIMILAR_SHOP_TYPE;
            }
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setTag(position);
        SearchResultItem searchResultItem = items.get(position);
        // Each branch checks both the holder type and the item type, so a mismatched pair binds
        // nothing instead of failing a cast.
        if (holder instanceof ShopCardViewHolder && searchResultItem instanceof StallSearchResult.Stall) {
            StallSearchResult.Stall stall = (StallSearchResult.Stall) searchResultItem;
            ShopCardViewHolder cardViewHolder = (ShopCardViewHolder) holder;
            cardViewHolder.shopCardView.setData(stall,position);
        } else if (holder instanceof SimilarShopViewHolder && searchResultItem instanceof StallSearchResult.Stall) {
            StallSearchResult.Stall stall = (StallSearchResult.Stall) searchResultItem;
            SimilarShopViewHolder binding = (SimilarShopViewHolder) holder;
            binding.binding.shopCard.setData(stall,position);
            // A new nested adapter is built on every bind, because the similar-shop list belongs
            // to whichever stall is bound to this recycled holder.
            SimilarShopAdapter similarShopAdapter = new SimilarShopAdapter(context, stall.similarShops);
            binding.binding.recyclerView.setAdapter(similarShopAdapter);
        } else if (holder instanceof DividerViewHolder && searchResultItem instanceof DivideViewEntity) {
            DividerViewHolder dividerViewHolder = (DividerViewHolder) holder;
            dividerViewHolder.titleView.setText(((DivideViewEntity) searchResultItem).name);
        }
    }



    class DividerViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;

        public DividerViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_divider_title);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 1 matches the value getItemViewType returns for a DivideViewEntity.
        if (viewType == 1) {
            View rootView = LayoutInflater.from(context).inflate(R.layout.stall_search_result_ad_divider_layout, parent, false);
            return new DividerViewHolder(rootView);
        }
        if (viewType == SIMILAR_SHOP_TYPE) {
            SimilarStallBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),R.layout
                    .item_similar_stall_view,parent,false);
            return new SimilarShopViewHolder(binding);
        }
        // Type 0, and any other unmatched value, gets the plain shop card layout.
        View rootView = LayoutInflater.from(context).inflate(R.layout.stall_search_result_item, parent, false);
        return new ShopCardViewHolder(rootView);
    }

    class SimilarShopViewHolder extends RecyclerView.ViewHolder {
        SimilarStallBinding binding;
        public SimilarShopViewHolder(@NonNull SimilarStallBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    class ShopCardViewHolder extends RecyclerView.ViewHolder {
        ShopCardGeneralView shopCardView;

        ShopCardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The layout root must be a ShopCardGeneralView, or this cast throws
            // ClassCastException.
            shopCardView = ((ShopCardGeneralView)itemView);
            shopCardView.setToShopClickEventListener(new ShopCardGeneralView.ToShopClickListener() {
                @Override
                public void onToShopClick(StallSearchResult.Stall stall, int index) {
                    // For ad stalls, a c_ad_materialid click is sent along with an ad exposure
                    // request carrying the formatted index. Other stalls get a c_shop exposure
                    // whose segment string has request_no and expose_no appended only when they
                    // are non-empty. For example, with pageName "p", request_no "r" and an empty
                    // expose_no, the string is "page=markets;page_name=p;request_no=r".
                    if (stall.adsType != 0) {
                        MinerixTracking.trackClickWithIndexAndSegment(context, "search_shop", "c_ad_materialid",stall.orderMaterialId , IndexUtils.makeIndexPair(index),
                                MinerixSegments.build("shop_id=" + stall.shopId, "ad_id=" + stall.adId));
                        AdRequestHelper.requestAdExposure(stall.orderMaterialId, IndexUtils.formatIndexOf(index),stall.adId,stall.areaId
                                , stall.exposureId, stall.exposureValue);
                    } else {
                        MinerixTracking.trackExposureWithIndexAndSegment(context, "c_shop", stall.shopId, IndexUtils.makeIndexPair(index),
                                "page=markets;page_name=" + pageName
                                        + (!TextUtils.isEmpty(stall.request_no) ? ";request_no=" + stall.request_no : "")
                                        + (!TextUtils.isEmpty(stall.expose_no) ? ";expose_no=" + stall.expose_no : ""));
                    }
                    //神策点击档口
                    if (stall.sensorData != null) {
                        AnalyticsTracker.trackShopClick(stall.sensorData.clickData,"search_shop");
                    }
                }
            });
            shopCardView.setClickFollowEventListener(new ShopCardGeneralView.ClickFollowListener() {
                @Override
                public void onClickFollow(StallSearchResult.Stall stall, int index) {
                    // For ad stalls, the ad exposure request and the ad click are sent first. The
                    // c_focus click with value "1", shop id and page name is sent for every stall.
                    if (stall.adsType != 0) {
                        AdRequestHelper.requestAdExposure(stall.orderMaterialId, IndexUtils.formatIndexOf(index),stall.adId,stall.areaId
                                , stall.exposureId, stall.exposureValue);
                        MinerixTracking.trackClickWithIndexAndSegment(context, "search_shop", "c_ad_materialid", stall.orderMaterialId, IndexUtils.makeIndexPair(index),
                                MinerixSegments.build("shop_id=" + stall.shopId, "ad_id=" + stall.adId));
                    }
                    MinerixTracking.trackClickWithIndexAndSegment(context, "search_shop", "c_focus", "1", IndexUtils.makeIndexPair(index),
                            "shop_id=" + stall.shopId + ";page_name=" + pageName);    //埋点
                    //神策统计关注事件
                    if (stall.sensorData != null) {
                        AnalyticsTracker.trackShopFollow("search_shop",stall.sensorData.clickData);
                    }
                }
            });
            shopCardView.setGoodsClickEventListener(new ShopCardGeneralView.GoodsClickListener() {
                @Override
                public void onGoodsClick(StallSearchResult.Stall stall,StallSearchResult.Product product, int index) {
                    // For ad stalls, the ad click here carries the product's item id and a null
                    // index pair instead of the shop and ad ids. The AnalyticsTracker event
                    // depends on the product's sensorData, not the stall's.
                    if (stall.adsType != 0) {
                        AdRequestHelper.requestAdExposure(stall.orderMaterialId, IndexUtils.formatIndexOf(index),stall.adId,stall.areaId
                                , stall.exposureId, stall.exposureValue);
                        MinerixTracking.trackClickWithIndexAndSegment(context, "search_shop", "c_ad_materialid",stall.orderMaterialId ,null,
                                "item_id=" + product.getId());
                    }
                    //神策统计浏览商品事件
                    if (product.sensorData != null) {
                        AnalyticsTracker.trackItemClick("search_shop" ,product.sensorData.clickData);
                    }
                }
            });



        }
    }
}
