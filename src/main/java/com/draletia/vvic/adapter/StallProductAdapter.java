/*
 * Shows a stall's products in a RecyclerView list and handles each row's taps, long presses and
 * favorite toggles. onBindViewHolder fills a row from the shared products list and the hosting
 * activity's sortType, then stores the row position in view tags. The click handlers read those
 * tags back when a view is tapped. A long press reveals one row's hidden menu with a scale
 * animation and remembers that holder in animatedHolder, and nearly every other click hides that
 * menu first. Favorite requests change the Product's is_favorited flag only on success, so the
 * model and later rebinds stay in step with the server.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsTracker;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.utils.AnalyticsUtils;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.StringUtils;
import com.lorlavik.lib.common.minerix.MinerixSegments;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.minerix.IndexUtils;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.module.base.business.PriceDisplayHelper;
import com.lorlavik.module.user.business.OneKeyLoginManager;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.LookingSameActivity;
import com.draletia.vvic.activity.ProductDetailActivity;
import com.draletia.vvic.activity.StallProductActivity;
import com.draletia.vvic.databinding.ItemStallHomeLinearLayoutBinding;
import com.draletia.vvic.entity.SensorEventDataEntity;
import com.draletia.vvic.entity.StallHomeListEntity;
import com.draletia.vvic.listener.ItemClickListener;
import com.draletia.vvic.mvp.presenter.FavoriteMessagePresenter;
import com.draletia.vvic.mvp.presenter.FavoriteMessagePresenter2;
import com.draletia.vvic.ui.view.TagTextView;
import com.draletia.vvic.ui.view.TagView;
import com.draletia.vvic.utils.SalesDisclosureUtils;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import toast.ToastUtils;

/**
 * des: 档口商品列表
 */
public class StallProductAdapter extends RecyclerView.Adapter<StallProductAdapter.ProductViewHolder> implements View.OnClickListener {

    private final Context context;
    /**
     * Read on every bind for its sortType, which decides whether the upload time shows and which
     * statistic the row displays.
     */
    private final StallProductActivity activity;
    /**
     * Held by reference, not copied, so the is_favorited changes made by the favorite callbacks
     * show up when a row is rebound.
     */
    private final List<StallHomeListEntity.Product> products;
    /**
     * Built once and reused for every image that needs rounded corners, with a corner radius of 10
     * and a margin of 2.
     */
    private final RoundedCornersTransformation roundedTransformation;
    /**
     * The one holder whose secondLayout menu is currently shown, or null; it lets a new long press
     * or any tap close the previous menu.
     */
    private RecyclerView.ViewHolder animatedHolder;

    public StallProductAdapter(Context context, List<StallHomeListEntity.Product> products) {
        this.context = context;
        this.products = products;
        // The context must be a StallProductActivity, or this cast throws ClassCastException when
        // the adapter is built.
        this.activity = (StallProductActivity) context;
        roundedTransformation = new RoundedCornersTransformation(10, 2);
    }

    /**
     * Sends the add-favorite request; on success it shows a toast, sets the model flag and redraws
     * the favorite controls of the same row views.
     */
    private void addFavorite(StallHomeListEntity.Product item, View itemRoot, View favoriteView) {
        new FavoriteMessagePresenter(activity, new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                ToastUtils.show(context.getString(R.string.str_goods_favorite_success_at_my_favorite_check), Toast.LENGTH_SHORT);
                // The model is changed before the view so that a later rebind of this row keeps
                // showing it as favorited.
                item.is_favorited = true;
                updateFavoriteView(itemRoot, favoriteView, true);
            }

            @Override
            public void onError(ApiError2 exception) {
                // Error code 299 shows the server message in a long toast; every other error goes
                // through showMessage.
                if(exception.getErrorCode() == 299) {
                    ToastUtils.show(exception.getErrorMsg(), Toast.LENGTH_LONG);
                } else {
                    ToastUtils.showMessage(exception.getErrorMsg());
                }
            }
        }, new LoadingListener() {
            // The loading callbacks set the enabled state of both the row root and the favorite
            // button around the request.
            @Override
            public void showLoading() {
                itemRoot.setEnabled(true);
                favoriteView.setEnabled(true);
            }

            @Override
            public void hideLoading() {
                itemRoot.setEnabled(false);
                favoriteView.setEnabled(false);
            }
        }).loadFavoriteMessages(item.id
                , TextUtils.isEmpty(item.shop_id) ? 0 : Long.parseLong(item.shop_id));
    }

    /**
     * Removal uses a separate presenter keyed by the item id string, and it clears the flag and
     * redraws the row only on success.
     */
    private void removeFavorite(StallHomeListEntity.Product item, View itemRoot, View favoriteView) {
        new FavoriteMessagePresenter2(activity, new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                ToastUtils.show(context.getString(R.string.str_goods_cancel_favorite), Toast.LENGTH_SHORT);
                item.is_favorited = false;
                updateFavoriteView(itemRoot, favoriteView, false);
            }

            @Override
            public void onError(ApiError2 exception) {
                ToastUtils.showMessage(exception.getErrorMsg());
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                itemRoot.setEnabled(true);
                favoriteView.setEnabled(true);
            }

            @Override
            public void hideLoading() {
                itemRoot.setEnabled(false);
                favoriteView.setEnabled(false);
            }
        }).requestByItemIds(String.valueOf(item.id));
    }

    /**
     * The item comes from the list by the position taken from the view tag. Without a login token
     * no request is sent, and the one-key login flow starts.
     */
    private void toggleFavorite(int itemPosition, View itemRoot, View favoriteView) {
        if (AccountManager.getInstance().hasToken()) {
            StallHomeListEntity.Product item = products.get(itemPosition);
            // The choice comes from the model flag, not the view state; a favorited item is
            // removed, otherwise it is added.
            if (item.is_favorited) {
                removeFavorite(item, itemRoot, favoriteView);
                // The segment value "0" marks a removal and "1" marks an add, each tagged with the
                // item id.
                MinerixTracking.trackExposureWithIndexAndSegment(context, "c_fav_item", "0", null, MinerixSegments.buildSegment("item_id=" + item.id));

            } else {
                addFavorite(item, itemRoot, favoriteView);
                MinerixTracking.trackExposureWithIndexAndSegment(context, "c_fav_item", "1", null, MinerixSegments.buildSegment("item_id=" + item.id));
                // Favorite analytics are sent only for adds, and only when the item carries sensor
                // data.
                SensorEventDataEntity sensorEventData = item.sensorData;
                if (sensorEventData != null) {
                    AnalyticsTracker.trackItemFavorite("", sensorEventData.clickData);
                }
            }
        } else {
            OneKeyLoginManager.getInstance().startOneKeyLogin(context);
        }
    }

    /**
     * Looks up the icon and label inside itemRoot, so itemRoot must contain iv_favorited and
     * tv_favorited (the bind passes thirdLayout).
     */
    private void updateFavoriteView(View itemRoot, View favoriteView, boolean isFavorite) {
        ImageView collectImg = itemRoot.findViewById(R.id.iv_favorited);
        TextView collectText = itemRoot.findViewById(R.id.tv_favorited);
        if (isFavorite) {
            collectImg.setImageResource(R.drawable.product_detail_collect);
            collectText.setText("已收藏");
            collectText.setTextColor(Color.parseColor("#F41A51"));
        } else {
            collectImg.setImageResource(R.drawable.product_detail_uncollect);
            collectText.setText("收藏商品");
            collectText.setTextColor(Color.parseColor("#1E1E1E"));
        }
        // Selected state mirrors isFavorite so the button's selector drawable follows the favorite
        // state.
        favoriteView.setSelected(isFavorite);
    }

    /**
     * Shows the stats view and fills it from a format string with the item's current favorite
     * count.
     */
    private void bindFavNum(StallHomeListEntity.Product item, TextView stallStatsView) {
        stallStatsView.setVisibility(View.VISIBLE);
        stallStatsView.setText(String.format(context.getString(R.string.format_sl_fav_num), item.cur_fav_item_num));
    }

    private void bindSalesNum(StallHomeListEntity.Product item, TextView stallStatsView) {
        stallStatsView.setVisibility(View.VISIBLE);
        stallStatsView.setText(String.format(context.getString(R.string.format_sl_sales_num), item.cur_total_df_sale));
    }

    private void bindUploadNum(StallHomeListEntity.Product item, TextView stallStatsView) {
        stallStatsView.setVisibility(View.VISIBLE);
        stallStatsView.setText(String.format(context.getString(R.string.format_sl_upload_num), item.cur_upload_num));
    }

    /**
     * Scales the view from 0 to full size about its center over 250 ms.
     */
    private void showWithAnimation(View view) {
        // Clearing the old animation first stops a quick second long press from stacking two
        // animations.
        view.clearAnimation();
        Animation animation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(250);
        view.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The view becomes visible only when the animation begins, so it never flashes at
                // full size before scaling up.
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Opens the menu of the given holder, which comes from rootLayout's tag. Any
     * non-ProductViewHolder leaves menuLayout null, and nothing happens.
     */
    private void animateLayout(RecyclerView.ViewHolder holder) {
        LinearLayout menuLayout = null;
        if (holder instanceof ProductViewHolder) {
            menuLayout = ((ProductViewHolder) holder).binding.secondLayout;
            int position = (Integer) (((ProductViewHolder) holder).itemView.getTag(R.id.tag_position_key));
            // The previous menu is hidden before the new holder is recorded, so at most one row's
            // menu is open at a time.
            hideAnimatedItem();
            animatedHolder = (ProductViewHolder) holder;
        }
        if (menuLayout != null) {
            showWithAnimation(menuLayout);
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        return products == null ? 0 : products.size();
    }

    /**
     * Does nothing when no menu is open; otherwise it hides that menu and forgets the holder, so
     * calling it twice is harmless.
     */
    public void hideAnimatedItem() {
        if (animatedHolder == null) {
            return;
        }
        LinearLayout menuLayout = null;
        if (animatedHolder instanceof ProductViewHolder) {
            menuLayout = ((ProductViewHolder) animatedHolder).binding.secondLayout;
        }

        if (menuLayout != null) {
            // INVISIBLE keeps the menu's space in the row, so hiding it does not change the row
            // height.
            menuLayout.setVisibility(View.INVISIBLE);
        }
        animatedHolder = null;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The tag must hold an int-convertible position. Only the rl_item view opens the product
        // detail, but every click is reported to the auto-track helper.
        int position = Integer.parseInt(v.getTag().toString());
        if (v.getId() == R.id.rl_item) {
            ProductDetailActivity.start(context, String.valueOf(products.get(position).id));
            AnalyticsUtils.onEvent(context, "shop_item_list_click", "click_area", "item");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductViewHolder holder, int position) {
        StallHomeListEntity.Product item = products.get(position);
        //商品标题
        if (StringUtils.parseIntSafe(item.recommendId) != 0){
            int layoutId = StringUtils.parseIntSafe(item.recommendId) == -1 ?
                    R.layout.stall_may_interest_tag_layout : R.layout.stall_recommend_tag_layout;
            Drawable drawable = TagTextView.inflateTagDrawable(context, layoutId, item.recommendName);
            holder.binding.tagText.setTextWithDrawables(EmptyCheckUtils.nullToEmpty(item.title), drawable);
        }else {
            holder.binding.tagText.setContent(EmptyCheckUtils.nullToEmpty(item.title));
        }
        // 货号
        holder.binding.secondText.setText(!TextUtils.isEmpty(item.art_no) ? item.art_no : "");
        // 视频标签
        holder.binding.seventhImage.setVisibility(item.video_flag == 1 ? View.VISIBLE : View.GONE);
        // 价格
        PriceDisplayHelper.bindPriceNoLogin(item.discount_price, holder.binding.goodsPrice,
                context.getString(R.string.str_sl_login_view_prices));
        // 上架时间
        holder.binding.fourthText.setText("");
        // With sortType 2 the upload time shows when it is present, and the stats line shows the
        // upload count. With sortType 4 the stats line shows sales, and any other sortType hands
        // all three counts to SalesDisclosureUtils.
        if (2 == activity.sortType
                && !TextUtils.isEmpty(item.up_time2)) {
            holder.binding.fourthText.setText(item.up_time2);
        } else {
            holder.binding.fourthText.setText("");
        }
        // 统计信息
        if (4 == activity.sortType) {
            bindSalesNum(item, holder.binding.thirdText);
        } else if (2 == activity.sortType) {
            bindUploadNum(item, holder.binding.thirdText);
        } else {
            SalesDisclosureUtils.showSlDisclosure(context,holder.binding.thirdText, item.cur_total_df_sale, item.cur_upload_num, item.cur_fav_item_num);
        }
        // 商品图片
        String imgUrl = DensityUtils.resolveImageUrl(item.item_type, item.index_img_url);
        // An is_theft value of 1 gets rounded corners and shows the sixthImage badge; otherwise
        // the image loads plain and the badge is hidden, which resets recycled rows.
        if (item.is_theft == 1) {
            ImageLoader.getInstance().loadUrl(context, imgUrl)
                    .transform(roundedTransformation)
                    .into(holder.binding.fifthImage);
            holder.binding.sixthImage.setVisibility(View.VISIBLE);
        } else {
            ImageLoader.getInstance().loadUrl(context, imgUrl)
                    .into(holder.binding.fifthImage);
            holder.binding.sixthImage.setVisibility(View.GONE);
        }
        // 收藏
        updateFavoriteView(holder.binding.thirdLayout, holder.binding.thirdImage, item.is_favorited);
        // 是否有货
        holder.binding.fourthImage.setVisibility(item.goodsInStock == 1 ? View.VISIBLE : View.GONE);
        // 商家标签
        if (EmptyCheckUtils.isListNotEmpty(item.sloganList)) {
            // The slogan tags are added to firstLayout only when the list is non-empty; otherwise
            // the whole container is hidden.
            holder.binding.firstLayout.setVisibility(View.VISIBLE);
            TagView.addTags(context, holder.binding.firstLayout
                    , item.sloganList);
        } else {
            holder.binding.firstLayout.setVisibility(View.GONE);
        }
        holder.binding.firstImage.setVisibility(View.GONE);
        // rootLayout keeps its holder for the long-press handler, and the other views keep the
        // current position. Click handlers read these tags at tap time, so recycled holders act on
        // the row they now show.
        holder.binding.rootLayout.setTag(holder);
        holder.itemView.setTag(R.id.tag_position_key, position);
        holder.binding.thirdImage.setTag(position);
        holder.binding.fourthLayout.setTag(position);
        holder.binding.thirdLayout.setTag(position);
        holder.binding.secondLayout.setTag(position);
    }

    @NonNull
    @Override
    public StallProductAdapter.ProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemStallHomeLinearLayoutBinding binding = ItemStallHomeLinearLayoutBinding.inflate(LayoutInflater.from(context), parent, false);
        ProductViewHolder vh = new ProductViewHolder(binding);
        return vh;
    }

    public class ProductViewHolder extends RecyclerView.ViewHolder {

        ItemStallHomeLinearLayoutBinding binding;

        public ProductViewHolder(ItemStallHomeLinearLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Listeners are attached once per holder here, not in onBindViewHolder; the tags set
            // at bind time tell them which row they serve.
            binding.rootLayout.setOnClickListener(new ProductClickListener(itemView));
            binding.rootLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Returning true consumes the long press, so the normal click listener does
                    // not also fire.
                    animateLayout((RecyclerView.ViewHolder) binding.rootLayout.getTag());
                    return true;
                }
            });
            // Both favorite controls call toggleFavorite with thirdLayout as the row root and
            // thirdImage as the button.
            binding.thirdImage.setOnClickListener(v -> {onFavoriteButtonClick(v);});
            binding.fourthLayout.setOnClickListener(new LookingSameClickListener(itemView));
            binding.thirdLayout.setOnClickListener(v -> {onQuickActionClick(v);});
            binding.secondLayout.setOnClickListener(new ClearSelectionClickListener());
        }

        @SensorsDataInstrumented
        private void onFavoriteButtonClick(View v) {
            // Both favorite handlers read the position from thirdImage's tag, whichever view
            // was tapped.
            int position = (Integer) binding.thirdImage.getTag();
            toggleFavorite(position, binding.thirdLayout, binding.thirdImage);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        @SensorsDataInstrumented
        private void onQuickActionClick(View v) {
            int position = (Integer) binding.thirdImage.getTag();
            // The open menu is closed before toggling, so the favorite action also dismisses any
            // row menu.
            hideAnimatedItem();
            toggleFavorite(position, binding.thirdLayout, binding.thirdImage);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    /**
     * Opens the product detail only when the tapped view is one of the three item container ids,
     * then records the position with IndexUtils and sends click analytics if sensor data is
     * present.
     */
    private class ProductClickListener extends ItemClickListener {
        public ProductClickListener(View holder) {
            super(holder);
        }

        @Override
        public void onItemClick(View rootView, View view, int position) {
            hideAnimatedItem();
            StallHomeListEntity.Product item = products.get(position);
            int id = view.getId();
            if (id == R.id.cl_item || id == R.id.ll_item || id == R.id.rl_item) {
                ProductDetailActivity.start(context, String.valueOf(item.id));
                IndexUtils.makeIndexPair(position);
                SensorEventDataEntity sensorEventData = item.sensorData;
                if (sensorEventData != null) {
                    AnalyticsTracker.trackItemClick("", sensorEventData.clickData);
                }
            }
        }
    }

    /**
     * Closes any open menu, then launches the similar-products screen for the tapped row's item
     * id.
     */
    private class LookingSameClickListener extends ItemClickListener {
        public LookingSameClickListener(View holder) {
            super(holder);
        }

        @Override
        public void onItemClick(View rootView, View view, int position) {
            hideAnimatedItem();
            StallHomeListEntity.Product item = products.get(position);
            LookingSameActivity.launch(context, item.id);
        }
    }

    /**
     * Attached to the menu layout itself, so tapping the menu only closes it.
     */
    private class ClearSelectionClickListener implements View.OnClickListener {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            hideAnimatedItem();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
}
