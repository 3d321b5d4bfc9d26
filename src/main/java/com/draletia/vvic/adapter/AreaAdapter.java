/*
 * Backs an AdapterView list of area choices. setItems replaces the contents, and getView inflates
 * or recycles a row, keeping its name and check views in a holder stored as the view tag.
 * Selection lives in each item's isCheck flag rather than in the adapter, so a caller changes the
 * flags and then calls setItems or notifies the adapter to repaint. Selected rows show the check
 * icon in the selected text colour; other rows hide the icon and use the normal colour.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.draletia.vvic.R;
import com.draletia.vvic.entity.SelectAddressDataEntity;

import java.util.ArrayList;
import java.util.List;

public class AreaAdapter extends BaseAdapter {

    private Context context;

    /**
     * The adapter's own list of rows. setItems refills it rather than keeping the caller's list,
     * so later changes to a passed list do not show until setItems is called again.
     */
    private List<SelectAddressDataEntity.Data> items;

    private int selectedColor;

    private int normalColor;

    public AreaAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
        // Both colours are resolved once here so getView does not look them up for every row.
        selectedColor = ContextCompat.getColor(this.context, R.color.lib_base_color_f41a51);
        normalColor = ContextCompat.getColor(this.context, R.color.lib_base_color_1e1e1e);
    }

    public void setItems(List<SelectAddressDataEntity.Data> items) {
        this.items.clear();
        // Null or empty input leaves the adapter empty but still notifies, so a cleared list
        // repaints as empty.
        if (items != null && items.size() > 0) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AreaViewHolder viewHolder;
        // A recycled row reuses the holder from its tag; only a fresh inflation pays for the
        // findViewById lookups.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.m_physical_select_address_dialog_item, null);
            viewHolder = new AreaViewHolder();
            viewHolder.setNameView((TextView) convertView.findViewById(R.id.tv_name));
            viewHolder.setCheckView((ImageView) convertView.findViewById(R.id.iv_check));
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (AreaViewHolder) convertView.getTag();
        }

        SelectAddressDataEntity.Data item = items.get(position);
        viewHolder.getNameView().setText(item.areaName);
        // Both branches set visibility and colour, because a recycled row may still show the other
        // state from its previous item.
        if (item.isCheck) {
            viewHolder.getCheckView().setVisibility(View.VISIBLE);
            viewHolder.getNameView().setTextColor(selectedColor);
        } else {
            viewHolder.getCheckView().setVisibility(View.GONE);
            viewHolder.getNameView().setTextColor(normalColor);
        }

        return convertView;
    }

    static class AreaViewHolder {
        private TextView nameView;
        private ImageView checkView;

        public TextView getNameView() {
            return nameView;
        }

        public void setNameView(TextView nameView) {
            this.nameView = nameView;
        }

        public ImageView getCheckView() {
            return checkView;
        }

        public void setCheckView(ImageView checkView) {
            this.checkView = checkView;
        }
    }
}
