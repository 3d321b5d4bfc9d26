/*
 * Shows return reasons as rows with a label and a check mark, and lets the user tick exactly one.
 * onBindViewHolder writes each row's text, check icon colour and visibility, and stores the
 * position as the row's tag. The click listener set in Holder reads that tag back, moves the
 * isCheck flag in the shared reasons list to the tapped item and redraws every row. The list is
 * kept by reference, so the caller's own entries carry the selection.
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
import com.draletia.vvic.entity.ReasonForReturnEntity;

import java.util.List;

public class ReasonForReturnAdapter extends RecyclerView.Adapter<ReasonForReturnAdapter.Holder> {

    private Context context;
    private List<ReasonForReturnEntity.ReverseList> reasons;
    /**
     * Picks the blue check drawable instead of the red one; it stays false unless the
     * three-argument constructor sets it.
     */
    private boolean useBlueCheck = false;

    public ReasonForReturnAdapter(Context context, List<ReasonForReturnEntity.ReverseList> reasons) {
        this.context = context;
        this.reasons = reasons;
    }

    public ReasonForReturnAdapter(Context context, List<ReasonForReturnEntity.ReverseList> reasons,boolean useBlueCheck) {
        this.context = context;
        this.reasons = reasons;
        this.useBlueCheck = useBlueCheck;
    }

    @Override
    public int getItemCount() {
        return reasons.size();
    }

    @Override
    public void onBindViewHolder(ReasonForReturnAdapter.Holder holder, int position) {
        ReasonForReturnEntity.ReverseList reasonForReturnEntity = reasons.get(position);
        // The test is on key but the text is value, so an entry with a null or empty key shows
        // blank even if its value is set.
        holder.mExpressTv.setText(TextUtils.isEmpty(reasonForReturnEntity.key) ? "" : reasonForReturnEntity.value);
        holder.mCheckIv.setImageResource(useBlueCheck ? R.drawable.ic_hook_blu : R.drawable.ic_hook_red);
        // INVISIBLE rather than GONE, so the icon keeps its space when the row is unchecked.
        holder.mCheckIv.setVisibility(reasonForReturnEntity.isCheck ? View.VISIBLE : View.INVISIBLE);
        // The tag carries the position to the click listener, which is attached once per holder
        // and so cannot capture a position of its own.
        holder.mItemLayout.setTag(position);
    }

    @Override
    public ReasonForReturnAdapter.Holder onCreateViewHolder(ViewGroup parent, int index) {
        // Inflated with a null parent, so the item layout's root layout params are not resolved
        // against the RecyclerView.
        View view = View.inflate(context, R.layout.m_physical_return_request_express_item_layout, null);
        Holder holder = new Holder(view);
        return holder;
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
                    int position = Integer.parseInt(v.getTag().toString());
                    // Single selection: only the tapped item stays checked
                    if (!reasons.get(position).isCheck) {
                        // Example: with four rows and row 2 tapped, the flags become false, false,
                        // true, false. Tapping the row that is already checked skips this, so a
                        // tap never clears the selection.
                        for (int i = 0; i < reasons.size(); i++) {
                            reasons.get(i).isCheck = i == position;
                        }
                        // A full refresh is used because the row that lost its check can be
                        // anywhere in the list.
                        notifyDataSetChanged();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

}
