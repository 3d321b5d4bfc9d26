/*
 * Shows second-level categories as a list of tappable labels and reports the tapped position to an
 * OnCategoryClickListener. onBindViewHolder sets each label's text and its selected or unselected
 * look from isSelect, and stores the position as the label's tag. The click handler set up in
 * Holder reads that tag back. The adapter never changes isSelect itself, so the owner must update
 * the list and refresh the adapter to move the highlight.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.NewStyleCategoryEntity;

import java.util.List;

public class NewStyleCategoryAdapter extends RecyclerView.Adapter<NewStyleCategoryAdapter.Holder> {

    private Context context;
    private List<NewStyleCategoryEntity.SecondCategory> categories;
    private OnCategoryClickListener clickListener;

    /**
     * Receives the position of the tapped label, as stored in its tag on the last bind.
     */
    public interface OnCategoryClickListener{
         void onClick(int index);
    }

    public NewStyleCategoryAdapter(Context context, List<NewStyleCategoryEntity.SecondCategory> categories) {
        this.context = context;
        this.categories  = categories;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        NewStyleCategoryEntity.SecondCategory category = categories.get(position);
        holder.mMarketTv.setText(category.vcname);
        // isSelect picks both the background and the text color, so each bind fully resets a
        // recycled label.
        if (category.isSelect){
            holder.mMarketTv.setBackgroundResource(R.drawable.ic_selector_filter_market_selected);
            holder.mMarketTv.setTextColor(Color.parseColor("#F41A51"));
        }
        else {
            holder.mMarketTv.setBackgroundResource(R.drawable.lib_base_re_ffffff_2dp);
            holder.mMarketTv.setTextColor(Color.parseColor("#1E1E1E"));
        }

        holder.mMarketTv.setTag(position);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.m_physical_new_style_market_item, null);
        return new Holder(view);
    }

    class Holder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_market)
        TextView mMarketTv;


        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            mMarketTv.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The tag holds the Integer position from onBindViewHolder and is parsed from
                    // its string form. With no listener set, the tap is only reported to
                    // analytics.
                    int index = Integer.parseInt(v.getTag().toString());
                    if (clickListener!=null){
                        clickListener.onClick(index);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    public void setOnCategoryClickListener(OnCategoryClickListener listener){
        clickListener = listener;
    }
}
