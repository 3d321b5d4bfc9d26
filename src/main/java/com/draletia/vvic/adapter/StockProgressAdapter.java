/*
 * Lists the stock-progress steps as plain strings through BaseQuickAdapter, one text view per row.
 * Every row gets a 16 dp top margin except the first, which gets none, so the list starts flush.
 */
package com.draletia.vvic.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.draletia.vvic.R;

import java.util.List;

/**
 * Description   : 待发货流程
 *
 */
public class StockProgressAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Zero means the pixel margin has not been computed yet; convert fills it in once using the
     * adapter's context.
     */
    private int topMarginPx = 0;


    public StockProgressAdapter(List<String> data) {
        super(R.layout.stock_progress_str_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The conversion is done once, at the first bind, and then reused for every later row.
        if (topMarginPx == 0) {
            topMarginPx = DensityUtils.dp2px(getContext(), 16);
        }
        int position = helper.getAdapterPosition();
        helper.setText(R.id.stock_progress_tv, item);
        TextView PositionTV = helper.getView(R.id.stock_progress_tv);
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) PositionTV.getLayoutParams();
        // The margin is set on both branches because a recycled view may come from a different
        // position.
        lp.topMargin = position == 0 ? 0 : topMarginPx;
        PositionTV.setLayoutParams(lp);
    }
}
