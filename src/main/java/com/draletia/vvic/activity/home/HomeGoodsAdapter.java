/*
 * Feeds a staggered-grid RecyclerView with a mixed list of SearchResultItem objects and picks one
 * of three row layouts from each item's runtime class. Product entities get a
 * GoodsInStockItemView, divider entities get a full-span divider row, and any other item gets a
 * data-bound pick-product card. Binding stores each row's adapter position as a view tag, and the
 * card's click handlers read that tag back to find their item in the shared list. Product views
 * report shade show and hide events to the adapter, which keeps one holder reference in
 * visibleHolder so hideVisibleShadow can clear it. Favorite toggling runs through presenter
 * callbacks that update both the item's flag and the heart icon, and a successful add also
 * notifies an optional listener.
 */
package com.draletia.vvic.activity.home;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.minerix.Minerix;
import com.lorlavik.lib.common.minerix.MinerixSegments;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.minerix.IndexUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.module.base.business.PriceDisplayHelper;
import com.lorlavik.module.base.glideload.StaggeredTarget;
import com.lorlavik.module.user.business.OneKeyLoginManager;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.ProductDetailActivity;
import com.draletia.vvic.databinding.HomeGoodsSsLayoutBinding;
import com.draletia.vvic.entity.BaseProductEntity;
import com.draletia.vvic.entity.BaseSloganEntity;
import com.draletia.vvic.entity.DivideViewEntity;
import com.draletia.vvic.entity.HomeEntity;
import com.draletia.vvic.entity.PickProductsEntity;
import com.draletia.vvic.entity.SensorEventDataEntity;
import com.draletia.vvic.helper.TagViewFactory;
import com.draletia.vvic.listener.OnActionListener;
import com.draletia.vvic.mvp.presenter.FavoriteMessagePresenter;
import com.draletia.vvic.mvp.presenter.FavoriteMessagePresenter2;
import com.draletia.vvic.ui.view.GoodsInStockItemView;
import com.draletia.vvic.ui.view.ProductBaseView;
import com.draletia.vvic.ui.view.TagView;
import app.analytics.AnalyticsTracker;
import toast.ToastUtils;
import model.SearchResultItem;

import java.util.List;

public class HomeGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final List<SearchResultItem> items;
    /**
     * Set through setFeedFavoriteListener and null until then; only a successful add calls it, a
     * removal never does.
     */
    private OnActionListener favoriteListener;
    /**
     * Holder last reported by onShadowHide; hideVisibleShadow hides its quick shade and resets
     * this to null.
     */
    private GoodsInStockViewHolder visibleHolder;
    /**
     * Its name is appended as the "tab=" segment of every tracking event, so it must be non-null
     * before any product or card is clicked.
     */
    private final HomeEntity.CategoryStyle categoryStyle;

    /**
     * onCreateViewHolder and getItemViewType both compare against these public, non-final values,
     * so changing one at runtime changes both mappings together.
     */
    public static int viewTypeDefault = 0;
    public static int viewTypeProduct = 1;
    public static int viewTypeDivider = 2;

    public HomeGoodsAdapter(Context context, List<SearchResultItem> items, HomeEntity.CategoryStyle categoryStyle) {
        this.context = context;
        this.items = items;
        this.categoryStyle = categoryStyle;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView requests no rows and never reaches
        // items.get.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // BaseProductEntity is tested before DivideViewEntity, and every other class falls to the
        // default type, which onCreateViewHolder turns into a pick-product card.
        SearchResultItem dataItem = items.get(position);
        if (dataItem instanceof BaseProductEntity) {
            return viewTypeProduct;
        } else if (dataItem instanceof DivideViewEntity) {
            return viewTypeDivider;
        } else {
            return viewTypeDefault;
        }
    }

    /**
     * Safe to call repeatedly: once the field is cleared, later calls return at once.
     */
    public void hideVisibleShadow() {
        if (visibleHolder == null) {
            return;
        }
        visibleHolder.goodsView.hideQuickShade();
        visibleHolder = null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The click handlers in PickProductViewHolder read this tag instead of a bound item, so it
        // holds the position as of the latest bind.
        holder.itemView.setTag(R.id.tag_position_key, position);
        SearchResultItem dataItem = items.get(position);
        if (holder instanceof PickProductViewHolder) {
            PickProductViewHolder holder1 = (PickProductViewHolder) holder;
            // Only PickProductsEntity.Item fills the card; a default-type row holding any other
            // class falls through the later checks and is left as it was.
            if (dataItem instanceof PickProductsEntity.Item) {
                PickProductsEntity.Item item = (PickProductsEntity.Item) dataItem;
                holder1.binding.titleText.setText(EmptyCheckUtils.nullToEmpty(item.title));
                PriceDisplayHelper.bindPrice(item.discount_price, holder1.binding.priceView);
                String url = DensityUtils.getImageUrl(item.index_img_url);
                RequestBuilder<Bitmap> requestBuilder = Glide.with(context)
                        .asBitmap()
                        .load(url).placeholder(R.drawable.lib_common_image_placeholder_white)
                        .error(R.drawable.lib_common_image_placeholder_white)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                holder1.binding.image2.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // With a positive ratio the card height is fixed before the image arrives; for
                // example a ratio of 0.75 sizes the layout at once, while 0 or less defers sizing
                // to StaggeredTarget.
                if (item._ratio_ > 0) {
                    holder1.binding.rootLayout.setRatio(item._ratio_);
                    requestBuilder.into(holder1.binding.image2);
                } else {
                    // Without a known ratio, the target sizes the layout once the image is loaded
                    requestBuilder.into(new StaggeredTarget(requestBuilder, holder1.binding.rootLayout, holder1.binding.image2, item));
                }
                // Recycled holders keep the tag views of their previous item, so the container is
                // emptied before new tags are added; without removeAllViews slogans from several
                // items would pile up.
                if (EmptyCheckUtils.isListNotEmpty(item.sloganList)) {
                    holder1.binding.container.setVisibility(View.VISIBLE);
                    holder1.binding.container.removeAllViews();
                    for (BaseSloganEntity sloganEntity : item.sloganList) {
                        TagView tagView = TagViewFactory.createSmallTag(context, sloganEntity);
                        holder1.binding.container.addView(tagView);
                    }
                } else {
                    // A null or empty slogan list hides the container entirely rather than leaving
                    // an empty gap.
                    holder1.binding.container.setVisibility(View.GONE);
                }
                // The heart's selected state mirrors is_favorited; the favorite callbacks below
                // update both of them together.
                holder1.binding.image1.setSelected(item.is_favorited);
                return;
            }
        }
        if (holder instanceof GoodsInStockViewHolder) {
            GoodsInStockViewHolder holder1 = (GoodsInStockViewHolder) holder;
            if (dataItem instanceof BaseProductEntity) {
                BaseProductEntity item = (BaseProductEntity) dataItem;
                // Repeated on each bind alongside the constructor call, so the view is in
                // staggered mode before bind runs.
                holder1.goodsView.setStaggeredEnable(true);
                holder1.goodsView.bind(item, position);
                holder1.goodsView.updateSalesText(false, false);
                // onShadowHide reads this tag to map the reporting view back to its holder, so it
                // must be set on every bind.
                holder1.goodsView.setTag(holder1);
                return;
            }
        }
        if (holder instanceof DivideViewHolder) {
            DivideViewHolder holder1 = (DivideViewHolder) holder;
            if (dataItem instanceof DivideViewEntity) {
                DivideViewEntity entity = (DivideViewEntity) dataItem;
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewTypeProduct == viewType) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_goods_in_stock_layout, parent, false);
            return new GoodsInStockViewHolder(itemView);
        } else if (viewTypeDivider == viewType) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_ss_divide_view, parent, false);
            return new DivideViewHolder(itemView);
        } else {
            HomeGoodsSsLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_home_goods_ss_layout, parent, false);
            return new PickProductViewHolder(binding);
        }
    }


    /**
     * Listeners are attached once when the holder is created, not on each bind, so they act on
     * whatever entity the view passes back at event time.
     */
    public class GoodsInStockViewHolder extends RecyclerView.ViewHolder {
        GoodsInStockItemView goodsView;

        public GoodsInStockViewHolder(@NonNull View itemView) {
            super(itemView);
            // The root of item_goods_in_stock_layout must itself be a GoodsInStockItemView, or
            // this cast throws.
            goodsView = (GoodsInStockItemView) itemView;
            goodsView.setStaggeredEnable(true);
            goodsView.setOnShowAndHideShadowListener(new ProductBaseView.ShadowVisibilityListener() {
                @Override
                public void onShadowShow(int position) {
                    // When a shade appears, the holder stored by the last onShadowHide gets
                    // hideQuickShade and the stored reference is cleared.
                    hideVisibleShadow();
                }

                @Override
                public void onShadowHide(int position, ProductBaseView productBaseView) {
                    // A null view or a tag that is not a GoodsInStockViewHolder leaves
                    // visibleHolder unchanged.
                    if (productBaseView == null) {
                        return;
                    }
                    Object tag = productBaseView.getTag();
                    if (tag instanceof GoodsInStockViewHolder) {
                        GoodsInStockViewHolder holder = (GoodsInStockViewHolder) tag;
                        visibleHolder = holder;
                    }
                }
            });

            goodsView.setOnClickRecordListener(new ProductBaseView.RecordListener() {
                @Override
                public void onRecorded(int position, BaseProductEntity entity) {
                    // A non-null ad_detail with a nonzero adsType marks an ad: its material id
                    // becomes the ad source and the event is c_ad_materialid with the ad id added.
                    // An entity whose adsType is 0 records c_item keyed by entity.id instead.
                    if (entity.ad_detail != null && entity.ad_detail.adsType != 0) {
                        Minerix.getInstance().setAdSource(entity.ad_detail.getMaterialId());
                        MinerixTracking.recordEvent(HomeGoodsAdapter.this.context, "home",
                                "c_ad_materialid", entity.ad_detail.getMaterialId(),
                                IndexUtils.formatPosition(position),
                                MinerixSegments.of(
                                        "expose_no=" + entity.exposeNo,
                                        "item_id=" + entity.id,
                                        "ad_id=" + entity.ad_detail.adId,
                                        "district=curated_supply",
                                        "tab=" + categoryStyle.name));
                    } else {
                        MinerixTracking.recordEvent(HomeGoodsAdapter.this.context, "home",
                                "c_item", entity.id,
                                IndexUtils.formatPosition(position), MinerixSegments.of(
                                        "expose_no=" + entity.exposeNo,
                                        "district=curated_supply",
                                        "tab=" + categoryStyle.name));

                    }
                    // The click JSON is sent after either event, but only when the entity carries
                    // sensor data.
                    SensorEventDataEntity sensorData = entity.sensorData;
                    if (sensorData != null) {
                        AnalyticsTracker.trackEventFromJson(sensorData.clickData, "");
                    }

                }

                @Override
                public void onUnrecorded(int position, BaseProductEntity entity) {
                    if (entity != null && entity.sensorData != null) {
                        SensorEventDataEntity sensorData = entity.sensorData;
                        AnalyticsTracker.trackEventFromJson(sensorData.clickData, "");
                    }
                }


            });
        }
    }

    /**
     * Holds the tv_info text view; onBindViewHolder writes nothing to it, and
     * onViewAttachedToWindow stretches the row across all columns.
     */
    public class DivideViewHolder extends RecyclerView.ViewHolder {

        public TextView infoText;

        public DivideViewHolder(@NonNull View itemView) {
            super(itemView);
            infoText = itemView.findViewById(R.id.tv_info);
        }
    }

    /**
     * Both click listeners are wired once here and look up their item through the position tag at
     * click time, so rebinding the holder redirects them to the new item.
     */
    public class PickProductViewHolder extends RecyclerView.ViewHolder {

        public HomeGoodsSsLayoutBinding binding;

        public PickProductViewHolder(@NonNull HomeGoodsSsLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            itemView.setOnClickListener(this::onItemClick);
            binding.image1.setOnClickListener(this::onFavoriteClick);
        }

        @SensorsDataInstrumented
        private void onItemClick(View v) {
            // The tag is set in onBindViewHolder, and the cast assumes this row holds a
            // PickProductsEntity.Item, since only those items get a card bound.
            int position = (int) itemView.getTag(R.id.tag_position_key);
            PickProductsEntity.Item item = (PickProductsEntity.Item) items.get(position);
            // Navigation happens first, then c_item is recorded with a null position, unlike
            // product clicks, which pass a formatted position.
            ProductDetailActivity.start(context, item.id, "");
            MinerixTracking.recordEvent(context, "home", "c_item", item.id, null,
                    MinerixSegments.of("expose_no=" + item.exposeNo, "district=curated_supply",
                            "tab=" + categoryStyle.name));

            SensorEventDataEntity sensorData = item.sensorData;
            if (sensorData != null) {
                AnalyticsTracker.trackEventFromJson(sensorData.clickData, "");
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        @SensorsDataInstrumented
        private void onFavoriteClick(View v) {
            // Without a token the login flow starts and no favorite request is sent, although the
            // auto-track click is still reported.
            if (AccountManager.getInstance().hasToken()) {
                int position = (int) itemView.getTag(R.id.tag_position_key);
                PickProductsEntity.Item item = (PickProductsEntity.Item) items.get(position);
                // The current flag picks removal or addition; only the add path records c_fav_item
                // and sends the click JSON here.
                if (item.is_favorited) {
                    removeFavorite(item);
                } else {
                    addFavorite(item);
                    MinerixTracking.recordEvent(context, "home", "c_fav_item",
                            item.id, null, MinerixSegments.of("expose_no=" + item.exposeNo, "district=curated_supply",
                                    "tab=" + categoryStyle.name));

                    SensorEventDataEntity sensorData = item.sensorData;
                    if (sensorData != null) {
                        AnalyticsTracker.trackEventFromJson(sensorData.clickData, "");
                    }
                }
            } else {
                OneKeyLoginManager.getInstance().login(context);
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        /**
         * The flag and icon change only inside onSuccess, so a failed request leaves both as they
         * were.
         */
        private void addFavorite(PickProductsEntity.Item item) {
            FavoriteMessagePresenter favoriteMessagePresenter = new FavoriteMessagePresenter(null, new ResultCallback() {
                @Override
                public void onSuccess(Object o) {
                    ToastUtils.show(context.getString(R.string.str_goods_favorite_success_at_my_favorite_check), Toast.LENGTH_SHORT);
                    item.is_favorited = true;
                    binding.image1.setSelected(true);
                    SensorEventDataEntity sensorData = item.sensorData;
                    if (sensorData != null) {
                        AnalyticsTracker.trackEventFromJson(sensorData.clickData, "");
                    }
                    if (favoriteListener != null) {
                        favoriteListener.onAction();
                    }
                }

                @Override
                public void onError(ApiError2 error) {
                    // Error code 299 shows the server message as a long toast, and every other
                    // code goes through showError.
                    if (error.getErrorCode() == 299) {
                        ToastUtils.show(error.getErrorMsg(), Toast.LENGTH_LONG);
                    } else {
                        ToastUtils.showError(error.getErrorMsg());
                    }
                }
            }, new LoadingListener() {
                @Override
                public void showLoading() {
                    binding.image1.setEnabled(true);
                }

                @Override
                public void hideLoading() {
                    binding.image1.setEnabled(false);
                }
            });
            // item.id must be a numeric string, because Long.parseLong throws
            // NumberFormatException before any request is made.
            favoriteMessagePresenter.loadFavoriteMessages(Long.parseLong(item.id), 0l);
        }

        /**
         * Success clears the flag and unselects the heart; unlike addFavorite, it neither sends
         * sensor data nor notifies favoriteListener.
         */
        private void removeFavorite(PickProductsEntity.Item item) {
            FavoriteMessagePresenter2 favoriteMessagePresenter2 = new FavoriteMessagePresenter2(null, new ResultCallback() {
                @Override
                public void onSuccess(Object o) {
                    ToastUtils.show(context.getString(R.string.str_goods_cancel_favorite), Toast.LENGTH_SHORT);
                    item.is_favorited = false;
                    binding.image1.setSelected(false);
                }

                @Override
                public void onError(ApiError2 error) {
                    ToastUtils.showError(error.getErrorMsg());
                }
            }, new LoadingListener() {
                @Override
                public void showLoading() {
                    binding.image1.setEnabled(true);
                }

                @Override
                public void hideLoading() {
                    binding.image1.setEnabled(false);
                }
            });
            favoriteMessagePresenter2.requestByItemIds(String.valueOf(item.id));
        }
    }

    /**
     * Divider rows are made full-span each time they attach; the cast requires a
     * StaggeredGridLayoutManager, and any other layout manager makes it throw.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder instanceof DivideViewHolder) {
            DivideViewHolder divideViewHolder = (DivideViewHolder) holder;
            StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams)
                    divideViewHolder.itemView.getLayoutParams();
            lp.setFullSpan(true);
        }
    }

    /**
     * Replaces any earlier listener; passing null stops further notifications.
     */
    public void setFeedFavoriteListener(OnActionListener listener) {
        this.favoriteListener = listener;
    }
}
