/*
 * Shows the failure reasons that can be picked for a scanned return item and highlights the chosen
 * one. The choice lives in the shared ScannedResultEntity: the click handler writes its
 * failReasonId and onBindViewHolder compares each row against it. The highlight is also suppressed
 * while label4 in the enclosing screen's binding is selected. A click stores the id, tells the
 * optional listener, and redraws every row so the old highlight clears.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.draletia.vvic.R;
import com.draletia.vvic.databinding.ReturnFailReasonEditBinding;
import com.draletia.vvic.entity.FailReasonEntity;
import com.draletia.vvic.entity.ScannedResultEntity;

import java.util.List;

public class FailReasonAdapter extends RecyclerView.Adapter<FailReasonAdapter.ReasonViewHolder> {
    private Context                             context;
    private List<FailReasonEntity>              reasons;
    private ScannedResultEntity                 scannedResult;
    private ReasonSelectListener                listener;
    /**
     * Belongs to the enclosing edit screen. The adapter only reads the selected state of label4
     * from it.
     */
    private ReturnFailReasonEditBinding binding;

    public FailReasonAdapter(Context context, List<FailReasonEntity> reasons, ScannedResultEntity scannedResult, ReturnFailReasonEditBinding binding) {
        this.context = context;
        this.reasons = reasons;
        this.scannedResult = scannedResult;
        this.binding = binding;
    }

    @Override
    public void onBindViewHolder(@NonNull ReasonViewHolder holder, int position) {
        // The click listener reads this position back to find the reason.
        holder.itemView.setTag(R.id.tag_position_key, position);
        FailReasonEntity reason = reasons.get(position);

        holder.reasonView.setText(reason.failReason);

        // All three conditions must hold to highlight a row. Example: label4 is not selected,
        // scannedResult.failReasonId is 3 and this row's id is 3, so the row turns blue.
        if (!binding.label4.isSelected() && scannedResult != null && scannedResult.failReasonId == reason.failReasonId) {
            holder.reasonView.setBackgroundResource(R.drawable.search_result_filter_check_blue);
            holder.reasonView.setTextColor(Color.parseColor("#4B98F8"));
        } else {
            // Resetting both background and text color is required because a recycled row may
            // still carry the highlight.
            holder.reasonView.setBackgroundResource(R.drawable.lib_base_re_f5f5f5_2dp);
            holder.reasonView.setTextColor(Color.parseColor("#1E1E1E"));
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return reasons == null ? 0 : reasons.size();
    }

    @NonNull
    @Override
    public ReasonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_fail_reason_layout, parent, false);
        return new ReasonViewHolder(view);
    }

    public class ReasonViewHolder extends RecyclerView.ViewHolder {
        TextView    reasonView;

        public ReasonViewHolder(@NonNull View itemView) {
            super(itemView);
            reasonView = itemView.findViewById(R.id.tv_reason);
            itemView.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    int p = (int) v.getTag(R.id.tag_position_key);
                    FailReasonEntity reason = reasons.get(p);

                    // With no scannedResult the choice is not stored, so no row is highlighted
                    // after the redraw, though the listener still receives the reason.
                    if (scannedResult != null) {
                        scannedResult.failReasonId = reason.failReasonId;
                    }

                    if (listener != null) {
                        listener.onReasonSelected(reason);
                    }
                    // A full redraw is used because the previously highlighted row can be anywhere
                    // in the list.
                    notifyDataSetChanged();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    /**
     * Receives the reason the user tapped, after it has been stored in scannedResult.
     */
    public interface ReasonSelectListener {
        void onReasonSelected(FailReasonEntity reason);
    }

    public void setOnReasonSelectListener(ReasonSelectListener listener) {
        this.listener = listener;
    }
}
