/*
 * Lists credit filter groups, each row showing a title, a two-column grid of filter choices and a
 * tips line. Each row holder owns a filter list and a CreditFilterAdapter built over that list
 * together with the shared CreditFilterPopup, which decides what counts as selected. Binding
 * refills the list from the row's checkList and refreshes the inner grid. Whenever the inner
 * adapter reports a selection, the row rebuilds its tips from the selected filters. The
 * useEnglishLayout flag picks an alternative row layout and is also passed to every inner adapter.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.draletia.vvic.R;
import com.draletia.vvic.entity.CreditGroupEntity;
import com.draletia.vvic.helper.CreditFilterPopup;

import java.util.ArrayList;
import java.util.List;

public class CreditFilterRowAdapter extends RecyclerView.Adapter<CreditFilterRowAdapter.CreditRowViewHolder> {

    private final Context context;
    private final CreditFilterPopup filterChecker;
    private final List<CreditGroupEntity.CreditRow> rows;
    /**
     * Fixed for the adapter's lifetime; it drives both the view type and the inner adapters'
     * layout choice.
     */
    private final boolean useEnglishLayout;

    public CreditFilterRowAdapter(
            Context context,
            List<CreditGroupEntity.CreditRow> rows,
            CreditFilterPopup filterChecker,
            boolean useEnglishLayout) {
        this.context = context;
        this.rows = rows;
        this.filterChecker = filterChecker;
        this.useEnglishLayout = useEnglishLayout;
    }

    @Override
    public int getItemCount() {
        return rows == null ? 0 : rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning 1 for every row makes onCreateViewHolder inflate the English layout; otherwise
        // the default type 0 selects the standard one.
        if (useEnglishLayout) return 1;
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull CreditRowViewHolder holder, int position) {
        holder.itemView.setTag(R.id.tag_position_key, position);

        CreditGroupEntity.CreditRow item = rows.get(position);

        // The holder's list is cleared and refilled in place rather than replaced, so the same
        // list object stays with the inner adapter created in the holder's constructor.
        holder.filters.clear();

        holder.titleView.setText(item.title);
        holder.filters.addAll(item.checkList);
        holder.filterAdapter.notifyDataSetChanged();

        // Runs after the refill so the tips match this row's filters rather than those left over
        // from a recycled row.
        holder.updateTips();
    }

    @NonNull
    @Override
    public CreditRowViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView;

        if (viewType == 1) {
            itemView = LayoutInflater.from(context).inflate(R.layout.item_credit_filter_row_en_layout, parent, false);
            return new CreditRowViewHolder(itemView);
        }

        itemView = LayoutInflater.from(context).inflate(R.layout.item_credit_filter_row_layout, parent, false);

        return new CreditRowViewHolder(itemView);
    }

    public class CreditRowViewHolder extends RecyclerView.ViewHolder {

        public List<CreditGroupEntity.CreditFilter> filters;
        public CreditFilterAdapter filterAdapter;
        public TextView titleView;

        public RecyclerView dataRecycler;
        public LinearLayout tipsLayout;
        public TextView tipsText;

        public CreditRowViewHolder(@NonNull View itemView) {
            super(itemView);

            filters = new ArrayList<>();
            filterAdapter = new CreditFilterAdapter(context, filters, filterChecker, useEnglishLayout);

            titleView = itemView.findViewById(R.id.tv_title);
            dataRecycler = itemView.findViewById(R.id.rv_credit_data);
            tipsLayout = itemView.findViewById(R.id.ll_credit_tips);
            tipsText = itemView.findViewById(R.id.tv_credit_tips);

            dataRecycler.setAdapter(filterAdapter);
            // Filters are laid out two per row.
            dataRecycler.setLayoutManager(new GridLayoutManager(context, 2));

            filterAdapter.setSelectListener(new CreditFilterAdapter.CreditFilterSelectListener() {
                @Override
                public void onSelect() {
                    // Selection changes made inside the grid refresh only this row's tips, not the
                    // whole list.
                    updateTips();
                }
            });
        }

        /**
         * Joins, in list order, the tips of filters that have non-empty tips and that
         * filterChecker reports as selected, separated by a full-width semicolon. For example, A
         * selected with "x", B with empty tips and C selected with "y" gives "x；y". If no filter
         * qualifies, the tips layout is hidden and its old text is left in place.
         */
        public void updateTips() {
            StringBuilder builder = new StringBuilder();
            for (CreditGroupEntity.CreditFilter item : filters) {
                if (TextUtils.isEmpty(item.tips)) continue;
                if (!filterChecker.isFilterSelected(item)) continue;
                if (builder.length() > 0) {
                    builder.append("；");
                }

                builder.append(item.tips);
            }

            if (builder.length() > 0) {
                tipsText.setText(builder.toString());
                tipsLayout.setVisibility(View.VISIBLE);
            } else {
                tipsLayout.setVisibility(View.GONE);
            }
        }
    }
}
