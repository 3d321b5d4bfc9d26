/*
 * Lists material names as a single-choice list and reports the tapped name to a listener. The
 * starting choice is the index of curItem in the list, found once in the constructor. Each bind
 * shows the select tag only on the row whose position equals selectedIndex and stores that
 * position on the row's view. A tap reads the position back, makes it the new selectedIndex and
 * passes the matching string to the listener.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.draletia.vvic.R;

import java.util.List;

public class SUWMaterialSelectAdapter extends RecyclerView.Adapter<SUWMaterialSelectAdapter.MaterialViewHolder> {
    private Context context;
    private List<String> items;
    /**
     * A value of -1 means no row is selected, and it is what the constructor keeps when curItem is
     * absent or the list is null or empty.
     */
    private int selectedIndex = -1;
    private MaterialSelectListener listener;

    public SUWMaterialSelectAdapter(Context context, List<String> items, String curItem) {
        this.context = context;
        this.items = items;
        this.selectedIndex = findSelectedIndex(curItem);
    }

    /**
     * indexOf compares with equals and returns the first match, so for ["A", "B", "A"] and curItem
     * "A" the result is 0. A missing item gives -1.
     */
    private int findSelectedIndex(String curItem) {
        if (EmptyCheckUtils.isListNotEmpty(items)) {
            return items.indexOf(curItem);
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MaterialViewHolder holder, int position) {
        // INVISIBLE rather than GONE keeps the tag's space in the row whether or not it shows.
        holder.ivSelectTag.setVisibility(selectedIndex == position ? View.VISIBLE : View.INVISIBLE);
        holder.tvMaterialText.setText(items.get(position));
        // The click handler reads this position back instead of asking the holder for it.
        holder.itemView.setTag(position);
    }

    @NonNull
    @Override
    public MaterialViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.suw_material_select_item, parent, false);
        return new MaterialViewHolder(itemView);
    }

    public class MaterialViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_material_text)
        TextView tvMaterialText;
        @Bind(R.id.iv_select_tag)
        ImageView ivSelectTag;

        public MaterialViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The string passed on is taken from the same index that was just stored, so
                    // the listener gets the text of the tapped row.
                    int position = (int) itemView.getTag();
                    selectedIndex = position;
                    if (listener != null) {
                        listener.onMaterialSelected(items.get(selectedIndex));
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    public void setMaterialSelectListener(MaterialSelectListener listener) {
        this.listener = listener;
    }

    public interface MaterialSelectListener {
        void onMaterialSelected(String material);
    }
}
