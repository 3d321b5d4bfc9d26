/*
 * Drives a single-choice list of SKU options built from parallel comma-separated label and value
 * strings. The adapter keeps one selectedItem: tapping a row selects it, or clears it if it was
 * already selected, then calls OnCsSelectedListener and redraws every row. A disabled item never
 * shows as selected, and binding a disabled item that was selected clears the selection. Items are
 * identified by label alone.
 */
package com.draletia.vvic.activity.sameStyleOrder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.draletia.vvic.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SSOSkuChooseAdapter extends RecyclerView.Adapter<SSOSkuChooseAdapter.SkuChooseViewHolder> {

    /**
     * Held by reference, so changes to the items' enabled flags show after the adapter is redrawn.
     */
    private final List<SkuChooseItem> items;
    private OnCsSelectedListener selectListener;
    private SkuChooseItem selectedItem;
    private Context context;

    public SSOSkuChooseAdapter(Context context, List<SSOSkuChooseAdapter.SkuChooseItem> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Pairs labels and values by index; if either split is empty or the counts differ, the result
     * is empty. Example: labels "S,M" with values "11,12" give (value 11, label S) and (value 12,
     * label M), while "S,M" with "11" gives no items.
     */
    public static List<SkuChooseItem> buildItems(String labels, String values) {
        List<SkuChooseItem> items = new ArrayList<>();
        String[] labelArray = TextUtils.split(labels, ",");
        String[] valueArray = TextUtils.split(values, ",");
        if (!EmptyCheckUtils.isArrayEmpty(labelArray) && !EmptyCheckUtils.isArrayEmpty(valueArray) && labelArray.length == valueArray.length) {
            for (int i = 0; i < labelArray.length; i++) {
                String label = labelArray[i];
                String value = valueArray[i];
                items.add(new SkuChooseItem(value, label));
            }
        }
        return items;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public SkuChooseItem getSelectedItem() {
        return this.selectedItem;
    }

    @Override
    public void onBindViewHolder(@NonNull SkuChooseViewHolder viewHolder, final int position) {
        viewHolder.itemView.setTag(R.id.tag_position_key, position);
        SkuChooseItem item = items.get(position);
        viewHolder.label.setText(item.label);
        if (item.enabled) {
            viewHolder.itemView.setEnabled(true);
            viewHolder.label.setEnabled(true);
            // Compared with equals, so any item with the same label as selectedItem shows selected
            // even if it is a different object.
            viewHolder.itemView.setSelected(item.equals(this.selectedItem));
            viewHolder.label.setSelected(item.equals(this.selectedItem));
        } else {
            viewHolder.itemView.setEnabled(false);
            viewHolder.label.setEnabled(false);
            // This clearing happens during binding and does not call selectListener, so the owner
            // sees it only through getSelectedItem.
            if (item.equals(selectedItem)) {
                selectedItem = null;
            }
        }
    }

    @NonNull
    @Override
    public SkuChooseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_s_s_o_sku_choose_c_s_layout, viewGroup, false);
        return new SkuChooseViewHolder(view);
    }

    /**
     * Sets the selection without calling the listener or redrawing; the adapter must be redrawn
     * for it to show.
     */
    public void setSelectedItem(SkuChooseItem selectedItem) {
        this.selectedItem = selectedItem;
    }

    public void setSelectCSListener(OnCsSelectedListener selectListener) {
        this.selectListener = selectListener;
    }

    public static class SkuChooseItem {
        public String value;
        public String label;
        public boolean enabled = true;

        public SkuChooseItem(String value, String label) {
            this.value = value;
            this.label = label;
        }

        /**
         * Equal when labels match, ignoring value and enabled; hashCode hashes only the label to
         * stay consistent with this.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof SkuChooseItem)) return false;
            SkuChooseItem that = (SkuChooseItem) o;
            return Objects.equals(label, that.label);
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = 31 * result + (label != null ? label.hashCode() : 0);
            return result;
        }
    }


    public interface OnCsSelectedListener {
        public void onSelectionChanged();
    }


    public class SkuChooseViewHolder extends RecyclerView.ViewHolder {
        TextView label;

        public SkuChooseViewHolder(@NonNull View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.tv_cs_text);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int) itemView.getTag(R.id.tag_position_key);
                    if (items.get(position).equals(selectedItem)) {
                        // tapping the selected item deselects it
                        selectedItem = null;
                    } else {
                        selectedItem = items.get(position);
                    }
                    // The listener runs before the redraw, so it already sees the new selectedItem
                    // but not yet the updated views.
                    if (selectListener != null) {
                        selectListener.onSelectionChanged();
                    }
                    notifyDataSetChanged();
                }
            });
        }
    }

}
