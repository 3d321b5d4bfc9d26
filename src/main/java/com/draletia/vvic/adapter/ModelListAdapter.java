/*
 * Shows a list of model entries as rows, each with a rounded photo loaded from a URL and a name
 * whose enabled state and colour follow the entry's isSelect flag. Each row's root view carries
 * its position as a tag. The holder's click handler reads that tag back and passes it to the
 * optional ItemClickListener, then reports the click to the analytics helper.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.common.imageloader.RoundedCornersTransform;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.ModelEntity;

import java.util.List;

import decoration.ItemClickListener;

public class ModelListAdapter extends RecyclerView.Adapter<ModelListAdapter.Holder> {
    private Context context;
    private ItemClickListener listener;

    /**
     * Held by reference and never null-checked, so the list passed to the constructor must be
     * non-null before the adapter is attached.
     */
    private List<ModelEntity.Item> items;

    public ModelListAdapter(Context mContext, List<ModelEntity.Item> items) {
        this.context = mContext;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the row root gets no layout params from the RecyclerView at
        // this point.
        View view = View.inflate(context, R.layout.model_filter_item, null);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ModelEntity.Item item = items.get(position);

        holder.mModelNameTv.setText(item.name);

        // Selection drives both the enabled state and the colour: selected rows use white text,
        // unselected rows use the title colour resource.
        holder.mModelNameTv.setEnabled(item.isSelect);
        holder.mModelNameTv.setTextColor(ContextCompat.getColor(context, item.isSelect ? android.R.color.white : R.color.color_title_or_main_info));

        ImageLoader.getInstance()
                .loadUrl(context, item.profilePhoto)
                .transform(new RoundedCornersTransform(context))
                .into(holder.mModelPicIv);

        // Overwritten on every bind, so a recycled row always reports the position it currently
        // shows.
        holder.rootView.setTag(position);
    }

    class Holder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_model_pic)
        ImageView mModelPicIv;
        @Bind(R.id.tv_model_name)
        TextView mModelNameTv;
        View rootView;

        public Holder(View itemView) {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(this, itemView);

            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    // Position comes back from the tag set in onBindViewHolder via toString and
                    // parseInt; with no listener set, the click is only tracked.
                    if (listener != null) {
                        listener.onItemClick(view, Integer.parseInt(view.getTag().toString()));
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

}
