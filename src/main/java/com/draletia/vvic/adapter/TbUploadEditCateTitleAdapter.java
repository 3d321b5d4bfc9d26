/*
 * Adapter for a row of category level titles. The entry at selectedPosition is drawn in the price
 * colour with an underline sized to its text, and the others use the main text colour. Rows route
 * clicks to the adapter, which recovers the index from the row tag, forwards it to the
 * ItemClickListener and then logs the click for analytics. setSelectedPosition only stores the
 * index, so rows change their look only when they are rebound.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.draletia.vvic.R;

import java.util.List;

import decoration.ItemClickListener;

public class TbUploadEditCateTitleAdapter extends RecyclerView.Adapter<TbUploadEditCateTitleAdapter.Holder> implements View.OnClickListener{

    private Context context;
    private List<String> titles;
    private ItemClickListener onItemClickListener;
    private int selectedPosition;

    public TbUploadEditCateTitleAdapter(Context context, List<String> titles) {
        this.context = context;
        this.titles = titles;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // An empty or null title is shown as the prompt "请选择", and that same text is what gets
        // measured for the underline below.
        String cateTitle = TextUtils.isEmpty(titles.get(position)) ? "请选择" : titles.get(position);
        holder.mCateNameTv.setText(cateTitle);
        if (selectedPosition == position) {
            holder.mLineView.setVisibility(View.VISIBLE);
            holder.mCateNameTv.setTextColor(ContextCompat.getColor(context, R.color.price_color));
        } else {
            holder.mLineView.setVisibility(View.GONE);
            holder.mCateNameTv.setTextColor(ContextCompat.getColor(context, R.color.color_title_or_main_info));
        }

        // The underline width is set to the measured pixel width of the title in the TextView's
        // own paint, truncated to int (for example, 57.8 becomes 57), so the line spans the text
        // and not the whole cell.
        ViewGroup.LayoutParams lineParams = holder.mLineView.getLayoutParams();
        float cateNameWidth = holder.mCateNameTv.getPaint().measureText(cateTitle);
        lineParams.width = (int) cateNameWidth;
        holder.mLineView.setLayoutParams(lineParams);
        // This position tag is read back by onClick via parseInt and is refreshed on each bind for
        // recycled rows.
        holder.rootView.setTag(position);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.taobao_upload_edit_cate_title_item_layout, parent, false);
        return new Holder(view);
    }

    class Holder extends RecyclerView.ViewHolder {

        View rootView;
        @Bind(R.id.tv_name) TextView mCateNameTv;
        @Bind(R.id.view_line) View mLineView;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.rootView = itemView;
            itemView.setOnClickListener(TbUploadEditCateTitleAdapter.this);
        }
    }

    public void setOnItemClickListener(ItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(view, Integer.parseInt(view.getTag().toString()));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
