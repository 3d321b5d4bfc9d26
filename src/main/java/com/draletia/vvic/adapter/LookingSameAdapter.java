/*
 * Feeds a RecyclerView with product entries, each shown as either a divider row or a product card.
 * getItemViewType picks the row kind from each product's _isHotSaleDivider_ flag,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills cards according to
 * the tab currently selected in tabBarBusiness. Row clicks reach the registered ItemClickListener
 * through the adapter's own onClick, which reads the position stored as a view tag. Favorite taps
 * send favorite or unfavorite requests, and on success these update the product's is_favorited
 * flag and the icon state. The list is held by reference, so changes the caller makes show up
 * after a notify call.
 */
package com.draletia.vvic.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.minerix.IndexUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.view.AutoTextView;
import com.lorlavik.lib.ui.view.GoodsPriceView;
import com.lorlavik.module.base.business.PriceDisplayHelper;
import com.lorlavik.module.user.business.OneKeyLoginManager;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.LookingSameActivity;
import com.draletia.vvic.business.LookingSameTabBarBusiness;
import com.draletia.vvic.entity.ProductSearchResult;
import com.draletia.vvic.mvp.presenter.AdRequestHelper;
import com.draletia.vvic.mvp.presenter.FavoriteMessagePresenter2;
import com.draletia.vvic.mvp.presenter.FavoriteMessagePresenter;
import com.draletia.vvic.utils.SalesDisclosureUtils;

import java.util.List;

import decoration.ItemClickListener;
import toast.ToastUtils;

public class LookingSameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private LookingSameActivity activity;
    private List<ProductSearchResult.Product> products;
    /**
     * These are the row kinds returned by getItemViewType; onCreateViewHolder treats any value
     * other than dividerViewType as a card.
     */
    private final int dividerViewType = 1;
    private final int itemViewType = 2;
    /**
     * One instance serves every bind. It rounds image corners with radius 10 and margin 2, and it
     * is applied only to products flagged is_theft.
     */
    private jp.wasabeef.glide.transformations.RoundedCornersTransformation cornerTransformation;
    private ItemClickListener itemClickListener;
    private LookingSameTabBarBusiness tabBarBusiness;
    private String searchKeyword;
    /**
     * This optional mapper turns an adapter position into the index reported in ad exposure;
     * skipRealPosition true bypasses it even when it is set.
     */
    private OnRealPositionListener realPositionListener;
    private boolean skipRealPosition;

    /**
     * Same as the four-argument form with skipRealPosition false, so a realPositionListener that
     * has been set is consulted.
     */
    public LookingSameAdapter(LookingSameActivity activity, List<ProductSearchResult.Product> products, LookingSameTabBarBusiness tabBarBusiness) {
        this.activity = activity;
        this.products = products;
        this.cornerTransformation = new jp.wasabeef.glide.transformations.RoundedCornersTransformation(10, 2);
        this.tabBarBusiness = tabBarBusiness;
        this.skipRealPosition = false;
    }

    public LookingSameAdapter(LookingSameActivity activity, List<ProductSearchResult.Product> products, LookingSameTabBarBusiness tabBarBusiness, boolean skipRealPosition) {
        this.activity = activity;
        this.products = products;
        this.cornerTransformation = new jp.wasabeef.glide.transformations.RoundedCornersTransformation(10, 2);
        this.tabBarBusiness = tabBarBusiness;
        this.skipRealPosition = skipRealPosition;
    }

    @Override
    public int getItemCount() {
        // Divider entries are counted too, because they live in the same product list as the
        // cards.
        return products.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (products.get(position)._isHotSaleDivider_) {
            return dividerViewType;
        } else {
            return itemViewType;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Divider holders have nothing to fill, so only card holders are bound.
        if (holder instanceof Holder) {
            final Holder holder1 = (Holder) holder;
            final ProductSearchResult.Product product = products.get(position);

            holder1.mTitleTv.setText(EmptyCheckUtils.nullToEmpty(product.title));
            holder1.mMarketTv.setText(EmptyCheckUtils.nullToEmpty(product.address));
            // A blocked shop (isBlock 1) hides the market address and shows the blacklist
            // shop-name view instead.
            holder1.mMarketTv.setVisibility(product.isBlock == 1 ? View.GONE : View.VISIBLE);
            holder1.mBlackListShopNameTv.setVisibility(product.isBlock == 1 ? View.VISIBLE : View.GONE);

            PriceDisplayHelper.bindPrice(product.discount_price, holder1.mGoodsPriceView);
            // The sale line depends on the selected tab. Tab 3 shows the update time when up_time
            // is non-empty and hides the line otherwise. Tab 2 shows the sales count, and any
            // other tab shows the disclosure figures.
            if (tabBarBusiness.getSelectedTab() == 3) {
                if (!TextUtils.isEmpty(product.up_time)) {
                    holder1.mSaleTv.setVisibility(View.VISIBLE);
                    String updateTimeText = String.format(activity.getString(R.string.str_same_item_update_time), product.up_time);
                    holder1.mSaleTv.setText(updateTimeText);
                } else {
                    holder1.mSaleTv.setVisibility(View.GONE);
                }
            } else if (tabBarBusiness.getSelectedTab() == 2) {
                showSalesNum(product, holder1.mSaleTv);
            } else {
                SalesDisclosureUtils.showDisclosure(activity, holder1.mSaleTv, product.cur_total_df_sale, product.cur_upload_num, product.cur_fav_item_num);
            }
            // The URL is built from item_type and index_img_url. Theft-flagged products (is_theft
            // 1) get the rounded-corner transform and the theft badge; all others load plain and
            // hide the badge.
            final String imageUrl = DensityUtils.getImageUrl(product.item_type, product.index_img_url);
            if (product.is_theft == 1) {
                com.lorlavik.lib.common.imageloader.ImageLoader.getInstance().load(activity, imageUrl).transform(cornerTransformation).into(holder1.mImageView);
                holder1.mTheftIv.setVisibility(View.VISIBLE);
            } else {
                com.lorlavik.lib.common.imageloader.ImageLoader.getInstance().load(activity, imageUrl).into(holder1.mImageView);
                holder1.mTheftIv.setVisibility(View.GONE);
            }

            // isLack is compared as text, so only the string "2" shows the lack overlay; null or
            // any other value hides it.
            if ("2".equals(product.isLack)) {
                holder1.mLackView.setVisibility(View.VISIBLE);
            } else {
                holder1.mLackView.setVisibility(View.GONE);
            }

            // If any of the three flags is 1, the tag row is shown and the title shrinks to one
            // line to make room, and each badge shows only when its own flag is 1. With no flags
            // the row is hidden and the title gets two lines.
            if (product.is_sp == 1 || product.strength == 1 || product.cooperate_shop == 1) {
                holder1.mTagsLayout.setVisibility(View.VISIBLE);
                holder1.mTitleTv.setLines(1);
                holder1.mSpTv.setVisibility(product.is_sp == 1 ? View.VISIBLE : View.GONE);
                holder1.mSlzzTv.setVisibility(product.strength == 1 ? View.VISIBLE : View.GONE);
                holder1.mYzdfTv.setVisibility(product.cooperate_shop == 1 ? View.VISIBLE : View.GONE);
            } else {
                holder1.mTagsLayout.setVisibility(View.GONE);
                holder1.mTitleTv.setLines(2);
            }

            // Each branch above sets both the shown and the hidden state, so a recycled holder
            // never keeps the previous row's look.
            setFavoriteSelected(holder1.mFavorite, product.is_favorited);
            // These positions are stored as tags so the shared onClick can recover the row index.
            holder1.mItemLayout.setTag(position);
            holder1.mFavorite.setTag(position);
            holder1.mMarketTv.setVisibility(product.isBlock == 1 ? View.GONE : View.VISIBLE);
            holder1.mBlackListShopNameTv.setVisibility(product.isBlock == 1 ? View.VISIBLE : View.GONE);
            // Only blocked products get shop-name text; for other products the view is hidden and
            // keeps whatever text it had.
            if (product.isBlock == 1) {
                holder1.mBlackListShopNameTv.setLeftText(product.shop_name);
            }

            // A new listener is attached on every bind and replaces the one from the holder's
            // previous row. It decides between favorite and unfavorite from the product captured
            // at bind time, and it passes products.get(position) to the request.
            holder1.mFavorite.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (AccountManager.getInstance().hasToken()) {
                        if (product.is_favorited) {
                            unfavoriteProduct(products.get(position), holder1.mFavorite, position);
                        } else {
                            favoriteProduct(products.get(position), holder1.mFavorite, position);
                        }
                    } else {
                        // Without a token, no request is sent and one-key login starts instead.
                        OneKeyLoginManager.getInstance().startOneKeyLogin(activity);
                    }
                    // The analytics hook runs after either branch, including the login path.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    /**
     * Holds the divider layout; it has no fields, so nothing is bound to it.
     */
    class DividerHolder extends RecyclerView.ViewHolder {

        DividerHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * This is the product card holder. All cards share the adapter as their click listener, which
     * tells rows apart by the position tag.
     */
    class Holder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_img)
        ImageView mImageView;
        @Bind(R.id.tv_title)
        TextView mTitleTv;
        @Bind(R.id.tv_market)
        TextView mMarketTv;
        @Bind(R.id.goods_price_view)
        GoodsPriceView mGoodsPriceView;
        @Bind(R.id.tv_sale)
        TextView mSaleTv;
        @Bind(R.id.iv_favorite)
        ImageView mFavorite;
        @Bind(R.id.ll_item)
        LinearLayout mItemLayout;
        @Bind(R.id.iv_theft)
        ImageView mTheftIv;
        @Bind(R.id.rl_lack)
        View mLackView;
        @Bind(R.id.tv_blacklist_shop_name)
        AutoTextView mBlackListShopNameTv;
        @Bind(R.id.ll_tags)
        View mTagsLayout;
        @Bind(R.id.tv_sp)
        TextView mSpTv;
        @Bind(R.id.tv_slzz)
        TextView mSlzzTv;
        @Bind(R.id.tv_yzdf)
        TextView mYzdfTv;

        public Holder(View itemView) {
            super(itemView);
            // Binding must run first, because mItemLayout is still null until ButterKnife assigns
            // it.
            ButterKnife.bind(this, itemView);
            mItemLayout.setOnClickListener(LookingSameAdapter.this);
        }
    }

    /**
     * Sends a favorite request for the product. On success it marks the product favorited, selects
     * the icon, and reports an ad exposure for ad products.
     */
    private void favoriteProduct(final ProductSearchResult.Product product, final ImageView view, final int position) {
        FavoriteMessagePresenter favoriteMessagePresenter = new FavoriteMessagePresenter(activity, new ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                ToastUtils.showToast(activity.getString(R.string.collect_success), Toast.LENGTH_SHORT);
                product.is_favorited = true;
                setFavoriteSelected(view, true);
                // Ad products (adsType 2) also report an exposure. The index is the adapter
                // position unless a realPositionListener is set and skipRealPosition is false. For
                // example, position 4 with a listener mapping it to 3 reports formatIndexOf(3).
                if (product.adsType == 2) {
                    int realPosition = position;
                    boolean skipReal = skipRealPosition;
                    if (!skipReal && realPositionListener != null) {
                        realPosition = realPositionListener.getRealPosition(position);
                    }
                    AdRequestHelper.requestAdExposure(product.materialId, IndexUtils.formatIndexOf(realPosition), product.adId, product.areaId, product.exposureId, product.exposureValue);
                }
            }

            @Override
            public void onError(ApiError2 baseError) {
                // Error code 299 shows the server message as a long plain toast; every other code
                // uses the error toast.
                if (baseError.getErrorCode() == 299) {
                    ToastUtils.showToast(baseError.getErrorMsg(), Toast.LENGTH_LONG);
                } else {
                    ToastUtils.showErrorToast(baseError.getErrorMsg());
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                view.setEnabled(true);
            }

            @Override
            public void hideLoading() {
                view.setEnabled(false);
            }
        });

        // Both ids are parsed as long, so a null or non-numeric id throws NumberFormatException
        // before any request is made.
        favoriteMessagePresenter.loadFavoriteMessages(Long.parseLong(product.id), Long.parseLong(product.shop_id));
    }

    /**
     * Cancels the favorite by item id alone. On success it clears is_favorited and the icon's
     * selected state, and it reports no ad exposure.
     */
    private void unfavoriteProduct(final ProductSearchResult.Product product, final ImageView view, final int position) {
        new FavoriteMessagePresenter2(activity, new ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                ToastUtils.showToast(activity.getString(R.string.collect_cancel), Toast.LENGTH_SHORT);
                product.is_favorited = false;
                setFavoriteSelected(view, false);
            }

            @Override
            public void onError(ApiError2 baseError) {
                ToastUtils.showErrorToast(baseError.getErrorMsg());
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                view.setEnabled(true);
            }

            @Override
            public void hideLoading() {
                view.setEnabled(false);
            }
        }).requestByItemIds(String.valueOf(product.id));
    }

    /**
     * The favorite look is carried only by the view's selected flag.
     */
    private void setFavoriteSelected(ImageView view, boolean result) {
        view.setSelected(result);
    }

    /**
     * The sale line is made visible whatever the value of cur_total_df_sale, which is formatted
     * into the sales-count string.
     */
    private void showSalesNum(ProductSearchResult.Product product, TextView saleTextView) {
        saleTextView.setVisibility(View.VISIBLE);
        saleTextView.setText(String.format(activity.getString(R.string.info_disclosure_sales_num), product.cur_total_df_sale));
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The position comes from the tag set in onBindViewHolder, and a view without a tag would
        // throw here.
        int position = Integer.parseInt(v.getTag().toString());
        // Only the item layout is dispatched to itemClickListener; every click still reaches the
        // analytics hook.
        switch (v.getId()) {
            case R.id.ll_item:
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, position);
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any viewType other than the divider constant falls through to the card layout.
        if (viewType == dividerViewType) {
            // The layout is inflated with the parent but not attached, so it gets the parent's
            // layout params and RecyclerView does the attaching.
            View dividerView = LayoutInflater.from(activity).inflate(R.layout.looking_same_divider_layout, parent, false);
            return new DividerHolder(dividerView);
        }
        View root = LayoutInflater.from(activity).inflate(R.layout.looking_same_item_new, parent, false);
        return new Holder(root);
    }

    public void setSearchKeyword(String keyword) {
        searchKeyword = keyword;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Maps an adapter position to the index used when reporting ad exposure after a favorite
     * succeeds on an ad product.
     */
    public interface OnRealPositionListener {

        int getRealPosition(int position);
    }

    public void setOnRealPositionListener(OnRealPositionListener listener) {
        this.realPositionListener = listener;
    }
}
