/*
 * Lists upload platforms as icon-and-name rows built from two parallel arrays, and reports taps by
 * position. onBindViewHolder writes each row's position into the item layout's tag. The holder's
 * click listener parses that tag back and passes the position to the optional
 * PlatformItemClickListener, which can use it to index the same arrays.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.draletia.vvic.R;

public class OneKeyUploadPlatformAdapter extends RecyclerView.Adapter<OneKeyUploadPlatformAdapter.Holder> {


    private Context context;

    /**
     * The row count comes from this array. names is indexed with the same positions, so it needs
     * at least as many entries.
     */
    private int[] iconIds;

    private String[] names;

    public OneKeyUploadPlatformAdapter(Context context, int[] iconIds, String[] names) {
        this.context = context;
        this.iconIds = iconIds;
        this.names = names;
    }

    @Override
    public int getItemCount() {
        return iconIds.length;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {

        holder.mIconIv.setImageResource(iconIds[position]);
        holder.mNameTv.setText(names[position]);

        holder.mItemLayout.setTag(position);

    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with no parent, so no parent applies the root's layout_ attributes
        // here.
        View view = View.inflate(context, R.layout.one_key_upload_platform_item, null);
        Holder holder = new Holder(view);
        return holder;
    }

    class Holder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_icon)
        ImageView mIconIv;

        @Bind(R.id.tv_name)
        TextView mNameTv;

        @Bind(R.id.ll_item)
        LinearLayout mItemLayout;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Only the inner item layout takes clicks, not the whole row view.
            mItemLayout.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    // The tag holds the Integer set in bind; it is turned into text and parsed
                    // back to an int.
                    int pos = Integer.parseInt(v.getTag().toString());

                    // With no listener set, a tap is only tracked.
                    if (listener != null) {
                        listener.onPlatformClick(pos);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    public interface PlatformItemClickListener {
        void onPlatformClick(int pos);
    }

    private PlatformItemClickListener listener;

    public void setPlatformItemClickListener(PlatformItemClickListener listener) {
        this.listener = listener;
    }
}
