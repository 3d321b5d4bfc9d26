/*
 * Shows discovery search words in a RecyclerView, marks some of them with a hot icon, and reports
 * to DiscoverClickListener the first time each row is shown and every click. onBindViewHolder
 * fills the row, stores the position in the item view's tag and reports the exposure. The click
 * listener is installed once per holder and reads that tag to find the entry. clickedPositions is
 * the shared state that records which positions have already been reported as exposed.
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
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.SearchReferralEntity;

import java.util.HashSet;
import java.util.List;

public class SearchDiscoverAdapter extends RecyclerView.Adapter<SearchDiscoverAdapter.SearchDiscoverViewHolder> {
    private Context context;
    private List<SearchReferralEntity.SearchDiscover> items;
    private DiscoverClickListener clickListener;
    /**
     * Holds the positions already passed to onItemExposed; nothing in this class removes entries,
     * so while the adapter lives a position is reported at most once, even if the list contents
     * change.
     */
    private HashSet<Integer> clickedPositions = new HashSet<>();

    public SearchDiscoverAdapter(Context context, List<SearchReferralEntity.SearchDiscover> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        if (EmptyCheckUtils.isListNotEmpty(items)) {
            return items.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull SearchDiscoverViewHolder holder, int position) {
        SearchReferralEntity.SearchDiscover searchDiscover = items.get(position);
        holder.tvDiscover.setText(searchDiscover.word);
        // Only type 2 shows the hot icon; every other value hides it, which also resets a recycled
        // row.
        if (searchDiscover.type == 2) {
            holder.ivHot.setVisibility(View.VISIBLE);
        } else {
            holder.ivHot.setVisibility(View.GONE);
        }
        // This must be set on every bind because a recycled holder's click listener looks up its
        // entry by this tag.
        holder.itemView.setTag(position);

        // report each position only once
        if (clickListener != null) {
            // A position is added only when a listener exists, so rows bound before
            // setItemClickListener are reported on a later bind. For example, binding position 3
            // with a listener set calls onItemExposed(3, ...) and records 3; scrolling back to
            // that row later reports nothing.
            if (!clickedPositions.contains(position)) {
                clickedPositions.add(position);
                clickListener.onItemExposed(position, searchDiscover);
            }
        }
    }

    @NonNull
    @Override
    public SearchDiscoverViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.search_discover_item, parent, false);
        SearchDiscoverViewHolder holder = new SearchDiscoverViewHolder(view);
        return holder;
    }

    public void setItemClickListener(DiscoverClickListener listener) {
        this.clickListener = listener;
    }

    public interface DiscoverClickListener {

        void onItemExposed(int pos, SearchReferralEntity.SearchDiscover discover);

        void onItemClick(int pos, SearchReferralEntity.SearchDiscover discover);
    }

    public class SearchDiscoverViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_discover)
        TextView tvDiscover;
        @Bind(R.id.iv_hot)
        ImageView ivHot;

        public SearchDiscoverViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The listener is installed once here, so it looks up the entry in items at click time
            // using the tag written in onBindViewHolder instead of capturing the entry.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    int pos = (int) itemView.getTag();
                    SearchReferralEntity.SearchDiscover discover = items.get(pos);
                    if (clickListener != null) {
                        clickListener.onItemClick(pos, discover);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

}
