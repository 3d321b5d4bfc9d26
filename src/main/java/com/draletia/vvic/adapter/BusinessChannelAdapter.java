/*
 * Shows business channels as rows whose selected state mirrors each channel's _select flag, and
 * lets a tap toggle that flag through a server request. A tap goes from the holder's
 * ItemClickListener to toggleChannel, which disables the row and submits the opposite of the
 * current flag through a new TypeSelectPresenter. When the request finishes, either callback
 * re-enables the row and redraws it. Only onSuccess flips the local flag, so a failed request
 * leaves the row as it was.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.HomeEntity;
import com.draletia.vvic.listener.ItemClickListener;
import com.draletia.vvic.mvp.presenter.TypeSelectPresenter;

import java.util.List;

public class BusinessChannelAdapter extends RecyclerView.Adapter<BusinessChannelAdapter.ChannelViewHolder> {

    private List<HomeEntity.BusinessChannel> channels;
    private Context context;

    public BusinessChannelAdapter(Context context, List<HomeEntity.BusinessChannel> channels) {
        this.context = context;
        this.channels = channels;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never reached and never
        // dereferences it.
        return channels == null ? 0 : channels.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ChannelViewHolder holder, int position) {
        // The position is stored under a keyed tag, which leaves the view's plain tag free for
        // other uses.
        holder.itemView.setTag(R.id.tag_position_key, position);
        HomeEntity.BusinessChannel businessChannel = channels.get(position);
        holder.itemView.setSelected(businessChannel._select);
        holder.nameView.setText(businessChannel.name);
    }

    @NonNull
    @Override
    public ChannelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_business_channel_name_layout, parent, false);
        return new ChannelViewHolder(view);
    }

    public class ChannelViewHolder extends RecyclerView.ViewHolder{
        TextView nameView;

        public ChannelViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            itemView.setOnClickListener(new ItemClickListener(itemView) {
                @Override
                public void onItemClick(View v, View view, int position) {
                    toggleChannel(v, position);
                }
            });

        }

    }

    private void toggleChannel(final View v, final int position) {
        final HomeEntity.BusinessChannel businessChannel = channels.get(position);
        TypeSelectPresenter mTypeSelectPresenter = new TypeSelectPresenter(null, new ResultCallback() {

            @Override
            public void onSuccess(Object data) {
                v.setEnabled(true);
                // The flag changes only after the server accepts the change, so the row never
                // shows a state the request did not confirm.
                businessChannel._select = !businessChannel._select;
                notifyItemChanged(position);
            }

            @Override
            public void onError(ApiError2 errorMsg) {
                v.setEnabled(true);
                // The flag is left alone, and the redraw returns the row to its stored selection.
                notifyItemChanged(position);
            }
        }, null);
        // The row is disabled while the request is pending, so further taps cannot fire until a
        // callback re-enables it.
        v.setEnabled(false);
        // The request carries the inverse of the current flag. For example, an unselected channel
        // submits true and shows as selected only once onSuccess runs.
        mTypeSelectPresenter.submitType(businessChannel.code, !businessChannel._select);
    }
}
