/*
 * Shows groups of day options. Each group is a title above a three-column grid of options, and a
 * choice in any grid is passed on as a pair: the group position and the option position. Each
 * ViewHolder creates its own CollectionInnerFavDayAdapter once and listens to it. onBindViewHolder
 * passes the group's options and position to bindInnerList, or hides the grid when the options are
 * empty. The inner adapter reports taps to onInnerSelect, which passes them on to the
 * OnFavDaySelectListener set on this adapter.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.ui.widget.MeasureRecyclerView;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.CollectionFavoriteDayEntity;

import java.util.List;

public class CollectionFavDayFilterAdapter extends RecyclerView.Adapter<CollectionFavDayFilterAdapter.ViewHolder> {

    private Context context;
    private List<CollectionFavoriteDayEntity.RecordListBean> records;
    private OnFavDaySelectListener listener;

    public CollectionFavDayFilterAdapter(Context context, List<CollectionFavoriteDayEntity.RecordListBean> records) {
        this.context = context;
        this.records = records;
    }


    @Override
    public int getItemCount() {
        // A null records list counts as zero rows.
        return records == null ? 0: records.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CollectionFavoriteDayEntity.RecordListBean bean =  records.get(position);
        holder.mTitleTv.setText(bean.title);
        // A group with no options keeps its title, but its grid is hidden.
        if(EmptyCheckUtils.isNotEmpty(bean.list)) {
            holder.mInnerRv.setVisibility(View.VISIBLE);
            holder.bindInnerList(position, bean.list);
        } else {
            holder.mInnerRv.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_fav_day, parent, false);
        return new ViewHolder(view);
    }


    public void setOnFavDaySelectListener(OnFavDaySelectListener listener) {
        this.listener = listener;
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_title) TextView mTitleTv;
        @Bind(R.id.rv_fav_day_inner) MeasureRecyclerView mInnerRv;
        CollectionInnerFavDayAdapter innerAdapter;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Each holder has its own inner adapter, so the group position that adapter holds is
            // that of the group this holder was last bound to.
            innerAdapter = new CollectionInnerFavDayAdapter(context);
            GridLayoutManager manager = new GridLayoutManager(context, 3);
            mInnerRv.setLayoutManager(manager);
            // The lambda reads the outer listener field at tap time, so a listener set after the
            // holders exist still receives taps.
            innerAdapter.setOnInnerFavDaySelectListener((parentPosition, position) -> onInnerSelect(parentPosition, position));

        }

        private void onInnerSelect(int parentPosition, int position) {
            if(listener != null) {
                listener.onDaySelected(parentPosition, position);
            }
        }

        void bindInnerList(int parentPosition, List<CollectionFavoriteDayEntity.ListBean> list) {
            // The first bind attaches innerAdapter to the grid. Later binds of a recycled holder
            // replace the options and group position in place and redraw, instead of attaching the
            // adapter again.
            if(mInnerRv.getAdapter() != null) {
                ((CollectionInnerFavDayAdapter)mInnerRv.getAdapter()).updateItems(parentPosition, list);
                mInnerRv.getAdapter().notifyDataSetChanged();
            } else {
                innerAdapter.updateItems(parentPosition, list);
                mInnerRv.setAdapter(innerAdapter);
            }

        }
    }

    /**
     * parentPosition is the group row and position is the option inside that group's grid. For
     * example, the second option of the first group arrives as (0, 1).
     */
    public interface OnFavDaySelectListener {
        public void onDaySelected(int parentPosition, int position);
    }
}
