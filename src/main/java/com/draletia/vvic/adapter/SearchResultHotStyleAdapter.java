/*
 * Displays HotStyleEntity items as cards with an image and a caption, and reports taps on a card
 * to an optional StyleClickListener. Each bind stores the item's position as a tag on the card;
 * the click handler, installed once per holder in its constructor, reads that tag back to look up
 * the tapped entity in the same list. The listener is read only when a click happens, so it can be
 * set or replaced after items are shown.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.HotStyleEntity;

import java.util.List;

public class SearchResultHotStyleAdapter extends RecyclerView.Adapter<SearchResultHotStyleAdapter.StyleViewHolder> {
    private Context context;
    private List<HotStyleEntity> styles;

    public SearchResultHotStyleAdapter(Context context, List<HotStyleEntity> styles) {
        this.context = context;
        this.styles = styles;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items instead of failing.
        return styles == null ? 0 : styles.size();
    }

    @Override
    public void onBindViewHolder(@NonNull StyleViewHolder holder, int position) {

        // The position is stored on every bind because the click handler is created once per
        // holder and must find whichever item the recycled view currently shows.
        holder.itemView.setTag(R.id.tag_position_key, position);

        HotStyleEntity style = styles.get(position);

        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // Only position 0 gets a 12dp left margin; every other position resets it to 0, which
        // matters because recycled views keep the margin from an earlier bind.
        lp.leftMargin = position == 0 ? DensityUtils.dp2px(context,12) : 0;
        holder.itemView.setLayoutParams(lp);

        // The shared placeholder appears while the image loads and also when loading fails.
        Glide.with(context).load(style.imgUrl).placeholder(R.drawable.lib_common_image_placeholder).error(R.drawable.lib_common_image_placeholder).into(holder.ivStyleImg);

        holder.tvStyleName.setText(style.showText);

    }

    @NonNull
    @Override
    public StyleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_result_hot_style_layout, parent, false);
        return new StyleViewHolder(view);
    }


    //点击事件监听器
    private StyleClickListener clickListener;

    //设置监听器
    public void setStyleClickListener(StyleClickListener styleClickListener) {
        this.clickListener = styleClickListener;
    }

    public class StyleViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_style_img)
        ShapeableImageView ivStyleImg;
        @Bind(R.id.tv_style_name)
        TextView tvStyleName;

        public StyleViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the position saved by onBindViewHolder; for example, tapping the card
                    // last bound at position 2 fetches styles.get(2).
                    int position = (Integer) itemView.getTag(R.id.tag_position_key);
                    HotStyleEntity style = styles.get(position);
                    // With no listener set, the tap is ignored.
                    if (clickListener != null) {
                        clickListener.onStyleClick(style);
                    }
                }
            });
        }
    }


    //定义点击事件
    public interface StyleClickListener {
        void onStyleClick(HotStyleEntity style);
    }

}
