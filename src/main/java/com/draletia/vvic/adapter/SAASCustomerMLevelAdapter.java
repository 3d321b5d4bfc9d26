/*
 * Shows a list of level filter entities as selectable text chips. onBindViewHolder draws each chip
 * blue when its entity's isCheck flag is set and grey otherwise, and stores the row position as
 * the chip's tag. The adapter itself is the click listener for every chip. onClick reads that tag
 * back as an int and passes it to the ItemClickListener set through setOnItemClickListener.
 * Selection state lives in the shared entity list, so a changed isCheck only shows once the row is
 * bound again.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.SAASCustomerManageFilterEntity;

import java.util.List;

import decoration.ItemClickListener;

/**
 * 客户管理-等级筛选列表适配器
 */
public class SAASCustomerMLevelAdapter extends RecyclerView.Adapter<SAASCustomerMLevelAdapter.Holder> implements View.OnClickListener {

    private Context context;
    private List<SAASCustomerManageFilterEntity> entities;
    private ItemClickListener itemClickListener;

    public SAASCustomerMLevelAdapter(Context context, List<SAASCustomerManageFilterEntity> entities) {
        this.context = context;
        this.entities = entities;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position){

        final SAASCustomerManageFilterEntity entity = entities.get(position);
        holder.mChildTv.setText(entity.levelName);

        // Both branches set background and text colour because holders are reused, so a chip that
        // was checked must be reset when it shows an unchecked entity.
        if(entity.isCheck){
            holder.mChildTv.setBackgroundResource(R.drawable.search_result_filter_check_blue);
            holder.mChildTv.setTextColor(ContextCompat.getColor(context, R.color.color_shop_center_blue));
        }else{
            holder.mChildTv.setBackgroundResource(R.drawable.lib_base_re_f5f5f5_2dp);
            holder.mChildTv.setTextColor(Color.parseColor("#1E1E1E"));
        }
        // The tag is the boxed position, so onClick can turn it into text and back. For example, 3
        // becomes "3" and then 3.
        holder.mChildTv.setTag(position);
    }

    @Override
    public int getItemCount(){

        return entities.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType){

        // The view is inflated with no parent, so the layout_ attributes on the item layout's root
        // are not applied.
        View view = View.inflate(context, R.layout.m_physical_search_result_filter_child_item, null);
        return new Holder(view);
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v){

        // With no listener set, a click is only passed to the analytics tracker.
        if(itemClickListener != null){
            itemClickListener.onItemClick(v, Integer.parseInt(v.getTag().toString()));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    class Holder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_child)
        TextView mChildTv;

        public Holder(View itemView){
            super(itemView);

            ButterKnife.bind(this, itemView);

            // Every holder shares the adapter as its listener, so one onClick serves all chips and
            // tells them apart by the tag.
            mChildTv.setOnClickListener(SAASCustomerMLevelAdapter.this);
        }
    }
}
