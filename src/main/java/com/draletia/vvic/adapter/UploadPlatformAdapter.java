/*
 * Single-choice list of platform names for a RecyclerView. It starts from a selection passed in by
 * the caller and exposes the current one through getSelectedPlatform. Binding tags each row with
 * its position and marks it selected when its text equals selectedPlatform. A click reads the tag
 * back, replaces selectedPlatform with that row's name and refreshes all rows.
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

public class UploadPlatformAdapter extends RecyclerView.Adapter<UploadPlatformAdapter.MannerViewHolder> {
    private Context context;
    private List<String> platforms;
    private String selectedPlatform;

    /**
     * selectedPlatform may be null, or a name that is not in the list; in either case no row shows
     * as selected until a click.
     */
    public UploadPlatformAdapter(Context context, List<String> platforms, String selectedPlatform) {
        this.context = context;
        this.platforms = platforms;
        this.selectedPlatform = selectedPlatform;
    }


    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return platforms == null ? 0 : platforms.size();
    }

    public String getSelectedPlatform() {
        return selectedPlatform;
    }

    @Override
    public void onBindViewHolder(@NonNull MannerViewHolder holder, int position) {
        // Stored because the click listener, created once per holder, must learn which position
        // the holder is currently bound to.
        holder.itemView.setTag(R.id.tag_position_key, position);
        holder.tvName.setText(platforms.get(position));
        holder.itemView.setSelected(platforms.get(position).equals(selectedPlatform));
    }

    @NonNull
    @Override
    public MannerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View itemView = LayoutInflater.from(context).inflate(R.layout.item_simple_name_select_layout, viewGroup, false);

        return new MannerViewHolder(itemView);
    }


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
                    selectedPlatform = platforms.get(position);
                    // Rebinding all rows moves the highlight from the old row to the clicked one.
                    notifyDataSetChanged();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }
}
