/*
 * Displays the SKU rows of one parent entry and lets the user change a per-SKU count. In label
 * mode 0 that count is the to-be-labeled count, and in any other mode it is the out-of-stock
 * count. updateSkuList supplies the rows, parent position and mode, and setLabelEnabled decides
 * whether the controls are active. onBindViewHolder draws each row and tags its three controls
 * with the row position. The minus and plus buttons and the number edit layout read that tag,
 * write the new count straight into the matching SkuListBean field, refresh the list and report
 * the change through SkuCountListener with the parent position.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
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
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.StockToBeLabeledEntity;
import com.draletia.vvic.ui.widget.skunumedit.SkuNumEditLayout;

import java.util.ArrayList;
import java.util.List;

// 待标注 sku 信息 适配器
public class StockToBeLabeledSkuAdapter extends RecyclerView.Adapter<StockToBeLabeledSkuAdapter.Holder> {

    /**
     * Used for string lookups and for inflating rows.
     */
    private Context context;
    /**
     * Index of the parent entry these SKUs belong to; it is only passed back in each listener
     * callback.
     */
    private int parentPosition;
    /**
     * 0 selects the to-be-labeled count and any other value selects the out-of-stock count, both
     * for display and for every edit.
     */
    private int labelMode;
    // sku 数据集合
    private List<StockToBeLabeledEntity.SkuListBean> skuList = new ArrayList<>();
    // 是否可以标注
    private boolean canLabel = false;
    // 是否可以缺货
    private boolean canOutOfStock = false;
    // 实时同步sku待标注数量改变监听
    private StockToBeLabeledSkuAdapter.SkuCountListener skuCountListener;

    StockToBeLabeledSkuAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return skuList == null ? 0 : skuList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        StockToBeLabeledEntity.SkuListBean skuListBean = skuList.get(position);
        // A null entry is skipped, leaving that row's views as they were.
        if (skuListBean == null) return;
        holder.mSkuColorSizeTv.setText(String.format(context.getString(R.string.color_and_size),EmptyCheckUtils.nullToEmpty(skuListBean.color), EmptyCheckUtils.nullToEmpty(skuListBean.size)));
        holder.mSkuCountTv.setText(String.format(context.getString(R.string.physical_count_unit_format),String.valueOf(skuListBean.num)));
        holder.mLabeledTypeTv.setText(labelMode == 0 ? R.string.str_be_labeled : R.string.stock_status_out_of_stock);
        // Each control carries its row position as a tag because its listener is attached once per
        // holder in the constructor and must find the current row after the holder is reused.
        holder.mBeLabeledSkuNumEditLayout.setTag(position);
        holder.mBeLabeledSubIv.setTag(position);
        holder.mBeLabeledAddIv.setTag(position);
        // Minus is enabled only above zero and plus only below num. E.g. with num 3, count 0
        // disables minus and count 3 disables plus. Both are off when editing is not allowed in
        // the current mode.
        if (labelMode == 0) { // 待标注
            holder.mBeLabeledSkuNumEditLayout.setNumText(String.valueOf(skuListBean._skuBeLabeledCount_), true);
            holder.mBeLabeledSubIv.setEnabled(canLabel && skuListBean._skuBeLabeledCount_ > 0);
            holder.mBeLabeledAddIv.setEnabled(canLabel && skuListBean._skuBeLabeledCount_ < skuListBean.num);
            holder.mBeLabeledSkuNumEditLayout.setEnabled(canLabel);
        } else { // 缺货
            holder.mBeLabeledSkuNumEditLayout.setNumText(String.valueOf(skuListBean._skuOutOfStockCount_), true);
            holder.mBeLabeledSubIv.setEnabled(canOutOfStock && skuListBean._skuOutOfStockCount_ > 0);
            holder.mBeLabeledAddIv.setEnabled(canOutOfStock && skuListBean._skuOutOfStockCount_ < skuListBean.num);
            holder.mBeLabeledSkuNumEditLayout.setEnabled(canOutOfStock);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.stock_to_be_labeled_sku_item_layout, parent, false);
        return new Holder(rootView);
    }

    /**
     * Refills the adapter's own list instead of keeping the passed one. The bean objects are
     * shared, so count edits land in the caller's beans. Nothing is notified here, so rows redraw
     * only on a later refresh.
     */
    public void updateSkuList(int parentPosition, List<StockToBeLabeledEntity.SkuListBean> list, int labelMode) {
        skuList.clear();
        skuList.addAll(list);
        this.parentPosition = parentPosition;
        this.labelMode = labelMode;
    }

    /**
     * The flags are read at bind time, so they apply to rows bound after this call.
     */
    void setLabelEnabled(boolean canLabel, boolean canOutOfStock) {
        this.canLabel = canLabel;
        this.canOutOfStock = canOutOfStock;
    }

    void setOnSkuCountChangedListener(StockToBeLabeledSkuAdapter.SkuCountListener skuCountListener) {
        this.skuCountListener = skuCountListener;
    }

    /**
     * Receives the parent position, the row position and the row's new count for the current mode.
     */
    public interface SkuCountListener {
        void onSkuCountChanged(int parentPosition, int position, int beLabeledCount);
    }

    class Holder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_sku_color_size)
        TextView mSkuColorSizeTv;
        @Bind(R.id.tv_sku_count)
        TextView mSkuCountTv;
        @Bind(R.id.tv_labeled_type)
        TextView mLabeledTypeTv;
        @Bind(R.id.iv_be_labeled_sub)
        ImageView mBeLabeledSubIv;
        @Bind(R.id.view_be_labeled_sku_num)
        SkuNumEditLayout mBeLabeledSkuNumEditLayout;
        @Bind(R.id.iv_be_labeled_add)
        ImageView mBeLabeledAddIv;

        public Holder(@NonNull View itemView) {
            super(itemView);
            // Binding has to come first, because the listeners below are attached to the bound
            // views.
            ButterKnife.bind(this, itemView);
            mBeLabeledSubIv.setOnClickListener(v -> {
                // The tag holds the position set in the most recent onBindViewHolder call for this
                // holder.
                int position = (int) v.getTag();
                int skuCount;
                if (labelMode == 0) {
                    StockToBeLabeledEntity.SkuListBean skuListBean = skuList.get(position);
                    skuCount = --skuListBean._skuBeLabeledCount_;
                } else {
                    StockToBeLabeledEntity.SkuListBean skuListBean = skuList.get(position);
                    skuCount = --skuListBean._skuOutOfStockCount_;
                }
                // The button disables itself at zero right away, and notifyDataSetChanged then
                // rebinds every row from the stored counts. E.g. count 1 becomes 0 and minus turns
                // off.
                v.setEnabled(skuCount > 0);
                notifyDataSetChanged();
                if (skuCountListener != null) {
                    skuCountListener.onSkuCountChanged(parentPosition, position, skuCount);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            mBeLabeledAddIv.setOnClickListener(v -> {
                int position = (int) v.getTag();
                int skuCount;
                if (labelMode == 0) {
                    StockToBeLabeledEntity.SkuListBean skuListBean = skuList.get(position);
                    skuCount = ++skuListBean._skuBeLabeledCount_;
                } else {
                    StockToBeLabeledEntity.SkuListBean skuListBean = skuList.get(position);
                    skuCount = ++skuListBean._skuOutOfStockCount_;
                }
                // E.g. with num 3 and count 2, one press makes 3, and plus turns off because 3 < 3
                // is false.
                v.setEnabled(skuCount < skuList.get(position).num);
                notifyDataSetChanged();
                if (skuCountListener != null) {
                    skuCountListener.onSkuCountChanged(parentPosition, position, skuCount);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            // The edit layout asks this listener for its upper bound and reports typed values
            // through it.
            mBeLabeledSkuNumEditLayout.setSkuNumChangeListener(new SkuNumEditLayout.SkuNumChangeListener() {
                @Override
                public int getMaxNum() {
                    // Without a tag, that is before the first bind, the maximum is 0 and changes
                    // are ignored.
                    Object tag = mBeLabeledSkuNumEditLayout.getTag();
                    if (tag == null) return 0;
                    int position = (int) tag;
                    return skuList.get(position).num;
                }

                @Override
                public void onNumChanged(int num) {
                    Object tag = mBeLabeledSkuNumEditLayout.getTag();
                    if (tag == null) return;
                    int position = (int) tag;
                    int beLabeledCountOrOutOfStockCount;
                    // The old count is kept so that an unchanged value causes no refresh or
                    // callback.
                    if (labelMode == 0) {
                        beLabeledCountOrOutOfStockCount = skuList.get(position)._skuBeLabeledCount_;
                    } else {
                        beLabeledCountOrOutOfStockCount = skuList.get(position)._skuOutOfStockCount_;
                    }

                    if (labelMode == 0) {
                        skuList.get(position)._skuBeLabeledCount_ = num;
                    } else {
                        skuList.get(position)._skuOutOfStockCount_ = num;
                    }
                    // The value is stored before this check, so the field is always written. E.g.
                    // old 2 and new 2 stops here without notifying.
                    if (beLabeledCountOrOutOfStockCount == num) return;
                    // Only this row is redrawn, unlike the button paths, which refresh the whole
                    // list.
                    notifyItemChanged(position);
                    if (skuCountListener != null) {
                        skuCountListener.onSkuCountChanged(parentPosition, position, num);
                    }
                }
            });
        }
    }
}
