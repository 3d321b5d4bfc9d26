/*
 * Shows a list of strings and marks one index as chosen, tracked in selectedPosition rather than
 * on the items. Binding stores each row's position in the item layout's tag. A click reads the tag
 * back and, when it differs from the current choice, moves the selection and redraws all rows.
 * Callers can read or change the choice through getSelectedPosition and setSelectedPosition.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.draletia.vvic.R;

import java.util.List;

public class ShopMainColumnarChooseAdapter extends RecyclerView.Adapter<ShopMainColumnarChooseAdapter.Holder> {

    private Context context;
    private List<String> items;
    /**
     * Starts at 0, so the first row shows as checked until it is set otherwise; the value is not
     * checked against the list size.
     */
    private int selectedPosition;

    public ShopMainColumnarChooseAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        String item = items.get(position);
        holder.mExpressTv.setText(TextUtils.isEmpty(item) ? "" : item);
        // The check mark is derived from the index on every bind, so recycled holders never keep a
        // stale mark.
        holder.mCheckIv.setVisibility(selectedPosition == position ? View.VISIBLE : View.INVISIBLE);
        holder.mItemLayout.setTag(position);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = View.inflate(context, R.layout.m_physical_return_request_express_item_layout, null);
        return new Holder(inflate);
    }

    public void setSelectedPosition(int selectedPosition){
        this.selectedPosition = selectedPosition;
        // All rows are redrawn because both the old and the new selected row change.
        notifyDataSetChanged();
    }

    class Holder extends RecyclerView.ViewHolder {
        @Bind(R.id.rl_item)
        RelativeLayout mItemLayout;
        @Bind(R.id.iv_check)
        ImageView mCheckIv;
        @Bind(R.id.tv_express)
        TextView mExpressTv;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mItemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    int postion = Integer.parseInt(v.getTag().toString());
                    // Tapping the row that is already chosen does nothing, so the choice cannot be
                    // cleared by tapping.
                    if (postion != selectedPosition) {
                        setSelectedPosition(postion);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }
}
