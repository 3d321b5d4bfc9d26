/*
 * Lists the SKUs of one item within one order, each row showing color and size, the total quantity
 * and a refund-count editor with minus and plus buttons. The refund count lives in each
 * SkuListBean's _skuRefundCount_ and is kept between 0 and skuNum by enabling the buttons and by
 * the editor's getMaxNum. Each change, from a button or typed into the editor, goes to
 * OnSkuCountChangedListener with orderPosition, itemPosition, the SKU index and the old and new
 * counts. updateSkus replaces the data and positions but does not notify, so the view changes only
 * after the caller refreshes.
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

import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.PhysicalApplyRefundListEntity.SkuListBean;
import com.draletia.vvic.ui.widget.skunumedit.SkuNumEditLayout;

import java.util.ArrayList;
import java.util.List;

public class RefundSkuAdapter extends RecyclerView.Adapter<RefundSkuAdapter.SkuViewHolder> {

    private Context                   context;
    private List<SkuListBean> skus;
    private OnSkuCountChangedListener countChangedListener;

    // 定位当前项目
    private int orderPosition;
    /**
     * Both positions are set only by updateSkus and are passed back unchanged in every count
     * callback.
     */
    private int itemPosition;

    /**
     * The list starts empty and is only cleared and refilled afterwards, so it is never null here.
     */
    RefundSkuAdapter(Context context) {
        this.context = context;
        skus = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return skus == null ? 0 : skus.size();
    }

    @Override
    public void onBindViewHolder(@NonNull SkuViewHolder holder, int position) {
        SkuListBean sku = skus.get(position);
        if (sku != null) {
            // The format resource is filled with color and size, each null turned into an empty
            // string.
            holder.colorSizeView.setText(String.format(context.getString(R.string.m_physical_send_name_and_tel), EmptyCheckUtils.nullToEmpty(sku.skuColor), EmptyCheckUtils.nullToEmpty(sku.skuSize)));
            holder.numView.setText(String.format(context.getString(R.string.m_physical_sku_num_format), String.valueOf(sku.skuNum)));

            holder.skuNumEdit.setTag(position);
            holder.skuNumEdit.setNumText(String.valueOf(sku._skuRefundCount_),true);

            // Minus is off at zero and plus is off at skuNum, which keeps the click handlers
            // within range.
            holder.subButton.setEnabled(sku._skuRefundCount_ > 0);
            holder.subButton.setTag(position);

            holder.addButton.setEnabled(sku._skuRefundCount_ < sku.skuNum);
            holder.addButton.setTag(position);
        }

        // The last row hides its divider.
        holder.dividerView.setVisibility(position == skus.size() - 1 ? View.GONE : View.VISIBLE);
    }

    @NonNull
    @Override
    public SkuViewHolder onCreateViewHolder(
            @NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.m_physical_refund_order_sku_item_layout, parent, false);
        return new SkuViewHolder(itemView);
    }

    class SkuViewHolder extends RecyclerView.ViewHolder {

        TextView colorSizeView;
        TextView   numView;
        ImageView  subButton;
        SkuNumEditLayout skuNumEdit;
        ImageView  addButton;
        View       dividerView;

        public SkuViewHolder(View itemView) {
            super(itemView);
            colorSizeView = itemView.findViewById(R.id.tv_sku_color_size);
            numView = itemView.findViewById(R.id.tv_sku_num);
            subButton = itemView.findViewById(R.id.iv_sub);
            skuNumEdit = itemView.findViewById(R.id.view_sku_num);
            addButton = itemView.findViewById(R.id.iv_add);
            dividerView = itemView.findViewById(R.id.view_divider);

            subButton.setOnClickListener(v -> onSubClick(v));
            addButton.setOnClickListener(v -> onAddClick(v));

            skuNumEdit.setSkuNumChangeListener(new SkuNumEditLayout.SkuNumChangeListener() {
                @Override
                public void onNumChanged(int number) {
                    // The tag is null before the first bind, when no position exists yet.
                    Object tag = skuNumEdit.getTag();
                    if (tag == null) {
                        return;
                    }

                    int position = (int) tag;
                    int srcNumber = skus.get(position)._skuRefundCount_;
                    // The new number is stored before the comparison; an unchanged value, e.g. 2
                    // reported while it is already 2, returns with no refresh or callback.
                    skus.get(position)._skuRefundCount_ = number;

                    if (srcNumber == number) {
                        return;
                    }

                    // Rebinding this row updates the enabled state of its two buttons for the new
                    // count.
                    notifyItemChanged(position);
                    if (countChangedListener != null) {
                        countChangedListener.onSkuCountChanged(orderPosition, itemPosition, position, srcNumber, number);
                    }
                }

                @Override
                public int getMaxNum() {
                    Object tag = skuNumEdit.getTag();
                    if (tag == null) {
                        return 0;
                    }

                    int position = (int) tag;
                    return skus.get(position).skuNum;
                }
            });
        }

        /**
         * Increments with no bound check, relying on plus being disabled at skuNum; e.g. skuNum 3
         * and count 2 becomes 3 and disables the button.
         */
        private void onAddClick(View v) {
            int tag = (int) v.getTag();

            int srcNum = skus.get(tag)._skuRefundCount_;
            skus.get(tag)._skuRefundCount_ ++;
            int number = skus.get(tag)._skuRefundCount_;
            v.setEnabled(number < skus.get(tag).skuNum);

            // Rebinds every row, which also resets the buttons' enabled state from the new counts.
            notifyDataSetChanged();

            if (countChangedListener != null) {
                countChangedListener.onSkuCountChanged(orderPosition, itemPosition, tag, srcNum, number);
            }
        }

        /**
         * Decrements with no bound check, relying on minus being disabled at zero; e.g. count 1
         * becomes 0 and disables the button.
         */
        private void onSubClick(View v) {
            int tag = (int) v.getTag();

            int srcNum = skus.get(tag)._skuRefundCount_;
            skus.get(tag)._skuRefundCount_ --;
            int number = skus.get(tag)._skuRefundCount_;
            v.setEnabled(number > 0);

            notifyDataSetChanged();

            if (countChangedListener != null) {
                countChangedListener.onSkuCountChanged(orderPosition, itemPosition, tag, srcNum, number);
            }
        }
    }

    /**
     * The entries are copied into the adapter's own list, so later changes to the passed list
     * don't reach it; a null list throws from addAll after the old entries are already cleared.
     */
    public void updateSkus(int orderPosition, int itemPosition, List<SkuListBean> skus) {
        this.skus.clear();
        this.skus.addAll(skus);

        this.orderPosition = orderPosition;
        this.itemPosition = itemPosition;
    }

    void setOnSkuCountChangedListener(OnSkuCountChangedListener countChangedListener) {
        this.countChangedListener = countChangedListener;
    }

    public interface OnSkuCountChangedListener {
        void onSkuCountChanged(int orderPosition, int itemPosition, int skuPosition, int oldNumber, int newNumber);
    }
}
