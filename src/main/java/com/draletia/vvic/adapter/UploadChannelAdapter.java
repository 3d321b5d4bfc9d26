/*
 * Shows one icon per channel id in a RecyclerView. onBindViewHolder looks up a drawable for each
 * id and loads it with Glide into the row's ImageView.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.draletia.vvic.R;

import java.util.List;

public class UploadChannelAdapter extends RecyclerView.Adapter<UploadChannelAdapter.ChannelViewHolder> {

    private Context context;
    private List<Integer> channelIds;

    public UploadChannelAdapter(Context context, List<Integer> channelIds) {
        this.context = context;
        this.channelIds = channelIds;
    }

    @NonNull
    @Override
    public ChannelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_client_upload_channel, parent, false);
        return new ChannelViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ChannelViewHolder holder, int position) {
        int channelId = channelIds.get(position);
        // Stays 0 for ids not listed below, and that 0 is then passed to Glide as the resource to
        // load.
        int resId = 0;
        // Eight channel ids have icons. The order of the cases has no effect, since each id
        // matches at most one case.
        switch (channelId) {
            case 5:
                resId = R.drawable.ic_client_channel_tb;
                break;
            case 13:
                resId = R.drawable.ic_client_channel_pdd;
                break;
            case 2:
                resId = R.drawable.ic_client_channel_1688;
                break;
            case 17:
                resId = R.drawable.ic_client_channel_ks;
                break;
            case 18:
                resId = R.drawable.ic_client_channel_dy;
                break;
            case 6:
                resId = R.drawable.ic_client_channel_tm;
                break;
            case 23:
                resId = R.drawable.ic_client_channel_sph;
                break;
            case 22:
                resId = R.drawable.ic_client_channel_xhs;
                break;
            default:
                break;
        }
        // Glide is tied to the adapter's context. Every bind loads into the same view again, which
        // replaces the recycled row's previous icon.
        Glide.with(context).load(resId).into(holder.icon);
    }

    @Override
    public int getItemCount() {
        // A null id list reports zero rows.
        return channelIds == null ? 0 : channelIds.size();
    }

    public class ChannelViewHolder extends RecyclerView.ViewHolder {

        ImageView icon;

        public ChannelViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_channel);
        }
    }
}
