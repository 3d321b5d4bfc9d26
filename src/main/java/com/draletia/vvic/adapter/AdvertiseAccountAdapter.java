/*
 * Binds advertising account blocks into rows of item_advertise_account, each showing a background
 * image, the title, number text and confirm or out-of-date markers. The title also serves as the
 * block's type: it is mapped to a tracking code and sent in an exposure event the first time a
 * block is bound. The set of reported blocks lives as long as the adapter and is shared by every
 * bind.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorlavik.lib.common.minerix.ListExposureReporter;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.AdvertiseAccountEntity;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AdvertiseAccountAdapter extends BaseQuickAdapter<AdvertiseAccountEntity.BlockData, BaseViewHolder> {

    private static final String memberTypeLabel = "档口会员";
    private static final String cpcTypeLabel = "直通车";
    private static final String cptTypeLabel = "展示广告";
    private static final String slzzTypeLabel = "实力质造";

    /**
     * Maps a block title to its tracking code, and a title matching none of the four labels gives
     * an empty string. The title must not be null, since a switch on a null string throws.
     */
    private String toTrackingType(String type) {
        switch (type) {
            case cpcTypeLabel:
                return "cpc";
            case cptTypeLabel:
                return "cpt";
            case memberTypeLabel:
                return "member";
            case slzzTypeLabel:
                return "slzz";
        }
        return "";
    }

    /**
     * Holds the blocks already reported. HashSet membership uses BlockData's equals and hashCode,
     * so two equal blocks are reported once between them.
     */
    private Set<AdvertiseAccountEntity.BlockData> shownBlocks = new HashSet<>();

    public AdvertiseAccountAdapter(@Nullable List<AdvertiseAccountEntity.BlockData> data) {
        super(R.layout.item_advertise_account, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AdvertiseAccountEntity.BlockData item) {

        ImageView imageView = helper.getView(R.id.iv_bg);
        ImageLoader.getInstance().loadUrl(getContext(), item.background).into(imageView);
        helper.setText(R.id.tv_title, item.title);
        helper.setText(R.id.tv_msg, item.numberDesc);

        View viewById = helper.getView(R.id.tv_confirm);
        viewById.setVisibility(item.isConfirm ? View.VISIBLE : View.GONE);
        helper.getView(R.id.tv_out_date)
                .setVisibility(item.isOutTime ? View.VISIBLE : View.GONE);
        // The number text and the out-of-date marker exclude each other: an expired block hides
        // tv_msg and shows tv_out_date instead.
        helper.getView(R.id.tv_msg)
                .setVisibility(item.isOutTime ? View.GONE : View.VISIBLE);

        // report each block's exposure only once
        if (!shownBlocks.contains(item)) {
            ListExposureReporter.trackExposure(getContext(), "shop_home_new", "e_product", toTrackingType(item.title));
            shownBlocks.add(item);
        }
    }
}
