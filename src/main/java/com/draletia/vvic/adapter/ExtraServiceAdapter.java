/*
 * Shows an order's value-added services, one row each, with the product image loaded from its URL
 * through ImageLoader, the name, the price and a "×n" quantity. The quantity-edit layout is hidden
 * in every row at holder creation and never shown again by the bind.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.MyOrderEntity;

import java.util.List;

/**
 * @Description : 我的订单增值服务适配器
 */

public class ExtraServiceAdapter extends RecyclerView.Adapter<ExtraServiceAdapter.ExtraServiceViewHolder> {

    private Context                               context;
    private List<MyOrderEntity.ValueAddedServiceEntity> services;


    public ExtraServiceAdapter(Context context, List<MyOrderEntity.ValueAddedServiceEntity> services) {
        this.context = context;
        // The list is kept as given; getItemCount calls size() on it directly, so it must not be
        // null.
        this.services = services;
    }


    @Override
    public void onBindViewHolder(ExtraServiceViewHolder holder, int position) {
        MyOrderEntity.ValueAddedServiceEntity service = services.get(position);
        ImageLoader.getInstance().loadUrl(context, service.productImg).into(holder.image);
        holder.nameText.setText(service.productName);
        holder.priceText.setText(service.price);
        // The count is formatted with %s, so num 2 shows as "×2" whatever numeric or text type num
        // has.
        holder.commitNumText.setText(String.format("×%s", service.num));
    }

    @Override
    public int getItemCount() {
        return services.size();
    }

    @Override
    public ExtraServiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.extra_service_item, null);
        return new ExtraServiceViewHolder(view);
    }


    class ExtraServiceViewHolder extends RecyclerView.ViewHolder {

        private TextView       nameText;
        private TextView       priceText;
        private ImageView      image;
        private LinearLayout   numLayout;
        private TextView       commitNumText;

        public ExtraServiceViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_name);
            priceText = itemView.findViewById(R.id.tv_price);
            image = itemView.findViewById(R.id.iv_img);
            numLayout = itemView.findViewById(R.id.ll_num);
            commitNumText = itemView.findViewById(R.id.tv_commit_num);
            // Hidden once here, and the bind never makes it visible, so every row shows the count
            // text instead.
            numLayout.setVisibility(View.GONE);
        }
    }
}
