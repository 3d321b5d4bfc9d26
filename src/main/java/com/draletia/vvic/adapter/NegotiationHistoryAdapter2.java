/*
 * Shows negotiation history entries in a RecyclerView, one card per NegoHistoryListBean, with an
 * optional title, time, content and a nested list of extra data. Each holder owns its own
 * ExtDataAdapter and a vertical LinearLayoutManager for the nested RecyclerView. setExtData
 * attaches that adapter on first use and afterwards replaces its data and notifies it. Text views
 * are hidden rather than left blank when their field is empty, so a card shrinks to the fields
 * that are present.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.NegotiationHistoryEntity;

import java.util.List;

public class NegotiationHistoryAdapter2 extends RecyclerView.Adapter<NegotiationHistoryAdapter2.NegotiationHistoryViewHolder>{

    private Context context;

    private List<NegotiationHistoryEntity.NegoHistoryListBean> beans;

    public NegotiationHistoryAdapter2(Context context, List<NegotiationHistoryEntity.NegoHistoryListBean> beans) {
        this.context = context;
        this.beans = beans;
    }

    @Override
    public int getItemCount() {
        return beans == null ? 0 : beans.size();
    }

    /**
     * Only the first card gets an 8dp top margin. Every other position resets the margin to 0,
     * because holders are recycled between positions.
     */
    @Override
    public void onBindViewHolder(@NonNull NegotiationHistoryViewHolder holder, int position) {
        ((RecyclerView.LayoutParams)holder.contentLayout.getLayoutParams()).topMargin = position == 0 ? DensityUtils.dp2px(context, 8) : 0;
        NegotiationHistoryEntity.NegoHistoryListBean bean = beans.get(position);
        // For a null entry only the extra-data list is hidden; the text views keep whatever an
        // earlier binding set.
        if (bean != null) {
            if (!TextUtils.isEmpty(bean.title)) {
                holder.titleView.setVisibility(View.VISIBLE);
                holder.titleView.setText(bean.title);
            }else{
                holder.titleView.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(bean.time)) {
                holder.timeView.setVisibility(View.VISIBLE);
                holder.timeView.setText(bean.time);
            }else {
                holder.timeView.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(bean.content)) {
                holder.contentView.setVisibility(View.VISIBLE);
                holder.contentView.setText(bean.content);
            }else{
                holder.contentView.setVisibility(View.GONE);
            }

            // The nested list is shown and refilled only when EmptyCheckUtils reports extData as
            // non-empty; otherwise it is hidden.
            if (EmptyCheckUtils.isListNotEmpty(bean.extData)) {
                holder.extDataView.setVisibility(View.VISIBLE);
                holder.setExtData(bean.extData);
            }else{
                holder.extDataView.setVisibility(View.GONE);
            }
        }else{
            holder.extDataView.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public NegotiationHistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NegotiationHistoryViewHolder(LayoutInflater.from(context).inflate(R.layout.m_physical_negotiation_history_item_layout,parent, false));
    }

    class NegotiationHistoryViewHolder extends RecyclerView.ViewHolder {

        LinearLayout contentLayout;

        TextView titleView;

        TextView timeView;

        TextView contentView;

        /**
         * Nested vertical list for extData. Its layout manager is set in the constructor, and its
         * adapter is attached on the first setExtData.
         */
        RecyclerView extDataView;

        /**
         * Created for each holder but attached only when data first arrives, so a card that never
         * has extData never attaches it.
         */
        ExtDataAdapter extDataAdapter;

        public NegotiationHistoryViewHolder(View itemView) {
            super(itemView);
            this.contentLayout = (LinearLayout) itemView.findViewById(R.id.ll_content);
            this.titleView = (TextView) itemView.findViewById(R.id.tv_title);
            this.timeView = (TextView) itemView.findViewById(R.id.tv_time);
            this.contentView = (TextView) itemView.findViewById(R.id.tv_content);
            this.extDataView = (RecyclerView) itemView.findViewById(R.id.rv_ext_data);
            this.extDataAdapter = new ExtDataAdapter(context);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            this.extDataView.setLayoutManager(layoutManager);
        }

        void setExtData(List<NegotiationHistoryEntity.ExtDataBean> beans) {
            // After the first call the attached adapter is reused, so its data is replaced and it
            // is told to redraw. On the first call no notify is needed, because setAdapter lays
            // out the new data itself.
            if (extDataView.getAdapter() != null) {
                ((ExtDataAdapter)extDataView.getAdapter()).setData(beans);
                extDataView.getAdapter().notifyDataSetChanged();
            } else {
                extDataAdapter.setData(beans);
                extDataView.setAdapter(extDataAdapter);
            }
        }
    }
}
