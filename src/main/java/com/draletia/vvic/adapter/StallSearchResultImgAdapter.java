/*
 * Shows a list of product images and reports which product was tapped. onCreateViewHolder inflates
 * each row, and the holder's constructor binds the image view and attaches its click handler.
 * onBindViewHolder loads the product's image and stores the row's position as a tag on the item
 * view. The click handler reads that tag to pick the product it passes to the optional listener.
 * The product list is shared by reference with the caller, and the adapter never copies it.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.ui.imageview.SquareImageView;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.StallSearchResult;

import java.util.List;

public class StallSearchResultImgAdapter extends RecyclerView.Adapter<StallSearchResultImgAdapter.GoodsImgHolder> {
    private Context context;
    private List<StallSearchResult.Product> products;
    private OnProductClickListener imgClickListener;

    public StallSearchResultImgAdapter(Context context, List<StallSearchResult.Product> products) {
        this.context = context;
        this.products = products;
    }

    @Override
    public int getItemCount() {
        // A null list is never sized here; whenever the check fails, the count is 0, so no row is
        // bound.
        if (EmptyCheckUtils.isListNotEmpty(products))
            return products.size();
        else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull GoodsImgHolder holder, int position) {
        // The same placeholder drawable is passed twice, so it appears both while the image loads
        // and in the second placeholder slot.
        String url = DensityUtils.fixImageUrl(products.get(position).indexImgUrl);
        ImageLoader.getInstance().loadUrlWithPlaceholders
                (context, url, R.drawable.market_placeholder, R.drawable.market_placeholder)
                .into(holder.sivGoods);
        // The click handler reads this tag to find the product, so it must be set on every bind; a
        // recycled view then reports its new position, not its old one.
        holder.itemView.setTag(R.id.tag_position_key, position);

    }

    @NonNull
    @Override
    public GoodsImgHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View rootView = LayoutInflater.from(context).inflate(
                R.layout.stall_search_result_img_item, viewGroup, false);
        return new GoodsImgHolder(rootView);
    }

    public void setImgClickListener(OnProductClickListener imgClickListener) {
        this.imgClickListener = imgClickListener;
    }

    public class GoodsImgHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.siv_goods_img)
        SquareImageView sivGoods;

        public GoodsImgHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            sivGoods.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    // With no listener set, the tap selects nothing, but it is still tracked
                    // below.
                    if (imgClickListener != null)
                        imgClickListener.onProductClick(products.get(
                                (Integer) itemView.getTag(R.id.tag_position_key)));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);

                }
            });
        }
    }


    /**
     * Receives the product behind the tapped image.
     */
    public interface OnProductClickListener {
        void onProductClick(StallSearchResult.Product product);
    }
}
