/*
 * Binds product entities to cards that show an image, a title, a price with the item's currency
 * symbol and a favourite toggle. Tapping a card opens the product detail screen and reports a
 * click when the item carries sensor data. Tapping the favourite button sends users without a
 * token to a sign-in route. Signed-in users get the button disabled while
 * FavoriteHelper.toggleFavorite runs, and its callback writes the new state onto the entity. Each
 * holder's boundItem records the entity it last showed, so the callback can tell whether that row
 * still displays the same product.
 */
package com.draletia.vvic.globalSite.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.module.base.business.PriceDisplayHelper;
import com.lorlavik.module.base.glideload.StaggeredTarget;
import com.draletia.vvic.R;
import com.draletia.vvic.databinding.ItemGlobalHomeBinding;
import com.draletia.vvic.entity.BaseProductEntity;
import com.draletia.vvic.entity.SensorEventDataEntity;
import com.draletia.vvic.globalSite.activity.GlobalProductDetailActivity;
import com.draletia.vvic.globalSite.helper.FavoriteHelper;

import app.analytics.AnalyticsTracker;

import java.util.List;

import kotlin.Unit;

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ProductViewHolder> {
    private Context context;
    private List<BaseProductEntity> items;

    public ProductAdapter(Context context, List<BaseProductEntity> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ProductViewHolder holder, int position) {
        BaseProductEntity item = items.get(position);
        // Derives a list-sized image URL from index_img_url.
        String imgUrl = DensityUtils.getListImageUrl(item.index_img_url);

        // The placeholder and the error image are the same drawable, so a failed load looks like
        // one still pending.
        RequestBuilder requestBuilder = Glide.with(context)
                .asBitmap()
                .load(imgUrl)
                .placeholder(R.drawable.lib_common_image_placeholder_white)
                .error(R.drawable.lib_common_image_placeholder_white)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC);
        holder.binding.tagImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // When the item already knows its aspect ratio, the layout is sized before the load.
        // Otherwise the request, the size layout, the image view and the item are handed to
        // StaggeredTarget instead of loading straight into the view.
        if (item._ratio_ > 0) {
            holder.binding.sizeLayout.setRatio(item._ratio_);
            requestBuilder.into(holder.binding.tagImage);
        } else {
            requestBuilder.into(new StaggeredTarget(requestBuilder, holder.binding.sizeLayout, holder.binding.tagImage, item));
        }

        // A null title is shown as empty text.
        holder.binding.goodsTitleText.setText(EmptyCheckUtils.nullToEmpty(item.title));
        holder.binding.priceView.setCurrencySymbol(item.currencySymbol);
        PriceDisplayHelper.bindPrice(item.discount_price, holder.binding.priceView);

        // 设置收藏状态
        holder.binding.goodsImage.setSelected(item.is_favorited);
        // Re-enabled on every bind, so a holder recycled while an earlier toggle was pending does
        // not stay disabled for its new product.
        holder.binding.goodsImage.setEnabled(true);
        // Set after the favourite state so that a pending callback for the previous product sees a
        // different item and leaves this row alone.
        holder.boundItem = item;

        // 设置item的点击事件
        holder.itemView.setOnClickListener(view -> openProductDetail(item, view));
        // 设置商品收藏
        holder.binding.goodsImage.setOnClickListener(view -> onFavoriteClick(holder, item, view));
    }

    @SensorsDataInstrumented
    private static void openProductDetail(BaseProductEntity item, View view) {
        GlobalProductDetailActivity.start(item.id, "");
        SensorEventDataEntity sensorData = item.sensorData;
        // Items without sensorData open the detail screen without an item-click report.
        if (sensorData != null) {
            AnalyticsTracker.trackItemClick("home", sensorData.clickData);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private static void onFavoriteClick(ProductViewHolder holder, BaseProductEntity item, View view) {
        // Without a token nothing is toggled and the button stays enabled; the user is only routed
        // to sign-in.
        if (!AccountManager.getInstance().hasToken()) {
            ARouter.getInstance()
                    .build("/app/GlobalSignInfoActivity")
                    .navigation();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The button stays disabled until onFavoriteResult runs or the row is rebound, so further
        // taps cannot start a second toggle meanwhile.
        holder.binding.goodsImage.setEnabled(false);
        // Passes the current favourite state along with the product id; the callback receives the
        // outcome and hands it to onFavoriteResult.
        FavoriteHelper.toggleFavorite(item.id, item.is_favorited, (success, isFavorited) -> onFavoriteResult(item, holder, success, isFavorited));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Stores the result on the item so later binds show it, then re-enables the holder captured at
     * click time if it still shows that item.
     */
    private static Unit onFavoriteResult(BaseProductEntity item, ProductViewHolder holder, Boolean success, Boolean isFavorited) {
        item.is_favorited = isFavorited;
        // This is a reference comparison. If the holder was rebound to another product before the
        // callback arrived, only the entity is updated, and its next bind shows the new state.
        if (holder.boundItem == item) {
            holder.binding.goodsImage.setEnabled(true);
            holder.binding.goodsImage.setSelected(isFavorited);
        }
        return null;
    }

    @NonNull
    @Override
    public ProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemGlobalHomeBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_global_home, parent, false);
        return new ProductViewHolder(binding);
    }

    public class ProductViewHolder extends RecyclerView.ViewHolder {

        ItemGlobalHomeBinding binding;
        /**
         * The entity this holder last displayed; onFavoriteResult compares against it.
         */
        BaseProductEntity boundItem;

        public ProductViewHolder(@NonNull ItemGlobalHomeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
