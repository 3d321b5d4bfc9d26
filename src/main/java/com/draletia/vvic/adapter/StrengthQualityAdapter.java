/*
 * Shows product cards with an image, slogan tags, a title tag, the price, one sales, upload or
 * favorite figure, and a bottom strip. From a card the user can open the product, favorite or
 * unfavorite it, or look for similar items. A long press marks one card in selectedPosition and
 * shows its quick menu. clearSelection drops that mark, and most click paths call it first.
 * Single-row refreshes go through notifyWrapperItemChanged, which shifts the position by the
 * wrapper's header count. setActivity must be called before binding, because the sort type and the
 * favorite presenters both come from that screen.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.StringUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.module.base.business.PriceDisplayHelper;
import com.lorlavik.module.base.glideload.StaggeredTarget;
import com.lorlavik.module.user.business.OneKeyLoginManager;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.LookingSameActivity;
import com.draletia.vvic.activity.ProductDetailActivity;
import com.draletia.vvic.activity.StrengthQualityEnActivity;
import com.draletia.vvic.databinding.StrengthQualityEnLayoutBinding;
import com.draletia.vvic.entity.BaseSloganEntity;
import com.draletia.vvic.entity.ProductCardBottomEntity;
import com.draletia.vvic.entity.SLZZProductEnInfoEntity;
import com.draletia.vvic.helper.TagViewFactory;
import com.draletia.vvic.listener.ItemClickListener;
import com.draletia.vvic.listener.ItemLongClickListener;
import com.draletia.vvic.manager.PageJumpRouter;
import com.draletia.vvic.mvp.presenter.FavoriteMessagePresenter;
import com.draletia.vvic.mvp.presenter.FavoriteMessagePresenter2;
import com.draletia.vvic.ui.view.CardQuickShadeView;
import com.draletia.vvic.ui.view.TagView;
import com.draletia.vvic.utils.SalesDisclosureUtils;
import app.analytics.AnalyticsTracker;
import toast.ToastUtils;

import java.util.List;

/**
 * 实力质造item
 */
public class StrengthQualityAdapter extends RecyclerView.Adapter<StrengthQualityAdapter.StrengthQualityViewHolder> {
    /**
     * The list is shared by reference with the caller. Favorite results write is_favorited
     * straight into its items.
     */
    private final List<SLZZProductEnInfoEntity.Item> items;
    private Context context;
    private StrengthQualityEnActivity activity;
    /**
     * Built once with radius 10 and margin 2, then reused for every anti-theft image.
     */
    private final jp.wasabeef.glide.transformations.RoundedCornersTransformation cornerTransformation;
    /**
     * -1 means no card is selected. Otherwise the value is an index into items, not a wrapper
     * position that includes headers.
     */
    private int selectedPosition = -1; // 当前选中位置

    /**
     * 外层包装adapter，刷新时需加上头部数量偏移
     */
    private HeaderFooterAdapter wrapperAdapter;

    public void setActivity(StrengthQualityEnActivity activity) {
        this.activity = activity;
    }

    public void setWrapperAdapter(HeaderFooterAdapter wrapperAdapter) {
        this.wrapperAdapter = wrapperAdapter;
    }

    public StrengthQualityAdapter(Context context, List<SLZZProductEnInfoEntity.Item> items) {
        this.context = context;
        this.items = items;
        this.cornerTransformation = new jp.wasabeef.glide.transformations.RoundedCornersTransformation(10, 2);
    }

    /**
     * Swaps the context used for strings, image loading and navigation, then redraws every row.
     * setWrapperAdapter must already have been called.
     */
    public void setContext(Context context) {
        this.context = context;
        wrapperAdapter.notifyDataSetChanged();
    }

    /**
     * This and the next two helpers each make the view visible and fill one count into its own
     * format string. onBindViewHolder picks one of them by the screen's sort type.
     */
    private void showUploadNum(SLZZProductEnInfoEntity.Item i, TextView textView) {
        textView.setVisibility(View.VISIBLE);
        textView.setText(String.format(context.getString(R.string.format_sl_upload_num), i.cur_upload_num));
    }


    private void showSalesNum(SLZZProductEnInfoEntity.Item i, TextView textView) {
        textView.setVisibility(View.VISIBLE);
        textView.setText(String.format(context.getString(R.string.format_sl_sales_num), i.cur_total_df_sale));
    }


    /**
     * 展示收藏
     */
    private void showFavNum(SLZZProductEnInfoEntity.Item i, TextView textView) {
        textView.setVisibility(View.VISIBLE);
        textView.setText(String.format(context.getString(R.string.format_sl_fav_num), i.cur_fav_item_num));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * The old row is only scheduled for a rebind. By the time that bind runs, selectedPosition is
     * already -1, so the card's quick menu is set invisible. When nothing is selected, the call
     * does nothing.
     */
    public void clearSelection() {
        if (selectedPosition >= 0) {
            notifyWrapperItemChanged(selectedPosition);
            selectedPosition = -1;
        }
    }

    /**
     * Example: with one header, item 3 sits at wrapper position 4, so position 4 is notified. If
     * no wrapper is set, nothing is refreshed.
     */
    private void notifyWrapperItemChanged(int position) {
        HeaderFooterAdapter adapter = wrapperAdapter;
        if (adapter != null) {
            adapter.notifyItemChanged(position + adapter.getHeaderCount());
        }
    }

    public class StrengthQualityViewHolder extends RecyclerView.ViewHolder {
        public StrengthQualityEnLayoutBinding binding;

        public StrengthQualityViewHolder(@NonNull StrengthQualityEnLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // A plain tap closes any open quick menu and then opens the product detail for the
            // tapped item.
            itemView.setOnClickListener(new ItemClickListener(itemView) {
                @Override
                public void onItemClick(View textView, View v, int position) {
                    clearSelection();
                    openDetail(position);
                }
            });

            // A long press moves the selection to this card. The previous card is refreshed so its
            // menu hides, this position is recorded, and the menu gets the current favorite state.
            // The menu is then animated in directly, without waiting for a rebind.
            itemView.setOnLongClickListener(new ItemLongClickListener(itemView, R.id.tag_position_key) {
                @Override
                public void onItemLongClick(View v, View itemView, int position) {
                    SLZZProductEnInfoEntity.Item entity = items.get(position);
                    clearSelection();
                    selectedPosition = position;
                    binding.cardQuickShadeView.setFavorite(entity.is_favorited);
                    TagViewFactory.animateIn(binding.cardQuickShadeView);
                }
            });

            binding.cardQuickShadeView.setOnMenuClickListener(new CardQuickShadeView.OnMenuClickListener() {
                @Override
                public void onClick(int type) {
                    // The position is read back from the tag written in onBindViewHolder, so it
                    // matches the item this recycled view shows now.
                    int curPosition = (int) itemView.getTag(R.id.tag_position_key);
                    if (type == 1) {//收藏
                        // 取消选中背景&菜单
                        clearSelection();
                        onFavoriteClick(curPosition, binding);
                    } else if (type == 2) {//找同款
                        SLZZProductEnInfoEntity.Item product = items.get(curPosition);
                        LookingSameActivity.launch(context, Long.parseLong(product.id));
                    } else {
                        //取消选中背景
                        clearSelection();
                    }
                }
            });

            // Tapping imageView1 toggles the favorite in the same way as menu type 1, after first
            // clearing any selection.
            binding.imageView1.setOnClickListener(new ItemClickListener(itemView) {
                @Override
                public void onItemClick(View textView, View v, int position) {
                    clearSelection();
                    onFavoriteClick(position, binding);
                }
            });
        }


    }

    private void openDetail(int position) {
        SLZZProductEnInfoEntity.Item item = items.get(position);
        ProductDetailActivity.start(context, item.id, "");
    }

    /**
     * When a login token is present, the item's current is_favorited flag decides between removing
     * and adding the favorite. Without a token, one-key login starts and no request is sent, so
     * the user must tap again after signing in.
     */
    private void onFavoriteClick(int position, StrengthQualityEnLayoutBinding binding) {
        if (AccountManager.getInstance().hasToken()) {
            if (items.get(position).is_favorited) {
                cancelFavorite(position, binding);
            } else {
                addFavorite(position, binding);
            }
        } else {
            OneKeyLoginManager.getInstance().startOneKeyLogin(context);
        }
    }


    private void addFavorite(int position, StrengthQualityEnLayoutBinding binding) {
        final SLZZProductEnInfoEntity.Item item = items.get(position);
        // The presenter takes the screen, as context may be the language-wrapped one. The flag
        // changes only after the server reports success.
        FavoriteMessagePresenter favoriteMessagePresenter = new FavoriteMessagePresenter(activity, new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                ToastUtils.showWithDuration(context.getString(R.string.str_goods_favorite_success_at_my_favorite_check), Toast.LENGTH_SHORT);
                // After a successful add, the row is refreshed and its rebind calls
                // setFavoriteState to show the favorited state. The favorite is also tracked with
                // the last screen URL and the item's click data.
                item.is_favorited = true;
                notifyWrapperItemChanged(position);
                AnalyticsTracker.trackItemFavorite(SensorsDataAPI.sharedInstance().getLastScreenUrl(), item.sensorData.clickData);
            }

            @Override
            public void onError(ApiError2 orderError) {
                // Error code 299 shows the server message in a long toast. Every other error shows
                // its message through the default toast.
                if (orderError.getErrorCode() == 299) {
                    ToastUtils.showWithDuration(orderError.getErrorMsg(), Toast.LENGTH_LONG);
                } else {
                    ToastUtils.show(orderError.getErrorMsg());
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                binding.cardQuickShadeView.setEnabled(true);
                binding.imageView1.setEnabled(true);
            }

            @Override
            public void hideLoading() {
                binding.cardQuickShadeView.setEnabled(false);
                binding.imageView1.setEnabled(false);
            }
        });
        // Both item.id and item.shop_id are parsed with Long.parseLong, so a non-numeric value
        // throws before any request is sent.
        favoriteMessagePresenter.loadFavoriteMessages(Long.parseLong(item.id), Long.parseLong(item.shop_id));
    }

    /**
     * Works like addFavorite but uses FavoriteMessagePresenter2 and sends the id as a string.
     * Success clears the flag and refreshes the row, with no analytics call. An error only shows
     * its message.
     */
    private void cancelFavorite(int position, StrengthQualityEnLayoutBinding binding) {
        SLZZProductEnInfoEntity.Item item = items.get(position);
        FavoriteMessagePresenter2 presenter2 = new FavoriteMessagePresenter2(activity, new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                ToastUtils.showWithDuration(context.getString(R.string.str_goods_cancel_favorite), Toast.LENGTH_SHORT);
                item.is_favorited = false;
                notifyWrapperItemChanged(position);
            }

            @Override
            public void onError(ApiError2 orderError) {
                ToastUtils.show(orderError.getErrorMsg());
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                binding.cardQuickShadeView.setEnabled(true);
                binding.imageView1.setEnabled(true);
            }

            @Override
            public void hideLoading() {
                binding.cardQuickShadeView.setEnabled(false);
                binding.imageView1.setEnabled(false);
            }
        });
        presenter2.requestByItemIds(String.valueOf(item.id));
    }

    @Override
    public void onBindViewHolder(@NonNull StrengthQualityViewHolder holder, int position) {
        // The menu click listener reads this tag back. Each bind overwrites it as the view is
        // recycled.
        holder.itemView.setTag(R.id.tag_position_key, position);
        SLZZProductEnInfoEntity.Item item = items.get(position);

        // The image address is built from item_type and index_img_url. The same placeholder covers
        // both loading and failure.
        String url = DensityUtils.getItemImageUrl(item.item_type, item.index_img_url);
        RequestBuilder load = Glide.with(context).asBitmap()
                .load(url)
                .placeholder(R.drawable.lib_common_image_placeholder_white)
                .error(R.drawable.lib_common_image_placeholder_white)//添加占位图
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        // is_theft 1 adds the rounded-corner transform and shows imageView4. Any other value hides
        // imageView4, so a recycled card does not keep it.
        if (item.is_theft == 1) {//是否需要防盗 0不需要 1需要
            load.transform(cornerTransformation);
            holder.binding.imageView4.setVisibility(View.VISIBLE);
        } else {
            holder.binding.imageView4.setVisibility(View.GONE);
        }
        holder.binding.imageView2.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // A positive _ratio_ is set on the ratio view before the image loads straight into
        // imageView2. A ratio of 0 or less hands the request to StaggeredTarget along with the
        // ratio view, the image view and the item.
        if (item._ratio_ > 0) {
            holder.binding.ratioView.setRatio(item._ratio_);
            load.into(holder.binding.imageView2);
        } else {
            load.into(new StaggeredTarget(load, holder.binding.ratioView, holder.binding.imageView2, item));
        }

        // The tag area is emptied before new tags are added, because a recycled card still holds
        // the tags of its previous item. A null or empty slogan list hides the area.
        if (EmptyCheckUtils.isListNotEmpty(item.sloganList)){
            holder.binding.rightLayout.setVisibility(View.VISIBLE);
            holder.binding.rightLayout.removeAllViews();
            for (BaseSloganEntity sloganEntity : item.sloganList) {
                TagView tagView = TagViewFactory.createSmallTag(context, sloganEntity);
                holder.binding.rightLayout.addView(tagView);
            }
        }else {
            holder.binding.rightLayout.setVisibility(View.GONE);
        }

        holder.binding.tagTextView.setAvailableStrengthYear(true);
        holder.binding.tagTextView.setStrengthYear(item.strengthYear);
        holder.binding.setItem(item);
        PriceDisplayHelper.bindPriceNoLogin(item.discount_price, holder.binding.goodsPriceView, context.getString(R.string.str_sl_login_view_prices));

        SalesDisclosureUtils.chooseDisclosureType(item.cur_total_df_sale, item.cur_upload_num, item.cur_fav_item_num);
        // sortType 1 shows uploads, 3 shows sales and 4 shows favorites. Any other value lets
        // showSlDisclosure choose what to show from the three counts.
        int sortType = activity.sortType;
        if (1 == sortType) {
            showUploadNum(item, holder.binding.textView6);
        } else if (3 == sortType) {
            showSalesNum(item, holder.binding.textView6);
        } else if (4 == sortType) {
            showFavNum(item, holder.binding.textView6);
        } else {
            SalesDisclosureUtils.showSlDisclosure(context, holder.binding.textView6, item.cur_total_df_sale, item.cur_upload_num, item.cur_fav_item_num);
        }

        // strengthFactory 1 takes precedence over strength 1, so a product with both flags gets
        // only the factory tag.
        if (item.strengthFactory == 1) {
            holder.binding.tagTextView.setContentWithTag(item.title, context.getString(R.string.str_strength_factory));
        } else if (item.strength == 1) {
            holder.binding.tagTextView.setContentWithTag(item.title, "实力质造");
        } else {
            holder.binding.tagTextView.setContent(item.title);
        }

        setFavoriteState(holder.binding, item.is_favorited);

        bindCardBottom(item, holder);

        // Only the selected card shows its quick menu. Every other card sets the menu invisible on
        // bind, so a recycled view never carries a menu over to a different item.
        if (selectedPosition == position) {
            holder.binding.cardQuickShadeView.setVisibility(View.VISIBLE);
        } else {
            holder.binding.cardQuickShadeView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The favorite flag goes to both the quick menu and imageView1. imageView1 is always made
     * visible and is selected only when the item is favorited.
     */
    private void setFavoriteState(StrengthQualityEnLayoutBinding binding, boolean isFavorite) {
        binding.cardQuickShadeView.setFavorite(isFavorite);
        binding.imageView1.setVisibility(View.VISIBLE);
        binding.imageView1.setSelected(isFavorite);
    }

    @NonNull
    @Override
    public StrengthQualityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        StrengthQualityEnLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.item_strength_quality_en_layout, parent, false);
        return new StrengthQualityViewHolder(binding);
    }

    /**
     * Shows at most one of four bottom sections, chosen by cardBottom.type 1 to 4. A null
     * cardBottom hides the whole strip. Any other type shows the strip with all four sections
     * hidden.
     */
    private void bindCardBottom(SLZZProductEnInfoEntity.Item item, @NonNull StrengthQualityViewHolder holder) {
        ProductCardBottomEntity cardBottom = item.cardBottom;
        if (cardBottom == null) {
            holder.binding.constraintLayout.setVisibility(View.GONE);
        } else {
            holder.binding.constraintLayout.setVisibility(View.VISIBLE);
            holder.binding.leftLayout.setVisibility(cardBottom.type == 1 ? View.VISIBLE : View.GONE);
            holder.binding.centerLayout.setVisibility(cardBottom.type == 2 ? View.VISIBLE : View.GONE);
            holder.binding.textView8.setVisibility(cardBottom.type == 3 ? View.VISIBLE : View.GONE);
            holder.binding.productCardBottomTagView.setVisibility(cardBottom.type == 4 ? View.VISIBLE : View.GONE);
            if (cardBottom.type == 1 && cardBottom.credit != null) {//店铺信用
                // The colour comes from the item's own creditLevel, not from cardBottom.credit. A
                // level of "2" or "3" picks color_724fbc, and anything else picks color_665980.
                holder.binding.textView4.setTextColor(ContextCompat.getColor(context, "3".equals(item.creditLevel) || "2".equals(item.creditLevel) ? R.color.color_724fbc : R.color.color_665980));
                holder.binding.textView4.setText(cardBottom.credit.creditLevelName);
                holder.binding.textView3.setText(cardBottom.credit.shopName);
            }
            if (cardBottom.type == 2 && cardBottom.model != null) {//同模特商品
                String errorText = "更多同模特商品";
                String highText = "同模特";
                int highColor = Color.parseColor("#F41A51");
                // setHighlightText draws the highText part of errorText in the parsed colour.
                StringUtils.setHighlightText(holder.binding.textView5, errorText, highText, highColor, 0f, false);
            }
            if (cardBottom.type == 3 && cardBottom.rank != null) {//图搜榜排名
                holder.binding.textView8.setText("入选图搜榜 第" + cardBottom.rank.ranking + "名");
                // Each bind attaches a new listener that replaces the previous one, so the jump
                // always uses the jumpModel of the item shown now.
                holder.binding.textView8.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        clearSelection();
                        PageJumpRouter.jump(context, cardBottom.rank.jumpModel);
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
            }
            // Type 4 passes on the slogan list only when it is non-empty. Otherwise the tag view
            // stays visible but gets no new data.
            if (cardBottom.type == 4 && EmptyCheckUtils.isListNotEmpty(cardBottom.slogan)) {//自定义标签
                holder.binding.productCardBottomTagView.setSloganData(cardBottom.slogan);
            }
        }
    }
}
