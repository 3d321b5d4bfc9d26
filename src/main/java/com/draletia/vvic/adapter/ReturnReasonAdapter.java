/*
 * Lists return reasons and reports which one the user taps. The adapter keeps its own ArrayList
 * filled from the constructor's list, and updateReasons replaces that list's contents and redraws.
 * Each row shows the reason type, its explanation and an arrow when the reason has sub-reasons. A
 * tap reads the row position from the tag set while binding and passes that reason to the
 * listener, if one is set.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.text.TextUtils;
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
import com.draletia.vvic.entity.ReturnReasonEntity;

import java.util.ArrayList;
import java.util.List;

public class ReturnReasonAdapter extends RecyclerView.Adapter<ReturnReasonAdapter.Holder> {

    private List<ReturnReasonEntity.Reason> reasons;
    private Context context;

    public interface ReasonSelectedListener {
        void onReasonSelected(ReturnReasonEntity.Reason reason);
    }

    /**
     * Null until setReasonSelectedListener is called; until then a tap only records the click for
     * tracking.
     */
    private ReasonSelectedListener reasonSelectedListener;

    public void updateReasons(List<ReturnReasonEntity.Reason> newReasons) {
        // Clearing first makes the contents match newReasons exactly, while the adapter keeps the
        // same list object.
        reasons.clear();
        reasons.addAll(newReasons);
        notifyDataSetChanged();
    }

    public void setReasonSelectedListener(ReasonSelectedListener listener) {
        this.reasonSelectedListener = listener;
    }

    public ReturnReasonAdapter(Context context, List<ReturnReasonEntity.Reason> reasons) {
        this.context = context;
        this.reasons = new ArrayList<>();
        this.reasons.addAll(reasons);
    }

    @Override
    public int getItemCount() {
        return reasons != null ? reasons.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ReturnReasonEntity.Reason reason = reasons.get(position);
        // A null or empty reason_type shows as blank text.
        holder.mReasonTv.setText(TextUtils.isEmpty(reason.reason_type) ? "" : reason.reason_type);
        // The arrow appears only when subReasons is non-empty; GONE frees its space otherwise.
        holder.mArrowIv.setVisibility(EmptyCheckUtils.isListNotEmpty(reason.subReasons) ? View.VISIBLE : View.GONE);
        holder.mTipsTv.setText(reason.reasonExplain);
        // The position is stored for onItemClicked, because the click listener is attached once
        // per holder in the constructor.
        holder.itemView.setTag(position);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against parent without attaching applies the item's layout params, and
        // RecyclerView adds the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.return_select_reason_item_layout, parent, false);
        Holder holder = new Holder(view);
        return holder;
    }

    class Holder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_arrow)
        ImageView mArrowIv;
        @Bind(R.id.tv_reason)
        TextView mReasonTv;
        @Bind(R.id.tv_tips)
        TextView mTipsTv;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(v -> onItemClicked(v));

        }

        @SensorsDataInstrumented
        private void onItemClicked(View v) {
            // Unboxes the Integer tag that onBindViewHolder set on this row.
            int position = (int) v.getTag();

            if (reasonSelectedListener != null) {
                reasonSelectedListener.onReasonSelected(reasons.get(position));
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
}
