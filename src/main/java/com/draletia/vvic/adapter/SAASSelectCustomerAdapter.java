/*
 * Shows a list of customer entries in a RecyclerView, one inflated row per entry with name, level
 * and phone. A tapped row is reported to a listener together with the mode given at construction.
 * onBindViewHolder writes the row's position into the item layout's tag, and the click handler set
 * once per holder reads that tag back to find which entry was tapped. That tag is how a reused
 * holder learns which row it currently shows. The list is kept by reference as passed in.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.SAASCustomerEntity;

import java.util.List;

public class SAASSelectCustomerAdapter extends RecyclerView.Adapter<SAASSelectCustomerAdapter.Holder> {
    private Context context;
    private List<SAASCustomerEntity.Item> items;

    /**
     * Passed through unchanged to each click callback; the adapter reads it nowhere else.
     */
    private int mode;
    private OnItemClickListener itemClickListener;

    public SAASSelectCustomerAdapter(Context context, List<SAASCustomerEntity.Item> items, int mode) {
        this.context = context;
        this.items = items;
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        // The list given to the constructor must not be null, as size is called on it directly.
        return items.size();
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        SAASCustomerEntity.Item item = items.get(position);
        // Empty or null fields are set to an empty string explicitly, so a reused row never keeps
        // the text of the entry it showed before.
        if (!TextUtils.isEmpty(item.name)) {
            holder.mNameTv.setText(item.name);
        } else {
            holder.mNameTv.setText("");
        }
        if (!TextUtils.isEmpty(item.levelName)) {
            holder.mLevelTv.setText(item.levelName);
        } else {
            holder.mLevelTv.setText("");
        }
        if (!TextUtils.isEmpty(item.tel)) {
            holder.mPhoneTv.setText(item.tel);
        } else {
            holder.mPhoneTv.setText("");
        }

        // Stores the adapter position for the click handler in Holder; it is rewritten on every
        // bind because holders are reused for other rows.
        holder.mItemLayout.setTag(position);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row layout params from the
        // RecyclerView without adding the row to it here.
        View view = LayoutInflater.from(context).inflate(R.layout.saas_select_customer_item, parent, false);
        return new Holder(view);
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener {
        /**
         * view is the whole row view, not the clicked layout; mode is the value given to the
         * adapter's constructor.
         */
        void onItemClick(View view, int mode, SAASCustomerEntity.Item item);
    }

    class Holder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_name)
        TextView mNameTv;
        @Bind(R.id.tv_level)
        TextView mLevelTv;
        @Bind(R.id.rl_item)
        RelativeLayout mItemLayout;
        @Bind(R.id.tv_phone)
        TextView mPhoneTv;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            mItemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    // The tag set in onBindViewHolder is turned back into an index into the list.
                    int position = Integer.parseInt(view.getTag().toString());
                    SAASCustomerEntity.Item item = items.get(position);

                    // Without a listener the tap does nothing apart from the tracking call below.
                    if (itemClickListener != null)
                        itemClickListener.onItemClick(itemView, mode, item);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
    }
}
