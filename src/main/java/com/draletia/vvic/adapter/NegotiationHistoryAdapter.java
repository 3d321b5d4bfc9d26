/*
 * Lists negotiation history records, each showing title, time, content and, when present, a nested
 * list of extra data. Each holder creates its own NegotiationExtDataAdapter and vertical layout
 * manager once, in its constructor. bindExtData attaches that adapter on first use and afterwards
 * refills and refreshes whichever adapter is attached. The list given to the constructor is kept
 * by reference and is not copied.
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

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.NegotiationHistoryEntity;

import java.util.List;

public class NegotiationHistoryAdapter extends RecyclerView.Adapter<NegotiationHistoryAdapter.Holder> {

    private List<NegotiationHistoryEntity.NegoHistoryListBean> items;
    private Context context;

    public NegotiationHistoryAdapter(Context context, List<NegotiationHistoryEntity.NegoHistoryListBean> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.m_physical_negotiation_history_item_layout, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Only the first item gets a top margin
        RecyclerView.LayoutParams marginLayoutParams = (RecyclerView.LayoutParams) holder.mContentLayout.getLayoutParams();
        // Position 0 gets 8 dp and every other position gets 0, so a recycled holder loses a
        // margin it picked up at position 0.
        marginLayoutParams.topMargin = (position == 0) ? DensityUtils.dpToPx(context, 8.0F) : 0;

        NegotiationHistoryEntity.NegoHistoryListBean bean = items.get(position);
        // A null record only hides the extra-data list and does not touch the title, time or
        // content text.
        if (bean == null) {
            holder.mExtDataRv.setVisibility(View.GONE);
            return;
        }
        holder.mTitleTv.setText(bean.title);
        holder.mTimeTv.setText(bean.time);
        holder.mContentTv.setText(bean.content);
        // The nested list is visible only when extData has entries, and the nested adapter is
        // filled only in that case.
        holder.mExtDataRv.setVisibility(!EmptyCheckUtils.isListNotEmpty(bean.extData) ? View.GONE : View.VISIBLE);
        if (EmptyCheckUtils.isListNotEmpty(bean.extData)) {
            holder.bindExtData(bean.extData);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    class Holder extends RecyclerView.ViewHolder {

        @Bind(R.id.ll_content)
        LinearLayout mContentLayout;
        @Bind(R.id.tv_title)
        TextView mTitleTv;
        @Bind(R.id.tv_time)
        TextView mTimeTv;
        @Bind(R.id.tv_content)
        TextView mContentTv;
        @Bind(R.id.rv_ext_data)
        RecyclerView mExtDataRv;

        /**
         * Each holder has its own adapter, so rows never share nested data.
         */
        NegotiationExtDataAdapter extDataAdapter;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            extDataAdapter = new NegotiationExtDataAdapter(context);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            mExtDataRv.setLayoutManager(linearLayoutManager);
        }


        void bindExtData(List<NegotiationHistoryEntity.ExtDataBean> list) {
            // On later binds the attached adapter is reused; notifyDataSetChanged is needed
            // because setData does not notify. On the first bind, setAdapter itself brings about
            // the initial layout.
            if (mExtDataRv.getAdapter() != null) {
                ((NegotiationExtDataAdapter) mExtDataRv.getAdapter()).setData(list);
                mExtDataRv.getAdapter().notifyDataSetChanged();
            } else {
                extDataAdapter.setData(list);
                mExtDataRv.setAdapter(extDataAdapter);
            }
        }
    }
}
