/*
 * Shows at most one promoted goods item as a row with an image, art number, same-item count and a
 * competition line whose level text is coloured by its type. Each bind stores the position on the
 * row, loads the image through Glide and sets the select flag from the item's _localSelect field.
 * A tap flips that field on the item object itself and rebinds the whole list, so the selection
 * lives on the entity and not in the adapter.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.StringUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.PromoteBlockEntity;

import java.util.List;

public class ScTrainPromoteAdapter extends RecyclerView.Adapter<ScTrainPromoteAdapter.PromoteViewHolder> {
    private Context context;
    private List<PromoteBlockEntity.CpcPromoteItem> items;

    public ScTrainPromoteAdapter(Context context, List<PromoteBlockEntity.CpcPromoteItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        }
        // An empty list gives 0 and a list of 5 gives 1, so only the first item is ever shown.
        return Math.min(items.size(), 1);//只显示一个
    }

    @Override
    public void onBindViewHolder(@NonNull PromoteViewHolder holder, int position) {
        // The click handler reads this position back to find the item it should toggle.
        holder.itemView.setTag(R.id.tag_position_key, position);
        PromoteBlockEntity.CpcPromoteItem promoteItem = items.get(position);
        String imageUrl = DensityUtils.formatImageUrl(promoteItem.img);
        // The same white placeholder drawable is shown while the image loads and when loading
        // fails.
        Glide.with(holder.ivGoodsImg.getContext())
                .load(imageUrl)
                .error(R.drawable.lib_common_image_placeholder_white)
                .placeholder(R.drawable.lib_common_image_placeholder_white)
                .into(holder.ivGoodsImg);
        holder.tvArtNo.setText(promoteItem.artNo);
        holder.tvSameCount.setText("同款商品数量：" + promoteItem.sameItemNum);
        String sameContent = "同款竞争程度：" + promoteItem.competitionText;
        int contentColor = colorForCompetitionType(promoteItem.competitionType);
        // The full line and its level text are passed together with the colour chosen for the
        // item's competition type.
        StringUtils.setHighlightText(holder.tvSameContend, sameContent, promoteItem.competitionText, contentColor, 0f, false);
        // setSelected mirrors the item's local flag, which the click handler flips.
        holder.ivSelectFlag.setSelected(promoteItem._localSelect);
    }

    @NonNull
    @Override
    public PromoteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_sc_train_promote_layout, parent, false);
        return new PromoteViewHolder(itemView);
    }

    public class PromoteViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_goods_img)
        ImageView ivGoodsImg;
        @Bind(R.id.tv_art_no)
        TextView tvArtNo;
        @Bind(R.id.tv_same_count)
        TextView tvSameCount;
        @Bind(R.id.tv_same_contend)
        TextView tvSameContend;
        @Bind(R.id.iv_select_flag)
        ImageView ivSelectFlag;

        public PromoteViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    int position = (int) itemView.getTag(R.id.tag_position_key);
                    PromoteBlockEntity.CpcPromoteItem promoteItem = items.get(position);
                    // Flipping the field on the entity means the choice survives recycling, and
                    // notifyDataSetChanged rebinds the rows so the flag view shows the new state.
                    promoteItem._localSelect = !promoteItem._localSelect;
                    notifyDataSetChanged();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    /**
     * Types 1 to 4 each map to their own colour. Any other value, such as 0, falls back to the
     * same colour as type 4.
     */
    private static int colorForCompetitionType(int competitionType) {
        if (competitionType == 1) {
            return Color.parseColor("#E80000");
        } else if (competitionType == 2) {
            return Color.parseColor("#FF9900");
        } else if (competitionType == 3) {
            return Color.parseColor("#4C99F8");
        } else if (competitionType == 4) {
            return Color.parseColor("#07ABA3");
        }
        return Color.parseColor("#07ABA3");
    }
}
