/*
 * Lists first-level categories as text rows and highlights each one whose isSelect flag is set.
 * The tapped row's position is passed to the listener set through setOneCategoryItemClickListener.
 * The adapter never changes isSelect itself. To move the highlight, the caller must update the
 * entities and refresh the adapter.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draletia.vvic.R;
import com.draletia.vvic.entity.CategoryEntity;

import java.util.List;

/**
  * 一级类目列表 adapter
 */
public class OneCategoryAdapter extends RecyclerView.Adapter<OneCategoryAdapter.OneCategoryViewHolder> {
    private Context context;

    private List<CategoryEntity> categories;
    private OneCategoryClickListener clickListener;

    public OneCategoryAdapter(Context context, List<CategoryEntity> categoryEntities) {
        this.context = context;
        this.categories = categoryEntities;
    }

    @Override
    public int getItemCount() {
        // categories is used directly here, so the list given to the constructor must not be null.
        return categories.size();
    }

    @Override
    public OneCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.m_physical_search_result_one_category_item, null);
        OneCategoryViewHolder holder = new OneCategoryViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(OneCategoryViewHolder holder, int position) {
        CategoryEntity item = categories.get(position);
        // A null or empty pname is shown as empty text.
        holder.nameView.setText(TextUtils.isEmpty(item.pname) ? "" : item.pname);
        // Each branch sets both the text colour and the background, because a recycled view would
        // otherwise keep the colours of the item it last showed.
        if (item.isSelect) {
            holder.nameView.setTextColor(Color.parseColor("#F41A51"));
            holder.nameView.setBackgroundColor(Color.parseColor("#F5F5F5"));
        } else {
            holder.nameView.setTextColor(Color.parseColor("#333333"));
            holder.nameView.setBackgroundColor(Color.WHITE);
        }
        // The position is saved on the text view because its click listener is created once per
        // holder and must find the item the view shows now.
        holder.nameView.setTag(position);
    }

    class OneCategoryViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;

        public OneCategoryViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_category_one);
            nameView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag is turned back into an int through toString and parseInt. When no
                    // listener is set, the tap is ignored.
                    Integer index = Integer.parseInt(v.getTag().toString());
                    if (clickListener != null) {
                        clickListener.onClick(index);
                    }
                }
            });
        }
    }

    public interface OneCategoryClickListener {
        void onClick(int index);
    }

    /**
     * 切换一级类目时的回调
     */
    public void setOneCategoryItemClickListener(OneCategoryClickListener listener) {
        this.clickListener = listener;
    }
}
