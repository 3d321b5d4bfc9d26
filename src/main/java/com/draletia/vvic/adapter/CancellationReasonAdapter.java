/*
 * Shows a single-choice list of cancellation reasons, each row showing the entity's msg and a
 * check mark that is selected only on the chosen row. A tap stores that row's position, rebinds
 * every row so only it stays marked, and then hands the entity to the registered listener. Callers
 * can read the chosen text later through getSelectedReason.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.CancellationReasonEntity;

public class CancellationReasonAdapter extends BaseQuickAdapter<CancellationReasonEntity, BaseViewHolder> {

    private OnReasonSelectListener listener;

    public interface OnReasonSelectListener {
        /**
         * 取消原因-选择回调
         */
        void onReasonSelected(CancellationReasonEntity entity);
    }

    /**
     * -1 means nothing is chosen. The choice is kept as an index into getData(), so it refers to
     * whatever entity sits at that index.
     */
    private int selectedPosition = -1;

    public CancellationReasonAdapter() {
        super(R.layout.acc_cancellation_reason_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, CancellationReasonEntity item) {
        ImageView ivSelectFlag = holder.getView(R.id.iv_select_flag);

        holder.setText(R.id.tv_reason_text, item.msg);
        ivSelectFlag.setSelected(selectedPosition == holder.getLayoutPosition());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                selectedPosition = holder.getLayoutPosition();
                // The full rebind is what clears the mark on the row chosen before.
                notifyDataSetChanged();

                if (listener != null) {
                    listener.onReasonSelected(item);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Returns null while nothing is chosen or when the stored index falls outside the current
     * data.
     */
    public String getSelectedReason() {
        if (hasValidSelection()) {
            return getData().get(selectedPosition).msg;
        }
        return null;
    }

    public boolean hasValidSelection() {
        return selectedPosition >= 0 && selectedPosition < getData().size();
    }

    public void setSelectListener(OnReasonSelectListener listener) {
        this.listener = listener;
    }
}
