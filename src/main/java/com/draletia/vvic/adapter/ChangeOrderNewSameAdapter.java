/*
 * Shows same-style goods items as rows of image, credit indicator, title, shop address and price,
 * and reports a tapped row to a listener together with the replace type given at construction.
 * onCreateViewHolder inflates each row, and its ViewHolder binds the fields and installs a click
 * handler. onBindViewHolder fills the fields and stores the row position as the item view's tag.
 * The click handler reads that tag to pick the item from the shared items list, so a row must be
 * bound before it is clicked. The listener is optional and is set after construction.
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

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.ui.imageview.SquareImageView;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.OrderDetailEntity;

import java.util.List;

public class ChangeOrderNewSameAdapter extends RecyclerView.Adapter<ChangeOrderNewSameAdapter.ViewHolder> {

    private Context context;
    private List<OrderDetailEntity.SameStyleItem> items;
    private GoodsReplaceListener goodsReplaceListener;
    /**
     * Passed unchanged to every listener callback; the adapter itself never reads it.
     */
    private int replaceType;

    public ChangeOrderNewSameAdapter(Context context, List<OrderDetailEntity.SameStyleItem> items, int replaceType) {
        this.context = context;
        this.items = items;
        this.replaceType = replaceType;
    }

    @Override
    public int getItemCount() {
        // Rows exist only when EmptyCheckUtils reports the list non-empty; otherwise the count is
        // zero.
        if (EmptyCheckUtils.isListNotEmpty(items)) {
            return items.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        OrderDetailEntity.SameStyleItem item = items.get(position);
        Glide.with(context)
                .load(item.indexImageUrl)
                .into(holder.ivGoods);
        // Without a shop every text field is blanked, including the title, which does not come
        // from the shop, so a recycled row keeps no text from another item. With a shop, the
        // credit text joins indicator name and number with one space: name "A" and number "4.8"
        // give "A 4.8".
        if (item.shop != null) {
            String sf = item.shop.creditIndicators.indicatorsName + " " + item.shop.creditIndicators.indicatorsNum;
            holder.tvSfRate.setText(sf);
            holder.tvTitle.setText(item.title);
            holder.tvName.setText(item.shop.address);
            holder.tvPrice.setText(item.discountPrice);
        } else {
            holder.tvSfRate.setText("");
            holder.tvTitle.setText("");
            holder.tvName.setText("");
            holder.tvPrice.setText("");
        }
        // Set on every bind, so a recycled view always holds the position it currently shows,
        // which the click handler needs.
        holder.itemView.setTag(position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent supplies layout params while attachToRoot is false, because RecyclerView
        // attaches the row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.change_order_new_same_item, parent, false));
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_goods)
        SquareImageView ivGoods;
        @Bind(R.id.tv_sf_rate)
        TextView tvSfRate;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_price)
        TextView tvPrice;
        @Bind(R.id.tv_replace)
        TextView tvReplace;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    // The position comes from the tag written in onBindViewHolder and indexes the
                    // adapter's current items list.
                    int position = (int) itemView.getTag();
                    OrderDetailEntity.SameStyleItem item = items.get(position);
                    if (goodsReplaceListener != null) {
                        goodsReplaceListener.onReplaceClick(item, replaceType);
                    }
                    // Analytics click tracking runs after the listener call, whether or not a
                    // listener is set.
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
    }

    public interface GoodsReplaceListener {
        void onReplaceClick(OrderDetailEntity.SameStyleItem item, int replaceType);
    }

    public void setGoodsReplaceListener(GoodsReplaceListener goodsReplaceListener) {
        this.goodsReplaceListener = goodsReplaceListener;
    }
}
