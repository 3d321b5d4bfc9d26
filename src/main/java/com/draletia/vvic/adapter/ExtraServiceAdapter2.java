/*
 * Shows the optional value-added services of order submission, one row each with image, name,
 * price and a count. Each row's add and subtract views go through the holder's onClick to the
 * listener set by setOnItemClickListener, which receives the tapped view and the row position. A
 * refresh with the "num" payload makes the three-argument onBindViewHolder rewrite only the count
 * text, without reloading the image. The list is held by reference, so changes the caller makes to
 * it show on the next bind.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.SubmitOrderInfoEntity;

import java.util.List;

import decoration.ItemClickListener;

/**
 * @Description : 提交订单可选增值服务适配器：每行带加减按钮，点击交给 setOnItemClickListener 的监听处理数量，
 * 用 "num" 作 payload 刷新时只更新数量
 */
public class ExtraServiceAdapter2 extends RecyclerView.Adapter<ExtraServiceAdapter2.ExtraServiceViewHolder> {

    private Context context;
    /**
     * Kept as passed, not copied; each entry's num is what bindNum shows, and a null list gives
     * zero rows.
     */
    private List<SubmitOrderInfoEntity.ValueAddedServiceEntity.ValueAddedEntity> services;
    /**
     * Null until setOnItemClickListener is called; taps are dropped until then.
     */
    private ItemClickListener itemClickListener;

    public ExtraServiceAdapter2(Context context, List<SubmitOrderInfoEntity.ValueAddedServiceEntity.ValueAddedEntity> services) {
        this.context = context;
        this.services = services;
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public ExtraServiceViewHolder onCreateViewHolder(@NonNull android.view.ViewGroup parent, int viewType) {
        View view = android.view.LayoutInflater.from(context).inflate(R.layout.extra_service_item, parent, false);
        return new ExtraServiceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ExtraServiceViewHolder holder, int position) {
        SubmitOrderInfoEntity.ValueAddedServiceEntity.ValueAddedEntity service = services.get(position);
        ImageLoader.getInstance().loadUrl(context, service.productImg).into(holder.image);
        holder.nameText.setText(service.productName);
        holder.priceText.setText(service.price);
        bindNum(holder, service);
    }

    @Override
    public void onBindViewHolder(@NonNull ExtraServiceViewHolder holder, int position, @NonNull List<Object> payloads) {
        // A change notified with payload "num" only rewrites the count; any other or empty payload
        // list falls through to super, which RecyclerView routes to the full two-argument bind
        // above.
        if (payloads.contains("num")) {
            bindNum(holder, services.get(position));
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    private void bindNum(ExtraServiceViewHolder holder, SubmitOrderInfoEntity.ValueAddedServiceEntity.ValueAddedEntity service) {
        holder.numText.setText(String.valueOf(service.num));
    }

    @Override
    public int getItemCount() {
        return services == null ? 0 : services.size();
    }

    /**
     * Inner rather than static, so onClick can read the adapter's current listener.
     */
    class ExtraServiceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView nameText;
        private TextView priceText;
        private ImageView image;
        private TextView numText;
        private View addView;
        private View subView;

        public ExtraServiceViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_name);
            priceText = itemView.findViewById(R.id.tv_price);
            image = itemView.findViewById(R.id.iv_img);
            numText = itemView.findViewById(R.id.tv_num);
            addView = itemView.findViewById(R.id.iv_add);
            subView = itemView.findViewById(R.id.iv_sub);
            // 可选模式只显示加减器，不显示 "×数量"
            itemView.findViewById(R.id.tv_commit_num).setVisibility(View.GONE);
            addView.setOnClickListener(this);
            subView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Read at tap time, not captured at bind, so a row that has moved reports its current
            // position; NO_POSITION while a layout change is pending drops the tap.
            int position = getAdapterPosition();
            if (itemClickListener != null && position != RecyclerView.NO_POSITION) {
                // v is the add or subtract view itself, which is how the listener tells the two
                // buttons apart.
                itemClickListener.onItemClick(v, position);
            }
        }
    }
}
