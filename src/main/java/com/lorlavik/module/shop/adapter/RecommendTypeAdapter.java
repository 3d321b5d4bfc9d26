/*
 * Shows a single-choice list of recommendation types. The chosen type is held in selectedType, and
 * each bind compares the row's type to it with equals, marking the name as selected and showing
 * the tag icon on a match. A click reads the type back from the row tag. If it differs from the
 * current choice, the click replaces the choice and rebinds every row. The clicked type then goes
 * to OnSelectListener, even when it was already selected.
 */
package com.lorlavik.module.shop.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.module.shop.R;
import com.lorlavik.module.shop.entity.ShopRecommendTypeEntity;

import java.util.List;

/**
 * 推荐类型适配器
 */
public class RecommendTypeAdapter extends RecyclerView.Adapter<RecommendTypeAdapter.TypeViewHolder> {

    private Context context;
    private List<ShopRecommendTypeEntity.RecommendType> items;
    private ShopRecommendTypeEntity.RecommendType selectedType;
    private OnSelectListener listener;

    /**
     * A non-empty recommendId becomes a placeholder type carrying only that id. Whether it marks
     * any row depends on how RecommendType.equals compares. A null or empty id leaves nothing
     * preselected.
     */
    public RecommendTypeAdapter(Context context, List<ShopRecommendTypeEntity.RecommendType> items, String recommendId) {
        this.context = context;
        this.items = items;
        if (!TextUtils.isEmpty(recommendId)) {
            selectedType = new ShopRecommendTypeEntity.RecommendType();
            selectedType.recommendId = recommendId;
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Until a click happens, this may be the constructor's placeholder, which has only recommendId
     * set, or null.
     */
    public ShopRecommendTypeEntity.RecommendType getSelectedType() {
        return selectedType;
    }

    @Override
    public void onBindViewHolder(@NonNull TypeViewHolder holder, int position) {
        ShopRecommendTypeEntity.RecommendType type = items.get(position);
        holder.nameView.setText(type.recommendName);
        if (type.equals(selectedType)) {
            holder.nameView.setSelected(true);
            holder.selectTagView.setVisibility(View.VISIBLE);
        } else {
            holder.nameView.setSelected(false);
            holder.selectTagView.setVisibility(View.GONE);
        }
        // The whole type object is stored on the row, so the click handler needs no position
        // lookup.
        holder.itemView.setTag(type);
    }

    @NonNull
    @Override
    public TypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.m_shop_shop_recommend_type_item, parent, false);
        return new TypeViewHolder(itemView);
    }

    public void setSelectClickListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public class TypeViewHolder extends RecyclerView.ViewHolder {

        TextView nameView;
        ImageView selectTagView;

        public TypeViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_recommend_name);
            selectTagView = itemView.findViewById(R.id.iv_select_tag);

            itemView.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    ShopRecommendTypeEntity.RecommendType type = (ShopRecommendTypeEntity.RecommendType) itemView.getTag();
                    // The listener is still called when the type was already selected, and it
                    // receives null if the row has no tag.
                    if (type != null && !type.equals(selectedType)) {
                        selectedType = type;
                        // Every row is rebound so the row selected before loses its mark.
                        notifyDataSetChanged();
                    }
                    if (listener != null) {
                        listener.onSelect(type);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    public interface OnSelectListener {

        void onSelect(ShopRecommendTypeEntity.RecommendType recommendType);
    }
}
