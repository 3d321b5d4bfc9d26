/*
 * Lists platforms, with each row showing the platform's icon, its name and a nested list of shop
 * name and goods id pairs. Tapping a nested row copies its itemId to the clipboard as plain text
 * labeled goods_id and shows a toast. The ClipboardManager is fetched only when the outer adapter
 * is attached to a RecyclerView, so the nested copy step relies on that attach having happened
 * first.
 */
package com.draletia.vvic.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.ViewPlatformInfoEntity;

import java.util.List;
import toast.ToastUtils;

public class PlatformAdapter extends BaseQuickAdapter<ViewPlatformInfoEntity.ViewPlatformId, BaseViewHolder> {
    
    /**
     * Shared by every nested ViewPlatformAdapter, which reads it from this outer instance because
     * it is an inner class.
     */
    private ClipboardManager clipboardManager;

    public PlatformAdapter(int layoutResId, @Nullable List<ViewPlatformInfoEntity.ViewPlatformId> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ViewPlatformInfoEntity.ViewPlatformId item) {
        // A new nested adapter is made on every bind, so a recycled row drops its old one. The
        // item list is given both to the constructor and again through setList.
        ViewPlatformAdapter viewPlatformAdapter = new ViewPlatformAdapter(R.layout.item_view_platform_id,
                item.platformItemList);

        ImageView ivPlatform = helper.getView(R.id.iv_platform);
        Glide.with(getContext()).load(item.platformIcon).into(ivPlatform);
        RecyclerView recyclerView = helper.getView(R.id.rv_data);
        recyclerView.setAdapter(viewPlatformAdapter);
        viewPlatformAdapter.setList(item.platformItemList);
        helper.setText(R.id.tv_platform_name, item.platformName);
    }
    
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // getContext() is available here because the adapter is now attached.
        clipboardManager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
    }
    
    /**
     * A non-static inner class, so copyItemId can reach the outer clipboardManager.
     */
    public class ViewPlatformAdapter extends BaseQuickAdapter<ViewPlatformInfoEntity.PlatformItem, BaseViewHolder> {
        
        
        public ViewPlatformAdapter(int layoutResId, @Nullable List<ViewPlatformInfoEntity.PlatformItem> data) {
            super(layoutResId, data);
        }
        
        @SensorsDataInstrumented
        private void copyItemId(ViewPlatformInfoEntity.PlatformItem platformItem, View v) {
            ClipData clipData = ClipData.newPlainText("goods_id", platformItem.itemId);
            clipboardManager.setPrimaryClip(clipData);
            ToastUtils.show( "复制成功");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
        
        @Override
        protected void convert(@NonNull BaseViewHolder helper, ViewPlatformInfoEntity.PlatformItem item) {
            helper.setText(R.id.tv_shop_name, item.shopName);
            helper.setText(R.id.tv_goods_id, item.itemId);
            // The listener is replaced on every bind, so a recycled row copies the item it now
            // shows.
            helper.itemView.setOnClickListener(v -> {
                copyItemId(item, v);
            });
        }
    }
}
