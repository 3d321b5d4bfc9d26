/*
 * Lists ranking categories as a single-select row: entries marked recommend or whose id is "0" use
 * a head layout, the rest a normal item layout. The selected entry's title is drawn as selected
 * with horizontal padding. Selection is one Cate compared with equals; tapping either holder type
 * updates it, tells the listener and rebinds the whole list. selectCate does the same from outside
 * without calling the listener. Clicks find their entry through the position stored as the item
 * view's tag at bind time.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.ProductRankCateEntity;

import java.util.List;

public class ProductRankCateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ProductRankCateEntity.Cate> cates;
    private Context context;
    private OnItemSelectListener onItemSelectListener;
    /**
     * Six dp converted to pixels once and applied left and right only to the selected title.
     */
    private int padding;
    /**
     * Null until a tap or selectCate; while null, no title is selected.
     */
    private ProductRankCateEntity.Cate selectedCate;

    public ProductRankCateAdapter(Context context, List<ProductRankCateEntity.Cate> cates) {
        this.context = context;
        this.cates = cates;
        this.padding = DensityUtils.dp2px(context, 6.0F);
    }

    @Override
    public int getItemCount() {
        if (EmptyCheckUtils.isNotEmpty(cates)) {
            return this.cates.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 selects the head layout; the list is non-empty here because getItemCount returns
        // 0 for a null or empty list.
        if (this.cates.get(position)._isRecommend == 1 || "0".equals(this.cates.get(position).id)) {
            return 1;
        }
        return 0;
    }

    /**
     * Refreshes every row, but unlike a tap it does not call the listener.
     */
    public void selectCate(ProductRankCateEntity.Cate cate) {
        selectedCate = cate;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Click handlers read this position; the full rebind after each selection keeps it
        // matching the row.
        holder.itemView.setTag(position);
        ProductRankCateEntity.Cate cate = cates.get(position);
        if (holder instanceof HeadViewHolder) {
            HeadViewHolder head = (HeadViewHolder) holder;
            // Matching uses Cate.equals, so a different object that compares equal also shows as
            // selected.
            if (cate.equals(selectedCate)) {
                head.titleView.setSelected(true);
                head.titleView.setPadding(padding, 0, padding, 0);
            } else {
                head.titleView.setSelected(false);
                head.titleView.setPadding(0, 0, 0, 0);
            }
            head.titleView.setText(cate.title);
        } else {
            // Any row of type 0 is bound as a CateViewHolder.
            CateViewHolder viewHolder = (CateViewHolder) holder;
            if (cate.equals(selectedCate)) {
                viewHolder.titleView.setSelected(true);
                viewHolder.titleView.setPadding(padding, 0, padding, 0);
            } else {
                viewHolder.titleView.setSelected(false);
                viewHolder.titleView.setPadding(0, 0, 0, 0);
            }
            viewHolder.titleView.setText(cate.title);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.product_rank_type_head_item, parent, false);
            return new HeadViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.product_rank_type_item, parent, false);
            return new CateViewHolder(view);
        }
    }


    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.onItemSelectListener = listener;
    }

    /**
     * Called after a tap has updated the selection and before the rows are rebound.
     */
    public interface OnItemSelectListener {
        void onItemSelected(int position, ProductRankCateEntity.Cate cate);
    }

    public class CateViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;

        public CateViewHolder(@NonNull final View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_type_name);
            titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The position comes from the tag set in onBindViewHolder, not from the
                    // holder's adapter position.
                    int position = (int) itemView.getTag();
                    ProductRankCateEntity.Cate cate = cates.get(position);
                    selectedCate = cate;
                    if (onItemSelectListener != null) {
                        onItemSelectListener.onItemSelected(position, cates.get(position));
                    }
                    // Rebinds every row so the previously selected title loses its selected state
                    // and padding.
                    notifyDataSetChanged();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    public class HeadViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;

        public HeadViewHolder(@NonNull final View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_type_name);
            titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Same handling as CateViewHolder, so both layouts select in the same way.
                    int position = (int) itemView.getTag();
                    ProductRankCateEntity.Cate cate = cates.get(position);
                    selectedCate = cate;
                    if (onItemSelectListener != null) {
                        onItemSelectListener.onItemSelected(position, cates.get(position));
                    }
                    notifyDataSetChanged();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }
}
