/*
 * Shows market property names in a RecyclerView and colors and marks each row selected according
 * to its isSelect flag. The adapter never changes selection itself. A click listener passed
 * through setItemClickListener receives the tapped TextView, whose tag holds the bound position,
 * so that listener must update the entities and refresh the adapter.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draletia.vvic.R;
import com.draletia.vvic.entity.MarketPropertyEntity;

import java.util.List;

/**
 * 市场属性列表 Adapter
 */
public class MarketPropertyAdapter extends RecyclerView.Adapter<MarketPropertyAdapter.PropertyViewHolder> {

    private int selectedColor;
    private int normalColor;
    private List<MarketPropertyEntity.Property> properties;
    private Context context;

    /**
     * Must be set before the RecyclerView creates its holders, because PropertyViewHolder attaches
     * it only at construction; holders created earlier keep no listener.
     */
    private View.OnClickListener itemClickListener;

    public MarketPropertyAdapter(Context context, List<MarketPropertyEntity.Property> properties){
        this.context = context;
        this.properties = properties;
        // Both colors are parsed once here and reused on every bind.
        selectedColor = Color.parseColor("#F81850");
        normalColor = Color.parseColor("#666666");
    }

    @Override
    public int getItemCount() {
        return properties.size();
    }

    @Override
    public void onBindViewHolder(PropertyViewHolder holder, int position) {
        MarketPropertyEntity.Property property = properties.get(position);
        holder.nameView.setText(property.bname);
        // Both branches set a color because recycled views would otherwise keep the previous row's
        // color.
        if (property.isSelect) {
            holder.nameView.setTextColor(selectedColor);
        } else {
            holder.nameView.setTextColor(normalColor);
        }
        holder.nameView.setSelected(property.isSelect);
        // The position tag lets the shared click listener find which property was tapped.
        holder.nameView.setTag(position);
    }

    @Override
    public PropertyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.market_property_item_layout, parent, false);
        return new PropertyViewHolder(rootView);
    }

    class PropertyViewHolder extends RecyclerView.ViewHolder{
        public PropertyViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_property);

            if (itemClickListener != null) {
                nameView.setOnClickListener(itemClickListener);
            }

        }
        TextView nameView;
    }

    public void setItemClickListener(View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
