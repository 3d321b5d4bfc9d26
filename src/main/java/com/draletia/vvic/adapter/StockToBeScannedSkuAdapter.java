/*
 * Lists the SKUs of one stock item with colour, size, quantity and any cancelled quantity. In any
 * mode but 0, each row also has a minus button, a count editor and a plus button for how many of
 * that SKU are to be labeled. The count lives in each bean's _skuBeLabeledCount_ and stays between
 * 0 and the SKU's num, because the buttons are enabled or disabled and the editor is given a
 * maximum. The parent row calls setSkus and setEditable, then attaches or notifies, since neither
 * setter redraws. Every control carries its row position as a tag that the Holder listeners read
 * back.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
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

public class StockToBeScannedSkuAdapter extends RecyclerView.Adapter<StockToBeScannedSkuAdapter.Holder> {

    /**
     * Owned by this adapter: setSkus copies references into it, so the beans are shared with the
     * caller and count edits show in the caller's entity.
     */
    private List<StockToBeLabeledEntity.SkuListBean> skus = new ArrayList<>();
    private boolean editable = false;
    private Context context;
    private int mode;

    public interface SkuCountListener {
        void onCountChanged(int position, int oldCount, int curCount);
    }

    StockToBeScannedSkuAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return skus == null ? 0 : skus.size();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        StockToBeLabeledEntity.SkuListBean sku = skus.get(position);
        // A null bean leaves the recycled row showing its previous contents.
        if (sku == null)
            return;

        SpannableStringBuilder str = new SpannableStringBuilder();
        str.append(String.format(this.context.getString(R.string.color_and_size), EmptyCheckUtils.nullToEmpty(sku.color), EmptyCheckUtils.nullToEmpty(sku.size))).append("    ");
        str.append(String.format(this.context.getString(R.string.physical_count_unit_format), String.valueOf(sku.num)));
        // A cancelled part, for example cancelNum 2, appends a note after the quantity with " 2 "
        // in its own colour span.
        if (sku.cancelNum > 0) {
            str.append("（含");
            str.append(" " + sku.cancelNum + " ", new ForegroundColorSpan(Color.parseColor("#EF3664")), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            str.append("件已取消）", new ForegroundColorSpan(Color.parseColor("#333333")), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        holder.tvSkuInfo.setText(str);

        holder.mBeLabeledSkuNumEditLayout.setTag(position);
        holder.mBeLabeledSubIv.setTag(position);
        holder.mBeLabeledAddIv.setTag(position);

        if (this.mode == 0) {
            holder.mLabeledTypeTv.setVisibility(View.GONE);
            holder.mBeLabeledSkuNumEditLayout.setVisibility(View.GONE);
            holder.mBeLabeledSubIv.setVisibility(View.GONE);
            holder.mBeLabeledAddIv.setVisibility(View.GONE);
        } else {
            holder.mLabeledTypeTv.setVisibility(View.VISIBLE);
            holder.mBeLabeledSkuNumEditLayout.setVisibility(View.VISIBLE);
            holder.mBeLabeledSubIv.setVisibility(View.VISIBLE);
            holder.mBeLabeledAddIv.setVisibility(View.VISIBLE);

            holder.mBeLabeledSkuNumEditLayout.setNumText(String.valueOf(sku._skuBeLabeledCount_), true);
            // Buttons are enabled only while editable and the count can still move. With num 3 and
            // count 3, minus is enabled and plus is disabled; count 0 disables minus.
            holder.mBeLabeledSubIv.setEnabled(this.editable && sku._skuBeLabeledCount_ > 0);
            holder.mBeLabeledAddIv.setEnabled(this.editable && sku._skuBeLabeledCount_ < sku.num);
            holder.mBeLabeledSkuNumEditLayout.setEnabled(this.editable);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.stock_to_be_scanned_sku_item_layout, parent, false);
        return new Holder(itemView);
    }

    class Holder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_sku_info)
        TextView tvSkuInfo;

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
            ButterKnife.bind(this, itemView);

            // Bounds come from the enabled state set in onBindViewHolder. Minus decrements the
            // count and disables itself on reaching 0, then a full redraw rebinds every row so the
            // opposite button is re-enabled.
            mBeLabeledSubIv.setOnClickListener(v -> {
                final int pos = (int) v.getTag();
                StockToBeLabeledEntity.SkuListBean sku = skus.get(pos);
                v.setEnabled(--sku._skuBeLabeledCount_ > 0);
                StockToBeScannedSkuAdapter.this.notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            // Plus increments the count and disables itself once it reaches num, so a count of 2
            // of 3 becomes 3 and the button turns off.
            mBeLabeledAddIv.setOnClickListener(v -> {
                final int pos = (int) v.getTag();
                StockToBeLabeledEntity.SkuListBean sku = skus.get(pos);
                v.setEnabled(++sku._skuBeLabeledCount_ < skus.get(pos).num);
                StockToBeScannedSkuAdapter.this.notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            mBeLabeledSkuNumEditLayout.setSkuNumChangeListener(new SkuNumEditLayout.SkuNumChangeListener() {
                @Override
                public void onNumChanged(int num) {
                    // The tag is null until the row is first bound, so edits before then are
                    // ignored.
                    Object pos = mBeLabeledSkuNumEditLayout.getTag();
                    if (pos == null)
                        return;
                    int oldCount = skus.get((int) pos)._skuBeLabeledCount_;
                    // The new value is stored even when unchanged; only a real change rebinds this
                    // one row.
                    skus.get((int) pos)._skuBeLabeledCount_ = num;
                    if (oldCount == num)
                        return;
                    StockToBeScannedSkuAdapter.this.notifyItemChanged((int) pos);
                }

                @Override
                public int getMaxNum() {
                    // Gives the editor its upper limit, the SKU's num, or 0 before the row has a
                    // position.
                    Object pos = mBeLabeledSkuNumEditLayout.getTag();
                    if (pos == null)
                        return 0;
                    return skus.get((int) pos).num;
                }
            });
        }
    }


    /**
     * Replaces the list contents rather than the list, so the field is never null after
     * construction; a null argument throws from addAll.
     */
    public void setSkus(List<StockToBeLabeledEntity.SkuListBean> skus, int mode) {
        this.skus.clear();
        this.skus.addAll(skus);
        this.mode = mode;
    }

    /**
     * Only stored; takes effect on the next bind.
     */
    void setEditable(boolean selectable) {
        this.editable = selectable;
    }
}
