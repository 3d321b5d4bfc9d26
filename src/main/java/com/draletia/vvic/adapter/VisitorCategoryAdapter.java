/*
 * A single-choice list of visitor categories: each row shows a bean's title, and only the row
 * whose bean equals the selected one shows a check icon. The selection can be preset through the
 * constructor, changes when a row is tapped, and is read back with getSelectedBean. A tap replaces
 * the selection and rebinds every row.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.draletia.vvic.R;
import com.draletia.vvic.entity.ShopMainDataEntity;

import java.util.List;

public class VisitorCategoryAdapter extends RecyclerView.Adapter<VisitorCategoryAdapter.VisitorViewHolder> {
    private Context context;
    private List<ShopMainDataEntity.CateVisitorBean> cateVisitors;
    /**
     * Matched against each row with bean.equals(selectedBean), so a null value matches no row and
     * no check icon is shown.
     */
    private ShopMainDataEntity.CateVisitorBean selectedBean;

    public VisitorCategoryAdapter(Context context, List<ShopMainDataEntity.CateVisitorBean> cateVisitors, ShopMainDataEntity.CateVisitorBean selectedBean) {
        this.context = context;
        this.cateVisitors = cateVisitors;
        this.selectedBean = selectedBean;
    }

    @Override
    public int getItemCount() {
        return cateVisitors == null ? 0 : cateVisitors.size();
    }

    public ShopMainDataEntity.CateVisitorBean getSelectedBean() {
        return selectedBean;
    }

    @Override
    public void onBindViewHolder(@NonNull VisitorViewHolder holder, int position) {
        // The position is kept on the row because the click listener is created once per holder
        // and must find the bean the recycled view shows now.
        holder.itemView.setTag(R.id.tag_position_key, position);
        ShopMainDataEntity.CateVisitorBean bean = cateVisitors.get(position);
        if (bean.equals(selectedBean)) {
            holder.selectIcon.setImageResource(R.drawable.ic_hook_blu);
        } else {
            // Resource id 0 clears the image, so a recycled row does not keep a check icon from an
            // earlier bean.
            holder.selectIcon.setImageResource(0);
        }
        holder.nameView.setText(bean.title);
    }

    @NonNull
    @Override
    public VisitorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_choose_business_category_layout, parent, false);
        return new VisitorViewHolder(view);
    }

    public class VisitorViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public ImageView selectIcon;

        public VisitorViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_visitor_name);
            selectIcon = itemView.findViewById(R.id.iv_select);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the position saved at bind time.
                    int pos = (int) v.getTag(R.id.tag_position_key);
                    ShopMainDataEntity.CateVisitorBean bean = cateVisitors.get(pos);
                    selectedBean = bean;
                    // All rows are rebound, so the previous selection's check icon is cleared as
                    // the new one is drawn.
                    notifyDataSetChanged();
                }
            });
        }
    }
}
