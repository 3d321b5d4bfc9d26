/*
 * Draws one group's day options as selectable labels and reports each tap together with the
 * group's position. updateItems copies an option list into the adapter's own list and stores the
 * group position. onBindViewHolder then styles each label from its _isSelect_ flag and tags the
 * label's layout with the option position. A tap on that layout reads the tag, passes the stored
 * group position and the option position to the listener, and then records the click with the
 * analytics helper. updateItems does not redraw by itself, so the caller must notify or attach the
 * adapter afterwards.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.CollectionFavoriteDayEntity;

import java.util.ArrayList;
import java.util.List;

public class CollectionInnerFavDayAdapter extends RecyclerView.Adapter<CollectionInnerFavDayAdapter.ViewHolder> {

    private Context context;
    /**
     * Only updateItems fills this list, and it does so by copying. Later changes to the list that
     * was passed in do not appear here until the next updateItems.
     */
    private List<CollectionFavoriteDayEntity.ListBean> items = new ArrayList<>();
    /**
     * Every row in this adapter reports this one value as its group.
     */
    private int parentPosition; // 父列表的位置
    private OnInnerFavDaySelectListener listener;

    public CollectionInnerFavDayAdapter(Context context) {
        this.context = context;
    }


    @Override
    public int getItemCount() {
        return items == null ? 0: items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CollectionFavoriteDayEntity.ListBean listBean = items.get(position);
        holder.mFavDayNameTv.setText(listBean.desc);
        // Selected labels get the highlight drawable and the selected color. Unselected labels
        // have their background cleared, so a recycled label loses the highlight.
        if(listBean._isSelect_) {
            holder.mFavDayNameTv.setBackgroundResource(R.drawable.ic_selector_filter_selected);
            holder.mFavDayNameTv.setTextColor(ContextCompat.getColor(context, R.color.main_tab_text_selected));
        } else {
            holder.mFavDayNameTv.setBackground(null);
            holder.mFavDayNameTv.setTextColor(ContextCompat.getColor(context, R.color.sign_up_sms_code_btn_enable));
        }

        holder.mBgLayout.setTag(position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_fav_day_inner, parent, false);
        return new ViewHolder(view);
    }

    public void updateItems(int parentPosition, List<CollectionFavoriteDayEntity.ListBean> list) {
        // Clearing before adding means each call replaces the options instead of appending to
        // them. An empty list leaves the adapter with no rows.
        this.items.clear();
        this.items.addAll(list);
        this.parentPosition = parentPosition;
    }

    public void setOnInnerFavDaySelectListener(OnInnerFavDaySelectListener listener) {
        this.listener = listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_fav_day_name) TextView mFavDayNameTv;
        @Bind(R.id.ll_bg) LinearLayout mBgLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mBgLayout.setOnClickListener(v -> onItemClick(v));
        }


        @SensorsDataInstrumented
        private void onItemClick(View v) {
            // onBindViewHolder stored the tag as an Integer, so it unboxes directly and holds the
            // position from this row's last bind.
            int position = (int)v.getTag();
            if(listener != null) {
                listener.onItemSelected(parentPosition, position);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }



    public interface OnInnerFavDaySelectListener {
        void onItemSelected(int parentPosition, int innerPosition);
    }
}
