/*
 * Lists refund records in a RecyclerView with per-row selection, showing the apply number, shop
 * name, refund type, status, item image, item number, color and size, and creation time. Selection
 * is kept in two places that onItemSelectClick keeps in step. Each record's _selected_ flag drives
 * the icon on bind, and the selectedPositions set is what checkAllSelected compares with the
 * record count. A HeaderFooterAdapter wraps this adapter and must be supplied through
 * setInnerAdapter before any selection tap, because refreshes go through the wrapper with the
 * header count added to the position.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.common.imageloader.RoundedCornersTransform;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.PhysicalRefundFillExpressNoEntity;

import java.util.HashSet;
import java.util.List;

public class RefundWarehouseAdapter extends RecyclerView.Adapter<RefundWarehouseAdapter.RefundItemViewHolder> {

    private Context context;
    private List<PhysicalRefundFillExpressNoEntity.RecordListBean> records;
    private HeaderFooterAdapter innerAdapter;
    /**
     * Positions of the selected rows. getSelectedPositions exposes this same set, so callers also
     * see later toggles.
     */
    private HashSet<Integer> selectedPositions = new HashSet<>();
    private ItemsAllSelectListener selectAllListener;

    public RefundWarehouseAdapter(Context context, List<PhysicalRefundFillExpressNoEntity.RecordListBean> records) {
        this.context = context;
        this.records = records;
    }


    @NonNull
    @Override
    public RefundItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.m_physical_refund_warehouse_item_layout, parent, false);
        return new RefundItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RefundItemViewHolder holder, int position) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.contentLayout.getLayoutParams();
        // Changes the layout params object in place: the first row has no top margin, and every
        // later row gets 8dp of spacing. This runs before the null check, so a row with a null
        // record still gets its margin.
        params.topMargin = position == 0 ? 0 : DensityUtils.dp2px(context, 8.0F);
        PhysicalRefundFillExpressNoEntity.RecordListBean recordListBean = records.get(position);
        // A null record leaves the row's other views as they were from the previous bind.
        if (null == recordListBean) {
            return;
        }
        holder.selectIcon.setSelected(recordListBean._selected_);
        // The select box carries its position in its tag, and onItemSelectClick reads it back on
        // tap.
        holder.selectedBox.setTag(position);
        if (!TextUtils.isEmpty(recordListBean.reverseOrderNo)) {
            holder.applyNoView.setText(String.format(context.getString(R.string.m_physical_apply_no_format), recordListBean.reverseOrderNo));
        } else {
            holder.applyNoView.setText("");
        }
        if (null != recordListBean.shopInfo) {
            holder.supplierNameView.setText(recordListBean.shopInfo.shopName);
            holder.supplierNameView.setTag(position);
        } else {
            holder.supplierNameView.setText("");
        }
        holder.reverseTypeView.setText(recordListBean.reverseTypeStr);
        // A reverseOrderStatus of 20 colors the detail text with the f41a51 color resource; any
        // other status uses the 1e1e1e color resource.
        holder.detailView.setTextColor(ContextCompat.getColor(context, recordListBean.reverseOrderStatus == 20 ? R.color.lib_base_color_f41a51 : R.color.lib_base_color_1e1e1e));
        holder.detailView.setText(recordListBean.reverseOrderStatusDetail);
        PhysicalRefundFillExpressNoEntity.ReverseItemBean reverseItem = recordListBean.reverseItem;
        // Without reverse item data, the item texts and the detail text are cleared, and the image
        // view is left unchanged.
        if (null != reverseItem) {
            // Loads the item image with a corner radius of 10 passed to RoundedCornersTransform.
            ImageLoader.getInstance().loadUrl(context, reverseItem.itemImg).transform(new RoundedCornersTransform(context, 10)).into(holder.itemImageView);
            holder.itemSnView.setText(reverseItem.itemSn);
            // A null color or size becomes an empty string, so the format never prints null.
            holder.colorSizeView.setText(String.format(context.getString(R.string.m_physical_color_and_size), EmptyCheckUtils.nullToEmpty(reverseItem.color), EmptyCheckUtils.nullToEmpty(reverseItem.size)));
            holder.applyInfoView.setText(reverseItem.reverseApplyInfo);
        } else {
            holder.itemSnView.setText("");
            holder.colorSizeView.setText("");
            holder.applyInfoView.setText("");
            holder.detailView.setText("");
        }
        holder.statusView.setText(recordListBean.reverseOrderStatusStr);
        holder.createTimeView.setText(recordListBean.createTime);
    }


    @Override
    public int getItemCount() {

        return records == null ? 0 : records.size();
    }

    public HashSet<Integer> getSelectedPositions() {
        return selectedPositions;
    }

    class RefundItemViewHolder extends RecyclerView.ViewHolder {
        LinearLayout contentLayout;
        LinearLayout selectedBox;
        ImageView selectIcon;
        TextView applyNoView;
        TextView supplierNameView;
        TextView reverseTypeView;
        ImageView itemImageView;
        TextView itemSnView;
        TextView colorSizeView;
        TextView applyInfoView;
        TextView statusView;
        TextView detailView;
        TextView createTimeView;

        public RefundItemViewHolder(View itemView) {
            super(itemView);
            contentLayout = itemView.findViewById(R.id.ll_content);
            selectedBox = itemView.findViewById(R.id.ll_selected);
            selectIcon = itemView.findViewById(R.id.iv_selected);
            applyNoView = itemView.findViewById(R.id.tv_apply_no);
            supplierNameView = itemView.findViewById(R.id.tv_supplier_name);
            reverseTypeView = itemView.findViewById(R.id.tv_reverse_type);
            itemImageView = itemView.findViewById(R.id.iv_img);
            itemSnView = itemView.findViewById(R.id.tv_item_sn);
            colorSizeView = itemView.findViewById(R.id.tv_color_size);
            applyInfoView = itemView.findViewById(R.id.tv_reverse_apply_info);
            statusView = itemView.findViewById(R.id.tv_reverse_status);
            detailView = itemView.findViewById(R.id.tv_reverse_detail);
            createTimeView = itemView.findViewById(R.id.tv_create_time);
            selectedBox.setOnClickListener(
                    v -> onItemSelectClick(v)
            );
        }

        @SensorsDataInstrumented
        private void onItemSelectClick(View v) {
            int position = (int) v.getTag();
            PhysicalRefundFillExpressNoEntity.RecordListBean entity = records.get(position);
            // The assignment inside the condition flips the record's flag and tests the new value.
            // A row that becomes selected adds its position; a row that becomes unselected removes
            // it.
            if (entity._selected_ = !entity._selected_) {
                selectedPositions.add(position);
            } else {
                // HashSet has only remove(Object), so the int position is boxed and removed as a
                // value, not as an index.
                selectedPositions.remove(position);
            }
            if (null != selectAllListener) {
                // Reports after every toggle, so the listener hears both when the all-selected
                // state is gained and when it is lost.
                selectAllListener.onAllSelectChanged(checkAllSelected());
            }
            // Refreshes through the wrapping adapter, where the row index is this position plus
            // the header count. With one header, record 0 is refreshed at index 1. innerAdapter
            // must be set before any tap.
            innerAdapter.notifyItemChanged(position + innerAdapter.getHeaderCount());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }


    private boolean checkAllSelected() {
        // True only when there are records, at least one is selected, and the set size equals the
        // record count. With 3 records and positions 0, 1 and 2 selected it gives true; an empty
        // record list gives false.
        return EmptyCheckUtils.isListNotEmpty(records) && !EmptyCheckUtils.isCollectionEmpty(selectedPositions) && records.size() == selectedPositions.size();
    }

    public void setInnerAdapter(HeaderFooterAdapter innerAdapter) {
        this.innerAdapter = innerAdapter;
    }

    public void setItemsAllSelectListener(ItemsAllSelectListener selectAllListener) {
        this.selectAllListener = selectAllListener;
    }

    public interface ItemsAllSelectListener {
        void onAllSelectChanged(boolean isAllSelected);
    }
}
