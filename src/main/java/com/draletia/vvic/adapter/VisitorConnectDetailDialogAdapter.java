/*
 * Lists shop visitors in a RecyclerView, one row per VisitorEntity. Each row shows the nickname,
 * the visit time, the first external platform with an optional level rating, and a row of colored
 * label tags. onBindViewHolder first resets what a reused holder may still carry, the rating bars
 * and the tag views, and then rebuilds those parts from the current visitor. unitPx is one dp in
 * pixels, computed once in the constructor, and it scales the tag padding and spacing.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.ShopMainDataEntity;
import com.draletia.vvic.ui.view.TagView;

import java.util.List;

public class VisitorConnectDetailDialogAdapter extends RecyclerView.Adapter<VisitorConnectDetailDialogAdapter.ViewHolder> {
    private Context context;
    private List<ShopMainDataEntity.VisitorEntity> visitors;
    private int unitPx;

    public VisitorConnectDetailDialogAdapter(Context context, List<ShopMainDataEntity.VisitorEntity> visitors) {
        this.context = context;
        this.visitors = visitors;
        // Computed once so every tag built in onBindViewHolder reuses it. At a density of 3,
        // unitPx is 3, which gives 6px side padding and a 24px right margin per tag.
        unitPx = DensityUtils.dp2px(context, 1.0F);
    }


    @Override
    public int getItemCount() {
        // A null visitor list shows no rows.
        return visitors == null ? 0 : visitors.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final ShopMainDataEntity.VisitorEntity visitor = visitors.get(position);
        holder.mNameTv.setText(visitor.nickname);
        holder.mVisitorTimeTv.setText(visitor.visitTimeText);
        // Every child of the rating layout is hidden first, so a reused row shows no bar unless
        // this visitor sets one below.
        int count = holder.mRatingLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            holder.mRatingLayout.getChildAt(i).setVisibility(View.GONE);
        }
        if (EmptyCheckUtils.isListNotEmpty(visitor.outPlatList)) {
            // Only the first platform entry is used. Any further entries are ignored.
            ShopMainDataEntity.OutPlatEntity outPlat = visitor.outPlatList.get(0);
            holder.mShopPlatformTv.setText(outPlat.outPlatName);
            // A bar is shown only for platform code 5 with a shopLevel above zero. Otherwise all
            // bars stay hidden from the reset above.
            if (outPlat.outPlat == 5 && outPlat.shopLevel > 0) {
                RatingBar ratingBar;
                // "j", "z" and "h" each select their own bar, and any other shopType falls back to
                // mLevelXinRb.
                switch (outPlat.shopType) {
                    case "j":
                        ratingBar = holder.mLevelJinRb;
                        break;
                    case "z":
                        ratingBar = holder.mLevelZuanRb;
                        break;
                    case "h":
                        ratingBar = holder.mLevelLanRb;
                        break;
                    default:
                        ratingBar = holder.mLevelXinRb;
                        break;
                }
                ratingBar.setVisibility(View.VISIBLE);
                // The star count and the rating are both shopLevel, so every shown star is full.
                // For example, level 4 shows four filled stars.
                ratingBar.setNumStars(outPlat.shopLevel);
                ratingBar.setRating(outPlat.shopLevel);
            }
        } else {
            // Cleared so a reused row does not keep the previous visitor's platform name.
            holder.mShopPlatformTv.setText("");
        }

        // Tags from the row's previous binding are removed first. Otherwise each rebind would add
        // another set.
        holder.mShopTagsLayout.removeAllViews();
        if (EmptyCheckUtils.isListNotEmpty(visitor.labelList)) {
            for (ShopMainDataEntity.LabelEntity label : visitor.labelList) {
                TagView tagView = new TagView(context);
                tagView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
                tagView.setPadding(unitPx * 2, 0, unitPx * 2, 0);
                tagView.setGravity(Gravity.CENTER);
                tagView.setText(label.name);
                // Label id 1 gets one text and fill color pair, and every other id gets the other
                // pair.
                tagView.setTextColor(ContextCompat.getColor(context, label.id == 1 ? R.color.lib_base_color_07aba3 : R.color.color_shop_send_bill_filter_btn));
                tagView.setFillColor(ContextCompat.getColor(context, label.id == 1 ? R.color.color_ecfdfc : R.color.color_edf5ff));
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Eight dp of space follows each tag, beside the two dp of horizontal padding set
                // above.
                lp.rightMargin = unitPx * 8;
                tagView.setLayoutParams(lp);
                holder.mShopTagsLayout.addView(tagView);
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_visitor_connect_detail_dialog, parent, false);
        return new ViewHolder(convertView);
    }

    /**
     * Holds views only and adds no click handling, so a tap on a row triggers nothing here.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_name)
        TextView mNameTv;
        @Bind(R.id.tv_visitor_time)
        TextView mVisitorTimeTv;
        @Bind(R.id.tv_shop_platform)
        TextView mShopPlatformTv;
        @Bind(R.id.ll_rb)
        LinearLayout mRatingLayout;
        @Bind(R.id.rb_level_xin)
        RatingBar mLevelXinRb;
        @Bind(R.id.rb_level_zuan)
        RatingBar mLevelZuanRb;
        @Bind(R.id.rb_level_lan)
        RatingBar mLevelLanRb;
        @Bind(R.id.rb_level_jin)
        RatingBar mLevelJinRb;
        @Bind(R.id.ll_shop_tags)
        LinearLayout mShopTagsLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @Bind fields before onBindViewHolder reads them.
            ButterKnife.bind(this, itemView);
        }
    }
}
