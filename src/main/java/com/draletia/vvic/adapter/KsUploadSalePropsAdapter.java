/*
 * Lists sale property entries, showing colour and size text, price and stock, and navigates by
 * route path when a row is tapped. Each bind stores the position as the root layout's tag. The
 * click handler reads that tag back, serializes the matching entry to JSON and passes both the
 * JSON and the position as route extras. The entries list is kept by reference.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.lorlavik.lib.base.utils.NumberFormatUtils;
import com.lorlavik.module.upload.entity.KsUploadSalePropsEntity;
import com.draletia.vvic.R;

import java.util.List;

public class KsUploadSalePropsAdapter extends RecyclerView.Adapter<KsUploadSalePropsAdapter.SalePropsViewHolder> {

    private Context context;
    private List<KsUploadSalePropsEntity> items;

    public KsUploadSalePropsAdapter(Context context, List<KsUploadSalePropsEntity> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull SalePropsViewHolder holder, int position) {
        KsUploadSalePropsEntity item = items.get(position);

        // Empty colour and size give an empty string, which is set explicitly so recycled rows are
        // cleared.
        String str = buildColorSizeText(item.color, item.size);
        if(!TextUtils.isEmpty(str)) {
            holder.colorSizeText.setText(str);
        } else {
            holder.colorSizeText.setText("");
        }

        // The price is shown with two decimals after the ¥ sign via formatTwoDecimalsFloat; stock
        // is printed as given.
        holder.priceText.setText(String.format("¥%s", NumberFormatUtils.formatTwoDecimalsFloat(item.salePrice)));
        holder.stockText.setText(String.format("库存：%s", item.stock));
        // The tag is the bind-time position, which onItemClick uses both as the index into items
        // and as the mPosition extra.
        holder.rootLayout.setTag(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public SalePropsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent, so the row root's XML layout params are not applied.
        View itemView = View.inflate(context, R.layout.ks_upload_sale_props_item_layout, null);
        SalePropsViewHolder viewHolder = new SalePropsViewHolder(itemView);
        return viewHolder;
    }

    class SalePropsViewHolder extends RecyclerView.ViewHolder {

        TextView colorSizeText;
        TextView priceText;
        TextView stockText;
        RelativeLayout rootLayout;
        public SalePropsViewHolder(View itemView) {
            super(itemView);
            this.colorSizeText = itemView.findViewById(R.id.tv_color_size);
            this.priceText = itemView.findViewById(R.id.tv_price);
            this.stockText = itemView.findViewById(R.id.tv_stock);
            this.rootLayout = itemView.findViewById(R.id.rl_root);
            rootLayout.setOnClickListener(this::onItemClick);
        }

        @SensorsDataInstrumented
        private void onItemClick(View v) {
            int position = Integer.parseInt(v.getTag().toString());

            // Sends the entry as JSON under mSalePropsJson and its index under mPosition, so the
            // receiver gets both the data and the row it came from.
            ARouter.getInstance().build("/upload/KsUploadChangeSalePropsActivity")
                    .withString("mSalePropsJson", JsonUtils.toJson2(items.get(position)))
                    .withInt("mPosition", position)
                    .navigation();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    /**
     * Joins colour and size with a full-width semicolon. For example, (red, M) gives red；M, (null,
     * M) gives M, and nosize is replaced by the one-size label; when both are empty the result is
     * an empty string.
     */
    private String buildColorSizeText (String mProductColor,String mProductSize) {
        // 颜色，尺寸
        String str;
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(mProductColor)) {
            // nocolor为图片颜色
            builder.append(mProductColor.equals("nocolor") ? "图片色" : mProductColor).append("；");
        }
        if (!TextUtils.isEmpty(mProductSize)) {
            // nosize为均码
            builder.append(mProductSize.equals("nosize") ? "均码" : mProductSize).append("；");
        }
        str = builder.toString();
        if(str.endsWith("；")){
            str = str.substring(0, str.length()-1);
        }
        return str;
    }
}
