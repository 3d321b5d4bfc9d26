/*
 * Shows a row of ranking categories, with at most one selected at a time. The selection is kept in
 * selectedCate, and bind draws it by comparing each category to it with equals. A tap stores the
 * tapped category, tells the optional OnTypeSelectListener and redraws every row. selectCate sets
 * the selection from outside without calling the listener.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.ProductRankCateEntity;

import java.util.List;

/**
 *@description: 排行榜推荐类目分类适配器
 */
public class ProductRankRecommendTypeAdapter extends RecyclerView.Adapter<ProductRankRecommendTypeAdapter.RankRecommendTypeHolder> {

    private Context context;
    private List<ProductRankCateEntity.Cate> cates;
    /**
     * Null until a tap or a selectCate call. While it is null no row is drawn as selected, because
     * equals with null is false.
     */
    private ProductRankCateEntity.Cate selectedCate;
    private OnTypeSelectListener listener;

    public ProductRankRecommendTypeAdapter(Context context, List<ProductRankCateEntity.Cate> cates) {
        this.context = context;
        this.cates = cates;
    }

    @Override
    public int getItemCount() {
        if (EmptyCheckUtils.isListNotEmpty(cates)) {
            return cates.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RankRecommendTypeHolder holder, int position) {
        ProductRankCateEntity.Cate cate = cates.get(position);
        holder.tvTypeName.setText(cate.title);
        // Every row sets its selected state explicitly, so a recycled row that was selected before
        // is cleared.
        holder.tvTypeName.setSelected(cate.equals(selectedCate));
        holder.itemView.setTag(position);
    }

    @NonNull
    @Override
    public RankRecommendTypeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.product_rank_recommend_type_item, parent, false);
        return new RankRecommendTypeHolder(view);
    }

    class RankRecommendTypeHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_type_name)
        TextView tvTypeName;

        public RankRecommendTypeHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // This is the position tagged at the last bind.
                    int position = (int) v.getTag();
                    ProductRankCateEntity.Cate cate = cates.get(position);
                    // The selection is stored before the listener runs, and the list is redrawn
                    // after it.
                    selectedCate = cate;
                    if (listener != null) {
                        listener.onTypeSelect(position, cate);
                    }
                    // A full refresh is needed because the old selected row, wherever it is, must
                    // be redrawn as unselected. Tapping the selected row again keeps it selected
                    // and still calls the listener.
                    notifyDataSetChanged();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    /**
     * Passing null clears the selection; the listener is not called.
     */
    public void selectCate(ProductRankCateEntity.Cate cate) {
        this.selectedCate = cate;
        notifyDataSetChanged();
    }

    public void setOnTypeSelectListener(OnTypeSelectListener listener) {
        this.listener = listener;
    }

    public interface OnTypeSelectListener {
        void onTypeSelect(int position, ProductRankCateEntity.Cate cate);
    }
}
