/*
 * Displays a list of credit groups, each as a title, a caliber text and a nested vertical list of
 * check rows. Each view holder owns one row list and one CreditFilterRowAdapter built over it when
 * the holder is created. Binding a group refills that list and notifies the inner adapter, so no
 * new adapter is made. The same CreditFilterPopup and vertical flag are passed down to every inner
 * row adapter.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.draletia.vvic.R;
import com.draletia.vvic.entity.CreditGroupEntity;
import com.draletia.vvic.helper.CreditFilterPopup;

import java.util.ArrayList;
import java.util.List;

public class CreditGroupAdapter extends RecyclerView.Adapter<CreditGroupAdapter.CreditGroupViewHolder> {
    private List<CreditGroupEntity.CreditGroup> groups;
    private Context context;
    private CreditFilterPopup helper;
    /**
     * Fixed for the adapter's lifetime. It sets the title layout's orientation at bind time and is
     * also handed to each row adapter.
     */
    private final boolean vertical;

    public CreditGroupAdapter(Context context, List<CreditGroupEntity.CreditGroup> groups, CreditFilterPopup helper, boolean vertical) {
        this.context = context;
        this.groups = groups;
        this.helper = helper;
        this.vertical = vertical;
    }

    @Override
    public int getItemCount() {
        // A null group list shows as an empty list rather than failing.
        return groups == null ? 0 : groups.size();
    }

    @Override
    public void onBindViewHolder(@NonNull CreditGroupViewHolder holder, int position) {
        // Stores the bound position on the item view under a tag key, so code holding the view can
        // recover which group it shows.
        holder.itemView.setTag(R.id.tag_position_key, position);
        CreditGroupEntity.CreditGroup creditGroup = this.groups.get(position);
        // Cleared first because holders are recycled and the list may still hold the previous
        // group's rows. This same list object was handed to rowAdapter when the holder was
        // created.
        holder.checkRows.clear();
        // Orientation is set on every bind in both branches, because a recycled holder keeps
        // whatever orientation its last bind left.
        if (vertical){
            holder.titleLayout.setOrientation(LinearLayout.VERTICAL);
        }else {
            holder.titleLayout.setOrientation(LinearLayout.HORIZONTAL);
        }
        holder.titleView.setText(creditGroup.title);
        holder.caliberView.setText(creditGroup.caliber);
        holder.checkRows.addAll(creditGroup.checkRowList);
        // Tells the nested list to redraw with the rows just copied in.
        holder.rowAdapter.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CreditGroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_credit_filter_layout, parent, false);
        return new CreditGroupViewHolder(view);
    }

    public class CreditGroupViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout titleLayout;
        public TextView titleView;
        public TextView caliberView;
        public RecyclerView rowRecyclerView;
        public List<CreditGroupEntity.CreditRow> checkRows = new ArrayList<>();
        public CreditFilterRowAdapter rowAdapter;

        public CreditGroupViewHolder(@NonNull View itemView) {
            super(itemView);
            // Created before the views are looked up. It reads context, helper and vertical from
            // the enclosing adapter, which is why the holder is an inner class.
            rowAdapter = new CreditFilterRowAdapter(context, checkRows, helper, vertical);
            titleLayout = itemView.findViewById(R.id.ll_credit_title);
            titleView = itemView.findViewById(R.id.tv_credit_name);
            caliberView = itemView.findViewById(R.id.tv_credit_caliber);
            rowRecyclerView = itemView.findViewById(R.id.rc_credit_row);
            rowRecyclerView.setAdapter(rowAdapter);
            // A plain LinearLayoutManager stacks the check rows vertically.
            rowRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        }
    }
}
