package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.StyleListEntity;

/**
 * Renders a single-choice list of style entries, showing the chosen row through the text view's
 * selected state. The selection is held as a position that can be seeded from an optional
 * preselected entity. While selectedEntity is set, binding the row whose item equals it records
 * that row's position. Any tap, or clearSelection, drops the entity, so from then on only the
 * position decides.
 */
public class StyleListAdapter extends BaseQuickAdapter<StyleListEntity, BaseViewHolder> {
    private StyleListEntity selectedEntity;
    /**
     * -1 means no row is selected.
     */
    private int selectedPosition = -1;

    public StyleListAdapter(StyleListEntity selectedEntity) {
        super(R.layout.m_physical_new_style_pop_style_item);
        this.selectedEntity = selectedEntity;
    }

    /**
     * 清空选中状态
     */
    public void clearSelection() {
        selectedPosition = -1;
        selectedEntity = null;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, StyleListEntity item) {
        TextView textView = (TextView) helper.getView(R.id.tv_style);
        if (selectedEntity == null) {
            textView.setSelected(helper.getLayoutPosition() == selectedPosition);
        } else {
            if (item.equals(selectedEntity)) {
                // The selection is recorded only when the matching row is bound, so
                // getSelectedItem returns null until that row has been bound.
                selectedPosition = helper.getLayoutPosition();
                textView.setSelected(true);
            } else {
                textView.setSelected(helper.getLayoutPosition() == selectedPosition);
            }
        }
        textView.setText(item.styleValue);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                // Tapping the selected row deselects it (selected 2, tap 2 gives -1); tapping
                // another row moves the selection (tap 5 gives 5).
                if (helper.getLayoutPosition() == selectedPosition) {
                    selectedPosition = -1;
                } else {
                    selectedPosition = helper.getLayoutPosition();
                }
                selectedEntity = null;
                notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    public StyleListEntity getSelectedItem() {
        // Returns null for -1 and for any position at or past getData().size().
        return selectedPosition >= 0 && selectedPosition < getData().size() ? (StyleListEntity) getData().get(selectedPosition) : null;
    }

}
