/*
 * Displays the names of FilterItem entries as one text row each in a RecyclerView. It keeps no
 * selection state and handles no clicks.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlavik.lib.ui.popupFilter.FilterItem;
import com.draletia.vvic.R;

import java.util.List;

/**
 * 语言选择适配器
 */
public class LanguageSelectAdapter extends RecyclerView.Adapter<LanguageSelectAdapter.LanguageViewHolder> {
    private Context                 context;
    private List<FilterItem>        items;

    public LanguageSelectAdapter(Context context, List<FilterItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull LanguageViewHolder holder, int position) {
        // Only the item's name is shown; other FilterItem fields are ignored.
        FilterItem item = items.get(position);
        holder.name.setText(item.name);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public LanguageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_language_select_layout, parent, false);
        return new LanguageViewHolder(view);
    }

    public class LanguageViewHolder extends RecyclerView.ViewHolder{
        TextView    name;

        public LanguageViewHolder(@NonNull View itemView) {
            super(itemView);
            // The name view is looked up once per holder and reused on every bind.
            name = itemView.findViewById(R.id.tv_name);
        }
    }
}
