/*
 * Lists credit filter options in a RecyclerView, choosing an English or a default item layout from
 * a constructor flag. Selection state is not kept here. Binding asks
 * CreditFilterPopup.isFilterSelected, and a click calls toggleFilter, marks the item view selected
 * from the result, then calls the select listener. setSelectListener must be called before any
 * item can be clicked, because the click handler calls the listener directly.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.draletia.vvic.R;
import com.draletia.vvic.entity.CreditGroupEntity;
import com.draletia.vvic.helper.CreditFilterPopup;
import com.draletia.vvic.listener.ItemClickListener;

import java.util.List;

public class CreditFilterAdapter extends RecyclerView.Adapter<CreditFilterAdapter.CreditFilterViewHolder> {

    private final Context context;

    private final List<CreditGroupEntity.CreditFilter> filters;

    private final CreditFilterPopup helper;

    /**
     * Fixed for the adapter's lifetime; when it is true, every item reports view type 1.
     */
    private final boolean useEnglishLayout;

    private CreditFilterSelectListener selectListener;

    public CreditFilterAdapter(Context context, List<CreditGroupEntity.CreditFilter> filters
            , CreditFilterPopup helper, boolean useEnglishLayout) {
        this.context = context;
        this.filters = filters;
        this.helper = helper;
        this.useEnglishLayout = useEnglishLayout;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 selects the English layout in onCreateViewHolder. Otherwise the superclass
        // default type leads to the standard layout.
        if (useEnglishLayout) return 1;
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull CreditFilterViewHolder holder, int position) {
        // The current index is stored under tag_position_key on each bind, since holders are
        // reused for different positions.
        holder.itemView.setTag(R.id.tag_position_key, position);
        CreditGroupEntity.CreditFilter filter = filters.get(position);
        holder.nameView.setText(filter.title);
        // Selected state is read from the popup helper on every bind, so a recycled view does not
        // keep a previous item's highlight.
        holder.itemView.setSelected(helper.isFilterSelected(filter));
    }

    @Override
    public int getItemCount() {
        return filters == null ? 0 : filters.size();
    }

    @NonNull
    @Override
    public CreditFilterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if(viewType == 1){
            // Layout for English users
            return new CreditFilterViewHolder(LayoutInflater.from(context).inflate(R.layout.item_credit_filter_item_en_layout, parent, false));
        }
        return new CreditFilterViewHolder(LayoutInflater.from(context).inflate(R.layout.item_credit_filter_item_layout, parent, false));
    }

    public void setSelectListener(CreditFilterSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public class CreditFilterViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;

        public CreditFilterViewHolder(@NonNull View itemView) {
            super(itemView);
            this.nameView = itemView.findViewById(R.id.tv_credit_name);
            itemView.setOnClickListener(new ItemClickListener(itemView) {
                @Override
                public void onItemClick(View v, View view, int position) {
                    CreditGroupEntity.CreditFilter filter = filters.get(position);
                    // The view's selected state follows the value that toggleFilter returns rather
                    // than being flipped locally.
                    v.setSelected(helper.toggleFilter(filter));
                    selectListener.onSelect();
                }
            });
        }
    }

    public interface CreditFilterSelectListener {
        void onSelect();
    }
}
