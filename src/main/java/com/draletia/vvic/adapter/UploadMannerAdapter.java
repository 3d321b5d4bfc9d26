/*
 * Shows a list of manner names as single-choice rows in a RecyclerView. Binding tags each row with
 * its position and marks it selected when its text equals selectedManner. A row click reads that
 * tag back, stores the clicked name in selectedManner and redraws every row, so the adapter's
 * field alone decides which row looks selected.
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
import com.draletia.vvic.R;

import java.util.List;

public class UploadMannerAdapter extends RecyclerView.Adapter<UploadMannerAdapter.MannerViewHolder> {
    private Context context;
    private List<String> manners;
    /**
     * Starts null, so no row is selected until the first click. Matching is by string equality, so
     * two equal names in the list both show as selected.
     */
    private String selectedManner;

    public UploadMannerAdapter(Context context, List<String> manners) {
        this.context = context;
        this.manners = manners;
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return manners == null ? 0 : manners.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MannerViewHolder holder, int position) {
        // The click listener reads this tag, because it is set once per holder while the holder is
        // rebound to other positions.
        holder.itemView.setTag(R.id.tag_position_key, position);
        holder.tvName.setText(manners.get(position));
        holder.itemView.setSelected(manners.get(position).equals(selectedManner));
    }

    @NonNull
    @Override
    public MannerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View itemView = LayoutInflater.from(context).inflate(R.layout.item_simple_name_select_layout, viewGroup, false);

        return new MannerViewHolder(itemView);
    }


    /**
     * The holder is inner rather than static so its listener can write selectedManner and call
     * notifyDataSetChanged on the enclosing adapter.
     */
    public class MannerViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.iv_select_tag)
        ImageView ivSelectTag;

        public MannerViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    int position = (int) itemView.getTag(R.id.tag_position_key);
                    selectedManner = manners.get(position);
                    // A full refresh rebinds every visible row, which clears the highlight on the
                    // previously selected one.
                    notifyDataSetChanged();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }
}
