/*
 * Displays a product's service entries, each row showing a title, a description styled with
 * highlighted arguments, and an optional action button. The button appears only when the entry has
 * a serviceButton with non-empty text. A tap passes the button's jump model to PageJumpRouter and
 * then records the click for analytics. The title color is resolved once in the constructor and
 * reused for the description styling on every bind.
 */
package com.draletia.vvic.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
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
import com.lorlavik.lib.base.utils.StringUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.ProductDetailEntity;
import com.draletia.vvic.manager.PageJumpRouter;

import java.util.List;

public class ProductDetailNewServiceAdapter extends RecyclerView.Adapter<ProductDetailNewServiceAdapter.ViewHolder> {

    private final Context context;
    private final List<ProductDetailEntity.ServiceListBean> services;
    private final int titleColor;

    public ProductDetailNewServiceAdapter(Context context, List<ProductDetailEntity.ServiceListBean> services) {
        super();
        this.context = context;
        this.services = services;
        titleColor = ContextCompat.getColor(context,R.color.color_title_or_main_info);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        @SuppressLint("InflateParams")
        View view = View.inflate(context, R.layout.product_detail_new_service_item, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ProductDetailEntity.ServiceListBean bean = services.get(position);
        holder.tvDescTitle.setText(bean.serviceTitle);
        // The description is styled by StringUtils using boldArgs and the title color resolved in
        // the constructor.
        StringUtils.setMultiHighlightTextStyled(holder.tvDescContent, bean.serviceDesc, bean.boldArgs, titleColor, 1, 1.0F, false);
        if (bean.serviceButton != null && !TextUtils.isEmpty(bean.serviceButton.buttonText)) {
            holder.tvDefinition.setVisibility(View.VISIBLE);
            holder.tvDefinition.setText(bean.serviceButton.buttonText);
            holder.tvDefinition.setOnClickListener(view -> onServiceButtonClick(bean, view));
        } else {
            // GONE rather than INVISIBLE, so a row without a button gives it no space; this also
            // undoes the VISIBLE state a recycled holder may carry. The earlier click listener
            // stays attached, but a hidden view cannot be tapped.
            holder.tvDefinition.setVisibility(View.GONE);
        }
    }

    @SensorsDataInstrumented
    private void onServiceButtonClick(ProductDetailEntity.ServiceListBean bean, View view) {
        // Reached only from a visible button, and a button is shown only when serviceButton is
        // non-null, so this dereference holds.
        PageJumpRouter.jump(context, bean.serviceButton.jumpModel);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty list.
        return services == null ? 0 : services.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_desc_title)
        TextView tvDescTitle;
        @Bind(R.id.tv_desc_content)
        TextView tvDescContent;
        @Bind(R.id.tv_definition)
        TextView tvDefinition;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
