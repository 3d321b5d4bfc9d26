/*
 * Shows upload channels as rows with an icon, a name and a free-trial badge. onCreateViewHolder
 * inflates a row, and its Holder binds the views and attaches one click handler. onBindViewHolder
 * fills the row and stores its position as the item view's tag. On a click the handler reads that
 * tag, finds the entity and passes both to the UploadClickListener. The listener may be set at any
 * time, because the handler checks it on each click.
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
import com.draletia.vvic.entity.UploadChannelInfoEntity;

import java.util.List;

public class DetailUploadShareAdapter extends RecyclerView.Adapter<DetailUploadShareAdapter.Holder> {

    private Context context;
    private List<UploadChannelInfoEntity> channels;

    private UploadClickListener listener;

    public DetailUploadShareAdapter(Context context, List<UploadChannelInfoEntity> channels){
        this.context = context;
        this.channels = channels;
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows, so onBindViewHolder is never called for it.
        return EmptyCheckUtils.isListNotEmpty(channels) ? channels.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull DetailUploadShareAdapter.Holder holder, int position) {
        UploadChannelInfoEntity entity = channels.get(position);
        holder.mIconIv.setImageResource(entity._localIconRes);
        holder.mNameTv.setText(entity.channelName);
        // The badge shows only when channelFreeTry is 1; any other value hides it and gives up its
        // space.
        holder.ivFreeTips.setVisibility(entity.channelFreeTry == 1?View.VISIBLE:View.GONE);
        // The new-channel tip is always hidden, but INVISIBLE still lays it out, so the row keeps
        // its size.
        holder.mNewTipsIv.setVisibility(View.INVISIBLE);
        // The click handler reads this tag, so it has to be set on every bind, reused rows
        // included.
        holder.itemView.setTag(position);
    }

    @NonNull
    @Override
    public DetailUploadShareAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.detail_upload_share_item, parent, false);
        return new Holder(view);
    }

    public void setOnUploadClickListener(UploadClickListener listener){
        this.listener = listener;
    }

    public interface UploadClickListener{
        void onUploadClick(View v,int pos,UploadChannelInfoEntity entity);
    }

    class Holder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_icon)
        ImageView mIconIv;

        @Bind(R.id.tv_name)
        TextView mNameTv;

        @Bind(R.id.iv_new_tips)
        ImageView mNewTipsIv;

        @Bind(R.id.iv_free_tips)
        ImageView ivFreeTips;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if(listener != null){
                        int pos = (int) itemView.getTag();
                        listener.onUploadClick(v, pos, channels.get(pos));
                    }
                    // Click tracking runs whether or not a listener is registered.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }
}
