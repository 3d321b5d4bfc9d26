/*
 * Shows the SKUs of one pre-warehousing item, one row each with color and size and a count. Each
 * row also shows an out-of-stock count when cancelMode is non-zero. setData replaces all of the
 * data at once by copying the entries into an adapter-owned list and storing a single mode that
 * every row shares.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.StockToBeLabeledEntity;

import java.util.ArrayList;
import java.util.List;

public class StockPreWarehousingCancelSkuAdapter extends RecyclerView.Adapter<StockPreWarehousingCancelSkuAdapter.Holder> {
    /**
     * The adapter owns this list and never replaces it, so setData changes only this list and
     * never the list the caller passed in.
     */
    private List<StockToBeLabeledEntity.SkuListBean> skus = new ArrayList<>();
    private Context context;
    /**
     * A value of 0 hides the cancel-count view, and any other value shows it.
     */
    private int cancelMode;

    StockPreWarehousingCancelSkuAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        StockToBeLabeledEntity.SkuListBean skuListBean = skus.get(position);
        // Null entries are tolerated in the list, and their row is shown empty.
        if (skuListBean == null) {
            holder.mSkuColorSizeTv.setText("");
            holder.mSkuCountTv.setText("");
            holder.mCancelBeWarehousingCountTv.setVisibility(View.GONE);
            return;
        }
        // A missing color or size becomes an empty string, so the formatted label never contains
        // the text null.
        holder.mSkuColorSizeTv.setText(String.format(context.getString(R.string.color_and_size), EmptyCheckUtils.nullToEmpty(skuListBean.color), EmptyCheckUtils.nullToEmpty(skuListBean.size)));
        holder.mSkuCountTv.setText(String.format(context.getString(R.string.format_pre_warehousing_count), skuListBean.num));
        if (cancelMode == 0) holder.mCancelBeWarehousingCountTv.setVisibility(View.GONE);
        else {
            holder.mCancelBeWarehousingCountTv.setVisibility(View.VISIBLE);
            holder.mCancelBeWarehousingCountTv.setText(String.format(context.getString(R.string.format_cancel_be_warehousing), skuListBean._skuOutOfStockCount_));
        }
    }

    @Override
    public int getItemCount() {
        return skus == null ? 0 : skus.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.stock_pre_warehousing_cancel_sku_item_layout, parent, false);
        return new Holder(rootView);
    }

    public void setData(List<StockToBeLabeledEntity.SkuListBean> skuListBeans, int cancelMode) {
        // Clearing before adding makes each call replace the rows instead of appending to them.
        this.skus.clear();
        // The argument list must be non-null, though its entries may be null and then render as
        // blank rows; no notify is sent here, so the caller has to refresh the view.
        this.skus.addAll(skuListBeans);
        this.cancelMode = cancelMode;
    }

    class Holder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_sku_color_size)
        TextView mSkuColorSizeTv;
        @Bind(R.id.tv_sku_count)
        TextView mSkuCountTv;
        @Bind(R.id.tv_cancel_be_warehousing_count)
        TextView mCancelBeWarehousingCountTv;


        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
