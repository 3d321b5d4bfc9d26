/*
 * Shows seller categories as a single-choice list and marks the chosen row with an icon. A choice
 * can be given by category id before its row is bound: setSelectedCid clears the stored position,
 * and the first bound row whose cid matches claims it. A tap sets both the position and the cid,
 * then rebinds every row.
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

public class SellerCategoryAdapter extends BaseQuickAdapter<TbUploadEditInfoNewEntity.SellerCategory, BaseViewHolder> {
    /**
     * -1 means the position is not yet known; convert resolves it from selectedCid.
     */
    public int selectedPosition = -1;
    public String selectedCid;


    public SellerCategoryAdapter() {
        super(R.layout.tb_upload_category_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, final TbUploadEditInfoNewEntity.SellerCategory item) {
        ImageView iv_select = helper.getView(R.id.iv_select);
        helper.setText(R.id.tv_name, item.name);

        // item.cid must be non-null here. The match is found only when its row is bound: if the
        // cid belongs to the row at position 7, selectedPosition stays -1 until that row is bound.
        if (selectedPosition == -1 && item.cid.equals(selectedCid)) {
            selectedPosition = helper.getLayoutPosition();
        }

        iv_select.setVisibility(selectedPosition == helper.getLayoutPosition() ? View.VISIBLE : View.GONE);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                selectedPosition = helper.getLayoutPosition();
                selectedCid = item.cid;
                notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public String getSelectedCid() {
        return selectedCid;
    }

    public void setSelectedCid(String selectedCid) {
        this.selectedCid = selectedCid;
        // Reset so that convert searches again for the row of the new cid.
        selectedPosition = -1;
        notifyDataSetChanged();
    }
}
