/*
 * Shows a list of categories as clickable RecyclerView rows, each with a name and a selection mark
 * taken from that category's own isSelect flag. Holder inflates and wires each row in
 * onCreateViewHolder, and onBindViewHolder fills it. Every row's root view sends its clicks to
 * this adapter's onClick. onClick forwards the click to an optional ItemClickListener, reading the
 * row position back from the view's tag, so a row must be bound before any click on it is handled.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.module.upload.entity.KsUploadCategoryListEntity;
import com.draletia.vvic.R;

import java.util.List;

import decoration.ItemClickListener;

public class KsUploadEditCateAdapter extends RecyclerView.Adapter<KsUploadEditCateAdapter.Holder> implements View.OnClickListener {
    private Context context;
    private List<KsUploadCategoryListEntity.Cate> cates;
    /**
     * Only callers read or write this, through the getter and setter. Rows never read it, so the
     * mark shown comes from each category's isSelect.
     */
    private int selectedPosition;
    private ItemClickListener listener;

    public KsUploadEditCateAdapter(Context context, List<KsUploadCategoryListEntity.Cate> cates) {
        this.context = context;
        this.cates = cates;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public int getItemCount() {
        return cates.size();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        KsUploadCategoryListEntity.Cate model = cates.get(position);
        holder.mCateNameTv.setText(model.categoryName);
        if (model.isSelect) {
            holder.mSelectIv.setVisibility(View.VISIBLE);
            holder.mCateNameTv.setTextColor(ContextCompat.getColor(context,R.color.price_color));
        } else {
            holder.mSelectIv.setVisibility(View.GONE);
            holder.mCateNameTv.setTextColor(ContextCompat.getColor(context,R.color.color_title_or_main_info));
        }
        // onClick parses this tag into the position it passes to the listener. Setting it on every
        // bind keeps it correct when a recycled row is reused for another item.
        holder.rootView.setTag(position);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.taobao_upload_edit_cate_item_layout, parent, false);
        return new Holder(view);
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (listener != null) {
            // With no listener set, the click is still reported to the analytics helper below.
            listener.onItemClick(view, Integer.parseInt(view.getTag().toString()));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    class Holder extends RecyclerView.ViewHolder {
        View rootView;
        @Bind(R.id.tv_name)
        TextView mCateNameTv;
        @Bind(R.id.iv_select)
        ImageView mSelectIv;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rootView = itemView;
            rootView.setOnClickListener(KsUploadEditCateAdapter.this);
        }
    }
}
