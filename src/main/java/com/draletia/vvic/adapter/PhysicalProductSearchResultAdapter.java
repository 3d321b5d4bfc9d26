/*
 * Lays out product search results as cards, filling each DistributeGoodsUniversalCard from a
 * Product and giving the cards at even and odd positions a margin on opposite sides. The adapter
 * itself is the click listener for every item view. onBindViewHolder stores the position as the
 * view tag, and onClick parses it back and forwards it to the ItemClickListener set through
 * setListener.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.PhysicalProductSearchResult;
import com.draletia.vvic.fragment.PhysicalSearchProductFragment;
import com.draletia.vvic.ui.view.DistributeGoodsUniversalCard;

import java.util.List;

import decoration.ItemClickListener;

import app.constants.ScreenMetrics;

import app.prefs.SharedPrefs;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class PhysicalProductSearchResultAdapter extends RecyclerView.Adapter<PhysicalProductSearchResultAdapter.TwoHolder> implements View.OnClickListener {
    private Context context;

    private ItemClickListener listener;

    private BlurTransformation blurTransformation;

    private int cardWidth;
    private int cardGap;
    private int zeroMargin = 0;
    private PhysicalSearchProductFragment fragment;
    private List<PhysicalProductSearchResult.Product> products;

    public PhysicalProductSearchResultAdapter(Context context, List<PhysicalProductSearchResult.Product> tagGoodsList, PhysicalSearchProductFragment fragment) {
        this.context = context;
        this.products = tagGoodsList;
        // A single blur transformation instance is shared by every card this adapter binds.
        this.blurTransformation = new BlurTransformation(10, 2);
        this.cardWidth = (ScreenMetrics.screenWidth - DensityUtils.dp2px(this.context, 8.0f) * 3) / 2;
        this.fragment = fragment;
        // 8dp converted to pixels for the device density; it is used as the margin on one side of
        // each card.
        this.cardGap = DensityUtils.dp2px(this.context, 8.0f);
    }

    @Override
    public void onBindViewHolder(@NonNull TwoHolder holder, int position) {
        PhysicalProductSearchResult.Product product = products.get(position);

        // The cast requires the card's layout params to be RelativeLayout params, which means its
        // parent in the item layout must be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.goodsCard.getLayoutParams();
        // Even positions get the gap on the left and odd ones on the right; for example, with
        // cardGap 24px, position 0 gets left 24 and right 0, and position 1 gets left 0 and right
        // 24.
        if (position % 2 == 0) {
            layoutParams.leftMargin = cardGap;
            layoutParams.rightMargin = zeroMargin;
        } else {
            layoutParams.leftMargin = zeroMargin;
            layoutParams.rightMargin = cardGap;
        }
        holder.goodsCard.setLayoutParams(layoutParams);

        holder.goodsCard.setBlurTransformation(blurTransformation);
        // The goods-card flag is read from SharedPrefs on every bind, so a changed value applies
        // to cards as they are rebound; isTheft is passed as true only when it equals 1.
        holder.goodsCard.bind(product.id, product.title, product.indexImageUrl, product.discountPrice, product.sales, null, product.isLack, product.supplierInfo, false, false, SharedPrefs.getBoolean("com.draletia.vvic.common.config.st_goods_card.ks"), String.valueOf(product.videoFlag), product.isTheft == 1, product.benchMarkItem);
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        // The products list must be non-null, since no null check is made here.
        return products.size();
    }

    @NonNull
    @Override
    public TwoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so this call does not apply the layout params declared on the
        // root of the XML.
        View view = View.inflate(context, R.layout.m_physical_goods_card_item_layout, null);
        return new TwoHolder(view);
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The tag is the Integer set in onBindViewHolder, parsed back from its string form; with
        // no listener set, the click is only tracked.
        int position = Integer.parseInt(view.getTag().toString());
        if (listener != null) {
            listener.onItemClick(view, position);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    class TwoHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.distribute_goods_card)
        DistributeGoodsUniversalCard goodsCard;

        public TwoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Every holder shares the adapter as its click listener, so one onClick serves all
            // items.
            itemView.setOnClickListener(PhysicalProductSearchResultAdapter.this);
        }
    }
}
