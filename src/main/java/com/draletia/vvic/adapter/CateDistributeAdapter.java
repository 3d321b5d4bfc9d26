/*
 * Lists category shares as rows, each with a color swatch, name, percentage and count, capped at a
 * maximum number of rows. The constructor turns a non-positive cap into no cap, and getItemCount
 * applies it. Each row's swatch color is taken from the helper by the row's position.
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

import com.draletia.vvic.R;
import com.draletia.vvic.entity.ShopMainDataEntity;
import com.draletia.vvic.helper.MainCateDistributeHelper;

import java.util.List;

public class CateDistributeAdapter extends RecyclerView.Adapter<CateDistributeAdapter.DistributeViewHolder> {

    private Context context;
    private List<ShopMainDataEntity.CateBean> cateList;
    private int maxCount = Integer.MAX_VALUE;

    public CateDistributeAdapter(Context context, List<ShopMainDataEntity.CateBean> cateList, int maxCount) {
        this.context = context;
        this.cateList = cateList;
        // Zero or a negative cap means no limit, so maxCount 0 with eight categories shows all
        // eight.
        this.maxCount = maxCount <= 0 ? Integer.MAX_VALUE : maxCount;
    }

    @Override
    public void onBindViewHolder(@NonNull DistributeViewHolder holder, int position) {
        ShopMainDataEntity.CateBean cateBean = cateList.get(position);
        holder.tvName.setText(cateBean.cateName);
        holder.tvProportion.setText(cateBean.percentage);
        // The count is wrapped in parentheses, so an upload value of 12 shows as (12).
        holder.tvCount.setText("(" +cateBean.uploadValue + ")");
        holder.vSchematicColor.setBackgroundColor(MainCateDistributeHelper.pieColor(context, position));// 饼状图里面颜色
    }

    @Override
    public int getItemCount() {
        // Shows the smaller of the cap and the list size. A cap of 5 gives 5 rows with 8 items and
        // 3 rows with 3 items, and a null list gives 0.
        return cateList == null ? 0 : Math.min(maxCount, cateList.size());
    }

    @NonNull
    @Override
    public DistributeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_cate_distribute_layout, parent, false);
        return new DistributeViewHolder(view);
    }

    public class DistributeViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.v_schematic_color)
        View vSchematicColor;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_proportion)
        TextView tvProportion;
        @Bind(R.id.tv_count)
        TextView tvCount;

        public DistributeViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
