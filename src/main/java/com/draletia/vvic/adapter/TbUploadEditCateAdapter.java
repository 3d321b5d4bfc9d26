/*
 * Adapter for a single-level list of category rows, where each row shows a category name. A
 * category whose isSelect flag is set gets a visible check icon and the price colour. Every row
 * forwards its clicks to the adapter itself. The adapter reads the row index back from the view
 * tag set at bind time, passes view and index to the registered ItemClickListener, and then
 * records the click with the Sensors analytics helper.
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
import com.draletia.vvic.R;
import com.draletia.vvic.entity.TbCateEntity;

import java.util.List;

import decoration.ItemClickListener;

public class TbUploadEditCateAdapter extends RecyclerView.Adapter<TbUploadEditCateAdapter.Holder> implements View.OnClickListener{

    private Context context;
    private List<TbCateEntity.Cate> cates;
    private ItemClickListener onItemClickListener;
    private int selectedPosition;

    public TbUploadEditCateAdapter(Context context, List<TbCateEntity.Cate> cates) {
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
        TbCateEntity.Cate cate = cates.get(position);
        holder.mCateNameTv.setText(cate.name);
        // Highlighting follows each entity's isSelect flag, not the selectedPosition field, so
        // callers change the look by editing the entities and rebinding.
        if (cate.isSelect) {
            holder.mSelectIv.setVisibility(View.VISIBLE);
            holder.mCateNameTv.setTextColor(ContextCompat.getColor(context, R.color.price_color));
        } else {
            holder.mSelectIv.setVisibility(View.GONE);
            holder.mCateNameTv.setTextColor(ContextCompat.getColor(context, R.color.color_title_or_main_info));
        }
        // The tag is rebound with the current index on every bind, so a recycled row reports the
        // position it now shows rather than the one it was created for.
        holder.rootView.setTag(position);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.taobao_upload_edit_cate_item_layout, parent, false);
        return new Holder(view);
    }

    class Holder extends RecyclerView.ViewHolder {

        View rootView;
        @Bind(R.id.tv_name) TextView mCateNameTv;
        @Bind(R.id.iv_select) ImageView mSelectIv;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.rootView = itemView;
            // One listener object, the adapter, serves every row, and rows are told apart only by
            // their tag.
            itemView.setOnClickListener(TbUploadEditCateAdapter.this);
        }
    }

    public void setOnItemClickListener(ItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (onItemClickListener != null) {
            // The tag holds a boxed Integer, so toString then parseInt gives back the index; for
            // example, 4 becomes "4" and then 4 again.
            onItemClickListener.onItemClick(view, Integer.parseInt(view.getTag().toString()));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
