/*
 * Lists the price rules of a fee template in a RecyclerView, one row per DetailData. Each row
 * shows a title, an optional delivery-area line, and four title/value pairs for first and
 * continued weight and their prices. Holder binds its ten TextViews through ButterKnife when it is
 * constructed. onBindViewHolder copies the entry's strings into those views, adding a colon after
 * each pair title.
 */
package com.draletia.vvic.activity.shopsend;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.draletia.vvic.R;
import com.draletia.vvic.entity.FeeTemplateDetailEntity;

import java.util.ArrayList;
import java.util.List;

public class ShopAreaTempAdapter extends RecyclerView.Adapter<ShopAreaTempAdapter.Holder> {
    private Context context;
    /**
     * The empty initializer is overwritten by the constructor's reference. If null is passed,
     * getItemCount throws NullPointerException.
     */
    private List<FeeTemplateDetailEntity.DetailData> dataList = new ArrayList<>();

    public ShopAreaTempAdapter(Context context, List<FeeTemplateDetailEntity.DetailData> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        FeeTemplateDetailEntity.DetailData detailData = dataList.get(position);
        holder.mTempTitleTv.setText(detailData.priceTitle);
        // The area line is hidden when its text is null or empty, so an entry with "" takes no
        // space. The text is still set, so a recycled holder never shows an old area.
        holder.mAreaTv.setVisibility(TextUtils.isEmpty(detailData.deliveryAreaContent) ? View.GONE :View.VISIBLE);
        holder.mAreaTv.setText(detailData.deliveryAreaContent);
        // String.format appends a colon: a title "Weight" shows "Weight:", and a null title shows
        // "null:".
        holder.mFirstWeightTitleTv.setText(String.format("%s:", detailData.firstWeightTitle));
        holder.mFirstWeightTv.setText(detailData.firstWeightValue);
        holder.mContinueWeightTitleTv.setText(String.format("%s:", detailData.continueWeightTitle));
        holder.mContinueWeightTv.setText(detailData.continueWeightValue);
        holder.mFirstPriceTitleTv.setText(String.format("%s:", detailData.firstWeightPriceTitle));
        holder.mFirstPriceTv.setText(detailData.firstWeightPriceValue);
        holder.mContinuePriceTitleTv.setText(String.format("%s:", detailData.continueWeightPriceTitle));
        holder.mContinuePriceTv.setText(detailData.continueWeightPriceValue);

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With a null parent the row gets no parent layout params, so RecyclerView gives it the
        // layout manager's default params instead of the root's own.
        View itemView = View.inflate(context, R.layout.shop_area_temp_item, null);
        return new Holder(itemView);
    }

    class Holder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_temp_title)
        TextView mTempTitleTv;
        @Bind(R.id.tv_area)
        TextView mAreaTv;
        @Bind(R.id.tv_first_weight_title)
        TextView mFirstWeightTitleTv;
        @Bind(R.id.tv_first_weight)
        TextView mFirstWeightTv;
        @Bind(R.id.tv_continue_weight_title)
        TextView mContinueWeightTitleTv;
        @Bind(R.id.tv_continue_weight)
        TextView mContinueWeightTv;
        @Bind(R.id.tv_first_price_title)
        TextView mFirstPriceTitleTv;
        @Bind(R.id.tv_first_price)
        TextView mFirstPriceTv;
        @Bind(R.id.tv_continue_price_title)
        TextView mContinuePriceTitleTv;
        @Bind(R.id.tv_continue_price)
        TextView mContinuePriceTv;
        public Holder(View itemView) {
            super(itemView);
            // Fills the @Bind fields through the Holder's ViewBinder before any onBindViewHolder
            // call can use them.
            ButterKnife.bind(this,itemView);
        }
    }
}
