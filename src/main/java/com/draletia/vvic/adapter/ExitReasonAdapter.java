/*
 * Lists exit reasons as single-choice rows and remembers the one last tapped. A tap stores that
 * reason and rebinds every row, so only the row whose reason equals the stored one is drawn as
 * selected. It then tells the optional listener about the tap. Callers read the choice back
 * through getSelectedReason, which returns null until the first tap.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.ExitReasonEntity;

import java.util.List;

public class ExitReasonAdapter extends RecyclerView.Adapter<ExitReasonAdapter.ExitReasonViewHolder> {
    private List<ExitReasonEntity.Reason> reasons;
    private ExitReasonClickListener listener;
    private Context context;

    /**
     * Shared by all rows: onBindViewHolder compares each reason against it, and the click handler
     * overwrites it.
     */
    private ExitReasonEntity.Reason selectedReason; // 选中的原因

    public ExitReasonAdapter(Context context, List<ExitReasonEntity.Reason> reasons) {
        this.context = context;
        this.reasons = reasons;
    }

    @Override
    public int getItemCount() {
        return reasons == null ? 0 : reasons.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ExitReasonViewHolder holder, int position) {
        ExitReasonEntity.Reason reason = reasons.get(position);
        holder.reasonText.setText(reason.reason);
        // Before any tap selectedReason is null, and equals(null) is false, so no row starts out
        // selected.
        holder.reasonText.setSelected(reason.equals(selectedReason));
        // A plain tag holding the position; the text view's click handler reads it back from
        // itemView.
        holder.itemView.setTag(position);
    }

    @NonNull
    @Override
    public ExitReasonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.suw_exit_reason_item, parent, false);
        return new ExitReasonViewHolder(view);
    }

    public void setReasonClickListener(ExitReasonClickListener listener) {
        this.listener = listener;
    }

    public ExitReasonEntity.Reason getSelectedReason() {
        return selectedReason;
    }

    public interface ExitReasonClickListener {
        void onReasonClicked(int position, ExitReasonEntity.Reason reason);
    }

    public class ExitReasonViewHolder extends RecyclerView.ViewHolder {
        TextView reasonText;

        public ExitReasonViewHolder(@NonNull View itemView) {
            super(itemView);
            reasonText = itemView.findViewById(R.id.tv_reason);
            // Only the reason text view reacts to taps, not the whole item view.
            reasonText.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    int position = (Integer) itemView.getTag();
                    ExitReasonEntity.Reason reason = reasons.get(position);
                    selectedReason = reason;
                    // A full refresh is needed because the previously selected row must lose its
                    // highlight as well as the new one gaining it.
                    notifyDataSetChanged();
                    // The selection is stored and redrawn even when no listener has been set.
                    if (listener != null) {
                        listener.onReasonClicked(position, reason);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }
}
