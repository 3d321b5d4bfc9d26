/*
 * Feeds a RecyclerView with hot-search topics, one row per entry, each showing a title, a
 * searched-by count and a rank. onCreateViewHolder inflates a row, and the holder binds its views
 * and attaches a click handler. onBindViewHolder fills the row and stores its position as the
 * row's tag, which the click handler reads back to find the entry. The adapter shares an optional
 * OnHotItemListener with its holders. It also remembers which positions it has already reported as
 * exposed, so each position is reported once per adapter instance.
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

public class SearchHotAdapter extends RecyclerView.Adapter<SearchHotAdapter.SearchHotViewHolder> {
    private Context context;
    /**
     * 热搜条目点击监听
     */
    private OnHotItemListener listener;

    /**
     * 热搜数据列表
     */
    private List<SearchReferralEntity.SearchHot> hotList;

    /**
     * 已曝光的条目
     */
    private HashSet<Integer> exposedPositions = new HashSet<>();

    public SearchHotAdapter(Context context, List<SearchReferralEntity.SearchHot> list) {
        this.context = context;
        this.hotList = list;
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields zero rows, so onBindViewHolder is never asked for an index
        // in that case.
        if (EmptyCheckUtils.isListNotEmpty(hotList)) {
            return hotList.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull SearchHotViewHolder holder, int position) {
        SearchReferralEntity.SearchHot searchHot = hotList.get(position);
        holder.tvTitle.setText(searchHot.topicTitle);
        holder.tvMsg.setText(searchHot.expNum + "店主搜过");

        // Positions 0, 1 and 2 each get their own rank drawable with empty text. From index 3 on,
        // the number is drawn as text instead, e.g. position 3 shows "4".
        if (position == 0) {
            holder.tvRanking.setBackgroundResource(R.drawable.search_hot_rank1);
            holder.tvRanking.setText("");
        } else if (position == 1) {
            holder.tvRanking.setBackgroundResource(R.drawable.search_hot_rank2);
            holder.tvRanking.setText("");
        } else if (position == 2) {
            holder.tvRanking.setBackgroundResource(R.drawable.search_hot_rank3);
            holder.tvRanking.setText("");
        } else {
            // Passing 0 clears any rank drawable left on a recycled holder that last showed one of
            // the top three rows.
            holder.tvRanking.setBackgroundResource(0);
            holder.tvRanking.setText(String.valueOf(position + 1));
        }

        // The click handler casts this tag back to int, so each row must be bound before it can be
        // clicked.
        holder.itemView.setTag(position);

        // A position is added to the set only when a listener is present. Rows bound before
        // setItemClickListener are therefore reported when they are next bound, and every later
        // bind of a position already in the set stays silent.
        if (listener != null && !exposedPositions.contains(position)) {
            exposedPositions.add(position);
            listener.onItemExposed(position, searchHot);
        }
    }

    @NonNull
    @Override
    public SearchHotViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.search_hot_item, parent, false);
        return new SearchHotViewHolder(view);
    }

    public void setItemClickListener(OnHotItemListener listener) {
        this.listener = listener;
    }

    public class SearchHotViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_ranking)
        TextView  tvRanking;
        @Bind(R.id.tv_title)
        TextView  tvTitle;
        @Bind(R.id.tv_msg)
        TextView  tvMsg;
        @Bind(R.id.iv_state)
        ImageView ivState;

        public SearchHotViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    // Reads the position saved at bind time rather than the holder's current
                    // adapter position.
                    int position = (int) itemView.getTag();
                    SearchReferralEntity.SearchHot searchHot = hotList.get(position);
                    if (listener != null) {
                        listener.onItemClick(position, searchHot);
                    }
                    // Records the click with the analytics SDK whether or not a listener is set.
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
    }

    /**
     * 条目点击监听
     */
    public interface OnHotItemListener {
        /**
         * 条目点击
         */
        void onItemClick(int position, SearchReferralEntity.SearchHot hot);

        /**
         * 条目曝光
         */
        void onItemExposed(int position, SearchReferralEntity.SearchHot hot);
    }
}
