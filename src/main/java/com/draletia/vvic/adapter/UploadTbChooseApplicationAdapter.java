/*
 * Single-choice list of upload tools for a RecyclerView, with each row showing the tool's
 * toolName. The constructor picks the initial selection from the tools' isDefault flags. Binding
 * tags each row with its position and marks it selected when its tool equals selectedTool. A click
 * stores the tapped row's tool and refreshes the list, and callers read the outcome from
 * getSelectedTool.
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
import com.draletia.vvic.entity.UploadChannelEntity;

import java.util.List;

public class UploadTbChooseApplicationAdapter extends RecyclerView.Adapter<UploadTbChooseApplicationAdapter.ApplicationHolder> {
    private Context context;
    private List<UploadChannelEntity.Tool> tools;
    private UploadChannelEntity.Tool selectedTool;

    public UploadTbChooseApplicationAdapter(Context context, List<UploadChannelEntity.Tool> tools) {
        this.context = context;
        this.tools = tools;
        // tools must be non-null here, even though getItemCount tolerates null. The loop does not
        // stop at the first match, so with several tools flagged 1 the last one wins; with none
        // flagged, selectedTool stays null.
        for (UploadChannelEntity.Tool tool : tools) {
            if (tool.isDefault == 1) {
                selectedTool = tool;
            }
        }
    }

    @Override
    public int getItemCount() {
        return tools == null ? 0 : tools.size();
    }

    public UploadChannelEntity.Tool getSelectedTool() {
        return selectedTool;
    }

    @Override
    public void onBindViewHolder(@NonNull ApplicationHolder holder, int position) {
        UploadChannelEntity.Tool tool = tools.get(position);

        holder.itemView.setTag(R.id.tag_position_key, position);
        // selectedTool is always an element taken from tools itself, so the comparison matches
        // that same object.
        holder.itemView.setSelected(tool.equals(selectedTool));
        holder.tvName.setText(tool.toolName);
    }

    @NonNull
    @Override
    public ApplicationHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_upload_tb_choose_application_layout, viewGroup, false);
        return new ApplicationHolder(itemView);
    }


    public class ApplicationHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.iv_check_box)
        ImageView ivCheckBox;


        public ApplicationHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The position comes from the tag written in onBindViewHolder, since this
                    // listener outlives any single binding.
                    int position = (int) itemView.getTag(R.id.tag_position_key);
                    UploadChannelEntity.Tool tool = tools.get(position);
                    selectedTool = tool;
                    notifyDataSetChanged();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }
}
