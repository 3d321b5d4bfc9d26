/*
 * Lists new-user-zone stall entries and turns shop, follow and item-image taps into tracking
 * events. tabType fixes one view type for the whole list: 1 selects the A layout held by
 * StallViewHolder, any other value selects the B layout held by StallBViewHolder. Each holder
 * casts its root view to a stall view, which receives the entity and position on bind and raises
 * the click callbacks. reportStall and reportItem pick either an ad event keyed on a material id
 * or a plain shop, follow or item event, and add the tab name from NewUserZoneAllKindActivity to
 * the segment.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlavik.lib.common.minerix.MinerixSegments;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.minerix.IndexUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.NewUserZoneAllKindActivity;
import com.draletia.vvic.entity.BaseStallEntity;
import com.draletia.vvic.entity.NewUserZoneHomeEntity;
import com.draletia.vvic.ui.view.NewUserZoneStallBView;
import com.draletia.vvic.ui.view.StallBaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows stall cards for one tab. Every row uses the same layout, chosen by tabType, and all clicks
 * are sent to Minerix through reportStall and reportItem.
 */
public class NewUserZoneStallAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * getItemViewType returns the same id for every row, so one list never mixes the two layouts.
     */
    private final int viewTypeA = 0;
    private final int viewTypeB = 1;
    private Context context;
    /**
     * The empty default is overwritten by the constructor argument, which may be null;
     * getItemCount and onBindViewHolder treat null as an empty list.
     */
    private List<NewUserZoneHomeEntity.NewUserZoneStallEntity> stallList = new ArrayList<>();
    private int tabType;

    public NewUserZoneStallAdapter2(Context context, List<NewUserZoneHomeEntity.NewUserZoneStallEntity> stallList, int tabType) {
        this.stallList = stallList;
        this.context = context;
        this.tabType = tabType;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: tabType 1 gives viewTypeA for every row; tabType 0 or 2 gives viewTypeB.
        if (tabType == 1) {
            return viewTypeA;
        }
        return viewTypeB;
    }

    @Override
    public int getItemCount() {
        return stallList == null ? 0 : stallList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == viewTypeA) {
            // StallViewHolder casts itemView directly, so this layout's root must be a
            // StallBaseView.
            View view = LayoutInflater.from(context).inflate(R.layout.new_user_zone_stall_a_layout, parent, false);
            return new StallViewHolder(view);
        } else {
            // The root of this layout must be a NewUserZoneStallBView for the cast in
            // StallBViewHolder.
            View view = LayoutInflater.from(context).inflate(R.layout.new_user_zone_stall_b_layout, parent, false);
            return new StallBViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof StallViewHolder) {
            // A position at or past the list size leaves the row with whatever it showed before
            // instead of throwing.
            int size = stallList == null ? 0 : stallList.size();
            if (size > 0 && position < size) {
                NewUserZoneHomeEntity.NewUserZoneStallEntity stallBean = stallList.get(position);
                StallViewHolder stallViewHolder = (StallViewHolder) holder;
                stallViewHolder.stallView.bindData(stallBean, position);
            }
        } else if (holder instanceof StallBViewHolder) {
            int size = stallList == null ? 0 : stallList.size();
            if (size > 0 && position < size) {
                NewUserZoneHomeEntity.NewUserZoneStallEntity stallBean = stallList.get(position);
                StallBViewHolder stallBViewHolder = (StallBViewHolder) holder;
                stallBViewHolder.stallBView.bindData(stallBean, position);
            }
        }
    }

    class StallViewHolder extends RecyclerView.ViewHolder {

        StallBaseView stallView;

        StallViewHolder(@NonNull View itemView) {
            super(itemView);
            stallView = (StallBaseView) itemView;
            // Registered once per holder; positions reach reportStall and reportItem as callback
            // arguments from the stall view, not from the adapter.
            stallView.setOnClickRecordListener(new StallBaseView.OnClickRecordListener() {
                @Override
                public void onShopClicked(int position, BaseStallEntity stallBean) {
                    reportStall(position, stallBean, false);
                }

                @Override
                public void onItemImageClicked(int stallPosition, int itemPosition, BaseStallEntity stallBean) {
                    reportItem(stallPosition, itemPosition, stallBean);
                }

                @Override
                public void onFollowClicked(int position, BaseStallEntity stallBean) {
                    reportStall(position, stallBean, true);
                }
            });
        }
    }

    class StallBViewHolder extends RecyclerView.ViewHolder {

        NewUserZoneStallBView stallBView;

        StallBViewHolder(@NonNull View itemView) {
            super(itemView);
            stallBView = (NewUserZoneStallBView) itemView;
            // Same three callbacks as StallViewHolder, registered through the StallBaseView
            // listener interface.
            stallBView.setOnClickRecordListener(new StallBaseView.OnClickRecordListener() {
                @Override
                public void onShopClicked(int position, BaseStallEntity stallBean) {
                    reportStall(position, stallBean, false);
                }

                @Override
                public void onItemImageClicked(int stallPosition, int itemPosition, BaseStallEntity stallBean) {
                    reportItem(stallPosition, itemPosition, stallBean);
                }

                @Override
                public void onFollowClicked(int position, BaseStallEntity stallBean) {
                    reportStall(position, stallBean, true);
                }
            });
        }
    }


    /**
     * Entities that are not NewUserZoneStallEntity are ignored.
     */
    private void reportStall(int position, BaseStallEntity stallBean, boolean isFollow) {
        if (stallBean instanceof NewUserZoneHomeEntity.NewUserZoneStallEntity) {
            NewUserZoneHomeEntity.NewUserZoneStallEntity baseStallBean = (NewUserZoneHomeEntity.NewUserZoneStallEntity) stallBean;
            // With adDetail present, the event is c_ad_materialid keyed on the ad material id. It
            // carries request, expose, shop and ad fields, and isFollow has no effect.
            if (baseStallBean.adDetail != null) {
                MinerixTracking.trackExposureWithIndexAndSegment(context,
                        "c_ad_materialid", baseStallBean.adDetail.getMaterialId(), IndexUtils.makeIndexPair(position),
                        MinerixSegments.buildSegment(
                                "request_no=" + baseStallBean.requestNo, "expose_no=" + baseStallBean.exposeNo,
                                "shop_id=" + baseStallBean.shopId,
                                "ad_id=" + baseStallBean.adDetail.adId, "ad=" + baseStallBean.adDetail.ad_exposure_detail,
                                "tab=" + NewUserZoneAllKindActivity.getTabName(tabType))
                );
            } else {
                // Without adDetail, follow taps give c_focus and shop taps c_shop, both keyed on
                // shopId with only expose_no and tab.
                MinerixTracking.trackExposureWithIndexAndSegment(
                        context,
                        isFollow ? "c_focus" : "c_shop", String.valueOf(baseStallBean.shopId), IndexUtils.makeIndexPair(position),
                        MinerixSegments.buildSegment("expose_no=" + baseStallBean.exposeNo, "tab=" + NewUserZoneAllKindActivity.getTabName(tabType))
                );
            }
        }
    }

    /**
     * Item taps use a two-part index of stallPosition + 1 and itemPosition, while reportStall
     * passes its position unchanged. Example: stall at position 2 and first image gives
     * makeIndexPairFrom(3, 0).
     */
    private void reportItem(int stallPosition, int itemPosition, BaseStallEntity stallBean) {
        if (stallBean instanceof NewUserZoneHomeEntity.NewUserZoneStallEntity) {
            NewUserZoneHomeEntity.NewUserZoneStallEntity baseStallBean = (NewUserZoneHomeEntity.NewUserZoneStallEntity) stallBean;
            // itemPosition indexes the stall's items list directly, so it must lie inside that
            // list.
            BaseStallEntity.BaseStallItemBean itemBean = baseStallBean.items.get(itemPosition);
            // The ad branch needs both the stall's and the item's adDetail, and the material and ad
            // ids are read from the item's adDetail.
            if (baseStallBean.adDetail != null && itemBean.adDetail != null) {
                MinerixTracking.trackExposureWithIndexAndSegment(context,
                        "c_ad_materialid", itemBean.adDetail.getMaterialId(),
                        IndexUtils.makeIndexPairFrom((stallPosition + 1), itemPosition),
                        MinerixSegments.buildSegment(
                                "request_no=" + baseStallBean.requestNo, "expose_no=" + baseStallBean.exposeNo,
                                "item_id=" + itemBean.itemId,
                                "ad_id=" + itemBean.adDetail.adId, "ad=" + itemBean.adDetail.ad_exposure_detail,
                                "tab=" + NewUserZoneAllKindActivity.getTabName(tabType))
                );
            } else {
                // Also reached by an ad stall whose tapped item has no adDetail; the event is then
                // c_item keyed on itemId.
                MinerixTracking.trackExposureWithIndexAndSegment(
                        context,
                        "c_item", itemBean.itemId, IndexUtils.makeIndexPairFrom((stallPosition + 1), itemPosition),
                        MinerixSegments.buildSegment("expose_no=" + baseStallBean.exposeNo, "tab=" + NewUserZoneAllKindActivity.getTabName(tabType))
                );
            }
        }
    }
}
