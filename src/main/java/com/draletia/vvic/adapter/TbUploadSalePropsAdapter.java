/*
 * Shows one row per TbUploadSalePropsEntity with its color and size, its price and its stock, and
 * opens TbUploadChangeSalePropsActivity for the tapped row. onBindViewHolder stores the row
 * position as a tag on the root layout. The click listener, set once in each Holder, reads that
 * tag back to find the entity in the shared entities list, so a row must be bound before a click
 * can resolve it.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.TbUploadChangeSalePropsActivity;
import com.draletia.vvic.entity.TbUploadSalePropsEntity;

import java.util.List;

public class TbUploadSalePropsAdapter extends RecyclerView.Adapter<TbUploadSalePropsAdapter.Holder> {


    private Context context;
    private List<TbUploadSalePropsEntity> entities;

    /**
     * Joins color and then size with full-width semicolons, swapping the placeholders "nocolor"
     * and "nosize" for fixed labels and skipping empty parts; the trailing semicolon is cut, so
     * color "red" and size "M" give "red；M", and both empty give an empty string.
     */
    private String formatColorSize(String color, String size) {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(color)) {
            sb.append(color.equals("nocolor") ? "图片色" : color);
            sb.append("；");
        }


        if (!TextUtils.isEmpty(size)) {
            sb.append(size.equals("nosize") ? "均码" : size);
            sb.append("；");
        }


        String content = sb.toString();
        if (content.endsWith("；")) {
            content = content.substring(0, content.length() - 1);
        }
        return content;
    }

    public TbUploadSalePropsAdapter(Context context, List<TbUploadSalePropsEntity> entities) {
        this.context = context;
        this.entities = entities;
    }

    @Override
    public int getItemCount() {
        int size = entities.size();
        return size;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        TbUploadSalePropsEntity entity = entities.get(position);
        String colorSize = formatColorSize(entity.color, entity.size);
        if (!TextUtils.isEmpty(colorSize)) {
            holder.mColorSizeTv.setText(colorSize);
        } else {
            holder.mColorSizeTv.setText("");
        }


        holder.mPriceTv.setText(String.format("¥%s", entity.price));
        holder.mStockTv.setText(String.format("库存：%s", entity.stock));
        // The tag is refreshed on every bind, so a click on a recycled holder reports the position
        // it currently shows, not the one it was created for.
        holder.mRootLayout.setTag(position);
    }


    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the layout params on the item's root in the XML are not applied
        // against the RecyclerView.
        View view = View.inflate(context, R.layout.tb_upload_sale_props_item_layout, null);
        return new Holder(view);
    }


    class Holder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_color_size)
        TextView mColorSizeTv;
        @Bind(R.id.tv_price)
        TextView mPriceTv;
        @Bind(R.id.tv_stock)
        TextView mStockTv;
        @Bind(R.id.rl_root)
        RelativeLayout mRootLayout;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mRootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The position comes from the tag written in onBindViewHolder, and it is
                    // passed to the activity along with the entity's price and its stock converted
                    // to text.
                    int position = Integer.parseInt(v.getTag().toString());

                    TbUploadSalePropsEntity salePropsEntity = entities.get(position);

                    TbUploadChangeSalePropsActivity.start(context, position, salePropsEntity.price, String.valueOf(salePropsEntity.stock));

                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

        }
    }
}
