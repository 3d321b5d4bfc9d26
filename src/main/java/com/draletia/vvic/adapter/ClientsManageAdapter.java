/*
 * Renders client rows with a display name, a tag area for 30-day upload and ship counts, a nested
 * list of upload channels and a VIP level icon. Tapping a row opens the client detail route with
 * the row's id and userId. The hideDetails flag and each item's customerModify decide whether a
 * count is shown or replaced by a colored prompt. The row count can come from an ItemCountProvider
 * instead of the list size. Because binding still indexes the list, a provider count above
 * items.size() makes onBindViewHolder throw.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.databinding.ItemClientsManageAllBinding;
import com.draletia.vvic.entity.ClientsManageInfoEntity;

import java.util.List;

public class ClientsManageAdapter extends RecyclerView.Adapter<ClientsManageAdapter.ClientsManageViewHolder> {
    private final Context context;
    private final List<ClientsManageInfoEntity.Item> items;
    /**
     * When non-null, this overrides the list size in getItemCount.
     */
    private ItemCountProvider itemCountProvider;
    /**
     * When true, real counts are shown for every item whatever its customerModify value.
     */
    private      boolean      hideDetails;

    public ClientsManageAdapter(Context context, List<ClientsManageInfoEntity.Item> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Only levels 1 to 5 map to a drawable; any other level returns 0.
     */
    public static int getVipIconResId(int level) {
        int resId = 0;
        switch (level) {
            case 1:
                resId = R.drawable.ic_client_vip_1;
                break;
            case 2:
                resId = R.drawable.ic_client_vip_2;
                break;
            case 3:
                resId = R.drawable.ic_client_vip_3;
                break;
            case 4:
                resId = R.drawable.ic_client_vip_4;
                break;
            case 5:
                resId = R.drawable.ic_client_vip_5;
                break;
        }
        return resId;
    }

    @Override
    public int getItemCount() {
        if (itemCountProvider != null) {
            return itemCountProvider.getCount();
        }
        // A null list gives zero rows, but only when no count provider is set.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ClientsManageViewHolder holder, int position) {
        ClientsManageInfoEntity.Item item = items.get(position);

        // A new lambda is set on each bind and captures this item, so a recycled row always opens
        // the item it was last bound to.
        holder.itemView.setOnClickListener(v -> openClientDetail(item, v));
        // TextUtils.isEmpty treats both null and "" as empty, so the nickname is used in either
        // case.
        if (!TextUtils.isEmpty(item.userRemarkName)) {
            holder.binding.nameView.setText(item.userRemarkName);
        } else {
            holder.binding.nameView.setText(item.userNickName);
        }
        // 标签容器
        {
            // The container is shown if at least one count is positive. Each child below is then
            // set to VISIBLE or GONE explicitly, so a recycled row keeps no stale visibility.
            boolean isTagContainerVisible = (item.userUploadInfo != null && item.userUploadInfo.uploadCount30d > 0)
                    || (item.userShipInfo != null && item.userShipInfo.vvicDfShipNum30d > 0);
            if (isTagContainerVisible) {
                holder.binding.tagContainer.setVisibility(View.VISIBLE);
                // 上款
                if (item.userUploadInfo != null && item.userUploadInfo.uploadCount30d > 0) {
                    holder.binding.uploadCountView.setVisibility(View.VISIBLE);
                    SpannableStringBuilder spanned = new SpannableStringBuilder();
                    spanned.append("上款 ");
                    // The count is shown only when hideDetails is true or customerModify is 1. For
                    // example, with hideDetails false, customerModify 0 and uploadCount30d 12, the
                    // view shows the label followed by the colored prompt instead of 12.
                    if (!hideDetails && item.customerModify != 1) { // 未开通时只显示提示
                        spanned.append("开通可见", new ForegroundColorSpan(Color.parseColor("#794D03")), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    } else {
                        spanned.append(String.valueOf(item.userUploadInfo.uploadCount30d));
                    }
                    holder.binding.uploadCountView.setText(spanned);
                } else {
                    holder.binding.uploadCountView.setVisibility(View.GONE);
                }
                // 发货
                if (item.userShipInfo != null && item.userShipInfo.vvicDfShipNum30d > 0) {
                    holder.binding.shipCountView.setVisibility(View.VISIBLE);
                    SpannableStringBuilder spanned = new SpannableStringBuilder();
                    spanned.append("发货 ");
                    // Same visibility rule as the upload count, applied to vvicDfShipNum30d.
                    if (!hideDetails && item.customerModify != 1) { // 未开通时只显示提示
                        spanned.append("开通可见", new ForegroundColorSpan(Color.parseColor("#794D03")), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    } else {
                        spanned.append(String.valueOf(item.userShipInfo.vvicDfShipNum30d));
                    }
                    holder.binding.shipCountView.setText(spanned);
                } else {
                    holder.binding.shipCountView.setVisibility(View.GONE);
                }
            } else {
                holder.binding.tagContainer.setVisibility(View.GONE);
            }
        }
        // 上款渠道
        {
            if (item.userUploadInfo != null && EmptyCheckUtils.isListNotEmpty(item.userUploadInfo.uploadChannelList)) {
                holder.binding.channelRecyclerView.setVisibility(View.VISIBLE);
                // A fresh UploadChannelAdapter is created on every bind and replaces the one left
                // by the recycled row.
                UploadChannelAdapter adapter = new UploadChannelAdapter(context, item.userUploadInfo.uploadChannelList);
                holder.binding.channelRecyclerView.setAdapter(adapter);
            } else {
                holder.binding.channelRecyclerView.setVisibility(View.GONE);
            }
        }
        // vip 角标
        {
            if (item.userVipLevel != null) {
                holder.binding.vipIconView.setVisibility(View.VISIBLE);
                // 设置等级图标
                int vipLevelIcon = getVipIconResId(item.userVipLevel.level);
                Glide.with(context).load(vipLevelIcon).into(holder.binding.vipIconView);
            } else {
                holder.binding.vipIconView.setVisibility(View.GONE);
            }
        }
    }

    @NonNull
    @Override
    public ClientsManageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false lets the root's layout params
        // resolve against the RecyclerView without adding the view twice.
        ItemClientsManageAllBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_clients_manage_all, parent, false);
        return new ClientsManageViewHolder(binding);
    }

    public void setItemCountProvider(ItemCountProvider itemCountProvider) {
        this.itemCountProvider = itemCountProvider;
    }

    public void setHideDetails(boolean hideDetails) {
        this.hideDetails = hideDetails;
    }

    /**
     * Lets the caller decide how many rows are shown; the returned count is used as is.
     */
    public interface ItemCountProvider {
        int getCount();
    }

    public static class ClientsManageViewHolder extends RecyclerView.ViewHolder {
        ItemClientsManageAllBinding binding;

        public ClientsManageViewHolder(@NonNull ItemClientsManageAllBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


    /**
     * Static, so it relies only on the item and view passed in; the click is tracked after
     * navigation is started.
     */
    @SensorsDataInstrumented
    private static void openClientDetail(ClientsManageInfoEntity.Item item, View v) {
        ARouter.getInstance()
                .build("/app/ShopClientDetailByAllActivity")
                .withString("id",item.id)
                .withString("userId",item.userId)
                .navigation();

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
