/*
 * Shows delivery templates as a single-choice list with a check mark on the chosen row. The choice
 * is kept both as a row position and as a template id. When only an id is known, the position is
 * resolved lazily while rows are bound. A tap updates both values and redraws every row.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.TbUploadEditInfoNewEntity;

public class DeliveryTemplateAdapter
        extends BaseQuickAdapter<TbUploadEditInfoNewEntity.DeliveryTemplate, BaseViewHolder> {
    /**
     * -1 means no row has been matched to selectedTemplateId yet. While it stays -1, each bound
     * row is tested against the id.
     */
    public int selectedPosition = -1;
    public String selectedTemplateId;

    public DeliveryTemplateAdapter() {
        super(R.layout.tb_upload_category_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, TbUploadEditInfoNewEntity.DeliveryTemplate item) {

        ImageView selectImg = holder.getView(R.id.iv_select);

        holder.setText(R.id.tv_name, item.name);

        // Lazy matching happens during binding. For example, if the id belongs to row 2, rows 0
        // and 1 bind unchecked and row 2 sets selectedPosition to 2. Once it is set, later binds
        // stop comparing ids.
        if (selectedPosition == -1) {
            if (item.templateId.equals(selectedTemplateId)) {
                selectedPosition = holder.getLayoutPosition();
            }
        }

        // A row is checked only when its layout position equals selectedPosition. Matching by
        // position means a rebind after the list changes can check a different row.
        selectImg.setVisibility(selectedPosition == holder.getLayoutPosition() ? View.VISIBLE : View.GONE);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Both fields are updated so the position and the id stay in step. The full
                // refresh then clears the old check mark and draws the new one.
                selectedPosition = holder.getLayoutPosition();
                selectedTemplateId = item.templateId;
                notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Returns the id from setSelectedTemplateId or from the last tap. It stays null if neither has
     * happened.
     */
    public String getSelectedTemplateId() {
        return selectedTemplateId;
    }

    /**
     * The id changes and selectedPosition is reset to -1. The id is matched to a row only while
     * selectedPosition is -1. Nothing is redrawn here; the only caller calls setList right after,
     * which rebinds every row.
     */
    public void setSelectedTemplateId(String selectedTemplateId) {
        this.selectedTemplateId = selectedTemplateId;
        selectedPosition = -1;
    }
}
